/*
 * Serializable view of a function's name and parameters, without its parse tree.
 */
package crim.analyzer;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class FunctionRepresentant implements Serializable, SMTFormulaConstants {
	private static final long serialVersionUID = 1L;
	String name;
	List<Parameter> parameters;

	public FunctionRepresentant() {
		this.name = null;
		this.parameters = new LinkedList<Parameter>();
	}

	public FunctionRepresentant(Function function) {
		this.name = function.getName();
		// Takes the Function's own parameter list, not a copy, so later additions through either
		// object show in both.
		this.parameters = function.getParameters();

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Parameter> getParameters() {
		return parameters;
	}

	public int getParametersCount() {
		return this.parameters.size();
	}

	/**
	 * Parameter names match case-insensitively; an empty list gives false.
	 */
	public boolean contains(String varName) {
		for (Parameter p : this.parameters) {
			if (p.getName().equalsIgnoreCase(varName))
				return true;
		}
		return false;
	}

}
