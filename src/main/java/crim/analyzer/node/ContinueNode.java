/*
 * Marks a continue statement for the interpreter visitor; it keeps only its parse context and data
 * count and takes no values.
 */
package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser.ContinueContext;
import crim.analyzer.visitors.InterpreterVisitor;

public class ContinueNode extends InterpreterNode {

	public ContinueNode(ContinueContext ctx) {
		super(ctx);
	}
	
	public ContinueNode(ContinueContext ctx, int dataCount) {
		super(ctx,dataCount);
	}
	
	@Override
	public void accept(InterpreterVisitor visiter) {
		visiter.visit(this);
	}

	@Override
	public void addData(ExpressionValue n) {
		// Any value offered is dropped after a stderr message, and dataCounter is left unchanged.
		System.err.println("No data to add");
	}

	@Override
	public ContinueNode clone() {
		return new ContinueNode((ContinueContext) this.getNode(),this.getDataCount());
	}
	
	@Override
	public String toType() {
		return "Continue";
	}
}
