package crim.analyzer.cycle;

import crim.analyzer.symbolic.SymbolicInterpreter;

/**
 * One call to nextInCycle advances one cycle. A clone is bound to the interpreter passed in, not
 * to this driver's.
 */
public interface Driver {
	
	/**
	 * Executes one cycle of the driver.
	 */
	public void nextInCycle();
	
	/**
	 * @param symbolicInterpreter : the cloned symbolic interpreter
	 * @return a clone of this cycle driver      
	 */
	public Driver cloneDriver(SymbolicInterpreter symbolicInterpreter);

	

}
