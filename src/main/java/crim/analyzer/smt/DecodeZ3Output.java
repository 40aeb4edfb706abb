/*
 * Turns solver output into per-cycle variable values and prints them. main reads the output as
 * UTF-16 lines, loads the configuration and deserializes the CProgram named by
 * SerializationFileDNF or SerializationFileNoDNF. start() then loads the .cor step-to-cycle
 * correspondence and the .init initial values, whose names come from that program's serialization
 * file name. It builds the input and non-const global name maps and parses the lines in pairs into
 * elements that a DecoderOutput files by cycle. main prints each cycle in name order, shifted by
 * FirstCycle, and can list which summaries were chosen in which cycles.
 */
package crim.analyzer.smt;

import crim.analyzer.CProgram;
import crim.analyzer.ExpressionValue;
import crim.analyzer.SMTFormulaConstants;
import crim.analyzer.SearchAlgo.SMTModified;
import crim.analyzer.SearchAlgo.SMTSearch;
import crim.analyzer.cycle.GlobalVarCycle;
import crim.analyzer.cycle.InputCycle;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public class DecodeZ3Output implements SMTFormulaConstants {
	int maxCycle = -1;
	CProgram cProgram = null;
	boolean includeGlobalVariables = false;// by default, don't consider global variables
	boolean outputSummaries = false;
	List<String> lineList;
	/**
	 * The correspondence read from the .cor file, which SMTSearch and Z3OutputElement.getCycle use
	 * to turn global step numbers into cycles.
	 */
	Map<Integer, List<SMTModified>> modified;
	Properties ConfigProperties;
	/**
	 * Loaded from the .init file. displayInputsAndFillInTheBlanks reads it for globals with no
	 * solver value and overwrites it with each value it finds, so a later cycle carries the latest
	 * value forward.
	 */
	Map<String,ExpressionValue> initialValues ;
	/**
	 * Filled by getGlobalVarNames with the non-const globals only, so it stays empty until start()
	 * has run.
	 */
	Map<String,GlobalVarCycle> globalVars;
	
	/**
	 * args[0] - the filename of the z3 output
	 * args[1] - path name to the configuration file
	 * args[2] - flag to indicate whether to print global variables or not. If not present, global variables will not be printed
	 *  If present and true, global variables will be printed.
	 *  If present and false, global variables will not be printed  
	 * args[3] - flag to indicate whether to print the chosen summaries and their cycles (false when absent)
	 */
	public static void main(String args[]) {
		CProgram cProgram = null;
		List<String> lineList = null;
		try{
			// The output is decoded as UTF-16, so the solver output must be written in that
			// encoding; any read error exits with -1.
			BufferedReader br = new BufferedReader((new InputStreamReader(new FileInputStream(args[0]),"UTF-16")));
			lineList = new ArrayList<String>();
			String line;
			while ((line = br.readLine()) != null) {
				lineList.add(line);
			}
			br.close();
		}
		catch(IOException e) {
			e.printStackTrace();
			System.exit(-1);
		}
		
		Properties ConfigProperties = new Properties();
		
		// A missing or unreadable configuration only prints a stack trace. The empty Properties
		// then yield "noFile" below, and opening that file fails and exits with -1.
		try {
			FileInputStream in = new FileInputStream(args[1]);
			ConfigProperties.load(in);
			in.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String serializationFile;
		// dnfTransformation picks which serialized program to load; it defaults to false, which
		// selects SerializationFileNoDNF.
		if (Boolean.parseBoolean(ConfigProperties.getProperty("dnfTransformation", "false"))) {
			serializationFile = ConfigProperties.getProperty("SerializationFileDNF", "noFile");
		} else {
			serializationFile = ConfigProperties.getProperty("SerializationFileNoDNF", "noFile");
		}
		try{
			FileInputStream fileIn = new FileInputStream(serializationFile);
			ObjectInputStream in = new ObjectInputStream(fileIn);
			cProgram = (CProgram)in.readObject();
			in.close();
			fileIn.close();
		}catch(ClassNotFoundException e) {
			e.printStackTrace();
			System.exit(-1);
		}catch(IOException e) {
			e.printStackTrace();
			System.exit(-1);
		}

		DecodeZ3Output instance;
		// The argument count sets the flags: with four arguments, args[2] and args[3] are read;
		// with three, only args[2]; otherwise both flags are false. parseBoolean gives true only
		// for "true" in any letter case, so "yes" counts as false.
		if (args.length == 4){
			instance = new DecodeZ3Output(lineList,cProgram,Boolean.parseBoolean(args[2]), Boolean.parseBoolean(args[3]));
		} else if (args.length == 3) {
			instance = new DecodeZ3Output(lineList,cProgram,Boolean.parseBoolean(args[2]), false);
		}else {
			instance = new DecodeZ3Output(lineList,cProgram,false, false);
		}
		DecoderOutput deou = instance.start();
		// FirstCycle only shifts the printed cycle number; with FirstCycle 10, internal cycle 0
		// prints as "## Cycle 10".
		int firstCycle = Integer.parseInt(ConfigProperties.getProperty("FirstCycle", "0"));
		// Uses the English locale, exactly six fraction digits and no grouping, so 1234.5 prints
		// as 1234.500000 whatever the platform locale is.
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
		DecimalFormat df = (DecimalFormat) nf;
		df.setMaximumFractionDigits(6);
		df.setMinimumFractionDigits(6);
		df.setGroupingUsed(false);
		for (Map.Entry<Integer,CycleOutput> cycle : deou.getCycles().entrySet()) {
			System.out.println("## Cycle " + (cycle.getKey().intValue() + firstCycle));
			// Copying into a TreeMap sorts the entries by name. Global tables are merged in only
			// when requested, and a global that shares an input's name replaces that input.
			Map<String,Z3OutputElement[]> sortedMap = new TreeMap<String,Z3OutputElement[]>(cycle.getValue().getInputList());
			if (instance.includeGlobalVariables)
				sortedMap.putAll(cycle.getValue().getGlobalVarList());
			for (Map.Entry<String,Z3OutputElement[]> entry : sortedMap.entrySet()) {
				for (int i = 0; i < entry.getValue().length; i++) {
					Z3OutputElement e = entry.getValue()[i];
					// A single-slot table prints as name=value and a larger one as name[i]=value.
					// Every slot is non-null here because addMissingElements ran inside start().
					System.out.println(entry.getKey() + (entry.getValue().length == 1 ? "" : "[" + i + "]") + "="
							+ (e.isIntegerType() ? e.getIntValue() + "" : df.format(e.getFloatValue())));
				}
			}
		}
		if (instance.outputSummaries)
			instance.outputSummaries();
	}
	
	/* Get the Map of input names (String) to Cycle entry */
	private Map<String,InputCycle> getInputNames() {
		Map<String,InputCycle> inputNames = new TreeMap<String,InputCycle>();
		List<InputCycle> inputList = cProgram.getInputVarList();
		for (InputCycle ic : inputList)
			inputNames.put(ic.getName(), ic);
		return inputNames;
	}

	/* Get the Map of global variable name (String) to Cycle entry */
	private Map<String,GlobalVarCycle> getGlobalVarNames() {
		Map<String,GlobalVarCycle> globalVarNames = new TreeMap<String,GlobalVarCycle>();
		this.globalVars = new HashMap<>();
		// Const globals are skipped, so their values are never decoded or printed. The same
		// entries also go into the globalVars field as a side effect.
		for (GlobalVarCycle gvc : cProgram.getGlobalVarList()) {
			if (!gvc.isConst()) {
				globalVarNames.put(gvc.getName(), gvc);
				globalVars.put(gvc.getName(), gvc);
			}
		}
		return globalVarNames;
	}

	/**
	 * @param lineList List of strings containing the z3 output file split line by line
	 * @param cProgram CProgram object for getInputVarList() and getGlobalVarList()
	 * @param includeGlobalVariables Flag to indicate whether to print global variables or not. If false, global variables will not be printed
	 * @param outputSummaries true if cycles of summaries should be printed, false otherwise  
	 */
	public DecodeZ3Output(List<String> lineList, CProgram cProgram,
			boolean includeGlobalVariables, boolean outputSummaries) {
		this.includeGlobalVariables = includeGlobalVariables;
		this.outputSummaries = outputSummaries;
		this.lineList = lineList;
		this.cProgram = cProgram;
	}
	
	/**
	 * @param lineList List of strings containing the z3 output file split line by line
	 * @param includeGlobalVariables Flag to indicate whether to print global variables or not. If false, global variables will not be printed
	 * @param outputSummaries true if cycles of summaries should be printed, false otherwise  
	 */
	public DecodeZ3Output(List<String> lineList,
			boolean includeGlobalVariables, boolean outputSummaries) {
		this.includeGlobalVariables = includeGlobalVariables;
		this.outputSummaries = outputSummaries;
		this.lineList = lineList;
	}

	public DecoderOutput start() {
		// Both files are loaded first because outputVariables passes modified on to addGlobalVar
		// to find each global's cycle.
		deserializeGlobalStepCyclesCorrespondence();
		deserializeInitialValues();
		Map<String,InputCycle> inputNames = getInputNames();
		Map<String,GlobalVarCycle> globalVarNames = getGlobalVarNames();

		return outputVariables(inputNames,globalVarNames);
	}
	
	@SuppressWarnings("unchecked")
	private void deserializeGlobalStepCyclesCorrespondence(){
		try{
			// Replaces the last three characters of the serialization file name with "cor", so
			// "prog.ser" becomes "prog.cor"; a failed load exits with -1.
			String serializationFileForCorrespondence = cProgram.getSerializationFileName().
					subSequence(0, cProgram.getSerializationFileName().length()-3)+"cor";
			FileInputStream fileIn = new FileInputStream(serializationFileForCorrespondence);
			ObjectInputStream in = new ObjectInputStream(fileIn);
			modified = (Map<Integer,List<SMTModified>>)in.readObject();
			in.close();
			fileIn.close();
		}catch(ClassNotFoundException e) {
			e.printStackTrace();
			System.exit(-1);
		}catch(IOException e) {
			e.printStackTrace();
			System.exit(-1);
		}

	}
	
	@SuppressWarnings("unchecked")
	private void deserializeInitialValues(){
		try{
			// Uses the same derivation with "init", so "prog.ser" becomes "prog.init".
			String serializationFileForCorrespondence = cProgram.getSerializationFileName().
					subSequence(0, cProgram.getSerializationFileName().length()-3)+"init";
			FileInputStream fileIn = new FileInputStream(serializationFileForCorrespondence);
			ObjectInputStream in = new ObjectInputStream(fileIn);
			initialValues = (Map<String,ExpressionValue>)in.readObject();
			in.close();
			fileIn.close();
		}catch(ClassNotFoundException e) {
			e.printStackTrace();
			System.exit(-1);
		}catch(IOException e) {
			e.printStackTrace();
			System.exit(-1);
		}

	}
	
	private int getCycleCorrespondingToGlobalStepNumber(Z3OutputElement element) {
		// Delegates to SMTSearch with the element's name, global step number and index, checked
		// against the loaded correspondence.
		return SMTSearch.getCycleFromVariableAndGlobalStepNumber(element.getVariableOrArrayName(), element.getGlobalStepNumber(), element.getIndex(), modified);
	}
	
	private DecoderOutput outputVariables(Map<String,InputCycle> inputNames, Map<String,GlobalVarCycle> globalVarNames) {
		DecoderOutput data = new DecoderOutput(inputNames,globalVarNames);
		int linePosition = 0;
		String line;
		// The first two lines of the solver output are skipped without being read.
		linePosition++; //first line, nothing
		linePosition++; // second line, nothing

		// Each pass reads a line and, unless that line is a lone ")", also the line after it, and
		// joins the two into one element. The loop stops before the final line, so that line is
		// never taken as the start of a pair.
		while (linePosition < lineList.size()-1) {
			line = lineList.get(linePosition); linePosition++; //now we are at the lineNumber
			if (!")".equals(line)) {
				String lineBug = lineList.get(linePosition); linePosition++; 
				Z3OutputElement e = new Z3OutputElement(line+lineBug,true);
				// The three checks are independent, so one element can be recorded as an input, a
				// global and a chosen summary. Globals are recorded only when
				// includeGlobalVariables is set.
				if (inputNames.containsKey(e.getVariableOrArrayName()))
					data.addInput(e);
				if (includeGlobalVariables && globalVarNames.containsKey(e.getVariableOrArrayName()))
					data.addGlobalVar(e, modified);
				if (e.getVariableOrArrayName().contains("ChosenSummary"))
					data.addSummary(e);
			}
		}
		// Gaps are filled only after every line is parsed, because each cycle inherits global
		// values from the cycle before it.
		data.addMissingElements();
		return data;
	}

	/**
	 * For each cycle from 0 to maxCycle, builds one "name=value" string per input and global and
	 * prints them in sorted name order through a TreeSet. An input with no element prints as
	 * name=0. A global with no element prints its value from initialValues, and each value found
	 * is written back there, so a value seen in cycle 2 repeats in cycle 3 if the solver gives
	 * none.
	 */
	private void displayInputsAndFillInTheBlanks(Map<Integer, Set<Z3OutputElement>> data, Set<String> inputNames, Set<String> globalVarNames) {
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
		DecimalFormat df = (DecimalFormat) nf;
		df.setMaximumFractionDigits(6);
		df.setMinimumFractionDigits(6);
		df.setGroupingUsed(false);
		Map<String,String> readyToDisplay = new HashMap<String,String>();
		SortedSet<String> varAndInputNames = new TreeSet<String>(); 
		for (int i = 0; i<=this.maxCycle; i++) {
			readyToDisplay.clear();
			Set<Z3OutputElement> list = data.get(i);
//			When passing inputNames to this method, there is a for loop incrementing at unit step; therefore, no 
//			need to account for getArraySize()
			for (String input : inputNames) {
				String value = null;
				for (Z3OutputElement e : list) {
					if (e.getVariableOrArrayName().equalsIgnoreCase(input)) {
						value = e.formattedOutput();
						break;
					}
				}
				if (value == null) {
					value = input + "=0";
				}
				readyToDisplay.put(input,value);
				varAndInputNames.add(input);
			}
			for (String globalVar : globalVarNames) {
				// A global of array size 1 is handled as a scalar under its plain name; a larger
				// one is handled cell by cell.
				if (globalVars.get(globalVar).getArraySize() == 1) {
					String output = null;
					for (Z3OutputElement globalVarElement : list) {
						if (globalVar.equalsIgnoreCase(globalVarElement.getVariableOrArrayName())) {
							output = globalVarElement.formattedOutput();
							if (globalVarElement.isIntegerType())
								this.initialValues.put(globalVarElement.formattedName(), new ExpressionValue(globalVarElement.getIntValue()));
							else
								this.initialValues.put(globalVarElement.formattedName(), new ExpressionValue(globalVarElement.getFloatValue()));
							readyToDisplay.put(globalVarElement.formattedName(), output);
							varAndInputNames.add(globalVarElement.formattedName());
						}
					}
					if (output == null) {
						// Requires initialValues to hold this name, from the .init file or an
						// earlier cycle. An Integer prints as is and any other Number prints with
						// six fraction digits.
						Number n = this.initialValues.get(globalVar).getNumberValue();
						if (n instanceof Integer)
							output = globalVar +"=" + n;
						else
							output = globalVar +"=" + df.format(n);
						readyToDisplay.put(globalVar,output);
						varAndInputNames.add(globalVar);
					}
				} else {
					for (int index = 0; index < globalVars.get(globalVar).getArraySize(); index++) {
						// For global g and index 2 the cell name is g[2]. It is compared, ignoring
						// case, with each element's formattedName and serves as the initialValues
						// key.
						String cellName = globalVar + "[" + index + "]";
						String output = null;
						for (Z3OutputElement globalVarElement : list) {
							if (cellName.equalsIgnoreCase(globalVarElement.formattedName())) {
								output = globalVarElement.formattedOutput();
								if (globalVarElement.isIntegerType())
									this.initialValues.put(globalVarElement.formattedName(), new ExpressionValue(globalVarElement.getIntValue()));
								else
									this.initialValues.put(globalVarElement.formattedName(), new ExpressionValue(globalVarElement.getFloatValue()));
								readyToDisplay.put(globalVarElement.formattedName(), output);
								varAndInputNames.add(globalVarElement.formattedName());
							}
						}
						if (output == null) {
							Number n = this.initialValues.get(cellName).getNumberValue();
							if (n instanceof Integer)
								output = cellName +"=" + n;
							else
								output = cellName +"=" + df.format(n);
							readyToDisplay.put(cellName,output);
							varAndInputNames.add(cellName);
						}
					}
				}
			}
			for (String nameInOrder : varAndInputNames) {
				System.out.println(readyToDisplay.get(nameInOrder));
			}
		}
	}

	/**
	 * Scans the solver output again for ChosenSummary lines and maps each summary number, taken as
	 * the element's int value, to the set of cycles it was chosen in. It then prints both the
	 * summaries and the cycles.
	 */
	private void outputSummaries() {
		Map<Integer, Set<Integer>> summaryCycles = new TreeMap<Integer, Set<Integer>>();

		int linePosition = 0;
		String line;
		linePosition++; //first line, nothing
		linePosition++; // second line, nothing

		while (linePosition < lineList.size()-1) {
			line = lineList.get(linePosition); linePosition++; //now we are at the lineNumber
			if (!")".equals(line)) {
				// Unlike outputVariables, this reads the second line without advancing, so that
				// line is also examined as the first line of the next pass.
				String lineBug = lineList.get(linePosition); 
				if (line.contains("ChosenSummary")){
					Z3OutputElement e = new Z3OutputElement(line+lineBug,false);
					// A summary 7 chosen in cycles 3 and 5 ends as 7 -> {3, 5}; the TreeSet drops
					// repeats and sorts the cycles.
					if (!summaryCycles.containsKey(e.getIntValue()))
						summaryCycles.put(e.getIntValue(), new TreeSet<Integer>());
					Set<Integer> cycleSet = summaryCycles.get(e.getIntValue());
					cycleSet.add(getCycleCorrespondingToGlobalStepNumber(e));
				}
			}
		}
		printSummaries(summaryCycles);
		printCycles(summaryCycles);
	}

	private void printSummaries(Map<Integer, Set<Integer>> summaryCycles) {
		System.out.println("Printing summaries");
		for (Map.Entry<Integer,Set<Integer>> i: summaryCycles.entrySet()) {
			System.out.print(i.getKey());
			System.out.println();
		}
	}
	
	private void printCycles (Map<Integer, Set<Integer>> summaryCycles){
		// Inverts the map to cycle -> summaries, so from 7 -> {3, 5} and 9 -> {3} it prints "3 : 7
		// 9 " and "5 : 7 ".
		Map<Integer, Set<Integer>> cycleMap = new TreeMap<>();
		System.out.println("Printing cycles");
		for (Map.Entry<Integer,Set<Integer>> i: summaryCycles.entrySet()) {
			for (Integer cycle : i.getValue()) {
				if (!cycleMap.containsKey(cycle)) 
					cycleMap.put(cycle, new TreeSet<Integer>());
				cycleMap.get(cycle).add(i.getKey());
			}
		}
			
		for (Map.Entry<Integer, Set<Integer>> cycleRep : cycleMap.entrySet()) {
			System.out.print(cycleRep.getKey() + " : ");
			for (Integer summary : cycleRep.getValue())
					System.out.print( summary + " ");
			System.out.println();
		}
	}
}
