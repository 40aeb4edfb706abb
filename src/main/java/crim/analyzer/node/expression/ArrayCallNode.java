/*
 * Interpreter node for an array call expression, holding one operand value through the unary base
 * class and dispatching an interpreter visitor on itself.
 */
package crim.analyzer.node.expression;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.InterpreterVisitor;

public class ArrayCallNode  extends UnaryExpressionNode {

    public ArrayCallNode(CParser.ArrayCallExprContext ctx) {
        super(ctx);
    }

    private ArrayCallNode(CParser.ArrayCallExprContext ctx, ExpressionValue dataToAffect, int dataCount){
        super(ctx, dataToAffect, dataCount);
    }

    @Override
    public ArrayCallNode clone() {
        // A null operand is passed on as null, since there is nothing to clone.
        if(getExpressionValue() != null){
            return new ArrayCallNode((CParser.ArrayCallExprContext) getNode(), getExpressionValue().clone(), getDataCount());
        } else {
            return new ArrayCallNode((CParser.ArrayCallExprContext) getNode(), null, getDataCount());
        }
    }

    @Override
    public void accept(InterpreterVisitor visiter) {
        visiter.visit(this);
    }

    /**
     * Returns the same label as UnaryNode.
     */
    @Override
    public String toType() {
        return "Unary";
    }
}
