package crim.analyzer.concrete;

import crim.analyzer.CProgram;
import crim.analyzer.ExpressionValue;
import crim.analyzer.cycle.CycleFunction;
import crim.analyzer.cycle.Summary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummaryExecutor {
  
  CProgram stepsList;
  HashMap<String,ExpressionValue> state;
  ArrayList<Summary> summaryExecuted;
  List<CycleFunction> functionList;
  
  public SummaryExecutor(CProgram stepsList, List<CycleFunction> functionList, Map<String,ExpressionValue> initialState){
    this.stepsList = stepsList;
    this.state = (HashMap<String, ExpressionValue>) initialState;
    this.summaryExecuted = new ArrayList<Summary>();
    this.functionList = functionList;
    
  }
  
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
  
  public Map<String,ExpressionValue> executeManyCycles(List<Map<String,ExpressionValue>> inputList, boolean verifySingleSummaryActivation){
    for(Map<String,ExpressionValue> input : inputList)
      executeOneCycle(input,verifySingleSummaryActivation);
    return state;
  }
  
  public HashMap<String,ExpressionValue> executeOneCycle(Map<String,ExpressionValue> inputs , boolean verifySingleSummaryActivation){
    return state;

  }



  public ArrayList<Summary> getExecutedSummaries() {
    return summaryExecuted;
  }
  
  
  

}
