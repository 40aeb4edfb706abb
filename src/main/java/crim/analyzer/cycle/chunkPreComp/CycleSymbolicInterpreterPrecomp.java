/*
 * Wraps the symbolic interpreter so that each finished execution is added to a shared deque
 * instead of being handled on its own. Every branch it spawns gets the same class and the same
 * deque, so all the finished paths of one execution tree end up in one collection.
 */
package crim.analyzer.cycle.chunkPreComp;

import crim.analyzer.symbolic.CycleSymbolicInterpreter;
import crim.analyzer.symbolic.SymbolicInterpreter;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class CycleSymbolicInterpreterPrecomp extends CycleSymbolicInterpreter {

	Deque<SymbolicInterpreter> accumulationList = null;
	
	public CycleSymbolicInterpreterPrecomp(Deque<SymbolicInterpreter> accumulationList) {
		this.accumulationList = accumulationList;
	}
	
	public CycleSymbolicInterpreterPrecomp ( SymbolicInterpreter inter, Deque<SymbolicInterpreter> accumulationList) {
		super(inter);
		this.accumulationList = accumulationList;
	}
	
	@Override
	protected void endExecution() {
		// Keeps every finished path with no feasibility check, unlike the aggressive variant.
		accumulationList.add(this);
	}

	@Override
	protected List<SymbolicInterpreter> computeInterpreterList() {
		List<SymbolicInterpreter> list = new ArrayList<SymbolicInterpreter>();
		for ( SymbolicInterpreter si : branches ){
			list.add(new CycleSymbolicInterpreterPrecomp(si,accumulationList));
		}
		return list;
	}
	

	
}
