/*
 * Keeps a switch statement's progress so execution can resume at the same point. It holds the case
 * and default parse trees, a cursor into the case list, the value being switched on, and two
 * one-way flags, one for the first step and one for a matched condition. The visitor fills these
 * and then moves the cursor forward with advanceCase.
 */
package crim.analyzer.node;

import crim.analyzer.ExpressionValue;
import crim.analyzer.parser.CParser.SwitchContext;
import crim.analyzer.visitors.InterpreterVisitor;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.tree.ParseTree;

/**
 * Node is used by the InterpreterVisitor to know the next execution step. So the different cases, default and switch variable are kept in case of breakpoint/change of execution.
 *
 */
public class SwitchNode extends InterpreterNode{

	private ParseTree defaultNode;
	private List<ParseTree> caseNodes;
	/**
	 * This is a position in caseNodes. advanceCase raises it by one with no bound check, so
	 * callers must compare it with the list size.
	 */
	private int currCase=0;
	private ExpressionValue switchVariable;
	/**
	 * This and FirstStepDone start false and have only setters that raise them, so once true they
	 * stay true for this node.
	 */
	private boolean ConditionVerified;
	private boolean FirstStepDone;
	
	public SwitchNode(SwitchContext ctx) {
		super(ctx);
		// The default node stays null until setDefaultNode is called.
		caseNodes=new ArrayList<>();
	}
	private SwitchNode(SwitchContext ctx,ParseTree defaultNode, List<ParseTree> caseNodes, int currCase, ExpressionValue switchVariable, boolean conditionVerified,boolean FirstStepDone,int dataCounter) {
		super(ctx,dataCounter);
		this.defaultNode=defaultNode;
		this.caseNodes=caseNodes;
		this.currCase=currCase;
		this.switchVariable=switchVariable;
		ConditionVerified=conditionVerified;
		this.FirstStepDone=FirstStepDone;
	}
		
	@Override
	public SwitchNode clone() {
		// The copy gets its own list, so changing the list in one branch does not change it in the
		// other. The case parse trees themselves are shared.
		List<ParseTree> caseNodesCopy=new ArrayList<>(caseNodes);
		if(switchVariable!=null) {
			return new SwitchNode((SwitchContext) this.getNode(),defaultNode, caseNodesCopy, currCase,switchVariable.clone(), ConditionVerified, FirstStepDone,this.getDataCount());
		}
		else {
			return new SwitchNode((SwitchContext) this.getNode(),defaultNode, caseNodesCopy, currCase,null, ConditionVerified, FirstStepDone,this.getDataCount());
		}
	}
	
	@Override
	public void accept(InterpreterVisitor visiter) {
		visiter.visit(this);
	}

	@Override
	public void addData(ExpressionValue n) {
		// This replaces any earlier switch value and counts the call.
		switchVariable=n;
		dataCounter++;
	}
	
	public boolean isConditionVerified() {
		return ConditionVerified;
	}

	public ParseTree getDefaultNode() {
		return defaultNode;
	}

	public List<ParseTree> getCaseNodes() {
		return caseNodes;
	}

	public int getCurrCase() {
		return currCase;
	}

	public ExpressionValue getSwitchVariable() {
		return switchVariable;
	}
	
	public void advanceCase() {
		currCase++;
	}

	public void setConditionVerified() {
		ConditionVerified = true;
	}

	public void setDefaultNode(ParseTree defaultNode) {
		this.defaultNode = defaultNode;
	}

	public void setCaseNodes(List<ParseTree> caseNodes) {
		this.caseNodes = caseNodes;
	}

	public boolean isFirstStepDone() {
		return FirstStepDone;
	}

	public void setFirstStepDone() {
		FirstStepDone = true;
	}

	@Override
	public String toType() {
		return "Switch";
	}
}
