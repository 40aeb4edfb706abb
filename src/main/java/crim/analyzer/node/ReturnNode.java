/*
 * Represents a return statement as a unary expression, so the returned value is stored and read
 * through the parent's getExpressionValue and data count. Only visiting, cloning and the type
 * label are defined here.
 */
package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.node.expression.UnaryExpressionNode;
import crim.analyzer.parser.CParser.ReturnContext;
import crim.analyzer.visitors.InterpreterVisitor;

/**
 * Node used by InterpreterVisitor to handle a return statement and relay its value to the ExitFunction node.
 *
 */
public class ReturnNode extends UnaryExpressionNode{

	public ReturnNode(ReturnContext ctx) {
		super(ctx);
	}
	private ReturnNode(ReturnContext ctx,ExpressionValue dataToAffect,int dataCounter) {
		super(ctx,dataToAffect,dataCounter);
	}

	@Override
	public void accept(InterpreterVisitor visiter) {
		visiter.visit(this);
	}
	
	@Override
	public ReturnNode clone() {
		// The value is cloned only when one exists, so a bare return with no value copies to a
		// node whose value is also null.
		if(this.getExpressionValue()!=null)
			return new ReturnNode((ReturnContext)this.getNode(),this.getExpressionValue().clone(),this.getDataCount());
		else
			return new ReturnNode((ReturnContext)this.getNode(),null,this.getDataCount());
	}
	
	@Override
	public String toType() {
		return "Return";
	}
}
