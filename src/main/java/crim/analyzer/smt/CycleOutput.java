/*
 * Holds the decoded values of one cycle as one slot table per input and per global variable name,
 * each sized by its array size and kept in name order by a TreeMap. addInput and addGlobalVar drop
 * solver elements into their slots. addMissingElements then fills every slot still null: inputs
 * get 0 and globals get the previous cycle's value. The three-argument constructor builds a seed
 * cycle from the declared global values, which DecoderOutput hands to the first real cycle before
 * chaining each cycle to the next in ascending order.
 */
package crim.analyzer.smt;

import crim.analyzer.cycle.GlobalVarCycle;
import crim.analyzer.cycle.InputCycle;

import java.util.Map;
import java.util.TreeMap;

public class CycleOutput {
	Map<String, Z3OutputElement[]> inputList = new TreeMap<String, Z3OutputElement[]>();
	Map<String, Z3OutputElement[]> globalVarList = new TreeMap<String, Z3OutputElement[]>();
	Map<String,InputCycle> inputNames;
	Map<String,GlobalVarCycle> globalVarNames;
	
	public CycleOutput(Map<String,InputCycle> inputNames, Map<String,GlobalVarCycle> globalVarNames) {
		this.inputNames = inputNames;
		this.globalVarNames = globalVarNames;
		for (InputCycle ic : inputNames.values()) {
			Z3OutputElement[] table = new Z3OutputElement[ic.getArraySize()];
			for (int i=0; i<table.length; i++)
				table[i] = null;
			inputList.put(ic.getName(),table);
		}
		for (GlobalVarCycle gvc : globalVarNames.values()) {
			Z3OutputElement[] table = new Z3OutputElement[gvc.getArraySize()];
			for (int i=0; i<table.length; i++)
				table[i] = null;
			globalVarList.put(gvc.getName(),table);
		}
	}
	
	public CycleOutput(Map<String,InputCycle> inputNames, Map<String,GlobalVarCycle> globalVarNames, boolean initialCycle) {
		this.inputNames = inputNames;
		this.globalVarNames = globalVarNames;
		for (InputCycle ic : inputNames.values()) {
			Z3OutputElement[] table = new Z3OutputElement[ic.getArraySize()];
			for (int i=0; i<table.length; i++)
				table[i] = null;
			inputList.put(ic.getName(),table);
		}
		for (GlobalVarCycle gvc : globalVarNames.values()) {
			Z3OutputElement[] table = new Z3OutputElement[gvc.getArraySize()];
			// Requires getValues() to hold at least getArraySize() strings. A type equal to "int"
			// parses as Integer and any other type as Float, so "5" becomes 5 and "2.5" under a
			// float type becomes 2.5.
			for (int i=0; i<table.length; i++) {
				Number n = null;
				if (gvc.getType().compareTo("int") == 0)
					n = Integer.parseInt(gvc.getValues().get(i));
				else
					n = Float.parseFloat(gvc.getValues().get(i));
				table[i] = new Z3OutputElement(gvc.getName(),gvc.getType(),n); 
			}
			globalVarList.put(gvc.getName(),table);
		}
	}
	
	/**
	 * Scalars always go to slot 0 and array cells to their index. The name must already be a key,
	 * which DecodeZ3Output checks before calling.
	 */
	public void addInput(Z3OutputElement e) {
		if (e.isArray())
			inputList.get(e.getVariableOrArrayName())[e.getIndex()] = e;
		else
			inputList.get(e.getVariableOrArrayName())[0] = e;
	}

	public void addGlobalVar(Z3OutputElement e) {
		if (e.isArray())
			globalVarList.get(e.getVariableOrArrayName())[e.getIndex()] = e;
		else
			globalVarList.get(e.getVariableOrArrayName())[0] = e;
	}

	public void addMissingElements(CycleOutput previousCycle) {
		for (Map.Entry<String,Z3OutputElement[]> elemTable : inputList.entrySet()) {
			for (int i = 0 ; i < elemTable.getValue().length; i++) {
				if (elemTable.getValue()[i] == null)
					elemTable.getValue()[i] =
						new Z3OutputElement(
								elemTable.getKey(), 
								this.inputNames.get(elemTable.getKey()).getType(),
								0);// because input variables are initialized to 0
				}
		}
		for (Map.Entry<String,Z3OutputElement[]> elemTable : globalVarList.entrySet()) {
			for (int i = 0 ; i < elemTable.getValue().length; i++) {
				if (elemTable.getValue()[i] == null)
					elemTable.getValue()[i] =
						new Z3OutputElement(
								elemTable.getKey(), 
								this.globalVarNames.get(elemTable.getKey()).getType(), 
								previousCycle.getValueForGlobalVar(elemTable.getKey(),i));
				}
		}
	}
	
	public Map<String, Z3OutputElement[]> getInputList() {
		return inputList;
	}

	public Map<String, Z3OutputElement[]> getGlobalVarList() {
		return globalVarList;
	}
	
	/**
	 * Returns -1 when the name is unknown, the index lies past the table or the slot is still
	 * empty; otherwise it returns the stored int or float.
	 */
	public Number getValueForGlobalVar(String varName, int index) {
		Z3OutputElement[] elemArray = getGlobalVarList().get(varName); 
		if (elemArray == null)
			return -1;
		if (index >= elemArray.length)
			return -1;
		Z3OutputElement e = elemArray[index];
		if (e == null)
			return -1;
		if (e.isIntegerType())
			return e.getIntValue();
		return e.getFloatValue();				
	}
}
