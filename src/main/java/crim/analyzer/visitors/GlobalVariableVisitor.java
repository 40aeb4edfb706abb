/*
 * A single shared visitor that collects scalar and array declarations into two lists.
 * computeGlobalDeclarations clears both lists and then walks the tree. Each declaration is
 * classified by its child count and described by a VariableDeclarationVisitor or an
 * ArrayDeclarationVisitor. Callers read the lists through the getters after the walk.
 */
package crim.analyzer.visitors;

import crim.analyzer.node.DeclarationArrayNode;
import crim.analyzer.node.DeclarationVariableNode;
import crim.analyzer.parser.CBaseVisitor;

import java.util.LinkedList;

import org.antlr.v4.runtime.tree.ParseTree;

public class GlobalVariableVisitor extends CBaseVisitor<Void> {

    /**
     * Created on the first getInstance call; every caller then shares this object and its two
     * lists.
     */
    private static GlobalVariableVisitor instance = null;

    private LinkedList<DeclarationVariableNode> GlobalDeclarationVariables;
    private LinkedList<DeclarationArrayNode> GlobalDeclarationArrays;

    private GlobalVariableVisitor() {
    	GlobalDeclarationVariables = new LinkedList<>();
    	GlobalDeclarationArrays = new LinkedList<>();
    }

    public static GlobalVariableVisitor getInstance() {
        if (instance == null) {
            instance = new GlobalVariableVisitor();
        }
        return instance;
    }

    public Void computeGlobalDeclarations(ParseTree node) {
    	// The lists are reused rather than replaced, so a list fetched before this call is emptied
    	// by it.
    	this.GlobalDeclarationVariables.clear();
    	this.GlobalDeclarationArrays.clear();
        node.accept(this);
        return null;
    }

    @Override
    public Void visitDeclarationExpr(crim.analyzer.parser.CParser.DeclarationExprContext ctx) {
    	// A declaration whose text contains an opening parenthesis, such as a function declarator,
    	// adds nothing to either list.
    	if (ctx.getText().contains("(")) {
			return null;
    	}
        // Two children are read as a scalar declaration and three as an array declaration; any
        // other count adds nothing.
        if (ctx.getChildCount() == 2) {
            VariableDeclarationVisitor varVisitor = new VariableDeclarationVisitor();
            ctx.accept(varVisitor);
            DeclarationVariableNode dvn =
                    new DeclarationVariableNode(ctx, varVisitor.getType(), varVisitor.getVarName());
            this.GlobalDeclarationVariables.add(dvn);
        } else if (ctx.getChildCount() == 3) {
            ArrayDeclarationVisitor arrayVisitor = new ArrayDeclarationVisitor();
            ctx.accept(arrayVisitor);
            DeclarationArrayNode dan =
                    new DeclarationArrayNode(ctx, arrayVisitor.getType(), arrayVisitor.getArrayName(),
                            arrayVisitor.getSize());
            this.GlobalDeclarationArrays.add(dan);
        }
        
        return null;
    }

    public LinkedList<DeclarationVariableNode> getGlobalDeclarationVariables() {
    	return this.GlobalDeclarationVariables;
    }
    public LinkedList<DeclarationArrayNode> getGlobalDeclarationArrays() {
    	return this.GlobalDeclarationArrays;
    }
}
