package crim.analyzer.dispatch;

import crim.analyzer.symbolic.SymbolicInterpreter;

/**
 * Interface to dispatch the executions to the different threads.
 */
public interface Dispatch {

	public void addSymbolicInterpreter(SymbolicInterpreter symbolicInterpreter);

	public void dispatch();

	public int getTotalBranchNumber();

	public int getEffectiveBranchNumber();

	public void addBranchNumber();

	public void addEffectiveBranchNumber();
	
	/**
	 * In Dispatcher this only drops pending executions; running ones are not interrupted.
	 */
	public void stop();
}
