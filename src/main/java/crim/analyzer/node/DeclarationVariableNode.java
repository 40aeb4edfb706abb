package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser.DeclarationExprContext;
import crim.analyzer.visitors.InterpreterVisitor;

/**
 * Node used by InterpreterVisitor mostly to get the name of the variable and the type of the variable
 *
 */
public class DeclarationVariableNode extends InterpreterNode{
	String type;
	String varName;
	
	/**
	 * The type and name are supplied by the caller rather than read from ctx here.
	 */
	public DeclarationVariableNode(DeclarationExprContext ctx,String type,String varName) {
		super(ctx);
		this.type=type;
		this.varName=varName;
		
	}
	
	private DeclarationVariableNode(DeclarationExprContext ctx, int dataCount, String type, String varName) {
		super(ctx, dataCount);
		this.type=type;
		this.varName=varName;
		
	}
	
	@Override
	public void accept(InterpreterVisitor visiter) {
		visiter.visit(this);
	}
	
	@Override
	public void addData(ExpressionValue n) {
		// A declaration takes no computed data, so the value is discarded and the count is left as
		// is.
		System.err.println("No data to add");
	}
	
	@Override
	public DeclarationVariableNode clone() {
		// The strings are immutable, so copying the references leaves only the parse context
		// shared.
		return new DeclarationVariableNode((DeclarationExprContext) this.getNode(), this.getDataCount(), this.type,this.varName);
	}
	
	@Override
	public String toType() {
		return "Declaration Variable";
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return the varName
	 */
	public String getVarName() {
		return varName;
	}
	
	
}
