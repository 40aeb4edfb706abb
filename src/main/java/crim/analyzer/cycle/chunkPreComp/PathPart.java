/*
 * Serializable base for the pieces of a precomputed path. getFormula turns a piece into a
 * condition, using the caller's per-variable step map and the function headers. hasASolution
 * decides whether a path is kept, and getPathCondition returns the raw condition stored in a
 * piece.
 */
package crim.analyzer.cycle.chunkPreComp;

import crim.analyzer.CProgram;
import crim.analyzer.SearchAlgo.SMTHeader;
import crim.analyzer.SearchAlgo.SMTVariableDescriptor;
import crim.analyzer.symbolic.PathCondition;

import java.io.Serializable;
import java.util.Map;

public abstract class PathPart implements Serializable {

  private static final long serialVersionUID = 1L;

  public abstract PathCondition getFormula(CProgram cProgram,
      Map<String, SMTVariableDescriptor> currentStep, Map<String, SMTHeader> headers, int summaryId);

  public abstract boolean hasASolution();

	public abstract void keepSummaryTrace(int summaryId);

	public abstract PathCondition getPathCondition();


}
