/*
 * Keeps a while loop's state between visits: the condition value last pushed through addData.
 * clearCondition empties it and resets the counter before the next evaluation.
 */
package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser.WhileContext;
import crim.analyzer.visitors.InterpreterVisitor;

/**
 * Node used by InterpreterVisitor to execute the correct node after verifying the condition of the While statement.
 *
 */
public class WhileNode  extends InterpreterNode{

	ExpressionValue condition=null;
	
	public WhileNode(WhileContext ctx) {
		super(ctx);
	}
	
	private WhileNode(WhileContext ctx,ExpressionValue condition,int dataCount) {
		super(ctx,dataCount);
		this.condition=condition;
	}
	
	
	@Override
	public void accept(InterpreterVisitor visiter) {
		visiter.visit(this);
	}

	@Override
	public void addData(ExpressionValue b) {
		dataCounter++;
		// Each call replaces the condition and adds one to the count since the last
		// clearCondition.
		condition=b;
	}
	
	public ExpressionValue getCondition() {
		return condition;
	}
	public void clearCondition() {
		condition=null;
		dataCounter=0;
	}
	
	
	@Override
	public WhileNode clone() {
		// The condition is cloned only when set, and the count is carried over unchanged.
		if(condition!=null)
			return new WhileNode((WhileContext) this.getNode(),condition.clone(),this.getDataCount());
		else
			return new WhileNode((WhileContext) this.getNode(),null,this.getDataCount());
	}
	
	@Override
	public String toType() {
		return "While";
	}
}
