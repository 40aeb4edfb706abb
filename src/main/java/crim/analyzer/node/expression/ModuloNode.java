/*
 * Interpreter node for a modulo expression, storing its two operand values in the inherited array
 * and dispatching an interpreter visitor on itself.
 */
package crim.analyzer.node.expression;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.InterpreterVisitor;

public class ModuloNode  extends BinaryExpressionNode {

    public ModuloNode(CParser.ModuloExpressionContext ctx) {
        super(ctx);
    }

    public ModuloNode(CParser.ModuloExpressionContext ctx, ExpressionValue[] dataToAdd, int dataCount) {
        super(ctx, dataToAdd, dataCount);
    }

    @Override
    public ModuloNode clone() {
        ExpressionValue[] dataToAdd = new ExpressionValue[2];
        for (int i = 0; i < 2; i++) {
            if (DataToAdd[i] != null) {
                dataToAdd[i] = DataToAdd[i].clone();
            }
        }
        // The cast restores the modulo context type that the copy constructor requires.
        return new ModuloNode((CParser.ModuloExpressionContext) getNode(), dataToAdd, getDataCount());
    }

    @Override
    public void accept(InterpreterVisitor visiter) {
        visiter.visit(this);
    }

    @Override
    public String toType() {
        return "Modulo";
    }
}
