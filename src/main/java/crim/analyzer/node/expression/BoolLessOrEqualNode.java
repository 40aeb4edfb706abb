/*
 * Interpreter node for a less-or-equal comparison, keeping its two operand values in the inherited
 * array and dispatching an interpreter visitor on itself.
 */
package crim.analyzer.node.expression;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.InterpreterVisitor;

public class BoolLessOrEqualNode extends BinaryExpressionNode {

    public BoolLessOrEqualNode(CParser.LessOrEqualExpressionContext ctx) {
        super(ctx);
    }

    public BoolLessOrEqualNode(CParser.LessOrEqualExpressionContext ctx, ExpressionValue[] dataToAdd, int dataCount) {
        super(ctx, dataToAdd, dataCount);
    }

    @Override
    public BoolLessOrEqualNode clone() {
        // The copy gets a new two-slot array; only non-null operands are cloned, so a half-filled
        // node yields a half-filled copy.
        ExpressionValue[] dataToAdd = new ExpressionValue[2];
        for (int i = 0; i < 2; i++) {
            if (DataToAdd[i] != null) {
                dataToAdd[i] = DataToAdd[i].clone();
            }
        }
        return new BoolLessOrEqualNode((CParser.LessOrEqualExpressionContext) getNode(), dataToAdd, getDataCount());
    }

    @Override
    public void accept(InterpreterVisitor visiter) {
        visiter.visit(this);
    }

    @Override
    public String toType() {
        return "Bool Less Or Equal";
    }
}
