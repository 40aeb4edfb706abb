/*
 * Interpreter node for a logical or expression, storing its two operand values in the inherited
 * array and dispatching an interpreter visitor on itself.
 */
package crim.analyzer.node.expression;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.InterpreterVisitor;

public class BoolOrNode extends BinaryExpressionNode{

    public BoolOrNode(CParser.OrExprContext ctx) {
        super(ctx);
    }

    public BoolOrNode(CParser.OrExprContext ctx, ExpressionValue[] dataToAdd, int dataCount) {
        super(ctx, dataToAdd, dataCount);
    }

    @Override
    public void accept(InterpreterVisitor visiter) {
        visiter.visit(this);
    }

    @Override
    public BoolOrNode clone() {
        // Operands are cloned slot by slot into a new array, and null slots are left null.
        ExpressionValue[] dataToAdd = new ExpressionValue[2];
        for (int i = 0; i < 2; i++) {
            if (DataToAdd[i] != null) {
                dataToAdd[i] = DataToAdd[i].clone();
            }
        }
        return new BoolOrNode((CParser.OrExprContext) getNode(), dataToAdd, getDataCount());
    }

    @Override
    public String toType() {
        return "Bool Or";
    }
}
