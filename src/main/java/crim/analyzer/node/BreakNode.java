/*
 * Marks a break statement for the interpreter visitor; it keeps only its parse context and data
 * count and takes no values.
 */
package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser.BreakContext;
import crim.analyzer.visitors.InterpreterVisitor;

public class BreakNode extends InterpreterNode {

	public BreakNode(BreakContext ctx) {
		super(ctx);
	}
	
	public BreakNode(BreakContext ctx, int dataCount) {
		super(ctx,dataCount);
	}

	@Override
	public void accept(InterpreterVisitor visiter) {
		visiter.visit(this);
	}

	@Override
	public void addData(ExpressionValue ev) {
		// Any value offered is dropped after a stderr message, and the count is left unchanged.
		System.err.println("No data to add");
	}
	
	@Override
	public BreakNode clone() {
		return new BreakNode((BreakContext) this.getNode(),this.getDataCount());
	}

	@Override
	public String toType() {
		return "Break";
	}

}
