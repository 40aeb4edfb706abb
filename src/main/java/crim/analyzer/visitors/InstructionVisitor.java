/*
 * Splits a statement tree into a flat list of top-level interpretable nodes. getParseTreeList
 * clears the working list, walks the tree and returns a copy. Each recognized statement is wrapped
 * in its node together with its context, and the handler stops there, so nested statements such as
 * a loop body stay inside that node's context for later interpretation. Compound statements are
 * unwrapped so their statements join the same list. Other rules fall through to the default child
 * visit.
 */
package crim.analyzer.visitors;

import crim.analyzer.node.AssignmentNode;
import crim.analyzer.node.BreakNode;
import crim.analyzer.node.ContinueNode;
import crim.analyzer.node.DeclarationArrayNode;
import crim.analyzer.node.DeclarationVariableNode;
import crim.analyzer.node.DoNode;
import crim.analyzer.node.ForNode;
import crim.analyzer.node.FunctionCallNode;
import crim.analyzer.node.IfNode;
import crim.analyzer.node.InterpretableNode;
import crim.analyzer.node.ReturnNode;
import crim.analyzer.node.SwitchNode;
import crim.analyzer.node.WhileNode;
import crim.analyzer.parser.CBaseVisitor;
import crim.analyzer.parser.CParser;

import java.util.LinkedList;

import org.antlr.v4.runtime.tree.ParseTree;

public class InstructionVisitor extends CBaseVisitor<Void> {

    private LinkedList<InterpretableNode> highLevelEntries;

    public InstructionVisitor() {
        this.highLevelEntries = new LinkedList<InterpretableNode>();
    }

    public LinkedList<InterpretableNode> getParseTreeList(ParseTree node) {
        this.highLevelEntries.clear();
        node.accept(this);
        // Returning a copy keeps the caller's list intact when this visitor is reused on another
        // tree, since the working list is cleared on each call.
        return new LinkedList<InterpretableNode>(this.highLevelEntries);
    }

    public Void visitFor(crim.analyzer.parser.CParser.ForContext ctx) {
        this.highLevelEntries.add(new ForNode(ctx));
        return null;
    }

    public Void visitBreak(crim.analyzer.parser.CParser.BreakContext ctx) {
        this.highLevelEntries.add(new BreakNode(ctx));
        return null;
    }

    public Void visitSwitch(crim.analyzer.parser.CParser.SwitchContext ctx) {
        this.highLevelEntries.add(new SwitchNode(ctx));
        return null;
    }

    public Void visitDo(crim.analyzer.parser.CParser.DoContext ctx) {
        this.highLevelEntries.add(new DoNode(ctx));
        return null;
    }

    public Void visitAssignmentExpr(CParser.AssignmentExprContext ctx) {
        this.highLevelEntries.add(new AssignmentNode(ctx));
        return null;
    }

    public Void visitWhile(CParser.WhileContext ctx) {
        this.highLevelEntries.add(new WhileNode(ctx));
        return null;
    }

    public Void visitIf(CParser.IfContext ctx) {
        this.highLevelEntries.add(new IfNode(ctx));
        return null;
    }

    public Void visitContinue(CParser.ContinueContext ctx) {
        this.highLevelEntries.add(new ContinueNode(ctx));
        return null;
    }

    public Void visitReturn(CParser.ReturnContext ctx) {
        this.highLevelEntries.add(new ReturnNode(ctx));
        return null;
    }

    public Void visitCompoundStatement(CParser.CompoundStatementContext ctx) {
        // Only child 1, the content between the braces, is visited. Its statements are added to
        // the current list rather than to a nested one.
        return ctx.getChild(1).accept(this);
    }

    public Void visitFunctionCallExpr(CParser.FunctionCallExprContext ctx) {
        // false marks a call used as a statement; NumericalExpressionVisitor passes true for calls
        // inside expressions.
        this.highLevelEntries.add(new FunctionCallNode(ctx, false));
        return null;
    }

    /**
     * Uses the same child-count rule as GlobalVariableVisitor: two children give a scalar node,
     * three give an array node, and other counts are dropped. Unlike that visitor, text containing
     * a parenthesis is not filtered out here.
     */
    public Void visitDeclarationExpr(crim.analyzer.parser.CParser.DeclarationExprContext ctx) {
        if (ctx.getChildCount() == 2) {
            VariableDeclarationVisitor varVisitor = new VariableDeclarationVisitor();
            ctx.accept(varVisitor);
            DeclarationVariableNode dvn =
                    new DeclarationVariableNode(ctx, varVisitor.getType(), varVisitor.getVarName());
            this.highLevelEntries.add(dvn);
        } else if (ctx.getChildCount() == 3) {
            ArrayDeclarationVisitor arrayVisitor = new ArrayDeclarationVisitor();
            ctx.accept(arrayVisitor);
            this.highLevelEntries.add(new DeclarationArrayNode(ctx, arrayVisitor.getType(),
                    arrayVisitor.getArrayName(), arrayVisitor.getSize()));
        }
        return null;
    }
}
