/*
 * Collects a scalar declaration's type text and its name, taken from the TypedefNameSpeci rule;
 * each stays an empty string if its rule is never reached.
 */
package crim.analyzer.visitors;

import crim.analyzer.parser.CBaseVisitor;

public class VariableDeclarationVisitor extends CBaseVisitor<Void> {

	String type = "";
	String varName = "";

	public Void visitConstantType(crim.analyzer.parser.CParser.ConstantTypeContext ctx) {
		this.type = ctx.getText();
		return null;
	}

	public Void visitTypedefNameSpeci(crim.analyzer.parser.CParser.TypedefNameSpeciContext ctx) {
		this.varName = ctx.getText();
		return null;
	}

	public String getType() {
		return type;
	}

	public String getVarName() {
		return varName;
	}
}
