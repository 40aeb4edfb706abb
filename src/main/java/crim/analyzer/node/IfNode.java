package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser.IfContext;
import crim.analyzer.visitors.InterpreterVisitor;

/**
 * Node used by InterpreterVisitor to execute the correct node after verifying the condition of the if statement.
 * This means the node will be children of the if rule compared to the thenChild or elseChild of the if rule
 *
 */
public class IfNode extends InterpreterNode{
	ExpressionValue condition=null;
	
	public IfNode(IfContext ctx) {
		super(ctx);
	}
	
	public IfNode(IfContext ctx, ExpressionValue condition,int dataCount) {
		super(ctx,dataCount);
		this.condition=condition;
	}

	@Override
	public void accept(InterpreterVisitor visiter) {
		visiter.visit(this);
	}
	
	@Override
	public void addData(ExpressionValue b) {
		// Every call increments the count, but only the latest condition is kept; nothing here
		// resets it.
		dataCounter++;
		condition=b;
	}
	
	public ExpressionValue getCondition() {
		return condition;
	}
	
	@Override
	public IfNode clone() {
		// The condition is cloned so the copy does not share it; null stays null.
		if(condition!=null)
			return new IfNode((IfContext) this.getNode(),condition.clone(),this.getDataCount());
		else
			return new IfNode((IfContext) this.getNode(),null,this.getDataCount());
	}
	
	@Override
	public String toType() {
		return "if";
	}	

}
