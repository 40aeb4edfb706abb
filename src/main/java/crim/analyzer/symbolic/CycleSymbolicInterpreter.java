/*
 * Steps a symbolic interpreter one node at a time and returns the resulting paths as new
 * CycleSymbolicInterpreter objects. Each step pops a node, records it in history and lets the
 * node's accept call back into this interpreter, which may add forked interpreters to branches.
 * Every branch then gets a fresh sort key and is wrapped through the cloning constructor. An empty
 * stack calls endExecution, which does nothing here.
 */
package crim.analyzer.symbolic;

import crim.analyzer.smt.SolverSolution;

import java.util.ArrayList;
import java.util.List;

public class CycleSymbolicInterpreter extends SymbolicInterpreter{

	public CycleSymbolicInterpreter() {}
	
	/**
	 * cloning constructor
	 * 
	 * @param inter the interpreter to be cloned
	 */
	public CycleSymbolicInterpreter(SymbolicInterpreter inter){
		// Hands each part of the source interpreter's state to the parent constructor, including
		// its step counter, id and sort key.
		super(inter.getNodes(),
				inter.getGlobalVariables(),
				inter.getAssignedVariables(),
				inter.getLocalVariables(),
				inter.getGlobalArrays(),
				inter.getLocalArrays(),
				inter.getSymbolicVarCounters(),
				inter.getFunctionMap(),
				inter.getHistory(),
				inter.getPathCondition(),
				inter.getSymSim(),
				inter.getDispatch(),
				inter.getCurrentStep(),
				inter.getId(),
				inter.getMaxStep(),
				inter.getSortKeyStrategy(),
				inter.getSortKey()
				);
	}
	
	/**
	 * Interprets the next node on the stack; when no node is
	 * left, endExecution() is called, which prints nothing here.
	 */
	@Override
	public List<SymbolicInterpreter> executeNext(boolean silentMode){

			currentStep++;
			// A maxStep of -1 means no limit; with maxStep 3, the fourth call returns null instead
			// of a list.
			if (maxStep != -1 && currentStep > maxStep) return null;
			if(!nodes.isEmpty()){
				history.add(nodes.peek());
				// branches restarts with only this interpreter, so after the visit it holds the
				// continuing path first and any forks after it.
				branches.clear();
				branches.add( this );
				nodes.pop().accept(this);
				
				//update sort key for each branch
				for(SymbolicInterpreter si : branches){
					// The visit has changed each branch's state, so its sort key is computed
					// again.
					si.setSortKey(si.sortKeyStrategy.computeSortKey(si));
				}

				return computeInterpreterList();
			}
			else{
				endExecution();
				return computeInterpreterList();
			}		
	}
	
	protected void endExecution(){
	}
	
	private void printExec(boolean silentMode){
		if(!silentMode){
			synchronized(dispatch){
				SolverSolution sol=pathCondition.solve();
				if(sol.isSat()){
					dispatch.addEffectiveBranchNumber();
					System.out.print("\n\nExecution " + id + 
							" terminates with the valuation of variables:  ");

					for (String key : globalVariables.keySet())
						System.out.print(key +"="+globalVariables.get(key).toString()+ " ");

					System.out.print("\nPath condition: ");
					System.out.println(pathCondition);
					System.out.println("Solution to the path condition: ");
					
					for (String key : sol.getSolution().keySet())
						System.out.println(key +" = " + sol.getSolution().get(key));
					System.out.println();
				}
			}		
		}
	}
	
	@Override
	protected List<SymbolicInterpreter> computeInterpreterList(){
		List<SymbolicInterpreter> list = new ArrayList<SymbolicInterpreter>();
		// Each branch is wrapped in a new CycleSymbolicInterpreter.
		for(SymbolicInterpreter si : branches){
			list.add(new CycleSymbolicInterpreter(si));
		}
		return list;
	}

}
