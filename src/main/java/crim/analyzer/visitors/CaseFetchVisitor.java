/*
 * Gathers the case and default branches under a node. Cases are appended in visiting order, and a
 * later default replaces an earlier one; defaultnode stays null when there is none. Neither
 * handler descends, so branches nested inside a case are not collected.
 */
package crim.analyzer.visitors;

import crim.analyzer.parser.CBaseVisitor;
import crim.analyzer.parser.CParser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.tree.ParseTree;

public class CaseFetchVisitor extends CBaseVisitor<Void> {

	private ParseTree defaultnode = null;
	private List<ParseTree> casenodes = new ArrayList<ParseTree>();

	@Override
	public Void visitDefault(CParser.DefaultContext ctx) {
		this.defaultnode = ctx;
		return null;
	}

	@Override
	public Void visitCase(CParser.CaseContext ctx) {
		this.casenodes.add(ctx);
		return null;
	}

	public ParseTree getDefaultnode() {
		return defaultnode;
	}

	public List<ParseTree> getCaseNodes() {
		return casenodes;
	}

}
