/*
 * Holds one condition clause as three strings, a variable name, a value and an operator, set once
 * by the constructor and only read afterwards.
 */
package crim.analyzer.cycle;

public class ConditionClauseCycle {
	String variableName;
	String value;
	String operator;
	
	public ConditionClauseCycle(String variableName, String value, String operator){
		this.variableName = variableName;
		this.value = value;
		this.operator = operator;
	}
	
	public String getVariableName(){
		return variableName;
	}
	
	public String getValue(){
		return value;
	}
	
	public String getOperator(){
		return operator;
	}
}
