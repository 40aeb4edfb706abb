/*
 * Builds a name-to-Function map; each definition is filled by a fresh FunctionDefinitionVisitor
 * and stored under its name.
 */
package crim.analyzer.visitors;

import crim.analyzer.Function;
import crim.analyzer.parser.CBaseVisitor;
import crim.analyzer.parser.CParser;

import java.util.HashMap;
import java.util.Map;

import org.antlr.v4.runtime.tree.ParseTree;

public class FunctionVisitor extends CBaseVisitor<Void> {

	private Map<String, Function> functions = new HashMap<String, Function>();

	public FunctionVisitor() {

	}

	public Map<String, Function> getFunctions(ParseTree node) {
		// The same map is cleared and returned on every call, so a later call empties the map an
		// earlier caller holds. A repeated name keeps the last definition.
		this.functions.clear();
		node.accept(this);
		return functions;
	}

	@Override
	public Void visitFunctionDefinition(CParser.FunctionDefinitionContext ctx) {
		Function f = new Function();
		FunctionDefinitionVisitor fdv = new FunctionDefinitionVisitor();
		fdv.retrieveFunction(f, ctx);
		functions.put(f.getName(), f);
		return null;
	}
}
