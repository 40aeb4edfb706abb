/*
 * Interpreter node for a unary expression, built from its parse context with an empty operand slot
 * and dispatching an interpreter visitor on itself.
 */
package crim.analyzer.node.expression;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.InterpreterVisitor;

public class UnaryNode extends UnaryExpressionNode {

    public UnaryNode(CParser.UnaryExprContext ctx) {
        super(ctx);
    }

    /**
     * Private, so outside code builds nodes only from a context; clone uses it to carry over an
     * operand and count.
     */
    private UnaryNode(CParser.UnaryExprContext ctx, ExpressionValue dataToAffect, int dataCount){
        super(ctx, dataToAffect, dataCount);
    }

    @Override
    public UnaryNode clone() {
        if(getExpressionValue() != null){
            return new UnaryNode((CParser.UnaryExprContext) getNode(), getExpressionValue().clone(), getDataCount());
        } else {
            return new UnaryNode((CParser.UnaryExprContext) getNode(), null, getDataCount());
        }
    }

    @Override
    public void accept(InterpreterVisitor visiter) {
        visiter.visit(this);
    }

    @Override
    public String toType() {
        return "Unary";
    }
}
