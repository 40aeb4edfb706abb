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
import crim.analyzer.smt.SolverSolution;
import crim.analyzer.statefinder.SymbolicStateFinderCycleAlgo;
import crim.analyzer.symbolic.PathCondition;
import crim.analyzer.util.file.State;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is used to execute the C program given values for input and initial variables using the
 * YICES SMT Solver.
 */
public class YicesInputExecutor {
  
  /**
   * Solver variable recording, per function step, the identifier of the summary taken.
   */
  private static final String CHOSENSUMMARYSTR = "ChosenSummary";
  
  CProgram cProgram;
  Map<String, ExpressionValue> initialValues;
  Map<String, ExpressionValue> currentState;
  List<Map<String, ExpressionValue>> inputValues;
  
  /** The cycle being executed and the number of functions run in it */
  int cycle = 0;
  /**
   * Set by addSummaries to the number of functions due in the cycle just built;
   * fetchChosenSummaries reads that many.
   */
  int steps;
  /** Steps of the global variables in a cycle's path condition: the state read by the current function, the state it leaves, the last step given */
  int stateStep;
  int nextStateStep;
  int lastStep;
  
  public YicesInputExecutor(CProgram cProgram, Map<String, ExpressionValue> initialValues, List<Map<String, ExpressionValue>> inputValues){
    this.cProgram = cProgram;
    this.inputValues = inputValues;
    this.initialValues = initialValues;
    
  }
  
  /**
   * Each input map is one cycle, solved as its own formula, starting from the values the previous
   * cycle's solution left.
   */
  public void startExecution(String initGlobVarFileName){
    List<Integer> allSummariesChosen = new ArrayList<Integer>();
    
    for(Map<String, ExpressionValue> currInputs : this.inputValues){
      PathCondition currentPathCondition = new PathCondition();
      // Step 0 holds the initial values, the summaries chain the later steps, and the cycle's
      // inputs are pinned last.
      setInitialValues(currentPathCondition,this.initialValues);
      addSummaries(currentPathCondition,cProgram, this.initialValues);
      setInputValues(currInputs,currentPathCondition);
      
      SolverSolution solution = currentPathCondition.solve();
      // An unsatisfiable cycle ends the program with status -1.
      if(!(solution.isSat())){
        System.err.println("The input sequence is incorrect");
        System.exit(-1);
      }    
      //update initialValues
      List<Integer> chosenSummaries=fetchChosenSummaries(solution.getSolution(),cProgram);
      allSummariesChosen.addAll(chosenSummaries);
      // Must follow addSummaries, which leaves stateStep at the step holding the state after the
      // last due function.
      initialValues =  UpdateInitialValues(this.initialValues,solution.getSolution());
    }
    
    System.out.println("Here are the final values : ");
    System.out.println(this.initialValues);
    System.out.println("Writting State to Disk ... ");
    State.writeStateToDiskFromExpressionValueMap(initGlobVarFileName, null, this.initialValues);
    System.out.println("Done Writting State to Disk");
    System.out.println("Here are the chosen summaries :");
    System.out.println(allSummariesChosen);
    printScenarioFile(allSummariesChosen);

  }
  
  
  /**
   * Same cycle loop, but it returns the final values instead of writing them or the scenario file.
   */
  public Map<String, ExpressionValue> startExecution(){
    List<Integer> allSummariesChosen = new ArrayList<Integer>();
    
    for(Map<String, ExpressionValue> currInputs : this.inputValues){
      PathCondition currentPathCondition = new PathCondition();
      setInitialValues(currentPathCondition,this.initialValues);
      addSummaries(currentPathCondition,cProgram, this.initialValues);
      setInputValues(currInputs,currentPathCondition);
      
      SolverSolution solution = currentPathCondition.solve();
      if(!(solution.isSat())){
        System.err.println("The input sequence is incorrect");
        System.exit(-1);
      }    
      //update initialValues
      List<Integer> chosenSummaries=fetchChosenSummaries(solution.getSolution(),cProgram);
      allSummariesChosen.addAll(chosenSummaries);
      initialValues =  UpdateInitialValues(this.initialValues,solution.getSolution());
    }
    
    System.out.println("Here are the final values : ");
    System.out.println(this.initialValues);
    System.out.println("Writting State to Disk ... ");
    System.out.println("Done Writting State to Disk");
    System.out.println("Here are the chosen summaries :");
    System.out.println(allSummariesChosen);
    
    return this.initialValues;
    
  }
  
  
  private void printScenarioFile(List<Integer> allSummariesChosen){
    // Requires SymbolicStateFinderCycleAlgo.ConfigProperties to be loaded. Without a ScenarioFile
    // property, the list goes to a file named noFile in the working directory.
    String scenarioFile = SymbolicStateFinderCycleAlgo.ConfigProperties.getProperty("ScenarioFile","noFile");
    printScenarioFile(allSummariesChosen, scenarioFile);
  }

  private void printScenarioFile(List<Integer> allSummariesChosen,
      String scenarioFile) {
    try{
      // Overwrites any existing file, one summary identifier per line.
      BufferedWriter bw = new BufferedWriter(new FileWriter(scenarioFile));
      for(int i : allSummariesChosen)
        bw.write(i+"\n");
      bw.flush();
      bw.close();
    }
    catch (IOException e) { e.printStackTrace(); }

  }
  
 
  /**
   * @param previousValues : the previous global variables valuations
   * @param solution : the solution returned by the SMT solver
   * @return the new global variables valuations
   */
  private Map<String, ExpressionValue> UpdateInitialValues(Map<String, ExpressionValue> previousValues, Map<String, Number> solution) {
    Map<String, ExpressionValue> toReturn = new HashMap<String, ExpressionValue>();
    for(Map.Entry<String,ExpressionValue> initVal : previousValues.entrySet()){
      // Reads each variable at stateStep. When no function was due, stateStep is 0, so the values
      // given at step 0 come back.
      Number n= solution.get(initVal.getKey()+"_step_"+stateStep);
      if(initVal.getValue().getType() == Type.INT){
        toReturn.put(initVal.getKey(), new ExpressionValue(Integer.valueOf(n.intValue())));
      }
      else{
        // Any non-INT variable is stored as a Float.
        toReturn.put(initVal.getKey(), new ExpressionValue(Float.valueOf(n.floatValue())));
      }

    }
    return toReturn;
  }

  /**
   * @param solution : the solution returned by the SMT solver
   * @param program : the C program given at the executor
   * @return the list of the summaries chosen at each step of the execution
   */
  private List<Integer> fetchChosenSummaries(
      Map<String, Number> solution, CProgram program) {
    List<Integer> toReturn = new ArrayList<Integer>();
    // One entry per due function, in functionList order.
    for(int i=0; i<steps; i++){
      Number n = solution.get(CHOSENSUMMARYSTR+"_step_"+i);
      toReturn.add(n.intValue());
    }
    return toReturn;
  }

  /**
   * Add the values of the input for this cycle to the path condition to execute
   * @param currInputs : inputs values
   * @param pc : the path condition to execute
   */
  private void setInputValues(Map<String, ExpressionValue> currInputs, PathCondition pc) {
    // Inputs are always at cycle 0 with step -1, since each cycle is solved on its own.
    int cycle = 0;
    for(Map.Entry<String,ExpressionValue> valuation : currInputs.entrySet()){
      pc.appendEquality(new ExpressionValue(new TreeNode(new SymbolicVariable(valuation.getKey(),cycle,-1,valuation.getValue().getType(),SymbolicVariableType.SYMBOLICINPUT,null, null))),valuation.getValue());
    }
  }

  /**
   * Add the values of the initial values for this run to the path condition to execute
   * @param pc : path condition to execute
   * @param initValues : initial values of this cycle
   */
  private void setInitialValues(PathCondition pc,
      Map<String, ExpressionValue> initValues) {
    // Pinned at cycle 0 step 0, the step from which addSummaries starts reading.
    int cycle = 0;
    int step = 0;
    for(Map.Entry<String,ExpressionValue> valuation : initValues.entrySet()){
      pc.appendEquality(new ExpressionValue(new TreeNode(new SymbolicVariable(valuation.getKey(),cycle,step,valuation.getValue().getType(),SymbolicVariableType.GLOBALVARIABLE,null, null))),valuation.getValue());
    }
  }

  /**
   * The cycle field only drives isDueAt and advances per call; the formulas themselves always use
   * cycle 0.
   */
  private void addSummaries(PathCondition pc, CProgram cProgram, Map<String, ExpressionValue> initialValues) {
    List<PathCondition> summaryPcList = new ArrayList<PathCondition>();
    int currStep = 0;
    // lastStep hands out fresh step numbers across all functions, summaries and nested calls of
    // the cycle.
    stateStep = lastStep = 0;
    for(CycleFunction cf : this.cProgram.getFunctionList()){
      // the functions due this cycle, as SMTSearch schedules them
      if(!cf.isDueAt(cycle))
        continue;
      // The step holding this function's resulting state is reserved before its summaries take
      // their own steps. E.g. state read at 0, result at 1, summary A's part at 2, summary B's
      // part at 3, and both are then equated with step 1.
      nextStateStep = ++lastStep;
      PathCondition stepPathCondition = new PathCondition();
      summaryPcList.clear();
      for(Summary s : cProgram.getSummaries().get(cf.getName())){
        PathCondition summaryPathCondition = CreatePathConditionForSummary(s,0,currStep,cProgram,initialValues);
        summaryPcList.add(summaryPathCondition);
      }
      
      // At least one summary must hold; its ChosenSummary equality records which.
      stepPathCondition.appendOr(summaryPcList);
      
      pc.append(stepPathCondition);
      // The next due function reads the state this one leaves.
      stateStep = nextStateStep;
      currStep ++;
    }
    steps = currStep;
    cycle++;
    return;
    
  }

  private PathCondition CreatePathConditionForSummary(Summary s,
      int currCycle, int currStep, CProgram cProgram,
      Map<String, ExpressionValue> initialValues) {
    PathCondition toReturn = new PathCondition();
    int endStep = appendPathParts(toReturn, s.getPathParts(), currCycle, stateStep, initialValues.keySet());
    // Every summary of a function ends at the same nextStateStep, so the disjuncts agree on where
    // the result lives.
    for(String name : initialValues.keySet())
      toReturn.appendEquality(globalVariable(name, currCycle, nextStateStep), globalVariable(name, currCycle, endStep));
    // ChosenSummary is indexed by the function's position in the cycle, not by a variable step.
    toReturn.appendEquality(new ExpressionValue(new TreeNode(new SymbolicVariable(CHOSENSUMMARYSTR,currCycle,currStep,Type.INT,SymbolicVariableType.GLOBALVARIABLE,null, null))), new ExpressionValue(Integer.valueOf(s.getIdentifier())));
    return toReturn;
  }

  /**
   * Appends the conditions and assignments of path parts read from the global variables at the given step;
   * each part writes all the variables of the state at a new step, a call into a leaf function joins its summaries by or.
   * @return the step of the global variables at the end of the parts
   */
  private int appendPathParts(PathCondition pc, List<PathPart> parts, int currCycle, int step, Set<String> state) {
    for(PathPart pp : parts){
      // Every part takes a fresh step even if it assigns nothing; unassigned variables are copied
      // forward.
      int next = ++lastStep;
      if(pp instanceof FuncCallPart){
        FuncCallPart call = (FuncCallPart) pp;
        List<PathCondition> leafPcList = new ArrayList<PathCondition>();
        for(Summary leaf : cProgram.getSummaries().get(call.getFunction().getName())){
          PathCondition leafPc = new PathCondition();
          List<Parameter> parameters = call.getFunction().getParameters();
          for(int i=0; i<parameters.size(); i++)
            leafPc.appendEquality(new ExpressionValue(new TreeNode(new SymbolicVariable(parameters.get(i).getName(),currCycle,step,parameters.get(i).getTypeType(),SymbolicVariableType.GLOBALVARIABLE,null, null))), atStep(call.getParameters().get(i), currCycle, step));
          // The recursive call shares lastStep, so leaf steps never collide with the caller's.
          int leafEnd = appendPathParts(leafPc, leaf.getPathParts(), currCycle, step, state);
          for(String name : state)
            leafPc.appendEquality(globalVariable(name, currCycle, next), globalVariable(name, currCycle, leafEnd));
          leafPcList.add(leafPc);
        }
        PathCondition callPc = new PathCondition();
        callPc.appendOr(leafPcList);
        pc.append(callPc);
      }
      else{
        SymboExecPart part = (SymboExecPart) pp;
        PathCondition partPc = part.getPathCondition().clone();
        // The part's condition is read at the step before its assignments.
        partPc.modifyNamesGlobalVariable(-1, -1, currCycle, step);
        partPc.modifyNamesSymbolicInput(-1, currCycle);
        pc.append(partPc);
        for(String name : state){
          ExpressionValue value = part.getAssignments().get(name);
          // Assigned values read the pre-part step, so a part's assignments act together.
          pc.appendEquality(globalVariable(name, currCycle, next), value == null ? globalVariable(name, currCycle, step) : atStep(value, currCycle, step));
        }
      }
      step = next;
    }
    return step;
  }

  /** A global variable of the state at a step; its type is the one of its value in the state */
  private ExpressionValue globalVariable(String name, int currCycle, int step) {
    // The type comes from the variable's current value, so a variable keeps one type across all
    // steps.
    return new ExpressionValue(new TreeNode(new SymbolicVariable(name,currCycle,step,initialValues.get(name).getType(),SymbolicVariableType.GLOBALVARIABLE,null, null)));
  }

  /** A summary's value whose global variables are read at the given step and inputs at the given cycle */
  private ExpressionValue atStep(ExpressionValue value, int currCycle, int step) {
    // Renaming happens on a clone rather than the summary's own value, which is reused every step
    // and cycle.
    ExpressionValue v = value.clone();
    if(v.isSymbolic()){
      v.getSymbolicValue().modifyNamesGlobalVariable(currCycle, step);
      v.getSymbolicValue().modifyNamesSymbolicInput(currCycle);
    }
    return v;
  }

}
