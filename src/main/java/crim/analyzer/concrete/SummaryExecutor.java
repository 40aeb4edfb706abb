/*
 * Replays precomputed function summaries on concrete values, one cycle per input map. Each cycle
 * walks the function list in order. For every function due at the current cycle, it tries that
 * function's summaries against the state left by the previous function. A summary holds when every
 * path condition of its parts evaluates true, and its assignments then give the next state. Call
 * parts bind a leaf function's parameters and recurse into that function's summaries. The state,
 * the cycle counter and the applied summaries persist across calls, so cycles must run in order.
 */
package crim.analyzer.concrete;

import crim.analyzer.CProgram;
import crim.analyzer.ExpressionValue;
import crim.analyzer.Parameter;
import crim.analyzer.SymbolicVariable;
import crim.analyzer.SymbolicVariableType;
import crim.analyzer.TreeNode;
import crim.analyzer.Type;
import crim.analyzer.cycle.CycleFunction;
import crim.analyzer.cycle.Summary;
import crim.analyzer.cycle.chunkPreComp.FuncCallPart;
import crim.analyzer.cycle.chunkPreComp.PathPart;
import crim.analyzer.cycle.chunkPreComp.SymboExecPart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryExecutor {
  
  CProgram stepsList;
  HashMap<String,ExpressionValue> state;
  /**
   * Summaries that held, in the order they were applied across all cycles.
   */
  ArrayList<Summary> summaryExecuted;
  List<CycleFunction> functionList;
  /**
   * Count of executeOneCycle calls so far; CycleFunction.isDueAt uses it to pick the functions
   * that run.
   */
  int cycle = 0;
  
  public SummaryExecutor(CProgram stepsList, List<CycleFunction> functionList, Map<String,ExpressionValue> initialState){
    this.stepsList = stepsList;
    // The cast requires a HashMap. The map is kept, not copied, but it is never written to,
    // because execute copies before changing anything and later cycles replace this field with new
    // maps.
    this.state = (HashMap<String, ExpressionValue>) initialState;
    this.summaryExecuted = new ArrayList<Summary>();
    this.functionList = functionList;
    
  }
  
  /**
   * One line per state variable under a heading; the order follows HashMap iteration.
   */
  public String getDisplayState(){
    StringBuffer rep = new StringBuffer();
    rep.append("Current State\n");
    for(String name : state.keySet())
      rep.append("   "+name + " = "+this.state.get(name)+"\n");
    
    return rep.toString();
  }
  
  
  public Map<String,ExpressionValue> executeManyCycles(List<Map<String,ExpressionValue>> inputList){
    return executeManyCycles(inputList,false);
  }
  
  /**
   * Each input map drives one cycle, starting from the state the previous one left; an empty list
   * returns the initial map unchanged.
   */
  public Map<String,ExpressionValue> executeManyCycles(List<Map<String,ExpressionValue>> inputList, boolean verifySingleSummaryActivation){
    for(Map<String,ExpressionValue> input : inputList)
      executeOneCycle(input,verifySingleSummaryActivation);
    return state;
  }
  
  public HashMap<String,ExpressionValue> executeOneCycle(Map<String,ExpressionValue> inputs , boolean verifySingleSummaryActivation){
    // the functions due this cycle, as SMTSearch schedules them
    for(CycleFunction cf : functionList){
      if(!cf.isDueAt(cycle))
        continue;
      HashMap<String,ExpressionValue> newState = null;
      // With the flag false the first summary that holds wins. With the flag true every summary is
      // evaluated and a second match ends the process. No match also exits with status -1.
      for(Summary s : stepsList.getSummaries().get(cf.getName())){
        HashMap<String,ExpressionValue> after = execute(s, state, inputs);
        if(after == null)
          continue;
        if(newState != null){
          System.err.println("More than one summary of "+cf.getName()+" holds at cycle "+cycle);
          System.exit(-1);
        }
        newState = after;
        summaryExecuted.add(s);
        if(!verifySingleSummaryActivation)
          break;
      }
      if(newState == null){
        System.err.println("No summary of "+cf.getName()+" holds at cycle "+cycle);
        System.exit(-1);
      }
      state = newState;
    }
    // The counter advances even when no function was due: a function of frequency 2 runs at cycles
    // 0, 2, 4.
    cycle++;
    return state;
  }

  /**
   * Runs the path parts of a summary from the given state
   * @return the state at the end of the summary, or null when one of its conditions does not hold
   */
  private HashMap<String,ExpressionValue> execute(Summary s, HashMap<String,ExpressionValue> from, Map<String,ExpressionValue> inputs){
    // Working copy, so a summary that fails part-way leaves the caller's state untouched.
    HashMap<String,ExpressionValue> current = new HashMap<String,ExpressionValue>(from);
    for(PathPart pp : s.getPathParts()){
      if(pp instanceof FuncCallPart){
        // a call into a leaf function: the one of its summaries that holds, its parameters bound to the arguments
        FuncCallPart call = (FuncCallPart) pp;
        // Parameters are added on top of the caller's variables, and arguments are evaluated in
        // the caller's state before any binding.
        HashMap<String,ExpressionValue> callState = new HashMap<String,ExpressionValue>(current);
        List<Parameter> parameters = call.getFunction().getParameters();
        for(int i=0; i<parameters.size(); i++)
          callState.put(parameters.get(i).getName(), evaluate(new TreeNode(call.getParameters().get(i)), current, inputs));
        HashMap<String,ExpressionValue> after = null;
        // Leaf summaries are tried in list order and the first that holds is taken, with no
        // single-activation check.
        for(Summary leaf : stepsList.getSummaries().get(call.getFunction().getName()))
          if((after = execute(leaf, callState, inputs)) != null)
            break;
        if(after == null)
          return null;
        // Parameter names are dropped from the result so they do not stay in the caller's state.
        for(Parameter p : parameters)
          after.remove(p.getName());
        current = after;
      }
      else{
        SymboExecPart part = (SymboExecPart) pp;
        if(!evaluate(part.getPathCondition().getTreeNode(), current, inputs).getBoolValue())
          return null;
        // Right-hand sides read current while results go into next, so a part assigns in parallel:
        // with x=1 and y=2, x:=y and y:=x give x=2 and y=1.
        HashMap<String,ExpressionValue> next = new HashMap<String,ExpressionValue>(current);
        for(Map.Entry<String,ExpressionValue> assignment : part.getAssignments().entrySet()){
          if(!current.containsKey(assignment.getKey()))
            continue; // not a variable of the state (ChosenSummary)
          ExpressionValue v = evaluate(new TreeNode(assignment.getValue()), current, inputs);
          // The value takes the type the variable already has: 2.7 assigned to an INT becomes 2 by
          // intValue truncation, and any non-INT variable is stored as a Float.
          if(current.get(assignment.getKey()).getType() == Type.INT)
            v = new ExpressionValue(Integer.valueOf(v.getNumberValue().intValue()));
          else
            v = new ExpressionValue(Float.valueOf(v.getNumberValue().floatValue()));
          next.put(assignment.getKey(), v);
        }
        current = next;
      }
    }
    return current;
  }

  /**
   * The concrete value of a summary's expression: global variables are read in the state, inputs in the cycle's inputs
   */
  private ExpressionValue evaluate(TreeNode n, Map<String,ExpressionValue> values, Map<String,ExpressionValue> inputs){
    // Variables are looked up by name only: symbolic inputs come from the cycle's inputs, and
    // everything else, bound parameters included, comes from the state.
    SymbolicVariable var = n.getSymbolicVariable();
    if(var != null)
      return var.getSymboType() == SymbolicVariableType.SYMBOLICINPUT ? inputs.get(var.getName()) : values.get(var.getName());
    String op = n.getOperator();
    // A leaf with no operator is a constant parsed from its text; anything neither BOOL nor FLOAT
    // is parsed as an Integer.
    if(op == null){
      if(n.getType() == Type.BOOL)
        return new ExpressionValue(Boolean.valueOf(n.toString()));
      if(n.getType() == Type.FLOAT)
        return new ExpressionValue(Float.valueOf(n.toString()));
      return new ExpressionValue(Integer.valueOf(n.toString()));
    }
    List<ExpressionValue> args = new ArrayList<ExpressionValue>();
    // Every child is evaluated before the operator is applied, so and/or short-circuit only the
    // result, not the evaluation.
    for(TreeNode child : n.getChildren())
      args.add(evaluate(child, values, inputs));
    if(op.equals("and") || op.equals("or")){
      boolean isAnd = op.equals("and");
      // The first argument that differs from the operator's identity decides: any false makes and
      // false, and any true makes or true. Otherwise the identity is returned, so an empty and is
      // true.
      for(ExpressionValue a : args)
        if(a.getBoolValue() != isAnd)
          return new ExpressionValue(!isAnd);
      return new ExpressionValue(isAnd);
    }
    if(op.equals("not"))
      return new ExpressionValue(!args.get(0).getBoolValue());
    // One argument means negation; two fall through to subtraction.
    if(op.equals("-") && args.size() == 1)
      return new ExpressionValue(args.get(0).unaryMinus());
    ExpressionValue a = args.get(0), b = args.get(1);
    if(op.equals("+")) return new ExpressionValue(a.addition(b));
    if(op.equals("-")) return new ExpressionValue(a.substraction(b));
    if(op.equals("*")) return new ExpressionValue(a.multiplication(b));
    if(op.equals("div")) return new ExpressionValue(a.division(b));
    if(op.equals("mod")) return new ExpressionValue(a.modulo(b));
    // div and mod go to ExpressionValue's division and modulo, whereas / converts both sides to
    // float: 7 / 2 gives 3.5.
    if(op.equals("/")) return new ExpressionValue(Float.valueOf(a.getNumberValue().floatValue() / b.getNumberValue().floatValue()));
    // Comparisons go through doubles, so Integer 3 equals Float 3.0.
    int comparison = Double.compare(a.getNumberValue().doubleValue(), b.getNumberValue().doubleValue());
    if(op.equals("=")) return new ExpressionValue(comparison == 0);
    if(op.equals("/=")) return new ExpressionValue(comparison != 0);
    if(op.equals("<")) return new ExpressionValue(comparison < 0);
    if(op.equals("<=")) return new ExpressionValue(comparison <= 0);
    if(op.equals(">")) return new ExpressionValue(comparison > 0);
    if(op.equals(">=")) return new ExpressionValue(comparison >= 0);
    // Any other operator stops the process; the return below is never reached.
    System.err.println("Unknown operator in a summary : "+op);
    System.exit(-1);
    return null;
  }



  /**
   * This is the live list, not a copy, so it keeps growing as more cycles run.
   */
  public ArrayList<Summary> getExecutedSummaries() {
    return summaryExecuted;
  }
  
  
  

}
