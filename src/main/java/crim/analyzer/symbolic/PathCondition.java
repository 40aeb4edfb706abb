/*
 * Keeps a symbolic execution path condition as a TreeNode tree whose root is normally an "and"
 * node, together with a set of the symbolic variables it mentions, and passes it to an SMT solver.
 * Constraints enter through the append methods, which all end in append(TreeNode): it records the
 * new node's variables, wraps the root in a fresh "and" if needed and flattens "and" arguments
 * into it. solve renders the tree with toStringForYices and sends it, with the variable set, to
 * one static SMT_Solver while updating static counters and timing. Cycle and step tag the
 * condition and are shifted by the modifyNames methods.
 */
package crim.analyzer.symbolic;

import crim.analyzer.ExpressionValue;
import crim.analyzer.SMTFormulaConstants;
import crim.analyzer.SymbolicVariable;
import crim.analyzer.SymbolicVariableType;
import crim.analyzer.TreeNode;
import crim.analyzer.smt.SMT_Solver;
import crim.analyzer.smt.SolverSolution;
import crim.analyzer.util.file.Input;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class PathCondition implements Serializable, SMTFormulaConstants {

  private static final long serialVersionUID = 1L;

  /**
   * Kept in step with the tree by every append method, so solve can pass the variables without
   * walking the tree again.
   */
  private Set<SymbolicVariable> symbolicInputs; // used to have the symbolic
                                                // variables easily

  private TreeNode pathCondition; // the AST of the path condition of a given
                                  // path

  private boolean turnOnDNFSimplifier = false;
  /**
   * Copied by the copying constructors, left at 0 by the no-argument constructor, and replaced by
   * the modifyNames methods.
   */
  private int cycle;
  private int step;
  
  /**
   * Operator names for the nodes built here; append compares them without regard to case.
   */
  String and = "and";
  String or = "or";
  String not = "not";
  /**
   * Static, so one solver serves every path condition and is not part of the serialized state.
   */
  private static SMT_Solver solver = new SMT_Solver();

  /**
   * Process-wide statistics; solve raises totalPCAnalyzed and yicesSolve once for each call that
   * reaches the solver.
   */
  private static int totalPCAnalyzed = 0;
  private static int PCSolvableWithoutYices = 0;

  public static int quickSolve = 0;
  public static int yicesSolve = 0;

  /**
   * Milliseconds spent in solveConstraint, summed over all calls.
   */
  public static long totalYicesTime = 0;
  public static long totalQuickSolverTime = 0;

 

  /**
   * Copy: clones the tree and each variable so later appends or renames on the copy leave the
   * source unchanged; the DNF flag is reset rather than copied.
   */
  public PathCondition(PathCondition _pathCondition) {
    this.pathCondition = _pathCondition.getTreeNode().clone();
    this.symbolicInputs = new HashSet<SymbolicVariable>();
    for (SymbolicVariable si : _pathCondition.getSymbolicVariables()) {
      this.symbolicInputs.add(si.clone());
    }
    this.cycle = _pathCondition.getCycle();
    this.step = _pathCondition.getStep();
    turnOnDNFSimplifier = false;
  }

  /**
   * Empty condition: an "and" root with no children, which isPCEmpty reports as empty.
   */
  public PathCondition() {
    this.pathCondition = new TreeNode(and);
    this.symbolicInputs = new HashSet<SymbolicVariable>();
    turnOnDNFSimplifier = false;
  }

  /**
   * Keeps the given tree itself, so later changes to the caller's tree show here; the variable set
   * holds clones of the inputs found in it.
   */
  public PathCondition(TreeNode condition) {
    this.pathCondition = condition;
    Set<SymbolicVariable> list = new HashSet<SymbolicVariable>();
    this.pathCondition.getSymbolicInputs(list);
    this.symbolicInputs = new HashSet<SymbolicVariable>();
    for (SymbolicVariable si : list) {
      this.symbolicInputs.add(si.clone());
    }
    this.cycle = condition.getCycle();
    this.step = condition.getStep();
    turnOnDNFSimplifier = false;
  }

  public TreeNode getTreeNode() {
    return this.pathCondition;
  }

  public List<TreeNode> getChildrenOfRoot() {
    return this.pathCondition.getChildren();
  }

  public void prettyDisplay() {
    this.prettyDisplay(0);
  }

  public void prettyDisplay(int n) {
    pathCondition.prettyDisplay(n);
  }

  /**
   * Runs the solver on every call; nothing is cached.
   */
  public boolean hasASolution() {
    SolverSolution sol = this.solve();
    return sol.isSat();
  }
  
  public int getCycle()
  {
	  return cycle;
  }
  public int getStep()
  {
	  return step;
  }

  public SolverSolution solve() {
    return this.solve(false);
  }

  /**
   * Returns an unsatisfiable result with no model when there is no tree; otherwise sends the
   * variable set and the solver rendering of the tree.
   */
  public SolverSolution solve(boolean noClone) {

	  SolverSolution sol;

    if (this.pathCondition == null) {
      return new SolverSolution(false, null);
    }

    // When enabled, the DNF form replaces the stored tree, so the rewrite lasts beyond this call;
    // a null result counts as unsatisfiable.
    if (this.turnOnDNFSimplifier == true) {

      this.pathCondition = this.pathCondition.turnIntoDNFForm();
      if (this.pathCondition == null) {
        return new SolverSolution(false, null);
      }
    }

    totalPCAnalyzed++;

    yicesSolve++;
    long before = System.currentTimeMillis();
    sol = solver.solveConstraint(this.getSymbolicVariables(), this.pathCondition.toStringForYices());
    totalYicesTime = totalYicesTime + (System.currentTimeMillis() - before);

    return sol;
  }

  /**
   * For each variable with bounds, appends sv >= min and sv <= max as separate conjuncts; a
   * variable with neither bound adds nothing.
   */
  private void addMinMax() {
    for (SymbolicVariable sv : this.symbolicInputs) {
      if (sv.getMin() != null) {
        TreeNode newNode = new TreeNode(">=");
        TreeNode svNode = new TreeNode(sv.clone());
        TreeNode valueNode = new TreeNode(sv.getMin());
        newNode.addChild(svNode);
        newNode.addChild(valueNode);
        this.append(newNode);
      }
      if (sv.getMax() != null) {
        TreeNode newNode = new TreeNode("<=");
        TreeNode svNode = new TreeNode(sv.clone());
        TreeNode valueNode = new TreeNode(sv.getMax());
        newNode.addChild(svNode);
        newNode.addChild(valueNode);
        this.append(newNode);
      }
    }

  }

  public String solveAndDisplay() {
    return this.solveAndDisplay(false);
  }

  /**
   * Maps each known variable to its model value, or "*" when the model has no entry for its name;
   * a variable whose entry is null is logged and left out. The TreeMap orders entries by
   * SymbolicVariable's natural order before printing.
   */
  public String solveAndDisplay(boolean noClone) {
    SolverSolution solution = this.solve(noClone);
    Map<SymbolicVariable, String> inputValues = new TreeMap<SymbolicVariable, String>();
    StringBuffer stb = new StringBuffer();
    for (SymbolicVariable si : this.symbolicInputs) {
      // Model keys are variable names as given by toString.
      if (!solution.getSolution().containsKey(si.toString())) {
        inputValues.put(si, "*");
        continue;
      }
      String t = si.toString();
      Number n = solution.getSolution().get(t);
      if (n != null) {
        inputValues.put(si, solution.getSolution().get(si.toString()).toString());
      } else {
        System.out.println(t + " has a NULL number value");
      }
    }
    if ((solution != null) && (solution.isSat())) {
      stb.append("Solution to the path condition:\n");
      int currRank = -1;
      for (Map.Entry<SymbolicVariable, String> si : inputValues.entrySet()) {

        // only symbolic inputs with a known cycle are listed, grouped by cycle
        if ((si.getKey().getCycle() != -1)
            && (si.getKey().getSymboType() == SymbolicVariableType.SYMBOLICINPUT)) {
          // A header is printed only when the cycle differs from the previous listed entry, so
          // each run of equal cycles in map order shares one header.
          if (si.getKey().getCycle() != currRank) {
            currRank = si.getKey().getCycle();
            stb.append("\nInput cycle : " + currRank);
            stb.append("\n------------------\n");
          }
          stb.append(si.getKey() + " = " + si.getValue());
          stb.append("\n");
        }

      }
    } else {
      stb.append("No solution to the path condition\n");
    }
    return stb.toString();
  }

  /**
   * Hands the model and variable set to Input.writeToDisk and returns the solution whether it is
   * satisfiable or not.
   */
  public SolverSolution solveAndWriteToDisk(String fileName) {
    SolverSolution solution = this.solve();
    Input.writeToDisk(solution.getSolution(), this.symbolicInputs, fileName);
    return solution;
  }

  public PathCondition clone() {
    return new PathCondition(this);
  }

  public String toString() {
    return this.pathCondition.toString();
  }

  /**
   * Adds t1 /= t2 as one conjunct after registering the symbolic inputs of both sides.
   */
  public void appendInEquality(ExpressionValue t1, ExpressionValue t2) {
    TreeNode n1 = new TreeNode(t1);
    TreeNode n2 = new TreeNode(t2);
    Set<SymbolicVariable> list = new HashSet<SymbolicVariable>();
    n1.getSymbolicInputs(list);
    symbolicInputs.addAll(list);
    list.clear();
    n2.getSymbolicInputs(list);
    symbolicInputs.addAll(list);
    TreeNode t = new TreeNode("/=");
    t.addChild(n1);
    t.addChild(n2);
    this.append(t);
  }

  public void appendEquality(ExpressionValue t1, ExpressionValue t2) {
    TreeNode n1 = new TreeNode(t1);
    TreeNode n2 = new TreeNode(t2);
    Set<SymbolicVariable> list = new HashSet<SymbolicVariable>();
    n1.getSymbolicInputs(list);
    symbolicInputs.addAll(list);
    list.clear();
    n2.getSymbolicInputs(list);
    symbolicInputs.addAll(list);
    TreeNode t = new TreeNode("=");
    t.addChild(n1);
    t.addChild(n2);
    this.append(t);
  }

  /**
   * comparator is used as the node operator unchanged; for example "<" gives a node with t1 and t2
   * as its two children.
   */
  public void appendComparison(ExpressionValue t1, ExpressionValue t2, String comparator) {
    TreeNode n1 = new TreeNode(t1);
    TreeNode n2 = new TreeNode(t2);
    Set<SymbolicVariable> list = new HashSet<SymbolicVariable>();
    n1.getSymbolicInputs(list);
    symbolicInputs.addAll(list);
    list.clear();
    n2.getSymbolicInputs(list);
    symbolicInputs.addAll(list);
    TreeNode t = new TreeNode(comparator);
    t.addChild(n1);
    t.addChild(n2);
    this.append(t);
  }

  /**
   * Builds one disjunction whose children are the other conditions' trees themselves, not copies,
   * and adds it as a single conjunct; an empty list adds an "or" node with no children.
   */
  public void appendOr(List<PathCondition> pcList) {
    TreeNode orNode = new TreeNode(this.or);
    for (PathCondition pc : pcList) {
      orNode.addChild(pc.getTreeNode());
      this.symbolicInputs.addAll(pc.getSymbolicVariables());
    }
    this.append(orNode);
  }

  /**
   * Conjoins another condition's tree, shared rather than copied, and merges its variable set.
   */
  public void append(PathCondition pc) {
    this.append(pc.getTreeNode());
    this.symbolicInputs.addAll(pc.getSymbolicVariables());
  }

  /**
   * Every append ends here. A root that is not "and", for example one from the tree constructor,
   * is first pushed under a new "and" root. Example: root and(a) with tn = and(b, c) gives and(a,
   * b, c); with tn = or(b, c) it gives and(a, or(b, c)).
   */
  public void append(TreeNode tn) {

    Set<SymbolicVariable> list = new HashSet<SymbolicVariable>();
    tn.getSymbolicInputs(list);
    symbolicInputs.addAll(list);

    if (this.and.equalsIgnoreCase(this.pathCondition.getOperator()) == false) {
      TreeNode newTop = new TreeNode(this.and);
      newTop.addChild(this.pathCondition);
      this.pathCondition = newTop;
    }

    // Flattening keeps the root a single conjunction instead of nesting "and" nodes.
    if (this.and.equalsIgnoreCase(tn.getOperator())) {
      for (int i = 0; i < tn.getNumberOfChildren(); i++) {
        this.pathCondition.addChild(tn.getChild(i));
      }
    } else {
      this.pathCondition.addChild(tn);
    }
  }

  /**
   * The variables are collected here and again in append(TreeNode); the set ignores repeats.
   */
  public void append(ExpressionValue v) {
    TreeNode n = new TreeNode(v);
    Set<SymbolicVariable> list = new HashSet<SymbolicVariable>();
    n.getSymbolicInputs(list);
    symbolicInputs.addAll(list);
    this.append(n);
  }

  /**
   * The "not" wrapper keeps a negated "and" as one conjunct, because only a top-level "and" is
   * flattened.
   */
  public void appendNegated(TreeNode tn) {
    Set<SymbolicVariable> list = new HashSet<SymbolicVariable>();
    tn.getSymbolicInputs(list);
    this.symbolicInputs.addAll(list);
    TreeNode notNode = new TreeNode(this.not);
    notNode.addChild(tn);
    this.append(notNode);
  }

  public void appendNegated(ExpressionValue v) {
    TreeNode n = new TreeNode(v);
    Set<SymbolicVariable> list = new HashSet<SymbolicVariable>();
    n.getSymbolicInputs(list);
    this.symbolicInputs.addAll(list);
    this.appendNegated(n);
  }

  public Set<SymbolicVariable> getSymbolicVariables() {
    return this.symbolicInputs;
  }

  /**
   * Searches the tree, not the cached set, for variables matching the cycle, step and type.
   */
  public List<SymbolicVariable> getSymbolicVariables(int cycle, int step,
      SymbolicVariableType symboInputType) {
    List<SymbolicVariable> list = new ArrayList<SymbolicVariable>();
    this.pathCondition.getSymbolicInputs(cycle, step, symboInputType, list);
    return list;
  }
  
  public List<SymbolicVariable> getSymbolicVariablesCycle(int cycle,
	      SymbolicVariableType symboInputType) {
	    List<SymbolicVariable> list = new ArrayList<SymbolicVariable>();
	    this.pathCondition.getSymbolicInputsCycle(cycle, symboInputType, list);
	    return list;
	  }

  public List<SymbolicVariable> getSymbolicVariablesStep(int step,
      SymbolicVariableType symboInputType) {
    List<SymbolicVariable> list = new ArrayList<SymbolicVariable>();
    this.pathCondition.getSymbolicInputsStep(step, symboInputType, list);
    return list;
  }

  /**
   * Rebuilds the set from the tree instead of returning the cached symbolicInputs.
   */
  public Set<SymbolicVariable> computeSymbolicVariables() {
    Set<SymbolicVariable> list = new HashSet<SymbolicVariable>();
    this.pathCondition.getSymbolicInputs(list);
    return list;
  }

  /**
   * Each global variable of the previous cycle and step found in the tree gets the next cycle and
   * step, and the set swaps its old entry for a retagged copy. The clone is taken before the tree
   * variable changes so that remove still sees the old tags; the condition's own cycle and step
   * then take the next values.
   */
  public void modifyNamesGlobalVariable(int previousCycle, int previousStep, int nextCycle,
      int nextStep) {
    List<SymbolicVariable> list = this.getSymbolicVariables(previousCycle, previousStep,
        SymbolicVariableType.GLOBALVARIABLE);
    for (SymbolicVariable symboVar : list) {
      SymbolicVariable tempsymboVar = symboVar.clone();
      symboVar.setCycle(nextCycle);
      symboVar.setStep(nextStep);
      this.symbolicInputs.remove(tempsymboVar);
      tempsymboVar.setCycle(nextCycle);
      tempsymboVar.setStep(nextStep);
      this.symbolicInputs.add(tempsymboVar);
    }
    this.cycle = nextCycle;
    this.step = nextStep;
  }
  
  /**
   * Same for symbolic inputs of one cycle, passing -1 as the step; only the cycle changes, and the
   * condition's step is kept.
   */
  public void modifyNamesSymbolicInput(int previousCycle,  int nextCycle) {
	    List<SymbolicVariable> list = this.getSymbolicVariables(previousCycle, -1,
	        SymbolicVariableType.SYMBOLICINPUT);
	    for (SymbolicVariable symboVar : list) {
	      SymbolicVariable tempsymboVar = symboVar.clone();
	      symboVar.setCycle(nextCycle);
	      this.symbolicInputs.remove(tempsymboVar);
	      tempsymboVar.setCycle(nextCycle);
	      this.symbolicInputs.add(tempsymboVar);
	    }
	    this.cycle = nextCycle;
	  }

  /**
   * True only when the root has no children, as in a fresh condition.
   */
  public boolean isPCEmpty() {
    if (pathCondition.getNumberOfChildren() == 0) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns the result of TreeNode.simplify without storing it in this condition.
   */
  public TreeNode simplify() {
    return this.pathCondition.simplify();
  }

}
