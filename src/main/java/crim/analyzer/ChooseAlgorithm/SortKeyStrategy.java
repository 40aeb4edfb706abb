/*
 * Declares how a sort key is computed from a symbolic interpreter, and picks the implementation
 * named by the "SortKeyStrategy" configuration property.
 */
package crim.analyzer.ChooseAlgorithm;

import crim.analyzer.execute.SymboExecutor;
import crim.analyzer.symbolic.SymbolicInterpreter;

public abstract class SortKeyStrategy {
	public abstract int computeSortKey(SymbolicInterpreter si);
	
	public static SortKeyStrategy getSortKeyStrategy() {
		// An unset property falls back to "BreadthFirst". The match is exact and case-sensitive,
		// so "random" is unknown and stops the process with status -1.
		String SortKeyStratString = SymboExecutor.ConfigProperties.getProperty("SortKeyStrategy","BreadthFirst");
		
		if( SortKeyStratString.compareTo("BreadthFirst") == 0) {
			return SortKeyBreadthFirstStrategie.getInstance();
		} else if( SortKeyStratString.compareTo("Random") == 0) {
			return SortKeyRandomStrategie.getInstance();
		} else {
			System.err.println("Unknown Strategy");
			System.exit(-1);
			return null;
		}
	}
}
