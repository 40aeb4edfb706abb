/*
 * Turns a cyclic program's function summaries into an SMT-LIB query that asks whether the target
 * values can be reached within a number of cycles. start() registers a tracking global and builds
 * each function's set of direct and indirect callees. It then builds headers callee-first,
 * recording inputs, parameters and how many successive values each global takes on a path.
 * writeSMTFile() emits one define-fun per function and unrolls the schedule cycle by cycle over
 * step-numbered constants named var&step. It puts the declarations that the unrolling discovered
 * in front, then adds bounds, initial values and targets. The per-cycle step snapshots, initial
 * values and headers are then serialized next to the configured output file.
 */
package crim.analyzer.SearchAlgo;

import crim.analyzer.CProgram;
import crim.analyzer.ExpressionValue;
import crim.analyzer.FunctionRepresentant;
import crim.analyzer.Parameter;
import crim.analyzer.SMTFormulaConstants;
import crim.analyzer.SearchAlgo.filters.CycleFilterer;
import crim.analyzer.StringToType;
import crim.analyzer.cycle.CycleFunction;
import crim.analyzer.cycle.GlobalVarCycle;
import crim.analyzer.cycle.InputCycle;
import crim.analyzer.cycle.Summary;
import crim.analyzer.cycle.TargetClause;
import crim.analyzer.cycle.chunkPreComp.FuncCallPart;
import crim.analyzer.cycle.chunkPreComp.PathPart;
import crim.analyzer.cycle.chunkPreComp.SymboExecPart;
import crim.analyzer.execute.SymboExecutor;
import crim.analyzer.symbolic.PathCondition;
import crim.analyzer.util.NumFormat;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Description of the class: Determine the properties for the generation of the
 * smtLib format.
 */
public class SMTSearch implements SMTFormulaConstants {

	/**
	 * The program model. start() adds a global variable to it and fills this object's maps, so a
	 * second start() on the same instance would add the global again and build on leftover state.
	 */
	CProgram cProgram;
	/**
	 * Clauses checked at the end of each cycle; each names a variable, an operator and a value.
	 */
	List<TargetClause> targetValues;
	/**
	 * Values bound to step 0 of their variables in the initial-values assertion, keyed by variable
	 * name; also serialized under the "init" suffix.
	 */
	Map<String, ExpressionValue> initialValues;
	PathCondition pc;
	/**
	 * Header per function name, filled callee-first by buildHeadersForAllFunctions so a caller's
	 * header can fold in its callees' steps; read back while writing define-funs, call assertions
	 * and input bounds.
	 */
	Map<String, SMTHeader> headers;
	/**
	 * For each function, every function it calls directly or through other calls.
	 */
	Map<String, Set<FunctionRepresentant>> callGraph;
	Set<String> variableAlreadyDeclared;
	/**
	 * Keyed by unrolled cycle index, where 0 is the first unrolled cycle rather than cycle
	 * firstCycle. For each variable touched so far, it holds the global step that variable had
	 * reached when that cycle ended; targets are read at these steps.
	 */
	Map<Integer, List<SMTModified>> modified;
	/**
	 * Highest global step reached by each variable across all call assertions, with its array size
	 * and type; decides which var&i constants get declared and which initial values are emitted.
	 */
	Map<String, SMTVariableDescriptor> maxStepInFunctionCall;
	/**
	 * Each input constant named in a call assertion, as name&cycle or name-index-k&cycle, mapped
	 * to its SMT type for declaration.
	 */
	Map<String, String> inputsUsed;
	/**
	 * When true, one extra cycle is unrolled beyond numberOfCycle, and the target variables must
	 * strictly grow over it.
	 */
	boolean extraCycleCheck;

	/**
	 * Number of regular cycles the target disjunction ranges over.
	 */
	int numberOfCycle;
	/**
	 * Offset added to the unrolled cycle index to choose which functions run; constant names and
	 * modified keys still use the unshifted index.
	 */
	int firstCycle;
	CycleFilterer cycleFilterer;

	/**
	 * Defaults to no extra cycle and scheduling that starts at cycle 0.
	 */
	public SMTSearch(CProgram cProgram, List<TargetClause> targetValues,
			Map<String, ExpressionValue> initialValues, int numberOfCycle) {
		this.pc = new PathCondition();
		this.cProgram = cProgram;
		this.targetValues = targetValues;
		this.initialValues = initialValues;
		this.numberOfCycle = numberOfCycle;
		headers = new HashMap<String, SMTHeader>();
		callGraph = new HashMap<String, Set<FunctionRepresentant>>();
		variableAlreadyDeclared = new HashSet<String>();
		modified = new HashMap<Integer, List<SMTModified>>();
		maxStepInFunctionCall = new HashMap<String, SMTVariableDescriptor>();
		inputsUsed = new HashMap<String, String>();
		extraCycleCheck = false;
		firstCycle = 0;
	}

	/**
	 * Adds a scheduling offset and the optional extra-cycle check to the plain constructor's
	 * settings.
	 */
	public SMTSearch(CProgram cProgram, List<TargetClause> targetValues,
			Map<String, ExpressionValue> initialValues, int numberOfCycle,
			int firstCycle, boolean extraCycleCheck) {
		this.pc = new PathCondition();
		this.cProgram = cProgram;
		this.targetValues = targetValues;
		this.initialValues = initialValues;
		this.numberOfCycle = numberOfCycle;
		headers = new HashMap<String, SMTHeader>();
		callGraph = new HashMap<String, Set<FunctionRepresentant>>();
		variableAlreadyDeclared = new HashSet<String>();
		modified = new HashMap<Integer, List<SMTModified>>();
		maxStepInFunctionCall = new HashMap<String, SMTVariableDescriptor>();
		inputsUsed = new HashMap<String, String>();
		this.extraCycleCheck = extraCycleCheck;
		this.firstCycle = firstCycle;
	}

	/**
	 * Builds the SMT-LIB file for the program and serializes the step/cycle
	 * correspondence, the initial values and the SMT headers.
	 * 
	 * @return the content of the SMT-LIB file
	 */
	public StringBuffer start() {

		// Registered before any header or formula is built, so lookups over the program's global
		// variables made during that work can find it.
		GlobalVarCycle track = new GlobalVarCycle("trackSummaryId", "int",
				false, new ArrayList<String>());
		cProgram.add(track);

		buildCallGraph();

		// Headers need the call graph, and writeSMTFile needs every header.
		buildHeadersForAllFunctions();

		// Writing the file also fills modified, which the first serialization below writes out.
		StringBuffer file = writeSMTFile();

		this.serializedGlobalStepCyclesCorrespondence();

		this.serializedInitialValues();

		this.serializedSMTHeaders();

		return file;

	}
	
	private void serializedGlobalStepCyclesCorrespondence() {
		try {
			String serializationFile = null;
			// The dnfTransformation property selects which configured path serves as the base
			// name.
			if (Boolean
					.parseBoolean(SymboExecutor.ConfigProperties.getProperty(
							"dnfTransformation", "false"))) {
				serializationFile = SymboExecutor.ConfigProperties
						.getProperty("SerializationFileDNF", "noFile");
			} else {
				serializationFile = SymboExecutor.ConfigProperties
						.getProperty("SerializationFileNoDNF", "noFile");
			}
			// The base name loses its last three characters before the suffix is added, e.g.
			// "out.ser" becomes "out.cor".
			serializationFile = serializationFile.subSequence(0, serializationFile.length()-3)+"cor";
			FileOutputStream fichier;
			fichier = new FileOutputStream(serializationFile);

			ObjectOutputStream oos = new ObjectOutputStream(fichier);
			// Writes the whole per-cycle step snapshot map; an IOException is printed and the run
			// continues.
			oos.writeObject(modified);
			oos.flush();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void serializedInitialValues() {
		try {
			String serializationFile = null;
			if (Boolean
					.parseBoolean(SymboExecutor.ConfigProperties.getProperty(
							"dnfTransformation", "false"))) {
				serializationFile = SymboExecutor.ConfigProperties
						.getProperty("SerializationFileDNF", "noFile");
			} else {
				serializationFile = SymboExecutor.ConfigProperties
						.getProperty("SerializationFileNoDNF", "noFile");
			}
			// Same naming as the correspondence file, with a different suffix: "out.ser" becomes
			// "out.init".
			serializationFile = serializationFile.subSequence(0, serializationFile.length()-3)+"init";
			FileOutputStream fichier;
			fichier = new FileOutputStream(serializationFile);

			ObjectOutputStream oos = new ObjectOutputStream(fichier);
			oos.writeObject(initialValues);
			oos.flush();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void serializedSMTHeaders() {
		try {
			String serializationFile = null;
			if (Boolean
					.parseBoolean(SymboExecutor.ConfigProperties.getProperty(
							"dnfTransformation", "false"))) {
				serializationFile = SymboExecutor.ConfigProperties
						.getProperty("SerializationFileDNF", "noFile");
			} else {
				serializationFile = SymboExecutor.ConfigProperties
						.getProperty("SerializationFileNoDNF", "noFile");
			}
			// With the same naming, "out.ser" becomes "out.headers".
			serializationFile = serializationFile.subSequence(0, serializationFile.length()-3)+"headers";
			FileOutputStream fichier;
			fichier = new FileOutputStream(serializationFile);

			ObjectOutputStream oos = new ObjectOutputStream(fichier);
			oos.writeObject(headers);
			oos.flush();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets a variable's type from the global declared under the same name, compared
	 * case-insensitively after stripping any "-index-" cell suffix; e.g. "buf-index-2" takes the
	 * type of global buf. With no matching global the type is left as it was.
	 */
	private void rectifyType(SMTVariableUsageOnAPath sv) {
		String trueName;
		if (sv.getSymbolicVariable().getName().contains("-index-")) {
			trueName = sv.getSymbolicVariable().getName()
					.substring(0, sv.getSymbolicVariable().getName().indexOf("-index-"));
		} else {
			trueName = sv.getSymbolicVariable().getName();
		}
		for (GlobalVarCycle gvc : cProgram.getGlobalVarList()) {
			if (gvc.getName().equalsIgnoreCase(trueName)) {
				sv.getSymbolicVariable().setType(
						StringToType.getType(gvc.getType()));
				return;
			}
		}
	}

	/**
	 * True when the function is a leaf or every function it reaches already has a header, meaning
	 * its callees' step counts are known and its own header can be built.
	 */
	private boolean areAllCalledFunctionsAlreadyAnalyzed(
			CycleFunction function) {
		if (function.isLeaf()) {
			return true;
		}
		Set<FunctionRepresentant> functionCalled = callGraph.get(function
				.getName());
		for (FunctionRepresentant funcRep : functionCalled) {
			if (headers.get(funcRep.getName()) == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Must run before buildHeadersForAllFunctions, which looks up every function in callGraph.
	 */
	private void buildCallGraph() {

		for (CycleFunction function : cProgram.getFunctionList()) {
			callGraph.put(function.getName(),
					getRecursiveListOfAllFunctionsCalled(function.getName()));
		}

	}

	/**
	 * Walks the call parts of every summary of the function and recurses into each newly seen
	 * callee, so the result holds both direct and indirect callees.
	 */
	private Set<FunctionRepresentant> getRecursiveListOfAllFunctionsCalled(
			String functionName) {
		Set<FunctionRepresentant> answer = new HashSet<FunctionRepresentant>();
		List<Summary> summaryList = cProgram.getSummaries().get(functionName);

		for (Summary s : summaryList) {

			for (PathPart part : s.getPathParts()) {
				if (part instanceof FuncCallPart) {
					FuncCallPart fcp = (FuncCallPart) part;
					if (!answer.contains(fcp.getFunction())) {
						answer.add(fcp.getFunction());
						answer.addAll(getRecursiveListOfAllFunctionsCalled(fcp
								.getFunction().getName()));

					}
				}
			}
		}

		return answer;

	}

	/**
	 * Wraps the step-0 equalities in one conjunction.
	 */
	private String createInitialValuesAssert() {
		StringBuffer sb = new StringBuffer();
		sb.append("(assert (and");
		sb.append(getInitialValues());
		sb.append("))");
		return sb.toString();
	}

	/**
	 * Returns the conjunction of all clauses for initial values.
	 * 
	 * @return
	 */
	private StringBuffer getInitialValues() {
		StringBuffer rep = new StringBuffer();
		for (Map.Entry<String, ExpressionValue> entry : initialValues.entrySet()) {
			String varName = entry.getKey();
			// Only variables that some call assertion uses get declared, so other initial values
			// are dropped rather than naming undeclared constants; this needs the call assertions
			// to be generated first.
			if (!maxStepInFunctionCall.containsKey(varName)) {
				continue;
			}
			rep.append("(= ");
			// Example: x with initial value 3 gives (= x&0 3); float values go through NumFormat's
			// decimal format instead of toString.
			rep.append(varName + "&0 ");
			if (entry.getValue().isFloat()) {
				rep.append(NumFormat.getDecimalFormat().format(
						entry.getValue().getNumberValue().floatValue()));
			} else {
				rep.append(entry.getValue());
			}
			rep.append(")");
		}
		return rep;
	}

	/**
	 * Processes functions in rounds. Each round gives a header to every function whose callees
	 * already have one, including callees finished earlier in the same round, and defers the rest.
	 * Example: with list [main, f, g] where main calls f and f calls g, round one builds g, round
	 * two f, round three main. A round that builds nothing while some functions remain is reported
	 * as a call loop, and the process exits with status 1.
	 */
	private void buildHeadersForAllFunctions() {
		List<CycleFunction> processing = new ArrayList<CycleFunction>();
		List<CycleFunction> stillNeedToBeProcessed = new ArrayList<CycleFunction>();
		stillNeedToBeProcessed.addAll(cProgram.getFunctionList());
		boolean atLeastOneProcessed = true;

		while (!stillNeedToBeProcessed.isEmpty()) {
			if (!atLeastOneProcessed) {
				System.err
						.println("Call graph contains at least one loop (it is not a tree), I cannot process it.");
				System.exit(1);
			}
			atLeastOneProcessed = false;
			processing.clear();
			processing.addAll(stillNeedToBeProcessed);
			stillNeedToBeProcessed.clear();
			for (CycleFunction function : processing) {
				if (areAllCalledFunctionsAlreadyAnalyzed(function)) {
					atLeastOneProcessed = true;
					headers.put(function.getName(),
							buildSMTFunctionHeader(function));
				} else {
					stillNeedToBeProcessed.add(function);
				}
			}
		}

	}

	/**
	 * Unrolls the schedule. For each cycle it asserts every function that runs then, passing
	 * step-numbered constants that continue from where the previous call left each variable, and
	 * records the reached steps in modified.
	 */
	private List<String> createFunctionAssertsForAllCycles() {
		List<String> toReturnList = new ArrayList<String>();

		List<CycleFunction> funcList = new ArrayList<CycleFunction>();
		Map<String, Integer> currentStepForVariableOverAllCycles = new HashMap<String, Integer>();
		int numberOfCycles = numberOfCycle;
		if (this.extraCycleCheck) {
			numberOfCycles++;
		}
		for (int cycle = 0; cycle < numberOfCycles; cycle++) {
			funcList.clear();
			int realCycle = cycle + firstCycle;
			for (CycleFunction cf : cProgram.getFunctionList()) {
				if (!cf.isSchedulable()) {
					continue;
				}
				// Frequency 0 runs only when the scheduling cycle is 0; frequency f runs at
				// scheduling cycles divisible by f. Example: f = 2 with firstCycle = 1 runs at
				// unrolled cycles 1, 3, 5, since 2, 4, 6 are divisible by 2.
				if (realCycle == 0 && cf.getFrequency() == 0) {
					funcList.add(cf);
				}
				if (cf.getFrequency() > 0
						&& (realCycle % cf.getFrequency()) == 0) {
					funcList.add(cf);
				}
			}
			// Calls are chained in the order of the program's function list, since each call
			// starts at the steps the previous one ended on.
			for (int i = 0; i < funcList.size(); i++) {
				toReturnList
						.add(writeFunctionAssertForCycle(funcList.get(i),
								cycle, currentStepForVariableOverAllCycles));
			}

			// Snapshot after all of this cycle's calls; variables untouched in this cycle keep
			// their earlier step because the map carries over.
			List<SMTModified> modifiedList = new ArrayList<SMTModified>();
			for (String varName : currentStepForVariableOverAllCycles.keySet()) {
				modifiedList.add(new SMTModified(varName,
						currentStepForVariableOverAllCycles.get(varName)));

			}
			modified.put(cycle, modifiedList);

		}
		return toReturnList;
	}

	/**
	 * Selects the same functions per cycle as createFunctionAssertsForAllCycles, so each bounded
	 * input constant is one that a call assertion also names and gets declared.
	 */
	private List<String> createAllInputRangeAssertions() {
		List<String> toReturnList = new ArrayList<String>();
		List<CycleFunction> funcList = new ArrayList<CycleFunction>();
		int numberOfCycles = numberOfCycle;
		if (this.extraCycleCheck) {
			numberOfCycles++;
		}
		for (int cycle = 0; cycle < numberOfCycles; cycle++) {
			int realCycle = cycle + firstCycle;
			funcList.clear();
			for (CycleFunction cf : cProgram.getFunctionList()) {
				if (!cf.isSchedulable()) {
					continue;
				}
				if (realCycle == 0 && cf.getFrequency() == 0) {
					funcList.add(cf);
				}
				if (cf.getFrequency() > 0
						&& (realCycle % cf.getFrequency()) == 0) {
					funcList.add(cf);
				}
			}
			for (int i = 0; i < funcList.size(); i++) {
				toReturnList.addAll(createInputRangeAssertions(funcList.get(i),
						cycle));
			}
		}
		return toReturnList;
	}

	/**
	 * Keeps, per variable, the descriptor of the highest global step seen; a lower or equal step
	 * leaves the entry unchanged.
	 */
	private void updateMaxStep(String varName, int arraySize, String type,
			Integer step) {
		if (maxStepInFunctionCall.get(varName) == null) {
			maxStepInFunctionCall.put(varName, new SMTVariableDescriptor(step,
					arraySize, type, true));
		} else if (maxStepInFunctionCall.get(varName).getMaxStep() < step) {
			maxStepInFunctionCall.put(varName, new SMTVariableDescriptor(step,
					arraySize, type, true));
		}
	}

	/**
	 * Builds (assert (f args)) with the inputs first and then each variable's steps, in the order
	 * the header's define-fun lists them. Example: x with maxStep 2 in the header, previously at
	 * global step 3, passes x&3 x&4 x&5 and leaves x at 5. The call's first value is therefore the
	 * one the previous call produced.
	 */
	private String writeFunctionAssertForCycle(CycleFunction function,
			int cycle, Map<String, Integer> currentStepForVariableOverAllCycles) {
		StringBuffer sb = new StringBuffer();
		sb.append("(assert ");

		sb.append("(" + function.getName() + " ");
		SMTHeader header = headers.get(function.getName());
		for (InputCycle input : header.getInputs()) {
			// An array input passes one constant per used cell, e.g. buf-index-1&0 for cell 1 in
			// cycle 0. Inputs are named per cycle rather than per step, so two calls in one cycle
			// share them.
			if (header.getCellNumberForInput(input) != null) {
				for (Integer cellNumber : header.getCellNumberForInput(input)) {
					String name = input.getName() + "-index-" + cellNumber
							+ "&" + cycle + " ";
					this.inputsUsed.put(name, input.typeToString());
					sb.append(name);
				}
			} else {
				sb.append(input.getName() + "&" + cycle + " ");
				this.inputsUsed.put(
						input.getName() + "&" + cycle, input.typeToString()
						);
			}
		}

		for (String varName : header.getVariables().keySet()) {
			Integer startingStep = currentStepForVariableOverAllCycles
					.get(varName);
			if (startingStep == null) {
				// not found before
				startingStep = 0;
			}
			int maxStep = header.getVariables().get(varName).getMaxStep();
			for (int step = 0; step <= maxStep; step++) {
				StringBuffer var = new StringBuffer(varName);
				var.append("&" + (startingStep + step));
				updateMaxStep(varName, header.getVariables().get(varName)
						.getArraySize(), header.getVariables().get(varName)
						.typeToString(), startingStep + step);

				sb.append(var + " ");
			}
			// update startingStep
			currentStepForVariableOverAllCycles.put(varName, startingStep
					+ maxStep);
		}
		sb.append(")");
		sb.append(")");
		return sb.toString();
	}

	/**
	 * The formula holds if the target conjunction is met at the end of at least one regular cycle;
	 * the extra cycle is not part of this disjunction.
	 */
	private String createTargetValuesAssert() {
		StringBuffer sb = new StringBuffer();
		sb.append("(assert (or");
		sb.append(getTargetValues());
		sb.append("))");
		return sb.toString();
	}

	private String createExtraCycleAssert() {
		StringBuffer sb = new StringBuffer();
		sb.append("(assert ");
		sb.append(getExtraCycle());
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Returns, for each cycle, the conjunction of all target clauses.
	 * 
	 * @return
	 */
	private StringBuffer getTargetValues() {
		StringBuffer rep = new StringBuffer();
		for (int i = 0; i < numberOfCycle; i++) {
			rep.append("(and");
			for (TargetClause target : targetValues) {
				String varName = target.getVariableName();
				int step = -1;
				// find step value
				for (SMTModified m : modified.get(i)) {
					if (m.getVariableName().equalsIgnoreCase(varName)) {
						step = m.getStepId();
						break;
					}
				}
				// Example: target (>= x 10) with x at step 2 after cycle 0 yields (and(>= x&2 10))
				// for that cycle.
				rep.append("(" + target.getOperator() + " ");

				rep.append(varName + "&" + step + " ");
				rep.append(target.getValue());
				rep.append(")");
			}
			rep.append(")");
		}
		return rep;
	}

	/**
	 * Build the formula to check the extra cycle that checkCorrectness will do
	 * later
	 * 
	 * @return
	 */
	private StringBuffer getExtraCycle() {
		// Compares each target variable between the end of the last regular cycle (key
		// numberOfCycle - 1) and the extra cycle (key numberOfCycle), e.g. (> x&7 x&5). The second
		// key exists only when extraCycleCheck made createFunctionAssertsForAllCycles unroll that
		// cycle.
		StringBuffer rep = new StringBuffer();
		rep.append("(and");
		for (TargetClause target : targetValues) {
			String varName = target.getVariableName();
			int previousStep = -1;
			int step = -1;
			// find step value
			for (SMTModified m : modified.get(this.numberOfCycle)) {
				if (m.getVariableName().equalsIgnoreCase(varName)) {
					step = m.getStepId();
					break;
				}
			}

			for (SMTModified m : modified.get(this.numberOfCycle - 1)) {
				if (m.getVariableName().equalsIgnoreCase(varName)) {
					previousStep = m.getStepId();
					break;
				}
			}
			rep.append("(> ");
			rep.append(varName + "&" + step + " ");
			rep.append(varName + "&" + previousStep);
			rep.append(")");
		}
		rep.append(")");
		return rep;
	}

	/**
	 * Maps a variable and a global step back to the cycle whose end-of-cycle snapshot holds
	 * exactly that step, matching name-index-k when an array index is given. A step reached only
	 * inside a cycle, or an unknown name, gives -1. When a variable keeps the same step over
	 * several cycles, the first matching cycle the map yields is returned.
	 */
	public static int getCycleFromVariableAndGlobalStepNumber(String varName,
			int globalStepNumber, Integer arrayIndex,
			Map<Integer, List<SMTModified>> modified) {

		for (Integer cycle : modified.keySet()) {
			for (SMTModified t : modified.get(cycle)) {
				if (t.getStepId() == globalStepNumber) {
					if (arrayIndex != null) {
						if (t.getVariableName().equalsIgnoreCase(
								varName + "-index-" + arrayIndex))
							return cycle;
					} else {
						if (t.getVariableName().equalsIgnoreCase(varName))
							return cycle;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * The order is forced by side effects: the call assertions fill inputsUsed and
	 * maxStepInFunctionCall, so the declarations can only be written after them.
	 */
	private StringBuffer writeSMTFile() {

		StringBuffer file = new StringBuffer();

		// Defines /= as integer disequality so formulas may use it as an operator.
		file.append("(define-fun /= ((x1 Int) (x2 Int)) Bool(not (= x1 x2)))\n");

		for (CycleFunction function : cProgram.getFunctionList()) {
			file.append(writeFunction(function));
		}

		for (String line : createFunctionAssertsForAllCycles()) {
			file.append(line);
		}

		StringBuffer declarationList = new StringBuffer();

		for (String line : writeSMTFileDeclarations()) {
			declarationList.append(line);
		}

		// Declarations are put in front so every constant is declared before any assertion names
		// it.
		declarationList.append(file);
		file = declarationList;

		for (String line : createAllInputRangeAssertions()) {
			file.append(line);
		}

		// Must follow the call assertions, since the initial values are filtered on the variables
		// those assertions declared.
		file.append(createInitialValuesAssert());
		file.append(createTargetValuesAssert());

		if (this.extraCycleCheck) {
			file.append(createExtraCycleAssert());
		}

		// check-sat asks for satisfiability, and get-model returns the input and step values of a
		// satisfying run.
		file.append("\n(check-sat)");
		file.append("(get-model)");

		return file;
	}

	/**
	 * Bounds each input constant of the function for this cycle by its min and max; a bound given
	 * as the text "null" is skipped. Example: input speed with min 0 and max 100 in cycle 2 yields
	 * (assert (>= speed&2 0)) and (assert (<= speed&2 100)).
	 */
	private List<String> createInputRangeAssertions(CycleFunction function,
			int cycle) {
		List<String> toReturnList = new ArrayList<String>();
		SMTHeader header = headers.get(function.getName());
		for (InputCycle input : header.getInputs()) {
			if (header.getCellNumberForInput(input) == null) {
				if (!input.getMin().equalsIgnoreCase("null")) {
					StringBuffer sb = new StringBuffer();
					sb.append("(assert (>= ");

					String inputVar = input.getName();

					inputVar += "&" + cycle;

					sb.append(inputVar + " " + input.getMin() + "))");
					toReturnList.add(sb.toString());
				}

				if (!input.getMax().equalsIgnoreCase("null")) {
					StringBuffer sb = new StringBuffer();
					sb.append("(assert (<= ");

					String inputVar = input.getName();
					inputVar += "&" + cycle;

					sb.append(inputVar + " " + input.getMax() + "))");
					toReturnList.add(sb.toString());
				}

			} else {
				// For arrays only the cells the header records as used are bounded, under the same
				// name-index-k&cycle names the call assertion uses.
				for (int cellNumber : header.getCellNumberForInput(input)) {
					if (!input.getMin().equalsIgnoreCase("null")) {
						StringBuffer sb = new StringBuffer();
						sb.append("(assert (>= ");

						String inputVar = input.getName();
						inputVar += "-index-" + cellNumber;
						inputVar += "&" + cycle;

						sb.append(inputVar + " " + input.getMin() + "))");
						toReturnList.add(sb.toString());
					}

					if (!input.getMax().equalsIgnoreCase("null")) {
						StringBuffer sb = new StringBuffer();
						sb.append("(assert (<= ");

						String inputVar = input.getName();
						inputVar += "-index-" + cellNumber;
						inputVar += "&" + cycle;

						sb.append(inputVar + " " + input.getMax() + "))");
						toReturnList.add(sb.toString());
					}
				}
			}
		}
		return toReturnList;
	}

	private List<String> createInputRangeAssertions_OLD(CycleFunction function,
			int cycle) {
		List<String> toReturnList = new ArrayList<String>();
		SMTHeader header = headers.get(function.getName());
		for (InputCycle input : header.getInputs()) {
			for (int index = 0; index < input.getArraySize(); index++) {
				if (!input.getMin().equalsIgnoreCase("null")) {
					StringBuffer sb = new StringBuffer();
					sb.append("(assert (>= ");

					String inputVar = input.getName();
					if (input.getArraySize() > 1) {
						inputVar += "-index-" + index;
					}
					inputVar += "&" + cycle;

					sb.append(inputVar + " " + input.getMin() + "))");
					toReturnList.add(sb.toString());
				}

				if (!input.getMax().equalsIgnoreCase("null")) {
					StringBuffer sb = new StringBuffer();
					sb.append("(assert (<= ");

					String inputVar = input.getName();
					if (input.getArraySize() > 1) {
						inputVar += "-index-" + index;
					}
					inputVar += "&" + cycle;

					sb.append(inputVar + " " + input.getMax() + "))");
					toReturnList.add(sb.toString());
				}

			}
		}
		return toReturnList;
	}

	/**
	 * Opens the define-fun with parameters as name_step_0, then inputs as name_local or
	 * name-index-k_local per used cell. Each variable follows from name_step_0 up to its max step,
	 * e.g. x with maxStep 2 gives x_step_0 x_step_1 x_step_2. The result is Bool, and
	 * writeFunction adds the closing parenthesis after the body.
	 */
	private StringBuffer writeSMTFunctionHeader(SMTHeader header) {
		System.out.print("Build SMT Header for " + header.getFunctionName()
				+ ".");
		StringBuffer sb = new StringBuffer();

		sb.append("(define-fun ");
		sb.append(header.getFunctionName());
		// handle parameters, then inputs
		sb.append("(");
		for (Parameter p : header.getParameters()) {
			sb.append("(" + p.getName() + "_step_0 " + p.typeToString() + ")");
		}
		for (InputCycle input : header.getInputs()) {
			Set<Integer> cellNumbers = header.getCellNumberForInput(input);
			if (cellNumbers != null) {
				for (Integer cellNumber : cellNumbers) {
					// the array is used
					sb.append("(" + input.getName() + "-index-" + cellNumber
							+ "_local " + input.typeToString() + ")");
				}
			} else {
				// it is not an array
				sb.append("(" + input.getName() + "_local "
						+ input.typeToString() + ")");
			}
		}

		System.out.println(" There are "
				+ header.getVariables().keySet().size() + " variables");
		for (String varName : header.getVariables().keySet()) {
			SMTVariableDescriptor var = header.getVariables().get(varName);
			// handle internal variables
			for (int i = 0; i <= var.getMaxStep(); i++) {
				sb.append("(" + varName + "_step_" + i + " "
						+ var.typeToString() + ")");
			}
		}
		sb.append(") Bool");
		return sb;

	}

	/**
	 * writes a smt2 version of the function.
	 * 
	 * @param function
	 * @return
	 */
	private String writeFunction(CycleFunction function) {
		// Each summary is one path through the function, and the body is their disjunction.
		// getFormula receives all headers so that calls inside a path can use their callees'
		// headers.
		StringBuffer functionCode = writeSMTFunctionHeader(headers.get(function
				.getName()));

		List<PathCondition> pathConditionList = new ArrayList<PathCondition>();
		for (Summary summary : cProgram.getSummaries().get(function.getName())) {
			pathConditionList.add(summary.getFormula(cProgram, headers));
		}

		PathCondition functionPC = new PathCondition();
		functionPC.appendOr(pathConditionList);
		functionCode.append(functionPC.toString());
		functionCode.append(")");

		return functionCode.toString();
	}

	/**
	 * Tracks, per path, the latest step of a global, with each array cell under its own indexed
	 * name. The step is stored in the path's map together with the array size, the type and
	 * whether any write happened.
	 */
	private void processGlobalVariable(SMTVariableUsageOnAPath sv,
			int arraySize,
			HashMap<String, SMTVariableDescriptor> maxStepForVariableOnCurrentSummary) {
		// global variable
		int currentStep = -8;
		boolean updated = false;
		if (sv.onlyRead()) {
			// Global var, only read: keep the current step (0 on first use)
			if (maxStepForVariableOnCurrentSummary.get(sv.getSymbolicVariable()
					.getName()) != null) {
				currentStep = maxStepForVariableOnCurrentSummary.get(
						sv.getSymbolicVariable().getName()).getMaxStep();
				updated = maxStepForVariableOnCurrentSummary.get(
						sv.getSymbolicVariable().getName()).isUpdated();
			} else {
				currentStep = 0;
			}
		} else if (sv.onlyWritten()) {
			// Global var, only written, read value is that of the previous
			// reads/writes
			// while new value is the current one + 1
			updated = true;
			if (maxStepForVariableOnCurrentSummary.get(sv.getSymbolicVariable()
					.getName()) != null) {
				currentStep = maxStepForVariableOnCurrentSummary.get(
						sv.getSymbolicVariable().getName()).getMaxStep() + 1;
			} else {
				currentStep = 1;
			}
		} else if (sv.readAndWritten()) {
			updated = true;
			if (maxStepForVariableOnCurrentSummary.get(sv.getSymbolicVariable()
					.getName()) != null) {
				currentStep = maxStepForVariableOnCurrentSummary.get(
						sv.getSymbolicVariable().getName()).getMaxStep() + 1;
			} else {
				currentStep = 1;
			}
		}

		// The sentinel -8 remains only if the usage is none of read, written or both; the process
		// then exits.
		if (currentStep < 0) {
			System.out.println("SMTSearch error. Current step is "
					+ currentStep + " for "
					+ sv.getSymbolicVariable().getName() + " of type "
					+ sv.getSymbolicVariable().getType());
			System.exit(1);
		}
		maxStepForVariableOnCurrentSummary.put(sv.getSymbolicVariable()
				.getName(),
				new SMTVariableDescriptor(currentStep, arraySize, sv
						.getSymbolicVariable().getType(), updated));
	}

	/**
	 * A plain path part: its variable usages go through processVariables.
	 */
	private void processPart(SymboExecPart part,
			FunctionRepresentant representant,
			HashMap<String, SMTVariableDescriptor> maxStepForVariableOnCurrentSummary,
			SMTHeader answer) {
		processVariables(part.getSymbolicVariables(cProgram), representant,
				maxStepForVariableOnCurrentSummary, answer);
	}

	/**
	 * Classifies each variable usage, matching names case-insensitively: formal parameters are
	 * skipped and inputs or their cells are added to the header. Everything else is treated as a
	 * global whose step advances.
	 */
	private void processVariables(Set<SMTVariableUsageOnAPath> readOrWritten,
			FunctionRepresentant representant,
			HashMap<String, SMTVariableDescriptor> maxStepForVariableOnCurrentSummary,
			SMTHeader answer) {
		for (SMTVariableUsageOnAPath sv : readOrWritten) {
			rectifyType(sv);
			boolean isAFormalParameter = false;
			for (Parameter p : representant.getParameters()) {
				if (p.getName().equalsIgnoreCase(
						sv.getSymbolicVariable().getName().toString())) {
					isAFormalParameter = true;
					break;
				}
			}
			if (!isAFormalParameter) {
				boolean isInput = false;

				for (InputCycle input : cProgram.getInputVarList()) {
					int cell = -1;
					String baseName;
					// A name such as buf-index-3 splits into base buf and cell 3; the suffix must
					// be a decimal integer or the parse throws.
					if (sv.getSymbolicVariable().getName().contains("-index-")) {
						baseName = sv.getSymbolicVariable().getName()
								.substring(
										0,
										sv.getSymbolicVariable().getName()
												.indexOf("-index-"));
						cell = new Integer(sv.getSymbolicVariable().getName()
								.substring(
										sv.getSymbolicVariable().getName()
												.indexOf("-index-")
												+ "-index-".length()));
					} else {
						baseName = sv.getSymbolicVariable().getName();
					}
					if (baseName.equalsIgnoreCase(input.getName())) {
						if (cell == -1) {
							answer.add(input);
						} else {
							// Cells accumulate in a sorted set, so the header lists used cells in
							// ascending order.
							Set<Integer> cellNumbers = answer
									.getCellNumberForInput(input);
							if (cellNumbers == null) {
								cellNumbers = new TreeSet<Integer>();
							}
							cellNumbers.add(cell);
							answer.add(input, cellNumbers);
						}
						isInput = true;
					}
				}
				if (!isInput) {
					// case of global variable
					// compute the real name
					String baseName;

					if (sv.getSymbolicVariable().getName().contains("-index-")) {
						baseName = sv.getSymbolicVariable().getName()
								.substring(
										0,
										sv.getSymbolicVariable().getName()
												.indexOf("-index-"));
					} else {
						baseName = sv.getSymbolicVariable().getName();
					}
					// The array size is that of the base global, while the step is tracked under
					// the full name, so each cell advances separately.
					int arraySize = cProgram
							.getArraySizeOfGlobalVariable(baseName);
					processGlobalVariable(sv, arraySize,
							maxStepForVariableOnCurrentSummary);
				}
			}
		}
	}

	/**
	 * Folds a call into the caller's path: the callee's inputs join the caller's, and each callee
	 * variable advances by the callee's step count from wherever the caller had it. Example: the
	 * caller at x step 1 calling a callee whose header has x at maxStep 2 leaves x at step 3,
	 * matching the chaining in writeFunctionAssertForCycle.
	 */
	private void processPart(FuncCallPart fcp,
			FunctionRepresentant representant,
			HashMap<String, SMTVariableDescriptor> maxStepForVariableOnCurrentSummary,
			SMTHeader answer) {
		// the arguments are read at the call, before the called function's steps
		processVariables(fcp.getSymbolicVariablesOnParameters(), representant,
				maxStepForVariableOnCurrentSummary, answer);

		// Present because buildHeadersForAllFunctions builds callee headers first.
		SMTHeader headerOfCalledFunction = headers
				.get(fcp.getFunction().getName());
		for (InputCycle input : headerOfCalledFunction.getInputs()) {
			if (headerOfCalledFunction.getCellNumberForInput(input) != null) {
				answer.add(input,
						headerOfCalledFunction.getCellNumberForInput(input));
			} else {
				answer.add(input);
			}
		}

		for (String sv : headerOfCalledFunction.getVariables().keySet()) {
			Integer steps;
			boolean updated = false;
			if (maxStepForVariableOnCurrentSummary.get(sv) == null) {
				// first use of variables
				steps = 0;
			} else {
				steps = maxStepForVariableOnCurrentSummary.get(sv)
						.getMaxStep();
				updated = maxStepForVariableOnCurrentSummary.get(sv)
						.isUpdated();
			}
			if (headerOfCalledFunction.getVariables().get(sv) != null) {
				steps += headerOfCalledFunction.getVariables().get(sv)
						.getMaxStep();
				maxStepForVariableOnCurrentSummary.put(
						sv,
						new SMTVariableDescriptor(steps, headerOfCalledFunction
								.getVariables().get(sv).getArraySize(),
								headerOfCalledFunction.getVariables().get(sv)
										.getType(), updated
										|| headerOfCalledFunction
												.getVariables().get(sv)
												.isUpdated()));
			}
		}
	}

	/**
	 * Keeps, per variable, the descriptor from the path with the highest step; on ties the earlier
	 * path's descriptor stays. Example: one path ends x at 1 and another at 3, so the header gives
	 * x steps 0 to 3.
	 */
	private void updateMaxStepOverAllSummaries(
			HashMap<String, SMTVariableDescriptor> maxStepForVariableOnCurrentSummary,
			Map<String, SMTVariableDescriptor> maxStepsOverAllSummaries) {
		for (String varName : maxStepForVariableOnCurrentSummary.keySet()) {
			SMTVariableDescriptor currentMaxDescriptor = maxStepsOverAllSummaries
					.get(varName);
			if (currentMaxDescriptor == null) {
				maxStepsOverAllSummaries.put(varName,
						maxStepForVariableOnCurrentSummary.get(varName));
			} else {
				int currentMax = currentMaxDescriptor.getMaxStep();
				if (currentMax < maxStepForVariableOnCurrentSummary
						.get(varName).getMaxStep()) {
					maxStepsOverAllSummaries.put(varName,
							maxStepForVariableOnCurrentSummary.get(varName));
				}
			}
		}
	}

	/**
	 * Build SMTHeader for the function.
	 * 
	 * @param function
	 */
	private SMTHeader buildSMTFunctionHeader(CycleFunction function) {
		SMTHeader answer = new SMTHeader(function.getName());
		Map<String, SMTVariableDescriptor> maxStepsOverAllSummaries = new HashMap<String, SMTVariableDescriptor>();
		// Parameters come from the first summary's representant, so the function needs at least
		// one summary.
		FunctionRepresentant representant = cProgram.getSummaries()
				.get(function.getName()).get(0).getFunctionRepresentant();
		for (Parameter p : representant.getParameters()) {
			answer.add(p);
		}
		for (Summary s : cProgram.getSummaries().get(function.getName())) {
			// Each path starts from a fresh map so its steps count from 0; the paths are combined
			// by maximum afterwards.
			HashMap<String, SMTVariableDescriptor> maxStepForVariableOnCurrentSummary = new HashMap<String, SMTVariableDescriptor>();
			for (PathPart part : s.getPathParts()) {
				if (part instanceof SymboExecPart) {
					processPart((SymboExecPart) part, representant,
							maxStepForVariableOnCurrentSummary, answer);
				} else {
					processPart((FuncCallPart) part, representant,
							maxStepForVariableOnCurrentSummary, answer);
				}
  			}
			updateMaxStepOverAllSummaries(
					maxStepForVariableOnCurrentSummary,
					maxStepsOverAllSummaries);
		}
		for (String varName : maxStepsOverAllSummaries.keySet()) {
			answer.add(varName, maxStepsOverAllSummaries.get(varName));
		}

		return answer;
	}

	/**
	 * One declaration per used input instance, then var&0 through var&max for each variable.
	 * Example: x with highest step 5 declares x&0 to x&5.
	 */
	private List<String> writeSMTFileDeclarations() {
		List<String> lines = new ArrayList<String>();
		for (String inputName : this.inputsUsed.keySet()) {
			lines.add("(declare-const " + inputName + " "
					+ this.inputsUsed.get(inputName) + ")");
		}
		for (String varName : maxStepInFunctionCall.keySet()) {
			Integer step = maxStepInFunctionCall.get(varName).getMaxStep();
			String type = maxStepInFunctionCall.get(varName).typeToString();
			for (int i = 0; i <= step; i++) {
				lines.add("(declare-const " + varName + "&" + i + " " + type
						+ ")");
			}
		}
		return lines;
	}

}
