/*
 * Represents one call to a function inside a precomputed path: the called function, its argument
 * values and, optionally, the condition that held just before the call. getFormula builds a
 * TreeNode named after the function, whose children are the arguments, then the callee's inputs,
 * then each step of every global variable listed in the callee's header. getFormula also advances
 * the caller's step map for those globals, so later parts see the steps after the call. The two
 * getSymbolicVariables methods report which symbolic variables the pre-call condition and the
 * arguments read, each marked as a read. A call part always reports a solution, and calling
 * keepSummaryTrace on it ends the program.
 */
package crim.analyzer.cycle.chunkPreComp;

import crim.analyzer.CProgram;
import crim.analyzer.ExpressionValue;
import crim.analyzer.Function;
import crim.analyzer.FunctionRepresentant;
import crim.analyzer.SMTFormulaConstants;
import crim.analyzer.SearchAlgo.SMTHeader;
import crim.analyzer.SearchAlgo.SMTVariableDescriptor;
import crim.analyzer.SearchAlgo.SMTVariableUsageOnAPath;
import crim.analyzer.StringToType;
import crim.analyzer.SymbolicVariable;
import crim.analyzer.SymbolicVariableType;
import crim.analyzer.TreeNode;
import crim.analyzer.cycle.InputCycle;
import crim.analyzer.symbolic.PathCondition;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FuncCallPart extends PathPart implements SMTFormulaConstants
{
	private static final long serialVersionUID = 1L;

	FunctionRepresentant function;
	List<ExpressionValue> parameters;

	/**
	 * Null when no pre-call condition was attached. getSymbolicVariablesOnPreliminaryPathCondition
	 * clones this field, so callers must check for null before calling it.
	 */
	PathCondition preliminaryPathCondition = null;

  public FuncCallPart(Function function, List<ExpressionValue> parameters,
      PathCondition pc) {
    this.function = new FunctionRepresentant(function);
    // The list is stored by reference.
    this.parameters = parameters;
    preliminaryPathCondition = pc;
  }

  public Set<SMTVariableUsageOnAPath> getSymbolicVariablesOnPreliminaryPathCondition() {
    Set<SMTVariableUsageOnAPath> sv = new HashSet<SMTVariableUsageOnAPath>();
    // Renames a clone, so the stored condition's names are left unchanged.
    PathCondition toReturn = preliminaryPathCondition.clone();
    toReturn.modifyNamesSymbolicInput(-1, valueNoCycleYet);
    toReturn.modifyNamesGlobalVariable(-1, -1, valueNoCycleYet, valueAtFunctionStart);
    Set<SymbolicVariable> temp = toReturn.getSymbolicVariables();
    for ( SymbolicVariable var : temp ) {
      SMTVariableUsageOnAPath t = new SMTVariableUsageOnAPath(var);
      t.setRead();
      sv.add(t);
    }
    return sv;
  }

  // the inputs and globals that the arguments read, for the caller's header
  public Set<SMTVariableUsageOnAPath> getSymbolicVariablesOnParameters() {
    Set<SymbolicVariable> temp = new HashSet<SymbolicVariable>();
    for ( ExpressionValue v : parameters ) {
      if ( v.isSymbolic() ) v.getSymbolicValue().getSymbolicInputs(temp);
    }
    Set<SMTVariableUsageOnAPath> sv = new HashSet<SMTVariableUsageOnAPath>();
    for ( SymbolicVariable var : temp ) {
      SMTVariableUsageOnAPath t = new SMTVariableUsageOnAPath(var);
      t.setRead();
      sv.add(t);
    }
    return sv;
  }

  public FunctionRepresentant getFunction() {
    return function;
  }

  public List<ExpressionValue> getParameters() {
    return parameters;
  }
	
  @Override
  public PathCondition getFormula(CProgram cProgram,
      Map<String, SMTVariableDescriptor> currentStep,
      Map<String, SMTHeader> headers, int summaryId) {
    // A mismatch between the argument count and the function's parameter count ends the process.
    if(parameters.size() != function.getParametersCount()){
      System.err.println("Not the right number of arguments in parameter passing");
      System.exit(-1);
    }

    // the globals the call reads (arguments, preliminary condition) take their step at the call, before the called function's writes
    Map<String, SMTVariableDescriptor> stepAtCall = new HashMap<String, SMTVariableDescriptor>();
    // Snapshot taken before the loop over globals below advances currentStep; steps are read from
    // it at the end.
    if ( currentStep != null ) stepAtCall.putAll(currentStep);

    // call node named after the function
    TreeNode functionCallNode = new TreeNode(function.getName());

    // add parameters
    for(ExpressionValue v : parameters){
      TreeNode n = v.getSymbolicValue();
      // Only symbolic arguments have their global and input names rewritten.
      if ( v.isSymbolic() ){
        n.modifyNamesGlobalVariable(valueNoCycleYet, valueAtFunctionStart);
        n.modifyNamesSymbolicInput(-1000);
      }
      functionCallNode.addChild(new TreeNode(v));
    }

    // add input
    SMTHeader called = headers.get(function.getName());
    for ( InputCycle input : called.getInputs() ){
      // An input with no cell numbers in the callee's header adds one variable; otherwise one
      // variable is added per listed cell, named name-index-cell.
      if ( called.getCellNumberForInput(input) == null){
        String varName = input.getName();
        functionCallNode.addChild(new TreeNode(new SymbolicVariable(varName,
            valueNoCycleYet, -1, StringToType.getType(input.getType()),
            SymbolicVariableType.SYMBOLICINPUT, null, null)));
      } else {
        for ( Integer cellNumber : called.getCellNumberForInput(input) ){
          String varName = input.getName() + "-index-" + cellNumber;
          functionCallNode.addChild(new TreeNode(
              new SymbolicVariable(varName, valueNoCycleYet, -1, StringToType
                  .getType(input.getType()), SymbolicVariableType.SYMBOLICINPUT, null, null)));
        }
      }
    }
    
    // add global_variable reads
    Integer maxStepI;
    int j;
    for(String varName : called.getVariables().keySet()){

    	maxStepI = headers.get(function.getName()).getVariables().get(varName).getMaxStep();
    	j = 0;
    	// j is the caller's current step for this global. It is 0 when the caller has no entry for
    	// the global, when there is no step map, or when the step still equals the function-start
    	// marker.
    	if ( ( currentStep != null ) ){
	    	if ( ( currentStep.get(varName) != null ) ){
		    	j = currentStep.get(varName).getMaxStep();
	    	}
    	}
    	if ( j == valueAtFunctionStart ){
    		j = 0;
    	}
      // Adds steps j through j+maxStepI. For example, with the caller at step 2 and a callee
      // maxStep of 3, the node gets steps 2, 3, 4 and 5, and the caller's entry becomes 5.
      for ( int i = 0 ; i <= maxStepI ; i++){
        functionCallNode.addChild(new TreeNode(new SymbolicVariable(
            varName, valueNoCycleYet, i+j, called.getVariables().get(varName).getType(), SymbolicVariableType.GLOBALVARIABLE, null, null)));
      }
      if ( currentStep != null ){
        currentStep.put(varName,new SMTVariableDescriptor(j+maxStepI,cProgram.getArraySizeOfGlobalVariable(varName),
            headers.get(function.getName()).getVariables().get(varName).getType(),false));
      }
    }

		PathCondition toReturnPc;
		// With a pre-call condition, that condition is appended first and the call node after it.
		if ( preliminaryPathCondition == null ){
			toReturnPc =  new PathCondition(functionCallNode);
		} else {
			toReturnPc = new PathCondition();
			preliminaryPathCondition.modifyNamesSymbolicInput(-1, valueNoCycleYet);
			preliminaryPathCondition.modifyNamesGlobalVariable(-1, -1, valueNoCycleYet, valueAtFunctionStart);
			toReturnPc.append(preliminaryPathCondition);
			toReturnPc.append(functionCallNode);
		}
		toReturnPc = toReturnPc.clone();
		// Globals still carrying the function-start marker, which are the reads made by the
		// arguments and the pre-call condition, take the caller's step from the snapshot, or 0 if
		// it has none. These reads therefore come before the callee's writes.
		for (SymbolicVariable sv : toReturnPc.getSymbolicVariablesStep(valueAtFunctionStart, SymbolicVariableType.GLOBALVARIABLE)) {
			sv.setStep(stepAtCall.containsKey(sv.getName()) ? stepAtCall.get(sv.getName()).getMaxStep() : 0);
		}
		return toReturnPc;
  }

  @Override
  public boolean hasASolution() {
    // Always reports a solution, so it never causes a path to be dropped.
    return true;
  }

  @Override
  public void keepSummaryTrace(int summaryId) {
    System.err.println("Keep SummaryTrace should not be called on a Function Call part.");
    System.exit(-1);
  }

	@Override
	public PathCondition getPathCondition() {
		// May return null, when the part was built without a pre-call condition.
		return preliminaryPathCondition;
	}
}
