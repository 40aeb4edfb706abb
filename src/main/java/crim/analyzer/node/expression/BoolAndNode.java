/*
 * Interpreter node for a logical and expression, storing its left and right operand values in the
 * inherited array and dispatching an interpreter visitor on itself.
 */
package crim.analyzer.node.expression;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.InterpreterVisitor;

public class BoolAndNode extends BinaryExpressionNode {

    public BoolAndNode(CParser.AndExprContext ctx) {
        super(ctx);
    }

    public BoolAndNode(CParser.AndExprContext ctx, ExpressionValue[] dataToAdd, int dataCount) {
        super(ctx, dataToAdd, dataCount);
    }

    @Override
    public void accept(InterpreterVisitor visiter) {
        visiter.visit(this);
    }

    @Override
    public BoolAndNode clone() {
        ExpressionValue[] dataToAdd = new ExpressionValue[2];
        for (int i = 0; i < 2; i++) {
            if (DataToAdd[i] != null) {
                dataToAdd[i] = DataToAdd[i].clone();
            }
        }
        return new BoolAndNode((CParser.AndExprContext) getNode(), dataToAdd, getDataCount());
    }

    @Override
    public String toType() {
        return "Bool And";
    }
}
