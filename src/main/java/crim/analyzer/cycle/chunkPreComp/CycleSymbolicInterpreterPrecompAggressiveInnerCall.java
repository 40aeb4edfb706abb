/*
 * Interpreter for non-leaf functions that cuts a path at each call to a function in
 * callableFunctions. Once all of a call's argument values are collected, the path so far becomes a
 * SymboExecPart and the call becomes a FuncCallPart. The path condition and assigned variables
 * then restart empty, so the code after the call forms the next part. Calls to any other function
 * are executed inline by the parent class. currentStep grows by two per cut and is passed on to
 * every branch.
 */
package crim.analyzer.cycle.chunkPreComp;

import crim.analyzer.ExpressionValue;
import crim.analyzer.SymbolicVariable;
import crim.analyzer.SymbolicVariableType;
import crim.analyzer.TreeNode;
import crim.analyzer.node.FunctionCallNode;
import crim.analyzer.symbolic.PathCondition;
import crim.analyzer.symbolic.SymbolicInterpreter;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CycleSymbolicInterpreterPrecompAggressiveInnerCall extends CycleSymbolicInterpreterPrecompAggressive {

	Set<String> callableFunctions;
	int currentStep = 0;
	
	public CycleSymbolicInterpreterPrecompAggressiveInnerCall(SymbolicInterpreter inter, Deque<CycleSymbolicInterpreterPrecompAggressive> accumulationList, List<PathPart> pathParts, Set<String> callableFunctions, int currentStep) {
		super(inter, accumulationList, pathParts);
		this.callableFunctions = callableFunctions;
		this.currentStep = currentStep;
	}
	

	@Override
	public void visit(FunctionCallNode ctx) {
		// Until the preliminary visit is done, the call is handled entirely by the parent.
		if ( ! ctx.isPreliminaryVisitDone() ){
			super.visit(ctx);
			return;
		}
		if ( ! callableFunctions.contains(ctx.getFunction().getName()) ){
			super.visit(ctx);
		} else{
			if ( ctx.getDataCount() == 0 ){
				// the arguments are read at the call's step (FuncCallPart): the globals assigned so far become their variables there
				for ( Map.Entry<String, ExpressionValue> entry : assignedVariables.entrySet()){
				    // A name such as buf-index-2 is split into the array buf and cell 2. Any other
				    // name is a scalar global.
				    if (entry.getKey().contains("-index-")){
				    	String[] split = entry.getKey().split("-index-");
				    	int index = Integer.parseInt(split[1]);
				    	String arrayName = split[0];
				    	setArrayValue(arrayName, index, new ExpressionValue(new TreeNode(new SymbolicVariable(entry.getKey(),-1,-1,entry.getValue().getType(),SymbolicVariableType.GLOBALVARIABLE,null,null))));
				    } else {
				    	globalVariables.put(entry.getKey(), new ExpressionValue(new TreeNode(new SymbolicVariable(entry.getKey(),-1,-1,entry.getValue().getType(),SymbolicVariableType.GLOBALVARIABLE,null,null))));
				    }
				}
			}
			// While the collected data is fewer than the arguments, the parent keeps evaluating
			// arguments; a zero-argument call goes straight to the cut below.
			if ( ctx.getDataCount() < ctx.GetArgumentCount() ){
				super.visit(ctx);
			} else if ( ctx.getDataCount() ==ctx.GetArgumentCount() ){
				pathParts.add(new SymboExecPart(pathCondition.clone(),new HashMap<String, ExpressionValue>(assignedVariables)));
				currentStep += 1;
				// The pre-call condition is attached to the call only when it is non-empty and
				// nothing has been assigned; otherwise the call part holds null, and the condition
				// appears only in the SymboExecPart just added.
				if (!pathCondition.isPCEmpty() && assignedVariables.isEmpty() ) {
					pathParts.add(new FuncCallPart(ctx.getFunction(),ctx.getArgumentData(),pathCondition.clone()));
				} else {
					pathParts.add(new FuncCallPart(ctx.getFunction(),ctx.getArgumentData(),null));
				}
				currentStep += 1;
				// Restarting empty keeps the condition and writes from before the call out of the
				// next part.
				pathCondition = new PathCondition();
				assignedVariables = new HashMap<String,ExpressionValue>();
			} else {
				// More data than arguments only prints a message; the path goes on with no part
				// added.
				System.err.println("Incorrect Number of arguments in calling function.");
			}
		}
	}

	@Override
	protected List<SymbolicInterpreter> computeInterpreterList() {
		List<SymbolicInterpreter> list = new ArrayList<SymbolicInterpreter>();
		for ( SymbolicInterpreter si : branches ){
			// Each branch gets its own copy of the parts and the current counter.
			list.add(new CycleSymbolicInterpreterPrecompAggressiveInnerCall(si,accumulationList,new ArrayList<PathPart>(pathParts),callableFunctions, currentStep));
		}
		return list;
	}
	
	@Override
	protected void endExecution() {
		// The last part is appended even when its own condition is unsatisfiable. The path is then
		// kept only if every part has a solution, and FuncCallPart always reports one.
		pathParts.add(new SymboExecPart(pathCondition.clone(),new HashMap<String, ExpressionValue>(assignedVariables)));
		boolean solution = true;
		for (PathPart pp : pathParts){
			if ( !pp.hasASolution() ){
				solution = false;
				break;
			}
		}
		if ( solution ){
			accumulationList.add(this);
		}
	}

}
