/*
 * Pairs a variable name with a step id; neither can change after construction.
 */
package crim.analyzer.SearchAlgo;

import java.io.Serializable;

public class SMTModified implements Serializable {
	private static final long serialVersionUID = 1L;

	private String variableName;
	private int stepId;

	public SMTModified(String variableName, int stepId) {
		super();
		this.variableName = variableName;
		this.stepId = stepId;
	}

	public String getVariableName() {
		return variableName;
	}

	public int getStepId() {
		return stepId;
	}

}
