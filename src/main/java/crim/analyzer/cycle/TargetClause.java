/*
 * Immutable triple of a variable name, an operator and an ExpressionValue, fixed by the
 * constructor and exposed only through getters.
 */
package crim.analyzer.cycle;

import crim.analyzer.ExpressionValue;

public class TargetClause {
	String variableName;
	ExpressionValue value;
	String operator;
	
	public TargetClause(String variableName, ExpressionValue value, String operator){
		this.variableName = variableName;
		this.value = value;
		this.operator = operator;
	}
	
	public String getVariableName(){
		return variableName;
	}
	
	public ExpressionValue getValue(){
		return value;
	}
	
	public String getOperator(){
		return operator;
	}
}
