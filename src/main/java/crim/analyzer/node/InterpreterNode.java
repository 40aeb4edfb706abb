/*
 * Supplies the shared part of every interpreter node: the parse tree it wraps and a counter of
 * data received. Subclasses add their own state and use the two-argument constructor in clone to
 * carry the count across. getLine and toString let any node be shown as its source line and kind.
 */
package crim.analyzer.node;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTree;

/**
 * Base class holding the information an interpreter node can have.
 *
 */
public abstract class InterpreterNode implements InterpretableNode {
	protected ParseTree ctx;
	protected int dataCounter;
	public InterpreterNode(ParseTree ctx) {
		dataCounter=0;
		this.ctx=ctx;
	}
	public InterpreterNode(ParseTree ctx,int dataCounter) {
		// This lets a clone keep the same count as the original instead of starting again at zero.
		this.dataCounter=dataCounter;
		this.ctx=ctx;
	}
	/**
	 * Clone the object we are currently working on
	 * @return return the object cloned.
	 */
	public abstract InterpretableNode clone();
	public ParseTree getChild(int i) {
		return ctx.getChild(i);
	}
	public int getChildCount() {
		return ctx.getChildCount();
	}
	public String getText() {
		return	ctx.getText();
	}
	public int getDataCount() {
		return dataCounter;
	}
	@Override
	public ParseTree getNode() {
		return ctx;
	}
	public String toString() {
		StringBuffer toReturn=new StringBuffer();
		toReturn.append(getLine());
		toReturn.append(":");
		toReturn.append(toType());
		return toReturn.toString();
	}
	
	public int getLine() {
		ParserRuleContext currRuleContext= ((ParserRuleContext)ctx);
		if(currRuleContext!=null) {
			return currRuleContext.getStart().getLine();
		}
		return 0;
	}
	
	
}
