/*
 * Translates an arithmetic expression tree into interpreter nodes and operand data. Operator,
 * unary, call and array-access rules push a new node onto the interpreter's stack and stop there.
 * Leaves, meaning identifiers, symbolic inputs and constants, instead add an ExpressionValue to
 * the node currently on top of the stack, so a node must already be pushed before a leaf is
 * visited. Parenthesized expressions are unwrapped to their inner child.
 */
package crim.analyzer.visitors;

import crim.analyzer.ExpressionValue;
import crim.analyzer.SymbolicVariable;
import crim.analyzer.SymbolicVariableType;
import crim.analyzer.TreeNode;
import crim.analyzer.Type;
import crim.analyzer.concrete.Interpreter;
import crim.analyzer.node.FunctionCallNode;
import crim.analyzer.node.expression.AdditionNode;
import crim.analyzer.node.expression.ArrayCallNode;
import crim.analyzer.node.expression.DivisionNode;
import crim.analyzer.node.expression.ModuloNode;
import crim.analyzer.node.expression.MultiplicationNode;
import crim.analyzer.node.expression.SubstractionNode;
import crim.analyzer.node.expression.UnaryNode;
import crim.analyzer.parser.CBaseVisitor;

import org.antlr.v4.runtime.tree.ParseTree;

public class NumericalExpressionVisitor extends CBaseVisitor<Void> {

    private Interpreter inter = null;

    public NumericalExpressionVisitor() {
    }

    /**
     * inter must be set before dispatch, because every handler reads it.
     */
    public void computeExpression(ParseTree node, Interpreter inter) {
        this.inter = inter;
        node.accept(this);
    }

    @Override
    public Void visitModuloExpression(crim.analyzer.parser.CParser.ModuloExpressionContext ctx) {
        inter.pushNode(new ModuloNode(ctx));
        return null;
    }

    @Override
    public Void visitMultiplyExpression(
            crim.analyzer.parser.CParser.MultiplyExpressionContext ctx) {
        inter.pushNode(new MultiplicationNode(ctx));
        return null;
    }

    @Override
    public Void visitPlusExpression(crim.analyzer.parser.CParser.PlusExpressionContext ctx) {
        inter.pushNode(new AdditionNode(ctx));
        return null;
    }

    @Override
    public Void visitMinusExpression(crim.analyzer.parser.CParser.MinusExpressionContext ctx) {
        inter.pushNode(new SubstractionNode(ctx));
        return null;
    }

    @Override
    public Void visitDivisionExpression(
            crim.analyzer.parser.CParser.DivisionExpressionContext ctx) {
        inter.pushNode(new DivisionNode(ctx));
        return null;
    }

    @Override
    public Void visitIdentifier(crim.analyzer.parser.CParser.IdentifierContext ctx) {
        // Scalars are checked before arrays, so a name defined as both reads the scalar. An
        // unknown name adds no data at all.
        if (inter.isVariableDefined(ctx.getText())) {
            inter.peekNode().addData(inter.getVariableValue(ctx.getText()));
        } else if (inter.isArrayDefined(ctx.getText())) {
            // The whole array is added as one value, not as a single element.
            inter.peekNode().addData(new ExpressionValue(inter.getArray(ctx.getText())));
        }
        return null;
    }

    @Override
    public Void visitString(crim.analyzer.parser.CParser.StringContext ctx) {

        // The literal text includes its quotes and is split on spaces. With one part such as "abc"
        // (five characters), the first two and the last characters are dropped, giving bc. With
        // two parts such as "abc float", the type becomes float and the name becomes bc. Three or
        // more parts end the process with status 1.
        String type = "int";
        String ctxText = ctx.getText();
        String[] strParts = ctxText.split(" ");
        if (strParts.length > 2) {
            System.err.println("Wrong format of symbolic input");
            System.exit(1);
        }

        String symbolicInput = strParts[0];

        // It's a typed symbolic input
        if (strParts.length == 2) {
            type = strParts[1].substring(0, strParts[1].length() - 1); // Remove
                                                                       // last
                                                                       // "
            symbolicInput = symbolicInput.substring(2, symbolicInput.length());
        } else {
            symbolicInput = symbolicInput.substring(2, symbolicInput.length() - 1); // Remove
                                                                                    // first
                                                                                    // 2
                                                                                    // and
                                                                                    // last
                                                                                    // characters
        }

        // The counter the interpreter returns for this name and type becomes the cycle argument of
        // the symbolic variable.
        int cycle = inter.getCounterForVar(symbolicInput, type);
        Type realType;
        // Only the exact text int maps to Type.INT; any other type word, for example double,
        // becomes FLOAT.
        if (type.compareTo("int") == 0) {
            realType = Type.INT;
        } else {
            realType = Type.FLOAT;
        }

        // Added to the top node as a tree holding one SymbolicVariable of kind SYMBOLICINPUT.
        inter.peekNode().addData(
                new ExpressionValue(new TreeNode(new SymbolicVariable(symbolicInput, cycle, -1,
                        realType, SymbolicVariableType.SYMBOLICINPUT, null, null))));

        return null;
    }

    @Override
    public Void visitConstant(crim.analyzer.parser.CParser.ConstantContext ctx) {
        // A dot selects float, so 2.5 becomes a Float and 7 becomes an Integer. Integer text that
        // Integer.parseInt rejects, such as a value past int range, throws NumberFormatException.
        if (ctx.getText().contains(".")) {
            inter.peekNode().addData(new ExpressionValue(Float.valueOf(Float.parseFloat(ctx.getText()))));
        } else {
            inter.peekNode().addData(new ExpressionValue(Integer.valueOf(Integer.parseInt(ctx.getText()))));
        }
        return null;
    }

    /**
     * Child 1 is the expression inside the parentheses. super.visit dispatches it back into this
     * visitor's handlers, so no node is pushed for the parentheses themselves.
     */
    @Override
    public Void visitExpr(crim.analyzer.parser.CParser.ExprContext ctx) {
        // We let the between brackets expression deal with everything
        return super.visit(ctx.getChild(1));
    }

    @Override
    public Void visitUnaryExpr(crim.analyzer.parser.CParser.UnaryExprContext ctx) {
        inter.pushNode(new UnaryNode(ctx));
        return null;
    }

    @Override
    public Void visitFunctionCallExpr(crim.analyzer.parser.CParser.FunctionCallExprContext ctx) {
        // true marks the call as part of an expression, unlike the statement calls built by
        // InstructionVisitor.
        inter.pushNode(new FunctionCallNode(ctx, true));
        return null;
    }

    @Override
    public Void visitArrayCallExpr(crim.analyzer.parser.CParser.ArrayCallExprContext ctx) {
        // Array access pushes its own node, which holds the context, so evaluating the index is
        // left to that node.
        inter.pushNode(new ArrayCallNode(ctx));
        return null;
    }
}
