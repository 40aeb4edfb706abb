/*
 * Keeps a do loop's state between visits: the latest condition value pushed through addData, and a
 * flag recording that the body has run. clearCondition resets the condition, the counter and the
 * flag together, so the visitor can start the next pass from a clean state.
 */
package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser.DoContext;
import crim.analyzer.visitors.InterpreterVisitor;

/**
 * Node used by InterpreterVisitor to execute the correct node after verifying the condition of the Do statement.
 */
public class DoNode extends InterpreterNode{

	ExpressionValue condition=null;
	/**
	 * This stays false until setExecuted is called, and clearCondition sets it back to false.
	 */
	boolean isExecuted=false;
	
	public DoNode(DoContext ctx) {
		super(ctx);
	}
	
	private DoNode(DoContext ctx,ExpressionValue condition,int dataCount) {
		super(ctx,dataCount);
		this.condition=condition;
	}

	@Override
	public void accept(InterpreterVisitor visiter) {
		visiter.visit(this);
	}

	@Override
	public void addData(ExpressionValue b) {
		// Each call overwrites the previous condition, while the counter keeps counting the values
		// pushed since the last clearCondition.
		dataCounter++;
		condition=b;
	}
	
	public ExpressionValue getCondition() {
		return condition;
	}
	public void clearCondition() {
		condition=null;
		dataCounter=0;
		isExecuted=false;
	}
	
	public boolean isExecuted() {
		return isExecuted;
	}

	public void setExecuted() {
		isExecuted=true;
	}
	
	@Override
	public DoNode clone() {
		if(condition!=null)
			return new DoNode((DoContext) this.getNode(),condition.clone(),this.getDataCount());
		else
			return new DoNode((DoContext) this.getNode(),null,this.getDataCount());
	}
	
	@Override
	public String toType() {
		return "Do";
	}

}
