/*
 * Shared sentinels and name markers, inherited by classes that implement this interface, such as
 * CProgram.
 */
package crim.analyzer;

public interface SMTFormulaConstants {

	// common constants
	public final static int inputValueDoesNotChangeDuringCycle = -1;
	/**
	 * Distinct negative markers for start, end and no-cycle positions; the two -1 constants share
	 * one value.
	 */
	public final static int valueAtFunctionStart = -1000;
	public final static int valueAtFunctionEnd = -2000;
	public final static int valueNoCycleYet = -3000;
	public final static int uninitialized = -1;

	public final static String valAtStart = "valAtFunctStart";
	public final static String valAtStep = "valAtFunctStep";
	public final static String valAtEnd = "valAtFunctEnd";
	public final static String inputAtStart = "inputAtFunctStart";
	public final static String arrayIndicator = "-index-";
	public final static String trackSummaryId = "trackSummaryId";

}
