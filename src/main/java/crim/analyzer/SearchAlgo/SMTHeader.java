/*
 * Collects what one function's SMT formula must declare: its parameters, its input cycles and
 * their array cell numbers, and its variables keyed by name. Callers fill it through the
 * overloaded add methods and then read it back through the getters. The getters return the live
 * collections, so changes made through them reach the header.
 */
package crim.analyzer.SearchAlgo;

import crim.analyzer.Parameter;
import crim.analyzer.SMTFormulaConstants;
import crim.analyzer.cycle.InputCycle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SMTHeader implements SMTFormulaConstants, Serializable {
	private static final long serialVersionUID = 1L;
	String functionName;
	List<Parameter> parameters;
	/**
	 * A null value marks an input registered without cells. A non-null value is the sorted set of
	 * cell indexes used for that input.
	 */
	Map<InputCycle, Set<Integer>> inputs;
	Map<String, SMTVariableDescriptor> variables;

	public SMTHeader(String functionName) {
		this.functionName = functionName;
		this.parameters = new ArrayList<Parameter>();
		this.inputs = new HashMap<InputCycle, Set<Integer>>();
		this.variables = new HashMap<String, SMTVariableDescriptor>();
	}

	public Set<InputCycle> getInputs() {
		return inputs.keySet();
	}

	public Set<Integer> getCellNumberForInput(InputCycle input) {
		return inputs.get(input);
	}

	public void add(Parameter parameter) {
		parameters.add(parameter);
	}

	public void add(InputCycle input) {
		// An input that already holds a cell set ends the process here. An input that was earlier
		// added without cells maps to null, so adding it again passes.
		if (inputs.get(input) == null) {
			inputs.put(input, null);
		} else {
			System.err.println("There is an array and a variable both called: " + input);
			System.exit(1);
		}
	}

	public void add(InputCycle input, Set<Integer> cellNumbers) {
		// Merges new cells into any existing set, which also replaces a null entry. Adding x with
		// {3,1} and then with {2} leaves x mapped to {1,2,3}.
		Set<Integer> indexes = inputs.get(input);
		if (indexes == null) {
			indexes = new TreeSet<Integer>();
		}
		indexes.addAll(cellNumbers);
		inputs.put(input, indexes);
	}

	public void add(String name, SMTVariableDescriptor descriptor) {
		variables.put(name, descriptor);
	}

	public List<Parameter> getParameters() {
		return parameters;
	}

	public Map<String, SMTVariableDescriptor> getVariables() {
		return variables;
	}

	public String getFunctionName() {
		return functionName;
	}

}
