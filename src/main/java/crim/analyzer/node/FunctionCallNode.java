/*
 * Tracks one function call while the interpreter works through it. The argument parse trees come
 * in through setArgumentNodes, and their evaluated values come in through addData in order. The
 * resolved Function and a one-way flag for the preliminary visit are also kept, as is whether the
 * call's result must be pushed for an enclosing statement.
 */
package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.Function;
import crim.analyzer.parser.CParser.FunctionCallExprContext;
import crim.analyzer.visitors.InterpreterVisitor;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.tree.ParseTree;

/**
 * Node used to know how many arguments a function has to be called with.
 * Also keeping track if the function should push information on the stack such as the return 
 * value of a function or other data passed to another statement.
 *
 */
public class FunctionCallNode extends InterpreterNode {
	boolean SomethingToPush;
	/**
	 * This holds the unevaluated argument expressions, and its size is what GetArgumentCount
	 * reports.
	 */
	List<ParseTree> argumentNodes;
	/**
	 * This holds the evaluated argument values in the order addData received them, so index i here
	 * matches argument i.
	 */
	List<ExpressionValue> argumentData;
	/**
	 * This starts false, and setPreliminaryVisitDone is the only method in this class that changes
	 * it.
	 */
	boolean preliminaryVisitDone;
	Function function;
	public FunctionCallNode(FunctionCallExprContext ctx,boolean SomethingToPush){
		super(ctx);
		this.SomethingToPush=SomethingToPush;
		argumentNodes=new ArrayList<>();
		argumentData=new ArrayList<>();
		function=null;
		preliminaryVisitDone=false;
	}
	private FunctionCallNode(FunctionCallExprContext ctx,boolean SomethingToPush,List<ParseTree> argumentNodes,List<ExpressionValue> argumentData, Function function,int dataCount,boolean preliminaryVisitDone){
		super(ctx,dataCount);
		this.SomethingToPush=SomethingToPush;
		this.argumentNodes=argumentNodes;
		this.argumentData=argumentData;
		this.function=function;
		this.preliminaryVisitDone=preliminaryVisitDone;
	}
	
	
	
	@Override
	public FunctionCallNode clone() {
		// The copy gets its own lists: parse trees are shared because they are only read, while
		// each argument value is cloned. The Function reference is passed along unchanged.
		List<ParseTree> copyArgumentsNodes=new ArrayList<>();
		for(ParseTree pt:argumentNodes) {
			copyArgumentsNodes.add(pt);
		}
		List<ExpressionValue> copyArgumentsData=new ArrayList<>();
		for(ExpressionValue pt:argumentData) {
			copyArgumentsData.add(pt.clone());
		}
		return new FunctionCallNode((FunctionCallExprContext) this.getNode(), this.SomethingToPush, copyArgumentsNodes, copyArgumentsData, this.function, this.getDataCount(), this.preliminaryVisitDone);
		
	}
	public Function getFunction() {
		return function;
	}
	
	public void setFunction(Function function) {
		this.function=function;
	}
	
	public boolean isPreliminaryVisitDone() {
		return preliminaryVisitDone;
	}
	
	@Override
	public void accept(InterpreterVisitor visiter) {
		visiter.visit(this);
	}
	@Override
	public void addData(ExpressionValue n) {
		// Appending keeps argument order. With three arguments, after three calls dataCounter is 3
		// and getExpressionValue(2) returns the third value.
		argumentData.add(n);
		dataCounter++;
	}
	
	public void setArgumentNodes(List<ParseTree> argumentNodes) {
		this.argumentNodes = argumentNodes;
	}
	public List<ParseTree> getArgumentNodes() {
		return argumentNodes;
	}
	public boolean isSomethingToPush() {
		return SomethingToPush;
	}
	public int GetArgumentCount() {
		// The count comes from the parse trees, not from the values, so it is known before any
		// argument has been evaluated.
		return argumentNodes.size();
	}
	public void setPreliminaryVisitDone() {
		preliminaryVisitDone=true;
	}

	public ExpressionValue getExpressionValue(int i) {
		return argumentData.get(i);
	}
	@Override
	public String toType() {
		return "Function Call";
	}
	public List<ExpressionValue> getArgumentData(){
		return argumentData;
	}
	
}
