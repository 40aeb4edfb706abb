/*
 * Holds the analyzed program as a serializable bundle: the cycled functions, the global and input
 * variables, and summaries keyed by the name of the cycled function. The full constructor starts
 * with an empty summary map that addChunk fills. The no-argument constructor leaves every field
 * null. Getters hand out the live lists and map, so changes made by callers show up here.
 */
package crim.analyzer;

import crim.analyzer.cycle.CycleFunction;
import crim.analyzer.cycle.GlobalVarCycle;
import crim.analyzer.cycle.InputCycle;
import crim.analyzer.cycle.Summary;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CProgram implements Serializable, SMTFormulaConstants {
	private static final long serialVersionUID = 1L;
	List<CycleFunction> functionList;
	Map<String, List<Summary>> summaries; // the map is: name of master function
											// (the one that is cycled) -->
											// summary in a particular step
	List<GlobalVarCycle> globalVarList;
	List<InputCycle> inputVarList; // these are the input vars
	Map<String, Map<String, Integer>> maxStepForVariableOverFunction;
	String serializationFileName;

	public CProgram(List<CycleFunction> functionList, List<GlobalVarCycle> globalVarList,
			List<InputCycle> inputVarList) {
		this.functionList = functionList;
		this.summaries = new HashMap<String, List<Summary>>();
		this.globalVarList = globalVarList;
		this.inputVarList = inputVarList;
	}

	public CProgram() {

	}

	/**
	 * Any suffix from arrayIndicator onward is cut off first, so "buf-index-3" looks up "buf".
	 * Names match case-insensitively and the first match wins. "ChosenSummary" is fixed at size 1,
	 * and an unknown name gives -1.
	 */
	public int getArraySizeOfGlobalVariable(String varName) {
		if ("ChosenSummary".equals(varName)) {
			return 1;
		}
		if (varName.contains(arrayIndicator))
			varName = varName.substring(0, varName.indexOf(arrayIndicator));

		for (GlobalVarCycle gvc : this.getGlobalVarList()) {
			if (gvc.getName().equalsIgnoreCase(varName)) {
				return gvc.getArraySize();
			}
		}
		return -1;
	}

	public void add(GlobalVarCycle gvc) {
		this.globalVarList.add(gvc);
	}

	public List<CycleFunction> getFunctionList() {
		return functionList;
	}

	public Map<String, List<Summary>> getSummaries() {
		return summaries;
	}

	public List<GlobalVarCycle> getGlobalVarList() {
		return globalVarList;
	}

	/**
	 * Replaces any earlier list stored under the same name.
	 */
	public void addChunk(String name, List<Summary> tempList) {
		this.summaries.put(name, tempList);
	}

	public List<InputCycle> getInputVarList() {
		return this.inputVarList;
	}

	public String getSerializationFileName() {
		return this.serializationFileName;
	}

	public void setSerializationFileName(String fileName) {
		this.serializationFileName = fileName;
	}
}
