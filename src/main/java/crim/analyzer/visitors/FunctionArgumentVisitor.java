/*
 * Flattens a call's argument subtree into a list of argument parse trees.
 */
package crim.analyzer.visitors;

import crim.analyzer.parser.CBaseVisitor;
import crim.analyzer.parser.CParser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.tree.ParseTree;

public class FunctionArgumentVisitor extends CBaseVisitor<Void> {

	private List<ParseTree> arguments = new ArrayList<ParseTree>();

	@Override
	public Void visitArgument(CParser.ArgumentContext ctx) {
		this.arguments.add(ctx);
		return null;
	}

	@Override
	public Void visitListOfArgument(CParser.ListOfArgumentContext ctx) {
		// Child 0 is recursed into before child 2 is appended, so when lists nest on the left the
		// arguments end up in source order.
		ctx.getChild(0).accept(this);
		this.arguments.add(ctx.getChild(2));
		return null;
	}

	public List<ParseTree> getArguments() {
		return this.arguments;
	}

}
