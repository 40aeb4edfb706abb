/*
 * Captures an expression subtree. visitExpression does not descend, so getNode returns the last
 * top-level expression reached, or null if none was reached.
 */
package crim.analyzer.visitors;

import crim.analyzer.parser.CBaseVisitor;
import crim.analyzer.parser.CParser;

import org.antlr.v4.runtime.tree.ParseTree;

public class BracketIndexVisitor extends CBaseVisitor<Void> {

	private ParseTree node;

	@Override
	public Void visitExpression(CParser.ExpressionContext ctx) {
		this.node = ctx;
		return null;
	}

	public ParseTree getNode() {
		return node;
	}
}
