/*
 * Turns a comparison or logical expression tree into interpreter nodes. computeExpression stores
 * the Interpreter and then dispatches the tree. Each matched rule pushes one node that holds its
 * parse context onto the interpreter's stack and does not visit its children. Operands are
 * therefore not evaluated here; the pushed node works on its context later. Unmatched rules fall
 * through to the default child visit until a handled rule is reached.
 */
package crim.analyzer.visitors;

import crim.analyzer.concrete.Interpreter;
import crim.analyzer.node.expression.BoolAndNode;
import crim.analyzer.node.expression.BoolEqualNode;
import crim.analyzer.node.expression.BoolGreaterNode;
import crim.analyzer.node.expression.BoolGreaterOrEqualNode;
import crim.analyzer.node.expression.BoolLessNode;
import crim.analyzer.node.expression.BoolLessOrEqualNode;
import crim.analyzer.node.expression.BoolNotEqualNode;
import crim.analyzer.node.expression.BoolOrNode;
import crim.analyzer.node.expression.UnaryNode;
import crim.analyzer.parser.CBaseVisitor;

import org.antlr.v4.runtime.tree.ParseTree;

public class BooleanExpressionVisitor extends CBaseVisitor<Void> {

	private Interpreter inter = null;

	/**
	 * This is the entry point, because every handler pushes through inter and inter is null until
	 * it is set here.
	 */
	public void computeExpression(ParseTree node, Interpreter inter) {
		this.inter = inter;
		node.accept(this);
	}

	@Override
	public Void visitEqualExpression(
			crim.analyzer.parser.CParser.EqualExpressionContext ctx) {
		inter.pushNode(new BoolEqualNode(ctx));
		return null;
	}

	@Override
	public Void visitGreaterOrEqualExpression(
			crim.analyzer.parser.CParser.GreaterOrEqualExpressionContext ctx) {
		inter.pushNode(new BoolGreaterOrEqualNode(ctx));
		return null;
	}

	@Override
	public Void visitLessExpression(
			crim.analyzer.parser.CParser.LessExpressionContext ctx) {
		inter.pushNode(new BoolLessNode(ctx));
		return null;
	}

	@Override
	public Void visitGreaterExpression(
			crim.analyzer.parser.CParser.GreaterExpressionContext ctx) {
		inter.pushNode(new BoolGreaterNode(ctx));
		return null;
	}

	@Override
	public Void visitLessOrEqualExpression(
			crim.analyzer.parser.CParser.LessOrEqualExpressionContext ctx) {
		inter.pushNode(new BoolLessOrEqualNode(ctx));
		return null;
	}

	@Override
	public Void visitNotEqualExpression(
			crim.analyzer.parser.CParser.NotEqualExpressionContext ctx) {
		inter.pushNode(new BoolNotEqualNode(ctx));
		return null;
	}

	/**
	 * The whole or/and context goes into the node, so both operands are left for that node to
	 * evaluate.
	 */
	@Override
	public Void visitOrExpr(crim.analyzer.parser.CParser.OrExprContext ctx) {
		inter.pushNode(new BoolOrNode(ctx));
		return null;
	}

	@Override
	public Void visitAndExpr(crim.analyzer.parser.CParser.AndExprContext ctx) {
		inter.pushNode(new BoolAndNode(ctx));
		return null;
	}

	/**
	 * A unary expression gets the same UnaryNode type the numerical visitor pushes, so it is
	 * handled the same way whether it appears in a condition or in arithmetic.
	 */
	@Override
	public Void visitUnaryExpr(crim.analyzer.parser.CParser.UnaryExprContext ctx) {
		inter.pushNode(new UnaryNode(ctx));
		return null;
	}
}
