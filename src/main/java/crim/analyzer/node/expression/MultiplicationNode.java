/*
 * Interpreter node for a multiplication expression, holding its two operand values in the
 * inherited array and dispatching an interpreter visitor on itself.
 */
package crim.analyzer.node.expression;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.InterpreterVisitor;

public class MultiplicationNode extends BinaryExpressionNode {

    public MultiplicationNode(CParser.MultiplyExpressionContext ctx) {
        super(ctx);
    }

    public MultiplicationNode(CParser.MultiplyExpressionContext ctx, ExpressionValue[] dataToAdd, int dataCount) {
        super(ctx, dataToAdd, dataCount);
    }

    @Override
    public MultiplicationNode clone() {
        // The copy receives its own two-slot array; non-null operands are cloned into it and null
        // slots stay null, so the copy does not share this node's array.
        ExpressionValue[] dataToAdd = new ExpressionValue[2];
        for (int i = 0; i < 2; i++) {
            if (DataToAdd[i] != null) {
                dataToAdd[i] = DataToAdd[i].clone();
            }
        }
        return new MultiplicationNode((CParser.MultiplyExpressionContext) getNode(), dataToAdd, getDataCount());
    }

    @Override
    public void accept(InterpreterVisitor visiter) {
        visiter.visit(this);
    }

    @Override
    public String toType() {
        return "Multiplication";
    }
}
