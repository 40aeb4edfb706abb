package crim.analyzer.symbolic;

import crim.analyzer.ExpressionValue;
import crim.analyzer.node.DoNode;
import crim.analyzer.node.ForNode;
import crim.analyzer.node.IfNode;
import crim.analyzer.node.InterpretableNode;
import crim.analyzer.node.SwitchNode;
import crim.analyzer.node.WhileNode;
import crim.analyzer.visitors.InstructionVisitor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Symbolic Interpreter that has a 
 * a more 'aggressive' symbolic execution style:
 * it interprets both branches in case
 * of a symbolic guard of an if/while/do/for/switch
 * 
 *
 */
public class CycleSymbolicInterpreterAggressive extends CycleSymbolicInterpreter{

	public CycleSymbolicInterpreterAggressive() {}
	
	public CycleSymbolicInterpreterAggressive(SymbolicInterpreter inter) {
		super(inter);	}
	

	@Override
	protected void visitIfNode(ExpressionValue conditionVal,
			IfNode ctx) {		

		if(conditionVal.isConcrete()){
			super.visitIfNode(conditionVal, ctx);
		}
		else{
			// The clone is taken before the then body is pushed or the condition appended, so it
			// holds the pre-branch state.
			SymbolicInterpreter elseBranch = deepClone();
			
			InstructionVisitor instVisitor = new InstructionVisitor();
			
			// take the if branch and put its instruction on the stack
			LinkedList<InterpretableNode> thenInstructionList = instVisitor.getParseTreeList(ctx.getChild(4));
			appendListToStack(thenInstructionList);
			// update path condition
			getPathCondition().append(conditionVal);
			
			// same operation here but for the else branch
			elseBranch.getPathCondition().appendNegated(conditionVal);
			// The else body is child 6; with no else, the clone only continues with the negated
			// condition.
			if(ctx.getChildCount()>=6){
				LinkedList<InterpretableNode> elseInstructionList = instVisitor.getParseTreeList(ctx.getChild(6));
				elseBranch.appendListToStack(elseInstructionList);
			}
			branches.add(elseBranch);
		}
		
	}
	
	@Override
	protected void visitWhileNode(ExpressionValue conditionVal,
			WhileNode ctx) {
		if(conditionVal.isConcrete()){
			super.visitWhileNode(conditionVal, ctx);			
		}
		else{
			InstructionVisitor instVisitor = new InstructionVisitor();
			// The loop node is already popped, so the clone continues after the loop under the
			// negated guard.
			SymbolicInterpreter elseBranch = deepClone();
			
			//treat the then branch first
			this.nodes.push(ctx);
			
			// update path condition
			getPathCondition().append(conditionVal);
			
			// set condition verified to false
			ctx.clearCondition();
			
			// get then branch body and put on stack
			LinkedList<InterpretableNode> thenInstructionList = 
					instVisitor.getParseTreeList(ctx.getChild(4));
			appendListToStack(thenInstructionList);

			//treat the else branch
			elseBranch.getPathCondition().appendNegated(conditionVal);			
			branches.add(elseBranch);
		}
	}
	
	@Override
	protected void visitDoNode(ExpressionValue conditionVal, DoNode ctx) {
		if(conditionVal.isConcrete()){
			super.visitDoNode(conditionVal, ctx);
		}
		else{
			SymbolicInterpreter elseBranch = deepClone();
					
			//treat the then branch first
			this.nodes.push(ctx);
			
			// update path condition
			getPathCondition().append(conditionVal);
			
			// set condition verified to false
			ctx.clearCondition();
					
			//treat the else branch
			elseBranch.getPathCondition().appendNegated(conditionVal);			
			branches.add(elseBranch);
		}	
	}
	
	@Override
	protected void visitForNode(ExpressionValue conditionVal,ForNode ctx) {
		if(!conditionVal.isConcrete()){
			InstructionVisitor instVisitor=new InstructionVisitor();
			// Cloned before anything is pushed, so the clone leaves the loop.
			SymbolicInterpreter elseBranch = deepClone();
			
			nodes.push(ctx);
			//set condition verified to false
			ctx.clearCondition();
			
			// update path condition
			getPathCondition().append(conditionVal);
			
			LinkedList<InterpretableNode> bodyInstructionList=
					instVisitor.getParseTreeList(ctx.getChild(8));
			// The list is the body (child 8) followed by the update clause (child 6), the order of
			// one iteration, and runs before the re-pushed ForNode is checked again.
			LinkedList<InterpretableNode> incInstructionList=
					instVisitor.getParseTreeList(ctx.getChild(6));
			
			// add parts of the actual instruction
			for (InterpretableNode in : incInstructionList) 
				bodyInstructionList.addLast(in);
			
			appendListToStack(bodyInstructionList);	
			
			//Treat the else branch
			elseBranch.getPathCondition().appendNegated(conditionVal);
			
			branches.add(elseBranch);
			
		}
		else{
			super.visitForNode(conditionVal, ctx);
		}
	}
	
	@Override
	protected void visitSwitchNode(Number caseConstante,
            ExpressionValue SwitchVariable,SwitchNode ctx,int currCase){
		if(SwitchVariable.isConcrete()){
			super.visitSwitchNode(caseConstante, SwitchVariable, ctx, currCase);
		}
		else{			
			InstructionVisitor instVisitor = new InstructionVisitor();
			// This interpreter takes case currCase under var == constant; the clone keeps var !=
			// constant and goes on to the remaining cases.
			SymbolicInterpreter elseBranch = deepClone();
			
			// take then instruction list and append it to the stack
			LinkedList<InterpretableNode> caseInstuctionList = 
					instVisitor.getParseTreeList
					(ctx.getCaseNodes().get(currCase).getChild(3));
			appendListToStack(caseInstuctionList);
			
			//force a condition verification
			ctx.setConditionVerified();
			
			// update path condition
			getPathCondition().appendEquality(SwitchVariable,
					new ExpressionValue(caseConstante));
			elseBranch.getPathCondition().appendInEquality(SwitchVariable,
					new ExpressionValue(caseConstante));
			branches.add(elseBranch);						
			}
	}

	@Override
	protected List<SymbolicInterpreter> computeInterpreterList(){
		List<SymbolicInterpreter> list = new ArrayList<SymbolicInterpreter>();
		for(SymbolicInterpreter si : branches){
			// Wrapping as the aggressive type keeps every descendant forking on symbolic guards.
			list.add(new CycleSymbolicInterpreterAggressive(si));
		}
		return list;
	}

}
