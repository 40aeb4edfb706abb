/*
 * Shared base for one-operand expression nodes, keeping a single operand slot that starts null and
 * is read back through getExpressionValue.
 */
package crim.analyzer.node.expression;

import crim.analyzer.ExpressionValue;
import crim.analyzer.node.InterpretableNode;
import crim.analyzer.node.InterpreterNode;

import org.antlr.v4.runtime.tree.ParseTree;

public abstract class UnaryExpressionNode extends InterpreterNode {

    ExpressionValue DataToAffect;

    public UnaryExpressionNode(ParseTree ctx) {
        super(ctx);
        this.DataToAffect = null;
    }

    public UnaryExpressionNode(ParseTree ctx, ExpressionValue dataToAffect, int dataCount) {
        super(ctx, dataCount);
        this.DataToAffect = dataToAffect;
    }

    @Override
    public void addData(ExpressionValue ev) {
        DataToAffect = ev;
        dataCounter++;
    }

    public ExpressionValue getExpressionValue(){
        return DataToAffect;
    }

    @Override
    public abstract InterpretableNode clone();

}
