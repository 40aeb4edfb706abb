/*
 * Explores a C program symbolically: it parses the source, loads globals and functions, then runs
 * main step by step, forking a deep copy whenever an if, while, do, for or switch condition is not
 * concrete. Each fork carries its own path condition: one side gets the condition and the other
 * its negation or inequality, and a side whose path condition has no solution is dropped. A shared
 * Dispatch receives the interpreters, counts potential and effective branches and drives
 * executeNext on them. executeNext returns the surviving branches, each with a fresh sort key that
 * compareTo uses to order them, and an interpreter that runs out of nodes solves its path
 * condition and prints the resulting inputs.
 */
package crim.analyzer.symbolic;

import crim.analyzer.ChooseAlgorithm.SortKeyStrategy;
import crim.analyzer.CycleArray;
import crim.analyzer.ExpressionValue;
import crim.analyzer.Function;
import crim.analyzer.Parameter;
import crim.analyzer.SymbolicVariable;
import crim.analyzer.TreeNode;
import crim.analyzer.concrete.Interpreter;
import crim.analyzer.dispatch.Dispatch;
import crim.analyzer.dispatch.MultiThreadDispatcher;
import crim.analyzer.dispatch.SingleThreadDispatcher;
import crim.analyzer.execute.SymboExecutor;
import crim.analyzer.node.DeclarationArrayNode;
import crim.analyzer.node.DeclarationVariableNode;
import crim.analyzer.node.DoNode;
import crim.analyzer.node.ForNode;
import crim.analyzer.node.IfNode;
import crim.analyzer.node.InterpretableNode;
import crim.analyzer.node.SwitchNode;
import crim.analyzer.node.WhileNode;
import crim.analyzer.parser.CLexer;
import crim.analyzer.parser.CParser;
import crim.analyzer.smt.SolverSolution;
import crim.analyzer.visitors.FunctionVisitor;
import crim.analyzer.visitors.GlobalVariableVisitor;
import crim.analyzer.visitors.InstructionVisitor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTree;

public class SymbolicInterpreter extends Interpreter implements Comparable<SymbolicInterpreter> {

  /**
   * Set by startDispatch to the wall-clock start in milliseconds; interpreteFile times itself with
   * a local variable instead.
   */
  public static long startTime;
  /**
   * Constraints gathered on this path; each fork gets its own clone, so appending to one never
   * reaches its siblings.
   */
  protected PathCondition pathCondition;
  /**
   * Passed by reference to every deep clone, so all forks share one instance.
   */
  protected SymbolicSimplifier symSim;
  /**
   * Taken from nbExecutions, so each interpreter gets a distinct id; it is shown in debug and
   * final output.
   */
  protected int id;
  /**
   * Ordering key read by compareTo; rescored after every step by sortKeyStrategy.
   */
  protected int sortKey = 0;
  /**
   * Shared by every fork; it is also the lock held while a finished path prints its results.
   */
  protected Dispatch dispatch;
  /**
   * Steps executed so far on this path, copied into clones so that a fork keeps counting from its
   * parent's step.
   */
  protected int currentStep = 0;
  /**
   * Step limit per path; -1 disables it, otherwise executeNext stops once currentStep exceeds it.
   */
  protected int maxStep = 0;
  protected SortKeyStrategy sortKeyStrategy = null;
  /**
   * Reused on every step: reset to hold only this interpreter, after which the visit methods may
   * remove it or append forks.
   */
  protected List<SymbolicInterpreter> branches = new ArrayList<>(2);

  /**
   * Shared counter for ids: the primary takes the current value, while clones take the incremented
   * one.
   */
  public static AtomicInteger nbExecutions = new AtomicInteger(0);

  /** We create a secondary Symbolic Interpreter from a primary one */
  public SymbolicInterpreter(Deque<InterpretableNode> nodes, // current deque of instructions to execute
                             Map<String, ExpressionValue> globalVariables, // Map for global variables
                             Map<String, ExpressionValue> assignedVariables, // Map for assigned variables
                             Deque<HashMap<String, ExpressionValue>> localVariables,
                             // local variables
                             Map<String, CycleArray> globalArrays, // Map for global Arrays
                             Deque<HashMap<String, CycleArray>> localArrays, // local Arrays
                             Map<String, Integer> symbolicVarCounters, // symbolic variable counters
                             Map<String, Function> functionMap, // Map of all the functions contained in the program
                             List<InterpretableNode> history, // history of executed nodes
                             PathCondition pathCondition, // previous path conditions of primary Symbolic Interpreter
                             SymbolicSimplifier symSim, Dispatch dispatch, int currentStep,
                             int id, int maxStep, SortKeyStrategy sortKeyStrategy, int sortKey) {

    // Debug output is on only when the displayDebugInfo property is the string true; it defaults
    // to off.
    super(nodes, globalVariables, assignedVariables, localVariables, globalArrays,
            localArrays,
            Boolean.parseBoolean(SymboExecutor.ConfigProperties.getProperty("displayDebugInfo", "false")),
            symbolicVarCounters, functionMap, history);

    this.pathCondition = pathCondition;
    this.symSim = symSim;
    this.id = id;
    this.dispatch = dispatch;
    this.currentStep = currentStep;
    this.maxStep = maxStep;
    this.sortKeyStrategy = sortKeyStrategy;
    this.sortKey = sortKey;
  }

  /** We create the primary Symbolic Interpreter */
  public SymbolicInterpreter() {

    super();
    this.pathCondition = new PathCondition();
    this.symSim = new SymbolicSimplifier();
    this.id = nbExecutions.getAndIncrement();

    // MaxStep defaults to 1000; a configured -1 removes the limit.
    maxStep = Integer.parseInt(SymboExecutor.ConfigProperties.getProperty("MaxStep", "1000"));
    sortKeyStrategy = SortKeyStrategy.getSortKeyStrategy();
  }

  public void resetPathCondition() {

    // Drops every collected constraint, so the next solve treats the path as unconstrained.
    this.pathCondition = new PathCondition();
  }

  @Override
  public void interpreteFile(String fileName) {

    try {

      // Create an input character stream from the file
      CharStream inputStream = new ANTLRInputStream(new FileInputStream(fileName));
      // Create a CLexer that pulls tokens from the character stream
      CLexer lexer = new CLexer(inputStream);
      // Create a stream of tokens pulled from the lexer
      CommonTokenStream tStream = new CommonTokenStream(lexer);
      // Create a parser that feeds off the token stream
      CParser parser = new CParser(tStream);
      // Local timing start; the elapsed time printed at the end is measured from here and covers
      // parsing and all executions.
      long startTime = System.currentTimeMillis();
      System.out.println();
      // Begin parsing at the compilationUnit rule
      ParseTree compilationUnit = parser.compilationUnit();
      GlobalVariableVisitor globalVariableVisitor = GlobalVariableVisitor.getInstance();
      // Global variables and arrays are defined before main's instructions are queued.
      globalVariableVisitor.computeGlobalDeclarations(compilationUnit);
      List<DeclarationVariableNode> globVarList = globalVariableVisitor
              .getGlobalDeclarationVariables();
      List<DeclarationArrayNode> globArrayList = globalVariableVisitor
              .getGlobalDeclarationArrays();
      for (DeclarationVariableNode dsc : globVarList) {
        parseGlobalVariable(dsc);
      }
      for (DeclarationArrayNode dsc : globArrayList) {
        parseGlobalArray(dsc);
      }
      FunctionVisitor funcVisitor = new FunctionVisitor();
      functionMap = funcVisitor.getFunctions(compilationUnit);

      InstructionVisitor instVisitor = new InstructionVisitor();
      // main must be a key of functionMap, otherwise get returns null and getNode throws.
      LinkedList<InterpretableNode> highLevelInstructionList = instVisitor
              .getParseTreeList(functionMap.get("main").getNode());
      // A fresh local scope is opened before main's body is queued.
      prepareLocalVariablesForNewFunction();

      appendListToStack(highLevelInstructionList);

      // Multithreaded dispatch is used when more than one thread is configured
      int nbThreads = Integer.parseInt(SymbolicExecutor.ConfigProperties.getProperty("nbThreads", "0"));

      String checkOrder = SymbolicExecutor.ConfigProperties.getProperty("CheckOrder", "BreadthFirst");

      // Any value other than exactly BreadthFirst selects depth-first; the flag only reaches the
      // multi-thread dispatcher.
      boolean depthFirst = (checkOrder.compareTo("BreadthFirst") != 0);

      // With 0 or 1 threads (0 is the default) the single-thread dispatcher is used.
      if (nbThreads > 1) {
        dispatch = new MultiThreadDispatcher(nbThreads, depthFirst);
      } else {
        dispatch = new SingleThreadDispatcher();
      }

      dispatch.addSymbolicInterpreter(this); // sorting and dispatch to the threads are delegated
      // The totals printed below are read only after this dispatch call returns.
      dispatch.addBranchNumber(); // one branch number has to be added here (the initial one)

      dispatch.dispatch();

      long endTime = System.currentTimeMillis();
      System.out.println("\n All executions done. There were " + dispatch
              .getTotalBranchNumber() + " potential executions and "
              + dispatch.getEffectiveBranchNumber() + " tests were generated, covering " +
              "exhaustively all feasible executions.");
      // Milliseconds to minutes: for 90000 ms, 90000 / 1000 / 60 = 1.5.
      System.out.println("Computation took " + (float) (endTime - startTime) / 1000 / 60 + " " +
              "minutes.");
    } catch (FileNotFoundException e) {
      // Errors opening or reading the file are printed and not rethrown, so the method returns
      // normally without having executed anything.
      e.printStackTrace();
    } catch (IOException e) {

      e.printStackTrace();
    }
  }

  /**
   * Entry point for an interpreter whose nodes are already prepared: it records the static
   * startTime, registers this with the given dispatcher, counts the initial branch and starts
   * dispatching.
   */
  public void startDispatch(Dispatch dispatch) {

    startTime = System.currentTimeMillis();
    this.dispatch = dispatch;
    dispatch.addSymbolicInterpreter(this); // sorting and dispatch to the threads are delegated
    dispatch.addBranchNumber(); // one branch number has to be added here (the initial one)

    dispatch.dispatch();
  }

  /**
   * Queues the body of functName under a new local scope; functName must be in functionMap. Each
   * non-array parameter is bound to a fresh symbolic variable of its declared type, so the
   * function is explored for every argument value, while array parameters get no binding here.
   */
  public void addFunctinToStack(String functName) {

    InstructionVisitor instVisitor = new InstructionVisitor();
    LinkedList<InterpretableNode> highLevelInstructionList = instVisitor
            .getParseTreeList(functionMap.get(functName).getNode());
    prepareLocalVariablesForNewFunction();
    for (Parameter p : functionMap.get(functName).getParameters()) {
      if (!p.isArray()) {
        defineLocalVariable(p.getName(), new ExpressionValue(new TreeNode(
                new SymbolicVariable(p.getName(), p.getTypeType(), -1, -1))));
      }
    }
    appendListToStack(highLevelInstructionList);
  }

  public PathCondition getPathCondition() {

    return pathCondition;
  }


  // Executes one step; returns the resulting branches, or null when the step limit is
  // exceeded or the execution has finished
  public List<SymbolicInterpreter> executeNext(boolean silentMode) {

    // The step is counted before anything runs, so with maxStep 1000 the 1001st call returns null
    // and leaves the node unexecuted.
    currentStep++;
    if (maxStep != -1 && currentStep > maxStep) return null;

    if (!nodes.isEmpty()) {
      // The node is recorded in history before it is popped and run.
      history.add(nodes.peek());
      String type = nodes.peek().toString();

      // Debug lines are printed only when a variable named time is defined and debug output is on;
      // the reported line stays -1 when the node has no parser context.
      if (isVariableDefined("time") && displayDebugInfo) {
        ParseTree currNode = nodes.peek().getNode();
        int line = -1;
        if (currNode != null && currNode instanceof ParserRuleContext) {
          ParserRuleContext currRuleContext = (ParserRuleContext) currNode;
          line = currRuleContext.start.getLine();
        }
        type = nodes.peek().toType();

        displayDebug("Executing step : " + currentStep + " of type " + type + " at line : "
                + line + " of "
                + "Execution " + id + " ," + " time var : " + getVariableValue("time"));

      }
    }
    if (!nodes.isEmpty()) {
      // branches starts as just this. A visit that forks on a symbolic condition removes index 0
      // when this side is infeasible and appends the clone when that side is feasible, so the list
      // ends with zero, one or two interpreters.
      branches.clear();
      branches.add(this);
      nodes.pop().accept(this);
      for (SymbolicInterpreter si : branches) {
        // Clones carry their parent's sort key, so every surviving branch is rescored here.
        si.setSortKey(si.sortKeyStrategy.computeSortKey(si));
      }

      return computeInterpreterList();
    } else {

      if (!silentMode) {
        // Locking on the shared dispatcher keeps one finished path's output from interleaving with
        // another's and serialises the effective branch count.
        synchronized (dispatch) {

          SolverSolution sol = pathCondition.solve();
          // Only satisfiable paths are reported and counted as generated tests; in silent mode
          // nothing is solved or printed.
          if (sol.isSat()) {

            dispatch.addEffectiveBranchNumber();

            System.out.print("\n\nExecution " + id
                    + " terminates with the valuation of variables:  ");

            for (String key : globalVariables.keySet()) {
              System.out.print(key + "=" + globalVariables.get(key).toString() + " ");
            }

            System.out.print("\nPath condition: ");
            System.out.println(pathCondition);
            System.out.println("Solution to the path condition: ");
            for (String key : sol.getSolution().keySet()) {
              System.out.println(key + " = " + sol.getSolution().get(key));
            }
            System.out.println();
          }
        }
      }
    }
    // Null marks both a finished path and a path cut off by the step limit.
    return null;
  }

  // The interpreters that go on from this step: here the branches themselves
  protected List<SymbolicInterpreter> computeInterpreterList() {
    // Protected hook that returns branches as is; the list returned is the same object that the
    // next executeNext call clears.
    return branches;
  }

  public int getId() {

    return id;
  }

  /**
   * Copies this interpreter's state so that a fork can diverge. Nodes, global and local variables,
   * arrays and the path condition are cloned element by element, symbolic variable counters are
   * copied by value, and history gets a new list of the same nodes. functionMap, symSim and
   * dispatch are shared; the step count, limit, strategy and sort key carry over, and only the id
   * is new.
   */
  public SymbolicInterpreter deepClone() {

    Deque<InterpretableNode> copyNodes = new ArrayDeque<>();
    for (InterpretableNode node : nodes) {
      copyNodes.add(node.clone());
    }
    HashMap<String, ExpressionValue> gloCopy = new HashMap<>();
    for (String key : globalVariables.keySet()) {
      gloCopy.put(key, globalVariables.get(key).clone());
    }
    HashMap<String, ExpressionValue> assignedCopy = new HashMap<>();
    for (String key : assignedVariables.keySet()) {
      assignedCopy.put(key, assignedVariables.get(key).clone());
    }
    HashMap<String, CycleArray> gloArrCopy = new HashMap<>();
    for (String key : globalArrays.keySet()) {
      gloArrCopy.put(key, globalArrays.get(key).clone());
    }

    // Creating deep clone of the Local Variables Deque
    Iterator<HashMap<String, ExpressionValue>> iter = localVariables.descendingIterator();
    Deque<HashMap<String, ExpressionValue>> locCopy = new ArrayDeque<>();
    // descendingIterator walks from the last scope to the first and addFirst puts each copy in
    // front, so the copied deque keeps the original scope order.
    while (iter.hasNext()) {
      HashMap<String, ExpressionValue> localOriginal = iter.next();
      HashMap<String, ExpressionValue> localCopy = new HashMap<>();
      for (String key : localOriginal.keySet()) {
        localCopy.put(key, localOriginal.get(key).clone());
      }
      locCopy.addFirst(localCopy);
    }
    Iterator<HashMap<String, CycleArray>> arrayIter = localArrays.descendingIterator();
    Deque<HashMap<String, CycleArray>> locArrayCopy = new ArrayDeque<>();
    while (arrayIter.hasNext()) {
      HashMap<String, CycleArray> localOriginal = arrayIter.next();
      HashMap<String, CycleArray> localCopy = new HashMap<>();
      for (String key : localOriginal.keySet()) {
        localCopy.put(key, localOriginal.get(key).clone());
      }
      locArrayCopy.addFirst(localCopy);
    }
    Map<String, Integer> copySVC = new HashMap<>();
    for (String key : symbolicVarCounters.keySet()) {
      copySVC.put(key, symbolicVarCounters.get(key));
    }

    return new SymbolicInterpreter(copyNodes, gloCopy, assignedCopy, locCopy, gloArrCopy,
            locArrayCopy, copySVC, functionMap, new ArrayList<>(history), pathCondition.clone(),
            symSim, dispatch,
            currentStep, nbExecutions.incrementAndGet(), maxStep, sortKeyStrategy, sortKey);
  }

  @Override
  protected void visitIfNode(ExpressionValue conditionVal, IfNode ctx) {

    // Concrete conditions take the superclass path. Otherwise the clone is taken before the
    // condition is appended, so the else side starts from the unextended path condition and
    // receives only the negation.
    if (conditionVal.isConcrete()) {
      super.visitIfNode(conditionVal, ctx);
    } else {

      InstructionVisitor instVisitor = new InstructionVisitor();

      SymbolicInterpreter elseBranch = this.deepClone();

      // Each symbolic decision counts one more potential execution, whether or not both sides turn
      // out to be feasible.
      dispatch.addBranchNumber();
      this.pathCondition.append(conditionVal);
      // If the then side is unsatisfiable, this interpreter is removed from index 0, where
      // executeNext placed it, and the path continues only through the clone. Child 4 is taken as
      // the then statement.
      if (this.pathCondition.hasASolution()) {
        LinkedList<InterpretableNode> thenInstructionList = instVisitor
                .getParseTreeList(ctx.getChild(4));
        this.appendListToStack(thenInstructionList);
      } else
        branches.remove(0);

      elseBranch.getPathCondition().appendNegated(conditionVal);

      if (elseBranch.getPathCondition().hasASolution()) {
        // Child 6 is taken as the else statement; without it the clone simply continues after the
        // if.
        if (ctx.getChildCount() >= 6) {
          LinkedList<InterpretableNode> elseInstructionList = instVisitor
                  .getParseTreeList(ctx.getChild(6));
          elseBranch.appendListToStack(elseInstructionList);
        }
        branches.add(elseBranch);
      }
    }
  }

  @Override
  protected void visitWhileNode(ExpressionValue conditionVal, WhileNode ctx) {

    if (conditionVal.isConcrete()) {
      super.visitWhileNode(conditionVal, ctx);
    } else {
      InstructionVisitor instVisitor = new InstructionVisitor();
      SymbolicInterpreter elseBranch = this.deepClone();
      dispatch.addBranchNumber();
      this.pathCondition.append(conditionVal);
      if (this.pathCondition.hasASolution()) {
        // The loop node is pushed back before the body is queued, so the loop is visited again.
        // The clone queues nothing and therefore leaves the loop.
        this.nodes.push(ctx);
        ctx.clearCondition();
        LinkedList<InterpretableNode> thenInstructionList = instVisitor
                .getParseTreeList(ctx.getChild(4));
        this.appendListToStack(thenInstructionList);
      } else
        branches.remove(0);

      elseBranch.getPathCondition().appendNegated(conditionVal);

      if (elseBranch.getPathCondition().hasASolution())
        branches.add(elseBranch);
    }
  }

  @Override
  protected void visitDoNode(ExpressionValue conditionVal, DoNode ctx) {

    if (conditionVal.isConcrete()) {
      super.visitDoNode(conditionVal, ctx);
    } else {
      SymbolicInterpreter elseBranch = this.deepClone();
      dispatch.addBranchNumber();
      this.pathCondition.append(conditionVal);
      if (this.pathCondition.hasASolution()) {
        // Only the loop node is re-pushed here, with no body queued; the clone, holding the
        // negated condition, leaves the loop.
        this.nodes.push(ctx);
        ctx.clearCondition();
      } else
        branches.remove(0);

      elseBranch.getPathCondition().appendNegated(conditionVal);
      if (elseBranch.getPathCondition().hasASolution())
        branches.add(elseBranch);
    }
  }

  @Override
  protected void visitForNode(ExpressionValue conditionVal, ForNode ctx) {

    if (conditionVal.isConcrete())
      super.visitForNode(conditionVal, ctx);
    else {
      InstructionVisitor instVisitor = new InstructionVisitor();
      SymbolicInterpreter elseBranch = this.deepClone();
      dispatch.addBranchNumber();
      this.pathCondition.append(conditionVal);

      if (this.pathCondition.hasASolution()) {
        this.nodes.push(ctx);
        ctx.clearCondition();
        // Child 8 of the for node is the body and child 6 the increment; the increment is added
        // after the body so it runs at the end of each iteration.
        LinkedList<InterpretableNode> bodyInstructionList = instVisitor
                .getParseTreeList(ctx.getChild(8));
        LinkedList<InterpretableNode> incInstructionList = instVisitor
                .getParseTreeList(ctx.getChild(6));
        for (InterpretableNode in : incInstructionList) {
          bodyInstructionList.addLast(in);
        }
        this.appendListToStack(bodyInstructionList);
      } else
        branches.remove(0);

      elseBranch.getPathCondition().appendNegated(conditionVal);

      if (elseBranch.getPathCondition().hasASolution())
        branches.add(elseBranch);
    }

  }

  @Override
  protected void visitSwitchNode(Number caseConstante, ExpressionValue SwitchVariable,
          SwitchNode ctx, int currCase) {

    if (SwitchVariable.isConcrete()) {
      super.visitSwitchNode(caseConstante, SwitchVariable, ctx, currCase);
    } else {
      InstructionVisitor instVisitor = new InstructionVisitor();
      SymbolicInterpreter elseBranch = this.deepClone();
      dispatch.addBranchNumber();
      // This side assumes the switch value equals caseConstante and queues that case's statements
      // from child 3 of the case node; the clone assumes the value differs.
      this.pathCondition.appendEquality(SwitchVariable, new ExpressionValue(caseConstante));
      if (this.pathCondition.hasASolution()) {
        LinkedList<InterpretableNode> caseInstuctionList = instVisitor
                .getParseTreeList(
                ctx.getCaseNodes().get(currCase).getChild(3));
        this.appendListToStack(caseInstuctionList);
        ctx.setConditionVerified();
      } else
        branches.remove(0);

      elseBranch.getPathCondition().appendInEquality(SwitchVariable,
              new ExpressionValue(caseConstante));
      if (elseBranch.getPathCondition().hasASolution())
        branches.add(elseBranch);
    }

  }

  public SymbolicSimplifier getSymSim() {

    return symSim;
  }

  public Dispatch getDispatch() {

    return dispatch;
  }

  public int getCurrentStep() {

    return currentStep;
  }

  @Override
  public int compareTo(SymbolicInterpreter other) {
    // Lower sort keys order first: keys 3 and 7 give 3 - 7 = -4, so the interpreter with key 3
    // comes before.
    return sortKey - other.sortKey;
  }

  public void setSortKey(int sortKey) {

    this.sortKey = sortKey;
  }

  public int getMaxStep() {
    return maxStep;
  }

  public SortKeyStrategy getSortKeyStrategy() {
    return sortKeyStrategy;
  }

  public int getSortKey() {
    return sortKey;
  }
}
