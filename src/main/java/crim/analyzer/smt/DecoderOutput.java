package crim.analyzer.smt;

import crim.analyzer.SearchAlgo.SMTModified;
import crim.analyzer.cycle.GlobalVarCycle;
import crim.analyzer.cycle.InputCycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Collects decoded values per cycle in ascending cycle order; a cycle exists only if some value
 * was reported for it.
 */
public class DecoderOutput {
	Map<Integer,CycleOutput> cycles = new TreeMap<Integer,CycleOutput>();
	Map<String,InputCycle> inputNames;
	Map<String,GlobalVarCycle> globalVarNames;
	List<Integer> summaries = new ArrayList<Integer>();
	
	public DecoderOutput(Map<String,InputCycle> inputNames, Map<String,GlobalVarCycle> globalVarNames) {
		this.inputNames = inputNames;
		this.globalVarNames = globalVarNames;
	}
	
	/* Get CycleOutput corresponding to cycle. If no cycle present, 
	 * create a new one and put it in.
	 */
	private CycleOutput getCycle(int cycle) {
		if (!cycles.containsKey(cycle))
			cycles.put(cycle, new CycleOutput(inputNames, globalVarNames));
		return cycles.get(cycle);
	}

	/* Add Input to the map after fetching the corresponding cycle. */
	public void addInput(Z3OutputElement e) {
		// Inputs are keyed directly by their global step number.
		int cycle =(e.getGlobalStepNumber());
		CycleOutput co = getCycle(cycle);
		co.addInput(e);
	}
	
	/* Add Global Variable to the map after fetching the corresponding cycle. */
	public void addGlobalVar(Z3OutputElement e, Map<Integer, List<SMTModified>> modified) {
		int cycle = (e.getCycle(modified));
		if (cycle != -1) { // some variables contain no info
			CycleOutput co = getCycle(cycle);
			co.addGlobalVar(e);
		}
	}
	
	public void addSummary(Z3OutputElement e) {
		summaries.add(e.getIntValue());
	}
	
	public void addMissingElements() {
		// Seeds the chain with the declared initial globals. TreeMap order makes each cycle fill
		// its gaps from the next lower cycle present, which need not be consecutive.
		CycleOutput PreviousCycle = new CycleOutput(inputNames, globalVarNames, true);
		for (CycleOutput cycle : cycles.values()) {
			cycle.addMissingElements(PreviousCycle);
			PreviousCycle = cycle;
		}
	}
	
	public Map<Integer,CycleOutput> getCycles() {
		return cycles;
	}
	
}
