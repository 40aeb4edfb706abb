/*
 * Precomputes per-function path summaries: it reads the function list, the input variables and the
 * C source named in the configuration, then seeds one symbolic interpreter with every global
 * variable and input. It then executes each function symbolically and stores each function's
 * feasible paths as Summary chunks in a CProgram, which is serialized to a file. Leaf functions
 * run first with the plain precomputing interpreter, and their names are collected. Non-leaf
 * functions then run with the inner-call interpreter, which splits a path at each call to a
 * collected leaf. Each run starts from a deep clone of the seed, and execute must come first
 * because it fills the fields the later steps read.
 */
package crim.analyzer.cycle.chunkPreComp;

import crim.analyzer.CProgram;
import crim.analyzer.CycleArray;
import crim.analyzer.ExpressionValue;
import crim.analyzer.Function;
import crim.analyzer.FunctionRepresentant;
import crim.analyzer.StringToType;
import crim.analyzer.SymbolicVariable;
import crim.analyzer.SymbolicVariableType;
import crim.analyzer.TreeNode;
import crim.analyzer.cycle.CycleFunction;
import crim.analyzer.cycle.GlobalVarCycle;
import crim.analyzer.cycle.InputCycle;
import crim.analyzer.cycle.Summary;
import crim.analyzer.dispatch.Dispatch;
import crim.analyzer.dispatch.MultiThreadDispatcher;
import crim.analyzer.execute.SymboExecutor;
import crim.analyzer.symbolic.CycleSymbolicInterpreter;
import crim.analyzer.symbolic.SymbolicInterpreter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;

public class ChunkPreComp extends SymboExecutor{
	/**
	 * Set before the input files are parsed, so the time printed at the end covers parsing, every
	 * symbolic run and the serialization.
	 */
	long startedAt;

	/**
	 * Only a default: execute overwrites it with the nbThreads property, which itself defaults to
	 * "8".
	 */
	int numberOfThreads = 8;
	protected List<CycleFunction> functionList;
	protected List<InputCycle> inputVarList;
	protected Map<String,Function> functionMap;
	
	CProgram cProgram;
	
	/**
	 * The single argument is the configuration file path; running without one throws an
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void main(String args[]){
		ChunkPreComp cpc = new ChunkPreComp(args[0]);
		cpc.execute();
	}

	public ChunkPreComp(String configFile) {
		super(configFile);
	}

	public void execute() {
		super.execute();
		startedAt = System.currentTimeMillis();
		// A missing property becomes the name "NoFile", so the parser receives that name instead
		// of null.
		functionList = parseFunctionFile(ConfigProperties.getProperty("FunctionFile", "NoFile"));
		inputVarList = parseInput(ConfigProperties.getProperty("InputVarFile", "NoFile"));
		functionMap = parseCFile(ConfigProperties.getProperty("Cfile", "NoFile"));
		numberOfThreads = Integer.parseInt(ConfigProperties.getProperty("nbThreads","8"));
		// This deque only belongs to the seed interpreter; the per-function runs in
		// symbolicExecutionFunction fill a deque of their own.
		Deque<CycleSymbolicInterpreterPrecompAggressive> executionList = new ConcurrentLinkedDeque<CycleSymbolicInterpreterPrecompAggressive>();
		CycleSymbolicInterpreter csi = new CycleSymbolicInterpreterPrecompAggressive(executionList);
		loadGlobalVar(csi);
		loadInputVar(csi);
		symbolicExecutionFunction(csi);
		
		// Runs only after both passes have added their chunks to cProgram.
		serializProgram();
	}

	/**
	 * Prints each function's summary count, then writes the whole CProgram with Java
	 * serialization; any IOException ends the process with status -1.
	 */
	private void serializProgram() {
		for ( Map.Entry<String, List<Summary>> entry : cProgram.getSummaries().entrySet()){
			System.out.println("\n" + entry.getKey() + " has " + entry.getValue().size() + " summaries");
		}
		try {
			String serializationFile = null;
      // The dnfTransformation flag only selects which output file property is used.
      if ( Boolean.parseBoolean(ConfigProperties.getProperty("dnfTransformation", "false"))){
        serializationFile = ConfigProperties.getProperty("SerializationFileDNF", "noFile");
      } else{
        serializationFile = ConfigProperties.getProperty("SerializationFileNoDNF", "noFile");
      }
			FileOutputStream fichier = new FileOutputStream(serializationFile);
			ObjectOutputStream oos = new ObjectOutputStream(fichier);
			// Set before writeObject so the serialized program carries the name of the file it was
			// written to.
			cProgram.setSerializationFileName(serializationFile);
			oos.writeObject(cProgram);
			oos.flush();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(-1);
		}
		System.out.println("Computation of chunks took : " + (System.currentTimeMillis() - startedAt) + " ms");
		
	}

	/**
	 * Two passes over functionList, leaves first and then non-leaves; a non-leaf can cut a path
	 * only at calls to leaves that the first pass already added to callableFunctions.
	 */
	private void symbolicExecutionFunction(CycleSymbolicInterpreter csi) {
		System.out.println("Loading functions list");	
		cProgram = new CProgram(functionList, globalVarList, inputVarList);
		// Numbers the functions within each pass; it is reset below, so the first leaf and the
		// first non-leaf both get step 0. For example, leaves at list positions 0 and 3 get steps
		// 0 and 1.
		int step = 0;
	  
		Set<String> callableFunctions = new HashSet<String>();
		Deque<CycleSymbolicInterpreterPrecompAggressive> executionList = new ConcurrentLinkedDeque<CycleSymbolicInterpreterPrecompAggressive>();
		csi.setFunctionMap(functionMap);

		for ( int i = 0 ; i < functionList.size() ; i++){
			if ( functionList.get(i).isLeaf() ){
				callableFunctions.add(functionList.get(i).getName());
				// The deque is shared by every run, so it must be emptied before each run or it
				// would still hold the previous function's paths.
				executionList.clear();
				Dispatch dispatch = new MultiThreadDispatcher(numberOfThreads,true);
				// Cloning gives every function the same seeded globals and inputs instead of
				// whatever an earlier run left behind.
				SymbolicInterpreter oldCsi = csi.deepClone();
				SymbolicInterpreter newCsi = new CycleSymbolicInterpreterPrecompAggressive(oldCsi, executionList, new ArrayList<PathPart>()); 
				newCsi.addFunctinToStack(functionList.get(i).getName());
				newCsi.startDispatch(dispatch);
			  	// executionList is read as soon as startDispatch returns.
			  	System.out.println("There are " + executionList.size() + " executions in the list");
			  	System.out.println("... done !");
			  	java.util.ArrayList<Summary> tempList = new java.util.ArrayList<Summary>();
			  	// Produces one Summary per kept path, pairing its path parts and history with the
			  	// pass step and the function.
			  	for ( CycleSymbolicInterpreterPrecompAggressive inter : executionList){
			  		FunctionRepresentant fr = new FunctionRepresentant(functionMap.get(functionList.get(i).getName()));
			  		tempList.add( new Summary(inter.getPathParts(),inter.getHistory(),step,fr));
			  	}
			  	step ++;
				cProgram.addChunk(functionList.get(i).getName(), tempList);
			}
		}
		
		step = 0;
		
		for ( int i = 0 ; i < functionList.size() ; i++){
			if ( ! functionList.get(i).isLeaf() ){
				executionList.clear();
				Dispatch dispatch = new MultiThreadDispatcher(numberOfThreads,true);
				SymbolicInterpreter oldCsi = csi.deepClone();
				// The last argument starts the interpreter's part counter at 0 for each function.
				SymbolicInterpreter newCsi = new CycleSymbolicInterpreterPrecompAggressiveInnerCall(oldCsi, executionList, new ArrayList<PathPart>(), callableFunctions, 0);  
				newCsi.addFunctinToStack(functionList.get(i).getName());
				newCsi.startDispatch(dispatch);
			  	System.out.println("There are " + executionList.size() + " executions in the list");
			  	System.out.println("... done !");
			  	java.util.ArrayList<Summary> tempList = new java.util.ArrayList<Summary>();
			  	for ( CycleSymbolicInterpreterPrecompAggressive inter : executionList){
			  		FunctionRepresentant fr = new FunctionRepresentant(functionMap.get(functionList.get(i).getName()));
			  		tempList.add( new Summary(inter.getPathParts(),inter.getHistory(),step,fr));
			  	}
			  	step ++;
				cProgram.addChunk(functionList.get(i).getName(), tempList);
			}
		}
		
	}

	/**
	 * An input whose array size is 1 becomes one symbolic input under its own name. Any other size
	 * becomes a CycleArray with one symbol per cell, named name-index-i: an input buf of size 3
	 * yields buf-index-0 through buf-index-2. All of these symbols have step -1.
	 */
	private void loadInputVar(CycleSymbolicInterpreter csi) {
		System.out.println("Loading input var");
		ExpressionValue expVal;
		for ( InputCycle ic : inputVarList){
			if ( ic.getArraySize() == 1 ){
				expVal = new ExpressionValue(new TreeNode(new SymbolicVariable(ic.getName(),
						-1,
						-1,
						StringToType.getType(ic.getType()),
						SymbolicVariableType.SYMBOLICINPUT,null,null)));
				csi.defineGlobalVariable(ic.getName(),expVal);
			}else {
				ExpressionValue[] expVals = new ExpressionValue[ic.getArraySize()];
				for ( int i = 0 ; i < ic.getArraySize() ; i++ ){
					expVals[i] =  new ExpressionValue(new TreeNode(new SymbolicVariable(ic.getName() + "-index-" + i,
					-1,
					-1,
					StringToType.getType(ic.getType()),
					SymbolicVariableType.SYMBOLICINPUT,null,null)));
				}
				CycleArray array = new CycleArray(ic.getName(), expVals.length);
				array.setValues(expVals);
				csi.defineGlobalArray(ic.getName(), array);		
			}
		}
		
	}

	/**
	 * A global with a single value becomes one variable, and one with several values becomes an
	 * array. A non-const global becomes a GLOBALVARIABLE symbol. A const global is parsed as an
	 * int only when its type is exactly "int", and as a float for any other type.
	 */
	private void loadGlobalVar(CycleSymbolicInterpreter csi) {
		System.out.println("Loading global var");
		ExpressionValue expVal;
		for ( GlobalVarCycle gvc : globalVarList){
			if ( gvc.getValues().size() == 1 ){
				expVal = null;
				if ( ! gvc.isConst()){
					expVal= new ExpressionValue(new TreeNode(new SymbolicVariable(gvc.getName(),
							-1,
							-1,
							StringToType.getType(gvc.getType()),
							SymbolicVariableType.GLOBALVARIABLE,null,null)));
				} else {
					if ( "int".compareTo(gvc.getType()) == 0){
						expVal= new ExpressionValue(Integer.parseInt(gvc.getValues().get(0)));
					} else {
						expVal= new ExpressionValue(Float.parseFloat(gvc.getValues().get(0)));

					}
				}
				csi.defineGlobalVariable(gvc.getName(),expVal);
			}else {
				ArrayList<ExpressionValue> expVals = new ArrayList<ExpressionValue>();
				// Values are read by index up to getArraySize, so the value list must hold at
				// least that many entries or get(i) throws.
				for ( int i = 0 ; i < gvc.getArraySize() ; i++){
					String s = gvc.getValues().get(i);
					if ( ! gvc.isConst()){
						expVals.add(new ExpressionValue(new TreeNode(new SymbolicVariable(gvc.getName() + "-index-" + i,
							-1,
							-1,
							StringToType.getType(gvc.getType()),
							SymbolicVariableType.GLOBALVARIABLE,null,null))));
					} else {
						if ( "int".compareTo(gvc.getType()) == 0){
							expVals.add(new ExpressionValue(Integer.parseInt(s)));
						} else {
							expVals.add(new ExpressionValue(Float.parseFloat(s)));
						}
					}
				}
				// The array is sized by the value count, not by getArraySize.
				ExpressionValue[] expValarr = new ExpressionValue[gvc.getValues().size()];
				CycleArray array = new CycleArray(gvc.getName(), gvc.getValues().size());
				array.setValues(expVals.toArray(expValarr));
				csi.defineGlobalArray(gvc.getName(), array);		
			}
		}
		
	}

	public CProgram getProgram(){
		return cProgram;
	}
}
