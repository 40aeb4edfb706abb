package crim.analyzer.concrete;

import crim.analyzer.CProgram;
import crim.analyzer.ExpressionValue;
import crim.analyzer.SymbolicVariable;
import crim.analyzer.SymbolicVariableType;
import crim.analyzer.TreeNode;
import crim.analyzer.Type;
import crim.analyzer.cycle.CycleFunction;
import crim.analyzer.cycle.Summary;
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

/**
 * This class is used to execute the C program given values for input and initial variables using the
 * YICES SMT Solver.
 */
public class YicesInputExecutor {
  
  private static final String CHOSENSUMMARYSTR = "ChosenSummary";
  
  CProgram cProgram;
  Map<String, ExpressionValue> initialValues;
  Map<String, ExpressionValue> currentState;
  List<Map<String, ExpressionValue>> inputValues;
  
  public YicesInputExecutor(CProgram cProgram, Map<String, ExpressionValue> initialValues, List<Map<String, ExpressionValue>> inputValues){
    this.cProgram = cProgram;
    this.inputValues = inputValues;
    this.initialValues = initialValues;
    
  }
  
  public void startExecution(String initGlobVarFileName){
    List<Integer> allSummariesChosen = new ArrayList<Integer>();
    
    for(Map<String, ExpressionValue> currInputs : this.inputValues){
      PathCondition currentPathCondition = null;

      currentPathCondition = new PathCondition();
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
    State.writeStateToDiskFromExpressionValueMap(initGlobVarFileName, null, this.initialValues);
    System.out.println("Done Writting State to Disk");
    System.out.println("Here are the chosen summaries :");
    System.out.println(allSummariesChosen);
    printScenarioFile(allSummariesChosen);

  }
  
  
  public Map<String, ExpressionValue> startExecution(){
    List<Integer> allSummariesChosen = new ArrayList<Integer>();
    
    for(Map<String, ExpressionValue> currInputs : this.inputValues){
      PathCondition currentPathCondition = null;

      currentPathCondition = new PathCondition();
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
    String scenarioFile = SymbolicStateFinderCycleAlgo.ConfigProperties.getProperty("ScenarioFile","noFile");
    printScenarioFile(allSummariesChosen, scenarioFile);
  }

  private void printScenarioFile(List<Integer> allSummariesChosen,
      String scenarioFile) {
    try{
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
    int step = cProgram.getFunctionList().size()-1;
    Map<String, ExpressionValue> toReturn = new HashMap<String, ExpressionValue>();
    for(Map.Entry<String,ExpressionValue> initVal : previousValues.entrySet()){
      Number n= solution.get(initVal.getKey()+"_0_"+step);
      if(initVal.getValue().getType() == Type.INT){
        toReturn.put(initVal.getKey(), new ExpressionValue(Integer.valueOf(n.intValue())));
      }
      else{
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
    for(int i=0; i<program.getFunctionList().size(); i++){
      Number n = solution.get(CHOSENSUMMARYSTR+"_0_"+i);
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
    int cycle = -1;
    int step = cProgram.getFunctionList().size()-1;
    for(Map.Entry<String,ExpressionValue> valuation : initValues.entrySet()){
      pc.appendEquality(new ExpressionValue(new TreeNode(new SymbolicVariable(valuation.getKey(),cycle,step,valuation.getValue().getType(),SymbolicVariableType.GLOBALVARIABLE,null, null))),valuation.getValue());
    }
  }

  private void addSummaries(PathCondition pc, CProgram cProgram, Map<String, ExpressionValue> initialValues) {
    List<PathCondition> summaryPcList = new ArrayList<PathCondition>();
    int currStep = 0;
    for(CycleFunction cf : this.cProgram.getFunctionList()){
      PathCondition stepPathCondition = new PathCondition();
      summaryPcList.clear();
      for(Summary s : (List<Summary>) (List) cProgram.getSummaries().get(cf.getName())){
        PathCondition summaryPathCondition = CreatePathConditionForSummary(s,0,currStep,cProgram,initialValues);
        summaryPcList.add(summaryPathCondition);
      }
      
      stepPathCondition.appendOr(summaryPcList);
      
      pc.append(stepPathCondition);
      currStep ++;
    }
    return;
    
  }

  private PathCondition CreatePathConditionForSummary(Summary s,
      int currCycle, int currStep, CProgram cProgram,
      Map<String, ExpressionValue> initialValues) {
    PathCondition toReturn = new PathCondition();
    return toReturn;
  }

}
