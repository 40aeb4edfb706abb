/*
 * Interpreter node for a not-equal comparison, holding the two operand values being compared and
 * dispatching an interpreter visitor on itself.
 */
package crim.analyzer.node.expression;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.InterpreterVisitor;

public class BoolNotEqualNode extends BinaryExpressionNode {

    public BoolNotEqualNode(CParser.NotEqualExpressionContext ctx) {
        super(ctx);
    }

    public BoolNotEqualNode(CParser.NotEqualExpressionContext ctx, ExpressionValue[] dataToAdd, int dataCount) {
        super(ctx, dataToAdd, dataCount);
    }

    @Override
    public BoolNotEqualNode clone() {
        ExpressionValue[] dataToAdd = new ExpressionValue[2];
        for (int i = 0; i < 2; i++) {
            if (DataToAdd[i] != null) {
                dataToAdd[i] = DataToAdd[i].clone();
            }
        }
        // The same parse context and data count are passed on with the cloned operand array, so
        // the copy matches this node's fill state.
        return new BoolNotEqualNode((CParser.NotEqualExpressionContext) getNode(), dataToAdd, getDataCount());
    }

    @Override
    public void accept(InterpreterVisitor visiter) {
        visiter.visit(this);
    }

    @Override
    public String toType() {
        return "Bool Not Equal";
    }
}
