/*
 * Precomputing interpreter built on the aggressive interpreter. Only a path whose condition is
 * satisfiable is kept: it is added to the shared deque and records a SymboExecPart holding its
 * final path condition and assigned variables. Each branch receives its own copy of the path-part
 * list while sharing the deque, so sibling paths never append to each other's parts.
 */
package crim.analyzer.cycle.chunkPreComp;

import crim.analyzer.ExpressionValue;
import crim.analyzer.symbolic.CycleSymbolicInterpreterAggressive;
import crim.analyzer.symbolic.SymbolicInterpreter;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;

public class CycleSymbolicInterpreterPrecompAggressive extends CycleSymbolicInterpreterAggressive {

	Deque<CycleSymbolicInterpreterPrecompAggressive> accumulationList = null;
	List<PathPart> pathParts;

	public CycleSymbolicInterpreterPrecompAggressive(Deque<CycleSymbolicInterpreterPrecompAggressive> accumulationList) {
		this.accumulationList = accumulationList;
		pathParts = new ArrayList<PathPart>();
	}
	
	public CycleSymbolicInterpreterPrecompAggressive ( SymbolicInterpreter inter, Deque<CycleSymbolicInterpreterPrecompAggressive> accumulationList, List<PathPart> pathParts) {
		super(inter);
		this.accumulationList = accumulationList;
		this.pathParts = pathParts;
	}
	
	@Override
	protected void endExecution() {
		// Drops an unsatisfiable path completely: it records no part and does not reach the deque.
		if (pathCondition.hasASolution()){
			accumulationList.add(this);
			// The path condition is cloned and the assignments copied into a new map, so the part
			// keeps a snapshot of this path's end state.
			pathParts.add(new SymboExecPart(pathCondition.clone(),new HashMap<String, ExpressionValue>(assignedVariables)));
		}
 	}

	@Override
	protected List<SymbolicInterpreter> computeInterpreterList() {
		List<SymbolicInterpreter> list = new ArrayList<SymbolicInterpreter>();
		for ( SymbolicInterpreter si : branches ){
			// The copy is shallow: branches share the existing part objects but append to separate
			// lists.
			list.add(new CycleSymbolicInterpreterPrecompAggressive(si,accumulationList,new ArrayList(pathParts)));
		}
		return list;
	}

	public List<PathPart> getPathParts() {
		return pathParts;
	}

	public void setPathParts(List<PathPart> pathParts) {
		this.pathParts = pathParts;
	}

}
