/*
 * Fills a given Function from its definition subtree. retrieveFunction binds the target and walks
 * the tree. The declarator sets the name and visits the parameter list, and the compound statement
 * becomes the body node without being descended into. lastType, lastName and lastIsArray carry
 * data from a declarator visit back to the parameter handler, so the declarator must be visited
 * before addParameter reads them.
 */
package crim.analyzer.visitors;

import crim.analyzer.Function;
import crim.analyzer.parser.CBaseVisitor;
import crim.analyzer.parser.CParser;

import org.antlr.v4.runtime.tree.ParseTree;

public class FunctionDefinitionVisitor extends CBaseVisitor<Void> {

	private Function function = null;
	private String lastType;
	private String lastName;
	private boolean lastIsArray;

	public FunctionDefinitionVisitor() {
	}

	public void retrieveFunction(Function f, ParseTree node) {
		this.function = f;
		node.accept(this);
	}

	@Override
	public Void visitCompoundStatement(CParser.CompoundStatementContext ctx) {
		this.function.setNode(ctx);
		return null;
	}

	@Override
	public Void visitFunctionDeclarator(CParser.FunctionDeclaratorContext ctx) {
		function.setName(ctx.getChild(0).getText());
		// More than three children means child 2 holds the parameter list; with three or fewer, no
		// parameters are added.
		if (ctx.getChildCount() > 3) {
			ctx.getChild(2).accept(this);
		}
		return null;
	}

	@Override
	public Void visitFunctionDeclarator2(CParser.FunctionDeclarator2Context ctx) {
		function.setName(ctx.getChild(0).getText());
		if (ctx.getChildCount() > 3) {
			ctx.getChild(2).accept(this);
		}
		return null;
	}

	@Override
	public Void visitIdDeclarator(CParser.IdDeclaratorContext ctx) {
		lastName = ctx.getText();
		lastIsArray = false;
		return null;
	}

	@Override
	public Void visitBracketDeclarator1(CParser.BracketDeclarator1Context ctx) {
		lastName = ctx.getChild(0).getText();
		lastIsArray = true;
		return null;
	}

	@Override
	public Void visitParameterDeclaration(CParser.ParameterDeclarationContext ctx) {
		// First child is the type, second child is the name
		lastType = ctx.getChild(0).getText();
		ctx.getChild(1).accept(this);

		function.addParameter(lastType, lastName, lastIsArray);
		return null;
	}

}
