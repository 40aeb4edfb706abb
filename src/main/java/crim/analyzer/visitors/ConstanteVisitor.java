/*
 * Evaluates a tree to a Number: literals are parsed and identifiers read the interpreter's current
 * value; other rules keep only their last child's result.
 */
package crim.analyzer.visitors;

import crim.analyzer.concrete.Interpreter;
import crim.analyzer.parser.CBaseVisitor;
import crim.analyzer.parser.CParser;

import org.antlr.v4.runtime.tree.ParseTree;

public class ConstanteVisitor extends CBaseVisitor<Number> {

	private Interpreter inter = null;

	public Number getExpressionValue(ParseTree node, Interpreter inter) {
		this.inter = inter;
		return node.accept(this);
	}

	@Override
	public Number visitConstant(CParser.ConstantContext ctx) {
		// Every literal becomes a Double, so 3 yields 3.0 and integer and float constants are not
		// distinguished.
		return Double.parseDouble(ctx.getText());
	}

	@Override
	public Number visitIdentifier(CParser.IdentifierContext ctx) {
		return inter.getVariableValue(ctx.getText()).getNumberValue();
	}
}
