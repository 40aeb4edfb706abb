/*
 * Interpreter node for a plus expression: its two operand values sit in the inherited two-slot
 * array, and an interpreter visitor is dispatched on it.
 */
package crim.analyzer.node.expression;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.InterpreterVisitor;

public class AdditionNode extends BinaryExpressionNode {

    public AdditionNode(CParser.PlusExpressionContext ctx) {
        super(ctx);
    }

    public AdditionNode(CParser.PlusExpressionContext ctx, ExpressionValue[] dataToAdd, int dataCount) {
        super(ctx, dataToAdd, dataCount);
    }

    @Override
    public void accept(InterpreterVisitor visiter) {
        visiter.visit(this);
    }

    @Override
    public AdditionNode clone() {
        // The copy gets its own array; non-null operands are cloned, empty slots stay null, and
        // the same context and count carry over.
        ExpressionValue[] dataToAdd = new ExpressionValue[2];
        for (int i = 0; i < 2; i++) {
            if (DataToAdd[i] != null) {
                dataToAdd[i] = DataToAdd[i].clone();
            }
        }
        return new AdditionNode((CParser.PlusExpressionContext) getNode(), dataToAdd, getDataCount());
    }

    @Override
    public String toType() {
        return "Addition";
    }
}
