package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser.DeclarationExprContext;
import crim.analyzer.visitors.InterpreterVisitor;

/**
 * Node used by InterpreterVisitor mostly to get the name of the array, size of the array and the type of the array
 *
 */
public class DeclarationArrayNode extends InterpreterNode {
	String type;
	String arrayName;
	int size;
	
	/**
	 * The type, name and size are supplied by the caller rather than read from ctx here.
	 */
	public DeclarationArrayNode(DeclarationExprContext ctx,String type,String arrayName,int size) {
		super(ctx);
		this.type=type;
		this.arrayName=arrayName;
		this.size=size;		
	}
	
	private DeclarationArrayNode(DeclarationExprContext ctx, int dataCount, String type, String arrayName, int size) {
		super(ctx, dataCount);
		this.type=type;
		this.arrayName=arrayName;
		this.size=size;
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
	public DeclarationArrayNode clone() {
		// The strings are immutable and size is a primitive, so the copy shares only the parse
		// context with this node.
		return new DeclarationArrayNode((DeclarationExprContext) this.getNode(), this.getDataCount(), this.type, this.arrayName, this.size);
	}
	
	@Override
	public String toType() {
		return "Declaration Array";
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return the arrayName
	 */
	public String getArrayName() {
		return arrayName;
	}

	/**
	 * @return the size
	 */
	public int getSize() {
		return size;
	}
	
}
