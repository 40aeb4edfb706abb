/*
 * Holds the values an assignment collects while the interpreter visits it. addData fills a
 * two-slot array in arrival order: the first value is the data to assign, and the second is the
 * index that getIndex reads. dataCounter, inherited from InterpreterNode, points at the next free
 * slot.
 */
package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser.AssignmentExpressionContext;
import crim.analyzer.visitors.InterpreterVisitor;

public class AssignmentNode extends InterpreterNode{
	ExpressionValue[] DataToAdd=new ExpressionValue[2];
	public AssignmentNode(AssignmentExpressionContext ctx) {
		super(ctx);
	}
	private AssignmentNode(AssignmentExpressionContext ctx,ExpressionValue[] DataToAdd, int dataCounter) {
		super(ctx,dataCounter);
		this.DataToAdd=DataToAdd;
	}
	@Override
	public void accept(InterpreterVisitor visiter) {
		visiter.visit(this);
	}

	@Override
	public void addData(ExpressionValue ev) {
		// The counter selects the slot and then advances, so a third call without a reset throws
		// ArrayIndexOutOfBoundsException.
		DataToAdd[dataCounter++]=ev;
	}
	public ExpressionValue getData() {
		return DataToAdd[0];
	}
	/**
	 * @return the index held in the second data slot, or 0 if it is not an integer
	 */
	public int getIndex() {
		if(DataToAdd[1].isInteger()) {
			return DataToAdd[1].getNumberValue().intValue();
		}
		else {
			System.err.println("Index is not an Integer is assigment");
			return 0;
		}
	}
	@Override
	public AssignmentNode clone() {
		if(DataToAdd!=null) {
			// Cloning the array gives the copy its own two slots, but the ExpressionValue objects
			// in them are the same instances as in this node.
			return new AssignmentNode((AssignmentExpressionContext) this.getNode(),DataToAdd.clone(),this.getDataCount());
		}
		return new AssignmentNode((AssignmentExpressionContext)this.getNode(),null,this.getDataCount());
	}
	@Override
	public String toType() {
		return "Assignment";
	}
	
}
