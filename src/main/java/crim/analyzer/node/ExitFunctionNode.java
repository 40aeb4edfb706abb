/*
 * Carries a function's name and, when somethingToPush is set, the value that function hands back
 * to its caller. It has no parse context, because both constructors pass null to the base class,
 * so getLine returns 0 for this node.
 */
package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.visitors.InterpreterVisitor;

/**
 * Node used to apply the return value of a function to a FunctionCall node.
 *
 */
public class ExitFunctionNode extends InterpreterNode {
	String functionName;
	boolean somethingToPush;
	ExpressionValue DataToPush=null;
	public ExitFunctionNode(String functionName,boolean somethingToPush) {
		super(null);
		this.functionName=functionName;
		this.somethingToPush=somethingToPush;
	}
	
	private ExitFunctionNode(String functionName,boolean somethingToPush,ExpressionValue data,int dataCount) {
		super(null,dataCount);
		this.functionName=functionName;
		this.somethingToPush=somethingToPush;
		this.DataToPush=data;
	}
	
	public boolean isSomethingToPush() {
		return somethingToPush;
	}

	@Override
	public void accept(InterpreterVisitor visiter) {
		visiter.visit(this);
	}

	@Override
	public void addData(ExpressionValue n) {
		// This replaces any earlier value and, unlike most nodes, leaves dataCounter untouched, so
		// getDataCount reflects only the count given at construction.
		DataToPush=n;
	}
	
	public String getFunctionName() {
		return functionName;
	}
	
	public ExpressionValue getExpressionValue() {
		return DataToPush;
	}
	
	@Override
	public ExitFunctionNode clone() {
		// The value is cloned only when present; a node without one copies to a node whose value
		// is also null.
		if(DataToPush!=null)
			return new ExitFunctionNode(functionName, somethingToPush,DataToPush.clone(),this.getDataCount());
		else
			return new ExitFunctionNode(functionName, somethingToPush,null,this.getDataCount());
	}
	@Override
	public String toType() {
		return "Exit Function";
	}

}
