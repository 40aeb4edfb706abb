package crim.analyzer.cycle.chunkPreComp;

import crim.analyzer.CProgram;
import crim.analyzer.ExpressionValue;
import crim.analyzer.SMTFormulaConstants;
import crim.analyzer.SearchAlgo.SMTHeader;
import crim.analyzer.SearchAlgo.SMTVariableDescriptor;
import crim.analyzer.SearchAlgo.SMTVariableUsageOnAPath;
import crim.analyzer.SymbolicVariable;
import crim.analyzer.SymbolicVariableType;
import crim.analyzer.TreeNode;
import crim.analyzer.symbolic.PathCondition;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Metaformula on a path. Every chunk in a path is concatenated together to
 * create a path condition
 */
public class SymboExecPart extends PathPart implements SMTFormulaConstants {
	private static final long serialVersionUID = 1L;

	PathCondition pc;

	/**
	 * Mapping between global variables and assignments
	 */
	Map<String, ExpressionValue> assignments;

	public SymboExecPart(PathCondition pc, Map<String, ExpressionValue> assignments) {
		this.pc = pc;
		this.assignments = assignments;
	}

	public Map<String, ExpressionValue> getAssignments() {
		return assignments;
	}

	@Override
	public PathCondition getFormula(CProgram cProgram, Map<String, SMTVariableDescriptor> currentStep,
			Map<String, SMTHeader> headers, int summaryId) {
		// Works on a clone so that renaming symbols and appending equalities never changes the
		// stored pc, which getPathCondition returns as is.
		PathCondition toReturn = pc.clone();

		// Replace all user input symbols with summary input
		toReturn.modifyNamesSymbolicInput(-1, valueNoCycleYet);

		// Replace all global variable symbols with summary global variable and also
		// subscript
		toReturn.modifyNamesGlobalVariable(-1, -1, valueNoCycleYet, valueAtFunctionStart);

		// Replace globalVar definition with summary globalVar
		for (Map.Entry<String, ExpressionValue> globVarAssigned : assignments.entrySet()) {
			// Cloned before renaming so the values kept in assignments stay the same from one call
			// to the next.
			ExpressionValue expVal = globVarAssigned.getValue().clone();
			if (expVal.isSymbolic()) {
				expVal.getSymbolicValue().modifyNamesSymbolicInput(valueNoCycleYet);
				expVal.getSymbolicValue().modifyNamesGlobalVariable(valueNoCycleYet, valueAtFunctionStart);
			}
			// Each assigned global becomes an equality between its end-of-function summary symbol
			// and its renamed assigned value.
			toReturn.appendEquality(new ExpressionValue(new TreeNode(new SymbolicVariable(globVarAssigned.getKey(), valueNoCycleYet,
					valueAtFunctionEnd, expVal.getType(), SymbolicVariableType.GLOBALVARIABLE, null, null))), expVal);
		}
		return toReturn;
	}

	public Set<SMTVariableUsageOnAPath> getSymbolicVariables(CProgram cProgram) {

		Set<SMTVariableUsageOnAPath> sv = new HashSet<SMTVariableUsageOnAPath>();

		// Applies the same renaming as getFormula, so the variables reported here match the names
		// in the formula it builds.
		PathCondition toReturn = pc.clone();

		// Replace all user input symbols with summary input
		toReturn.modifyNamesSymbolicInput(-1, valueNoCycleYet);

		// Replace all global variable symbols with summary global variable and also
		// subscript
		toReturn.modifyNamesGlobalVariable(-1, -1, valueNoCycleYet, valueAtFunctionStart);

		// Add all input to the list
		Set<SymbolicVariable> temp = toReturn.getSymbolicVariables();

		for (SymbolicVariable var : temp) {
			SMTVariableUsageOnAPath t = new SMTVariableUsageOnAPath(var);
			t.setRead();
			sv.add(t);
		}

		// Replace globalVar definition with summary globalVar
		for (Map.Entry<String, ExpressionValue> globVarAssigned : assignments.entrySet()) {
			ExpressionValue expVal = globVarAssigned.getValue().clone();

			// Check if assignment is symbolic as well and all subsequent input as they were
			// read
			if (expVal.isSymbolic()) {
				expVal.getSymbolicValue().modifyNamesSymbolicInput(valueNoCycleYet);
				expVal.getSymbolicValue().modifyNamesGlobalVariable(valueNoCycleYet, valueAtFunctionStart);

				Set<SymbolicVariable> presentInAssignment = new HashSet<SymbolicVariable>();

				expVal.getSymbolicValue().getSymbolicInputs(presentInAssignment);

				for (SymbolicVariable var : presentInAssignment) {
					// Check if it is already present
					SMTVariableUsageOnAPath t = null;
					// Names are matched ignoring case, so a variable already recorded is marked
					// read again rather than added twice.
					for (SMTVariableUsageOnAPath already : sv) {
						if (already.getSymbolicVariable().getName().equalsIgnoreCase(var.getName())) {
							t = already;
							break;
						}
					}
					if (t == null)
						t = new SMTVariableUsageOnAPath(var);
					t.setRead();
					sv.add(t);
				}
			}
			// Add new global variable symbolic variable definition
			SymbolicVariable symVar = new SymbolicVariable(globVarAssigned.getKey(), valueNoCycleYet, valueAtFunctionEnd, expVal.getType(),
					SymbolicVariableType.GLOBALVARIABLE, null, null);

			// A global that was already read keeps one usage entry, which is now marked written as
			// well.
			SMTVariableUsageOnAPath t = null;
			for (SMTVariableUsageOnAPath already : sv) {
				if (already.getSymbolicVariable().getName().equalsIgnoreCase(symVar.getName())) {
					t = already;
					break;
				}
			}
			if (t == null)
				t = new SMTVariableUsageOnAPath(symVar);

			t.setWritten();
			sv.add(t);
		}
		return sv;
	}

	@Override
	public boolean hasASolution() {
		return pc.hasASolution();
	}

	@Override
	public void keepSummaryTrace(int summaryId) {
		// The id is stored in assignments under "ChosenSummary", so a later getFormula also emits
		// an equality for it; a second call overwrites the first id.
		assignments.put("ChosenSummary", new ExpressionValue(Integer.valueOf(summaryId)));
	}

	@Override
	public PathCondition getPathCondition() {
		return pc;
	}
}
