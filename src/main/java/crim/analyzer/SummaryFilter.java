/*
 * Scans every function's summaries for symbolic-execution parts that assign a target variable,
 * optionally to a given value. It counts those parts and asks the solver whether each match can
 * raise the variable. It prints each match's simplified formula, and reports which functions and
 * summaries matched. While scanning it intersects the simplified path-condition children of all
 * matches, keeping the tests shared by every matching summary. The private can/must helpers build
 * small path conditions and ask whether they are satisfiable.
 */
package crim.analyzer;

import crim.analyzer.SearchAlgo.SMTHeader;
import crim.analyzer.cycle.Summary;
import crim.analyzer.cycle.TargetClause;
import crim.analyzer.cycle.chunkPreComp.PathPart;
import crim.analyzer.cycle.chunkPreComp.SymboExecPart;
import crim.analyzer.symbolic.PathCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SummaryFilter {

	private CProgram cProgram;
	private Map<String, SMTHeader> headers;

	public SummaryFilter(CProgram cProgram, Map<String, SMTHeader> headers) {
		super();
		this.cProgram = cProgram;
		this.headers = headers;
	}

	/**
	 * Asks whether the new value can exceed the old one. The problem states after = assignment and
	 * after > before, and it is satisfiable exactly when some prior value makes the result larger.
	 * A concrete assignment is always reported false.
	 */
	private boolean canIncrease(String varAssigned, ExpressionValue assignment) {
		if (assignment.isConcrete()) {
			return false;
		}
		// We build the symbolic variable
		SymbolicVariable after = new SymbolicVariable(varAssigned, Type.FLOAT);
		// The prior value uses the same name with cycle and step -1. It therefore compares unequal
		// to the cycle-0, step-0 value after the assignment.
		SymbolicVariable before = new SymbolicVariable(varAssigned, Type.FLOAT, -1, -1);
		PathCondition problem = new PathCondition();
		problem.appendEquality(new ExpressionValue(new TreeNode(after)), assignment);
		problem.appendComparison(new ExpressionValue(new TreeNode(after)), new ExpressionValue(new TreeNode(before)),
				">");
		return problem.hasASolution();
	}

	private boolean canDecrease(String varAssigned, ExpressionValue assignment) {
		if (assignment.isConcrete()) {
			return false;
		}
		// We build the symbolic variable
		SymbolicVariable after = new SymbolicVariable(varAssigned, Type.FLOAT);
		SymbolicVariable before = new SymbolicVariable(varAssigned, Type.FLOAT, -1, -1);
		PathCondition problem = new PathCondition();
		problem.appendEquality(new ExpressionValue(new TreeNode(after)), assignment);
		problem.appendComparison(new ExpressionValue(new TreeNode(after)), new ExpressionValue(new TreeNode(before)),
				"<");
		return problem.hasASolution();
	}

	/**
	 * Same pattern as canIncrease, but with "=". For x = x * 1 the problem is satisfiable, so the
	 * variable can stay constant.
	 */
	private boolean canStayConstant(String varAssigned, ExpressionValue assignment) {
		if (assignment.isConcrete()) {
			return false;
		}
		// We build the symbolic variable
		SymbolicVariable after = new SymbolicVariable(varAssigned, Type.FLOAT);
		SymbolicVariable before = new SymbolicVariable(varAssigned, Type.FLOAT, -1, -1);
		PathCondition problem = new PathCondition();
		problem.appendEquality(new ExpressionValue(new TreeNode(after)), assignment);
		problem.appendComparison(new ExpressionValue(new TreeNode(after)), new ExpressionValue(new TreeNode(before)),
				"=");
		return problem.hasASolution();
	}

	private boolean mustIncrease(String varAssigned, ExpressionValue assignment) {
		// The non-short-circuit & runs all three solver queries every time. The result is true
		// only if increasing is the sole satisfiable outcome.
		return canIncrease(varAssigned, assignment) & !canDecrease(varAssigned, assignment)
				& !canStayConstant(varAssigned, assignment);
	}

	private boolean mustDecrease(String varAssigned, ExpressionValue assignment) {
		return canDecrease(varAssigned, assignment) & !canIncrease(varAssigned, assignment)
				& !canStayConstant(varAssigned, assignment);
	}

	

	public List<Summary> filterFor(TargetClause target) {

		List<Summary> answer = new ArrayList<Summary>();
		int counter = 0;
		int totalSummaries = 0;
		int totalSEP = 0;
		int function = 0;
		int canIncreaseSEP = 0;
		Set<String> functionId = new TreeSet<String>();
		Set<Integer> summaryId = new TreeSet<Integer>();
		List<TreeNode> commonTests = null;

		for (String functionName : cProgram.getSummaries().keySet()) {
			
			function++;
			for (Summary summary : cProgram.getSummaries().get(functionName)) {
				totalSummaries++;
				for (PathPart part : summary.getPathParts()) {
					if (part instanceof SymboExecPart) {
						totalSEP++;
						SymboExecPart sep = (SymboExecPart) part;
						for (String varName : sep.getAssignments().keySet()) {
							// Variable names are compared without regard to case. An assignment
							// map holding both "X" and "x" would therefore match twice within one
							// part.
							if (varName.equalsIgnoreCase(target.getVariableName())) {
								// A null target value accepts any assignment. Otherwise both sides
								// are truncated to int before comparing, so 3.7 and 3.2 both count
								// as 3.
								if (target.getValue() == null || sep.getAssignments().get(varName).getNumberValue()
										.intValue() == target.getValue().getNumberValue().intValue()) {
									counter++;
									if (canIncrease(varName, sep.getAssignments().get(varName)))
										canIncreaseSEP++;
									// The id is the running summary count across all functions,
									// starting at 1. The set counts a summary once, even when
									// several of its parts match.
									summaryId.add(totalSummaries);
									functionId.add(functionName);
									PathCondition temp = summary.getPathCondition();
									summary.getFormula(cProgram,headers).simplify().prettyDisplay(0);
									// On the first match, commonTests is still null and becomes a
									// copy of this path condition's simplified children. Each
									// later match narrows it.
									commonTests = keepCommonNodes(commonTests, temp.simplify().getChildren());
								}
							}
						}
					}
				}
			}

		}
		if (target.getValue() != null) {
			System.out.println("There were " + counter + " SymboExecPart modifying the variable "
					+ target.getVariableName() + " to value " + target.getValue().getNumberValue()+" over "+totalSEP+ " SymboExecPart over " + totalSummaries + " summaries.");
		} else {
			System.out.println("There were " + counter + " SymboExecPart modifying the variable "
					+ target.getVariableName() + " over "+totalSEP+ " SymboExecPart over " + totalSummaries + " summaries.");
		}
		System.out.println("Among the SEP, there were " +canIncreaseSEP + " that increase the variable.");
		System.out.println("They belong to " + functionId.size() + " different functions and " + summaryId.size()
				+ " summaries.");
		System.out.println(functionId);
		// A null list means no assignment matched. An empty list means there were matches but they
		// shared no test, and then only the header line is printed.
		if(commonTests!=null){
			System.out.println("Common tests are:");
			for(TreeNode node:commonTests){
				node.prettyDisplay(0);
			}
		}else{
			System.out.println("No common tests !!!");
		}
		return answer;
	}

	/**
	 * Keeps the entries of commonTests that have an isIdenticalTo match in nodes, keeping their
	 * order and changing the list in place. For example, [a,b,c] checked against [c,a] becomes
	 * [a,c].
	 */
	private List<TreeNode> keepCommonNodes(List<TreeNode> commonTests, List<TreeNode> nodes) {
		if (commonTests != null) {
			List<TreeNode> finalList = new ArrayList<TreeNode>();

			for (TreeNode child : commonTests) {

				boolean isThere = false;
				for (TreeNode addedChild : nodes) {
					if (child.isIdenticalTo(addedChild)) {
						isThere = true;
						break;
					}
				}

				if (isThere) {
					finalList.add(child);
				}

			}
			commonTests.clear();
			commonTests.addAll(finalList);
			return commonTests;
		} else {
			commonTests = new ArrayList<TreeNode>();
			commonTests.addAll(nodes);
			return commonTests;
		}
	}

}
