/*
 * Runs a configured analysis of a deserialized C program, chosen by the SearchMode property. main
 * loads the properties, creates the shared PreFilterer and constructs the class, and the
 * constructor runs Execute. Execute parses the input files, deserializes and prunes the program,
 * and builds initial global values and typed target clauses. It then either replays an input
 * sequence through SummaryExecutor or YicesInputExecutor, or builds an SMTSearch formula and
 * solves it with Z3. Every matching mode ends the process with exit status 0.
 */
package crim.analyzer.statefinder;

import crim.analyzer.CProgram;
import crim.analyzer.ExpressionValue;
import crim.analyzer.SMTFormulaConstants;
import crim.analyzer.SearchAlgo.SMTSearch;
import crim.analyzer.SearchAlgo.filters.PreFilterer;
import crim.analyzer.Type;
import crim.analyzer.concrete.SummaryExecutor;
import crim.analyzer.concrete.YicesInputExecutor;
import crim.analyzer.cycle.ConditionClauseCycle;
import crim.analyzer.cycle.GlobalVarCycle;
import crim.analyzer.cycle.Summary;
import crim.analyzer.cycle.TargetClause;
import crim.analyzer.execute.SymboExecutor;
import crim.analyzer.smt.CycleOutput;
import crim.analyzer.smt.DecodeZ3Output;
import crim.analyzer.smt.DecoderOutput;
import crim.analyzer.smt.SMT_Solver;
import crim.analyzer.smt.Z3OutputData;
import crim.analyzer.smt.Z3OutputElement;
import crim.analyzer.util.file.Input;
import crim.analyzer.util.file.State;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class SymbolicStateFinderCycleAlgo extends SymbolicStateFinderCycle implements SMTFormulaConstants{
	
	/**
	 * Never assigned in this class, because Execute stores the program in a local variable of the
	 * same name.
	 */
	CProgram cProgram;
	
	/**
	 * Set in Execute just after deserialization, before prefiltering.
	 */
	public static long startedAt;
	
	/**
	 * Must be set before construction, since the constructor runs Execute, which filters with it.
	 */
	static PreFilterer prefilterer;

	public static void main(String[] args) {
		
		ConfigProperties = new Properties();
		// Load configuration properties
		try (FileInputStream in = new FileInputStream(args[0])) {
			ConfigProperties.load(in);
			SymboExecutor.ConfigProperties = ConfigProperties;
			
			// These keys have no defaults, so an absent one yields null for the matching parse
			// call.
			String functionFile = ConfigProperties.getProperty("FunctionFile");
			String globalVarFile = ConfigProperties.getProperty("GlobalVarFile");
			String calibrationFile = ConfigProperties.getProperty("CalibrationFile");
			String inputVarFile = ConfigProperties.getProperty("InputVarFile");
			String conditionFile = ConfigProperties.getProperty("ConditionClauseFile");
			String cFile = ConfigProperties.getProperty("Cfile");
			
			prefilterer= new PreFilterer();
			// The constructor does all the work; main keeps no reference to the instance.
			new SymbolicStateFinderCycleAlgo(functionFile, globalVarFile, calibrationFile, inputVarFile, conditionFile, cFile);	
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

	
	public void Execute(String functionFile, String globalVarFile, String calibrationVarFile, String inputVarFile, String conditionFile, String cFile){
		
		// Load SLCT file with functions
		parseFunctionFile(functionFile);
		
		// Load Globals File
		parseGlobalVarFile(globalVarFile);

		// Load calibration parameters
		parseCalibrationVarFile(calibrationVarFile);
		
		// Load input file (initial values)
		parseInput(inputVarFile);
			
		// Load condition clause list
		parseCondition(conditionFile);

		// Parse the C file to extract some useful information
		parseCFile(cFile);
		

	        CProgram cProgram=null;
	      try {
	        
	        String serializationFile=null;
					//check whether we want to read from the dnf transform
					if(Boolean.parseBoolean(ConfigProperties.getProperty("dnfTransformation", "false")))
						serializationFile=ConfigProperties.getProperty("SerializationFileDNF", "noFile");
					else 
						serializationFile=ConfigProperties.getProperty("SerializationFileNoDNF", "noFile");
					
	        
	        FileInputStream fileIn = new FileInputStream(serializationFile);
	        ObjectInputStream in = new ObjectInputStream(fileIn);
	        cProgram = (CProgram) in.readObject();
	        in.close();
	        fileIn.close();
	      }catch(ClassNotFoundException e) {
	        e.printStackTrace();
	        System.exit(-1);;
	      } catch(IOException e) {
	        e.printStackTrace();
	        System.exit(-1);;
	      }
			
		startedAt=System.currentTimeMillis();
	      
		for(List<Summary> ls: cProgram.getSummaries().values()){
			Iterator<Summary> it= ls.iterator();
			// Iterator removal prunes the program's own summary lists in place.
			while(it.hasNext())
				if(!prefilterer.acceptSummary(it.next()))
					it.remove();
		}
	      
		// Show summaries
		System.out.println("There are "+cProgram.getSummaries().size()+" chunk(s) in the C program");
		
		for ( Map.Entry<String, List<Summary>> l : cProgram.getSummaries().entrySet() ) 
			System.out.println("Chunk "+l.getKey().toString()+" has "+l.getValue().size()+" summaries");


		
		// get initial values
		Map<String,ExpressionValue> initialValues = new HashMap<String,ExpressionValue>();

		// Get inital values from global var file 
		for (GlobalVarCycle gvc : globalVarList) 
			if(!gvc.isConst())
				if(gvc.getArraySize()>1)
					for (int i=0; i<gvc.getArraySize(); i++){
					String cellName=gvc.getName()+"-index-"+i;
					if(gvc.getType().compareTo("float")==0)
						initialValues.put((cellName),new ExpressionValue(Float.parseFloat(gvc.getValues().get(i))));
					else
						initialValues.put((cellName),new ExpressionValue(Integer.parseInt(gvc.getValues().get(i))));
				}
				else
					if(gvc.getType().compareTo("float")==0)
						initialValues.put(gvc.getName(),new ExpressionValue(Float.parseFloat(gvc.getValues().get(0))));
					else
						initialValues.put(gvc.getName(),new ExpressionValue(Integer.parseInt(gvc.getValues().get(0))));
		

		
		// Get target values
		List<TargetClause> targetValues = new ArrayList<TargetClause>();
		for (ConditionClauseCycle ccc : conditionClauseList) {
			// A clause naming a variable without an initial value makes get return null and
			// getType throw NullPointerException.
			Type type = initialValues.get(ccc.getVariableName()).getType();
			ExpressionValue val = null;							
			if(type==Type.FLOAT)
				val = new ExpressionValue(Float.parseFloat(ccc.getValue()));
			else if(type==Type.BOOL)
				val = new ExpressionValue(Boolean.parseBoolean(ccc.getValue()));
			else 
				val = new ExpressionValue(Integer.parseInt(ccc.getValue()));
			
			targetValues.add(new TargetClause(ccc.getVariableName(), val, ccc.getOperator()));
		}

		
		// SearchMode defaults to Plain, which matches none of the four modes, so Execute then
		// returns without further work.
		if(ConfigProperties.getProperty("SearchMode", "Plain").equals("FollowInput")){
			//Get an input for the summary executor
			String followInputFile=ConfigProperties.getProperty("FollowInputFile","noFile");
			// Replays a recorded input sequence from the initial values through the program's
			// summaries and functions.
			SummaryExecutor se = new SummaryExecutor(cProgram, functionList, initialValues);
			List<Map<String,ExpressionValue>> inputSequence = Input.readFromFile(followInputFile,true);
			Map<String,ExpressionValue> endGlblValues=se.executeManyCycles(inputSequence);
			// Writes the global values reached after the last cycle using the global-variable file
			// path, then prints the displayed state.
			State.writeStateToDiskFromExpressionValueMap(globalVarFile, "", endGlblValues);
			System.out.println(se.getDisplayState());
			
			System.exit(0);
		}
		
		
		if(ConfigProperties.getProperty("SearchMode", "Plain").equals("FollowYicesInputs")){
			String followInputFile=ConfigProperties.getProperty("FollowInputFile","noFile");	
			// Unlike FollowInput, this reads the file with the flag set to false.
			List<Map<String,ExpressionValue>> inputSequence = Input.readFromFile(followInputFile,false);	
			YicesInputExecutor yie=new YicesInputExecutor(cProgram,initialValues,inputSequence);
			yie.startExecution(globalVarFile);
			System.exit(0);
		}
		
		
		if(ConfigProperties.getProperty("SearchMode", "Plain").equals("FullYicesAllTarget")){
			int maxCycle=Integer.parseInt(ConfigProperties.getProperty("MaxCycle", "10"));
			// Both FullYices modes build the same SMTSearch, with only the cycle bound taken from
			// MaxCycle.
			solveAndPrintInputs(cProgram, new SMTSearch(cProgram, targetValues, initialValues,maxCycle).start());
			System.exit(0);
		}
		
		if(ConfigProperties.getProperty("SearchMode", "Plain").equals("FullYices")){
			int maxCycle=Integer.parseInt(ConfigProperties.getProperty("MaxCycle", "10"));
			solveAndPrintInputs(cProgram, new SMTSearch(cProgram, targetValues, initialValues,maxCycle).start());
			System.exit(0);
		}

	}

	/**
	 * Solves the search formula with Z3 and prints the inputs of each cycle
	 */
	private void solveAndPrintInputs(CProgram cProgram, StringBuffer formula){
		// An unsat result prints a message and returns before any decoding.
		Z3OutputData z3od = new SMT_Solver().runZ3_alpha(formula.toString());
		if(!z3od.isSat()){
			System.out.println("UNSAT: the formula is unsat");
			return;
		}
		System.out.println("SAT: the formula is sat");
		// Decodes Z3's output lines against the program into per-cycle data; each cycle's inputs
		// are then printed one element per line.
		DecoderOutput deou = new DecodeZ3Output(z3od.getLines(), cProgram, false, false).start();
		for(Map.Entry<Integer,CycleOutput> cycle : deou.getCycles().entrySet()){
			System.out.println("## Cycle "+cycle.getKey());
			for(Z3OutputElement[] input : cycle.getValue().getInputList().values())
				for(Z3OutputElement element : input)
					System.out.println(element.formattedOutput());
		}
	}

	public SymbolicStateFinderCycleAlgo(String functionFile, String globalVarFile, String calibrationVarFile, String inputVarFile, String conditionFile, String cFile){
		
		// Construction runs the whole analysis, and most modes end the process with System.exit.
		Execute(functionFile, globalVarFile, calibrationVarFile, inputVarFile, conditionFile, cFile);
		
	}

}
