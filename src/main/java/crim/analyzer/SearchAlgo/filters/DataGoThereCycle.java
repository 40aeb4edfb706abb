package crim.analyzer.SearchAlgo.filters;

/**
 * Class DataGoThereCycle
 * 
 * Represents a line of the GoThereCycle filter.
 * 
 */
public class DataGoThereCycle {
	
	/**
	 * Filled from a GoThereLineCycle row read as line;step;firstCycle;lastCycle. Both cycle bounds
	 * are inclusive there, so first 2 and last 4 apply to cycles 2, 3 and 4.
	 */
	int lineNumber;
	int stepNumber;
	int firstCycle;
	int lastCycle;
	
	/**
	 * Constructor of a new DataGoThereCycle line with the line number, the step number, the first and last cycle.
	 * @param lineNumber
	 * 		Line number that a summary should go through.
	 * @param stepNumber
	 * 		Step number the line belongs to.
	 * @param firstCycle
	 * 		Lower bound of the cycle interval.
	 * @param lastCycle
	 * 		Upper bound of the cycle interval.
	 */
	public DataGoThereCycle(int lineNumber, int stepNumber, int firstCycle, int lastCycle)
	{
		this.lineNumber = lineNumber;
		this.stepNumber = stepNumber;
		this.firstCycle = firstCycle;
		this.lastCycle = lastCycle;
	}
	
	/**
	 * Getter of the line number of a DataGoThereCycleLine.
	 * @return line number
	 */
	public int getLineNumber()
	{
		return this.lineNumber;
	}
	
	/**
	 * Getter of the step number of a DataGoThereCycleLine.
	 * @return step number
	 */
	public int getStepNumber()
	{
		return this.stepNumber;
	}
	
	/**
	 * Getter of the first cycle of a DataGoThereCycleLine.
	 * @return first cycle
	 */
	public int getFirstCycle()
	{
		return this.firstCycle;
	}
	
	/**
	 * Getter of the last cycle of a DataGoThereCycleLine.
	 * @return last cycle
	 */
	public int getLastCycle()
	{
		return this.lastCycle;
	}
}
