package crim.analyzer.ChooseAlgorithm;

import crim.analyzer.symbolic.SymbolicInterpreter;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each call returns the next value of one counter shared by the class, so keys follow the order of
 * calls: 0, then 1, then 2, and so on.
 */
public class SortKeyBreadthFirstStrategie extends SortKeyStrategy {
	static AtomicInteger keyInc = new AtomicInteger(0);
	static SortKeyBreadthFirstStrategie instance = null;
	
	public int computeSortKey(SymbolicInterpreter si) {
		return keyInc.getAndIncrement();
	}

	public static SortKeyStrategy getInstance() {
		if( instance == null) {
			instance = new SortKeyBreadthFirstStrategie();
		}
			
		return instance;
	}
}
