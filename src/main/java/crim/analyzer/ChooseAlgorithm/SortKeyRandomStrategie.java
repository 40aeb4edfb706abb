package crim.analyzer.ChooseAlgorithm;

import crim.analyzer.symbolic.SymbolicInterpreter;

import java.util.Random;

/**
 * Gives each call a random non-negative sort key: a negative draw is negated, so -42 becomes 42.
 * The generator is seeded from the clock at class load, so runs differ.
 */
public class SortKeyRandomStrategie extends SortKeyStrategy {
	static Random rand = new Random(System.currentTimeMillis());
	static SortKeyRandomStrategie instance = null;
	public int computeSortKey(SymbolicInterpreter si) {
		int nextInt = rand.nextInt();
		if( nextInt < 0) {
			return -nextInt;
		} else {
			return nextInt;
		}
	}
	public static SortKeyStrategy getInstance() {
		if( instance == null) {
			instance = new SortKeyRandomStrategie();
		}
		return instance;
	}
}
