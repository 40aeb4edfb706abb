/*
 * Holds a solver's sat flag and its map from variable name to an Integer or Float value.
 */
package crim.analyzer.smt;

import java.util.Map;

public class SolverSolution {
	boolean sat;
	Map<String, Number> solution;
	
	public SolverSolution(boolean isSat, Map<String, Number> valuations) {
		this.sat = isSat;
		this.solution = valuations;
	}

	public boolean isSat() {
		return sat;
	}

	public Map<String,Number> getSolution() {
		return solution;
	}
}
