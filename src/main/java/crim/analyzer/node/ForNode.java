/*
 * Keeps a for loop's state between visits: the latest condition value and a flag that
 * setFirstPartExecuted raises once. clearCondition discards the condition and resets the counter
 * but keeps the flag, so repeated passes do not lower it.
 */
package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser.ForContext;
import crim.analyzer.visitors.InterpreterVisitor;

/**
 * Node used by InterpreterVisitor to execute the correct node after verifying the condition of the For statement.
 *
 */
public class ForNode extends InterpreterNode{
	
	ExpressionValue condition=null;
	/**
	 * This is set only through setFirstPartExecuted, and nothing in this class lowers it again.
	 */
	boolean firstPartExecuted=false;
	
	public ForNode(ForContext ctx) {
		super(ctx);
	}
	private ForNode(ForContext ctx,ExpressionValue condition,boolean firstPartExecuted,int dataCount) {
		super(ctx,dataCount);
		this.condition=condition;
		this.firstPartExecuted=firstPartExecuted;
	}
	
	@Override
	public void accept(InterpreterVisitor visiter) {
		visiter.visit(this);
	}
	
	@Override
	public void addData(ExpressionValue b) {
		dataCounter++;
		// Each call replaces the condition, while dataCounter counts values received since the
		// last clearCondition.
		condition=b;
	}
	public ExpressionValue getCondition() {
		return condition;
	}
	public void clearCondition() {
		condition=null;
		dataCounter=0;
	}
	
	public void setFirstPartExecuted() {	
		firstPartExecuted=true;
	}
	
	public boolean isFirstPartExecuted() {
		return firstPartExecuted;
	}
	
	@Override
	public ForNode clone() {
		// The flag travels with the copy, so a cloned branch continues from the same point in the
		// loop's progress.
		if(condition!=null)
			return new ForNode((ForContext) this.getNode(),condition.clone(),firstPartExecuted,this.getDataCount());
		else
			return new ForNode((ForContext) this.getNode(),null,firstPartExecuted,this.getDataCount());
	}
	@Override
	public String toType() {
		return "For";
	}
}
