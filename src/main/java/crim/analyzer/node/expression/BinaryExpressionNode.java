/*
 * Shared base for two-operand expression nodes: operands are stored in order by addData and read
 * back as the first and second expression.
 */
package crim.analyzer.node.expression;

import crim.analyzer.ExpressionValue;
import crim.analyzer.node.InterpreterNode;

import org.antlr.v4.runtime.tree.ParseTree;

public abstract class BinaryExpressionNode extends InterpreterNode {
    ExpressionValue[] DataToAdd = new ExpressionValue[2];

    public BinaryExpressionNode(ParseTree ctx) {
        super(ctx);
    }

    public BinaryExpressionNode(ParseTree ctx, ExpressionValue[] dataToAdd, int dataCount) {
        super(ctx, dataCount);
        // The caller's array is stored as given, not copied.
        this.DataToAdd = dataToAdd;
    }

    @Override
    public void addData(ExpressionValue n) {
        this.DataToAdd[this.dataCounter++] = n;
    }

    public ExpressionValue getExpression1(){
        return DataToAdd[0];
    }

    public ExpressionValue getExpression2(){
        return DataToAdd[1];
    }
}
