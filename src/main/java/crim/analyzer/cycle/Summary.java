package crim.analyzer.cycle;

import crim.analyzer.CProgram;
import crim.analyzer.ExpressionValue;
import crim.analyzer.FunctionRepresentant;
import crim.analyzer.SMTFormulaConstants;
import crim.analyzer.SearchAlgo.SMTHeader;
import crim.analyzer.SearchAlgo.SMTVariableDescriptor;
import crim.analyzer.SymbolicVariable;
import crim.analyzer.SymbolicVariableType;
import crim.analyzer.TreeNode;
import crim.analyzer.Type;
import crim.analyzer.cycle.chunkPreComp.PathPart;
import crim.analyzer.execute.SymboExecutor;
import crim.analyzer.node.InterpretableNode;
import crim.analyzer.symbolic.PathCondition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTree;

/**
 * A summary is defined as a sequence of path parts.
 * Its goal is to represent a path part formula and to remember to which lines of the program this corresponds.
 * When executing the summary, compute the formula corresponding to this summary by computing the formula for each path part.
 *
 */
public class Summary implements Serializable, SMTFormulaConstants{
  
  /**
   * The path parts composing this summary
   */
  List<PathPart> pathParts;
  
  /**
   * The Constant serialVersionUID.
   */
  private static final long serialVersionUID = 1L;
  
  
  
  /**
   * The line numbers for the source file for the current summary
   */
  List<Integer> lineNumbers = null;
  
  /**
   * The representation of the function able to traverse this summary
   */
  FunctionRepresentant functionRepresentant;
  
  public static int filtered = 0;
  
  /**
   * The step of this summary
   */
  private int step;
  
  /**
   * The id of this summary, unique in the whole lifeTime of the program
   */
  private int identifier;
  
  /**
   * The number of summary built so far
   */
  public static int nextId = 0;
  
  
  
  /**
   * A map giving the last step reached by each variable in the formula
   */
  private Map<String,SMTVariableDescriptor> currentStepForVariable;
  
  /**
   * SymboExecutor.ConfigProperties must be loaded first. With KeepSummaryTrace on, an empty
   * pathParts list throws IndexOutOfBoundsException.
   */
  public Summary(List<PathPart> pathParts, List<InterpretableNode> historyNodes, int step, FunctionRepresentant functionRepresentant){
    boolean keepSummaryTrace = Boolean.parseBoolean(SymboExecutor.ConfigProperties.getProperty("KeepSummaryTrace", "false"));
	  this.pathParts = pathParts;
	  computeLineNumbers(historyNodes);
	  this.step = step;
	  this.functionRepresentant = functionRepresentant;
	  // Identifiers come from a static counter, so they are unique within one run and follow
	  // construction order.
	  this.identifier = Summary.nextId;
	  Summary.nextId++;
	  if(keepSummaryTrace){
	    pathParts.get(pathParts.size()-1).keepSummaryTrace(this.identifier);
	  }
    }
  
  /**
   * Null until getFormula has run; it is rebuilt on each call.
   */
  public Map<String,SMTVariableDescriptor> getLastStepForVariable(){
    return this.currentStepForVariable;
  }
  
  public List<Integer> getLineNumbers(){
    return this.lineNumbers;
  }
  
  public int getIdentifier(){
    return this.identifier;
  }
  
  /**
   * @return the conjunction of the path conditions of the path parts
   */
  public PathCondition getPathCondition(){
    PathCondition fullPc = new PathCondition();
        // Null parts and parts without a condition are skipped.
        for(int currStep = 0;currStep<pathParts.size(); currStep++){
          PathPart pp = pathParts.get(currStep);
          if(pp!=null){
            if(pp.getPathCondition()!=null) fullPc.append(pp.getPathCondition());
          }
          
    }
    
    return fullPc;
  }
  
  public PathCondition getFormula(CProgram cProgram, Map<String, SMTHeader> headers){
    
    
    currentStepForVariable = new HashMap<String,SMTVariableDescriptor>();
    
    PathCondition fullPc = new PathCondition();
    List<SymbolicVariable> listStart=null;
    List<SymbolicVariable> listEnd=null;
    // Steps are renumbered per variable. E.g. if two parts both write x, the first reads x@0 and
    // writes x@1, and the second reads x@1 and writes x@2.
    for(int currStep = 0;currStep<pathParts.size(); currStep++){

      PathPart pp = pathParts.get(currStep);
      PathCondition tempPc = pp.getFormula(cProgram, currentStepForVariable, headers,identifier).clone();

      listStart = tempPc.getSymbolicVariablesStep(valueAtFunctionStart, SymbolicVariableType.GLOBALVARIABLE);

      listEnd = tempPc.getSymbolicVariablesStep(valueAtFunctionEnd, SymbolicVariableType.GLOBALVARIABLE);

      // Reads are renumbered before writes, so a part that reads and writes x reads the earlier
      // step.
      for(SymbolicVariable sv: listStart){

        int nextStep = 0;

        if(currentStepForVariable.get(sv.getName())!=null){

          nextStep=currentStepForVariable.get(sv.getName()).getMaxStep();

        }

        else{

          // A variable first seen as read starts at step 0.
          currentStepForVariable.put(sv.getName(), new SMTVariableDescriptor(nextStep, cProgram.getArraySizeOfGlobalVariable(sv.getName()),sv.getType(),false));

        }

        sv.setStep(nextStep);
      }

      for(SymbolicVariable sv: listEnd){

        int nextStep = 1;

        // A variable first seen as written gets step 1.
        if(currentStepForVariable.get(sv.getName())!=null) nextStep=currentStepForVariable.get(sv.getName()).getMaxStep()+1;

        sv.setStep(nextStep);

        currentStepForVariable.put(sv.getName(), new SMTVariableDescriptor(nextStep, cProgram.getArraySizeOfGlobalVariable(sv.getName()),sv.getType(),false));

      }

      fullPc.append(tempPc);

    }
    
    // Having no header for the function ends the program with status 1.
    SMTHeader functionHeader = headers.get(functionRepresentant.getName());
    if(functionHeader == null){
      System.err.println("No function named " +functionRepresentant.getName()+" !");
      System.exit(1);
    }
    
    Map<String, SMTVariableDescriptor> map = functionHeader.getVariables();
    for(String varName : map.keySet()){
      
      SMTVariableDescriptor descriptor = map.get(varName);
      //look which variables are common and has not been assigned 
      if(!functionRepresentant.contains(varName)){
        int maxS;
        int lastAssigned = 0;
        if((currentStepForVariable.get(varName))!=null) lastAssigned = currentStepForVariable.get(varName).getMaxStep();
        
        if(lastAssigned != valueAtFunctionEnd){
          Integer maxS2 = headers.get(functionRepresentant.getName()).getVariables().get(varName).getMaxStep();
          if(maxS2 != null){
          maxS = maxS2;
          // Nothing is added when the variable already reached the header's max step.
          if(lastAssigned < maxS){
            Type varType = descriptor.getType();
            if(varType==null){
              System.out.println("Error in Summary.java !!! " + varName + " type is null!!!");
              for(SymbolicVariable sv : fullPc.getSymbolicVariablesStep(-1, SymbolicVariableType.GLOBALVARIABLE)){
                System.out.println(sv.getName());
              }
              System.exit(1);
            }
            fullPc.appendEquality(new ExpressionValue(new TreeNode(new SymbolicVariable(varName,valueNoCycleYet,lastAssigned,varType,SymbolicVariableType.GLOBALVARIABLE,null, null)))
                , new ExpressionValue(new TreeNode(new SymbolicVariable(varName,valueNoCycleYet,maxS,varType,SymbolicVariableType.GLOBALVARIABLE,null, null)))); 
          }
          }
        }
        
        
      }
      
    }
    
    
    return fullPc;
  }
  
public FunctionRepresentant getFunctionRepresentant(){
      return functionRepresentant;
    }

  /**
   * True if any history node starts on that source line.
   */
  public boolean isGoingThrough(int line) {
    if(lineNumbers.contains(line)) return true;
    else return false;
  }  
  
  private void computeLineNumbers(List<InterpretableNode> historyNodes){

    lineNumbers = new ArrayList<Integer>();
    for(InterpretableNode in: historyNodes){
      ParseTree currNode = in.getNode();
      int line =-1;
      if(currNode != null){
        // Only rule contexts add lines, using the start token's line; duplicates are kept in
        // history order.
        if(currNode instanceof ParserRuleContext){
          ParserRuleContext currRuleContext = ((ParserRuleContext) currNode);
          line = currRuleContext.start.getLine(); 
          lineNumbers.add(line);  
        }
      } 
    }
  }
public int getStep() {
  return this.step;
}

public List<PathPart> getPathParts() {
  return this.pathParts;
}}
