/*
 * Interpreter node for a less-than comparison, keeping its left and right operand values in the
 * inherited array and dispatching an interpreter visitor on itself.
 */
package crim.analyzer.node.expression;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.InterpreterVisitor;

public class BoolLessNode extends BinaryExpressionNode {

    public BoolLessNode(CParser.LessExpressionContext ctx) {
        super(ctx);
    }

    public BoolLessNode(CParser.LessExpressionContext ctx, ExpressionValue[] dataToAdd, int dataCount) {
        super(ctx, dataToAdd, dataCount);
    }

    @Override
    public BoolLessNode clone() {
        ExpressionValue[] dataToAdd = new ExpressionValue[2];
        for (int i = 0; i < 2; i++) {
            if (DataToAdd[i] != null) {
                dataToAdd[i] = DataToAdd[i].clone();
            }
        }
        return new BoolLessNode((CParser.LessExpressionContext) getNode(), dataToAdd, getDataCount());
    }

    @Override
    public void accept(InterpreterVisitor visiter) {
        visiter.visit(this);
    }

    @Override
    public String toType() {
        return "Bool Less";
    }
}
