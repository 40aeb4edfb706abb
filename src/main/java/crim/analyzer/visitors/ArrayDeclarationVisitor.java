/*
 * Collects the element type, name and size of an array declaration by visiting its subtree;
 * callers read the results through the getters once the visit has finished.
 */
package crim.analyzer.visitors;

import crim.analyzer.parser.CBaseVisitor;

public class ArrayDeclarationVisitor extends CBaseVisitor<Void> {

	String type = "";
	String arrayName = "";
	int size = 0;

	public Void visitConstantType(crim.analyzer.parser.CParser.ConstantTypeContext ctx) {
		this.type = ctx.getText();
		return null;
	}

	public Void visitBracketDeclarator1(
			crim.analyzer.parser.CParser.BracketDeclarator1Context ctx) {
		this.arrayName = ctx.getChild(0).getText();
		// The third child is read as the size with Integer.parseInt, so text that is not a plain
		// decimal int throws NumberFormatException.
		this.size = Integer.parseInt(ctx.getChild(2).getText());
		return null;
	}

	public String getType() {
		return type;
	}

	public String getArrayName() {
		return arrayName;
	}

	public int getSize() {
		return size;
	}
}
