package crim.analyzer.SearchAlgo.filters;

/**
 * Class DataGoThere
 * 
 * Represents the content of a line of the GoThereLine filter.
 * 
 */
public class DataGoThere {
	
	/**
	 * Filled from a GoThereLine row read as line;step, in that column order. A summary of that
	 * step must go through this line.
	 */
	int lineNumber;
	int stepNumber;
	
	/**
	 * Constructor of a new DataGoThere line, with the line number and the step number.
	 * @param lineNumber
	 * 		Line number that a summary should go through.
	 * @param stepNumber
	 * 		Step number the line belongs to.
	 */
	public DataGoThere(int lineNumber, int stepNumber)
	{
		this.lineNumber = lineNumber;
		this.stepNumber = stepNumber;
	}
	
	/**
	 * Getter of the line number of a DataGoThere line.
	 * @return line number
	 */
	public int getLineNumber()
	{
		return this.lineNumber;
	}
	
	/**
	 * Getter of the step number of a DataGoThere line.
	 * @return step number
	 */
	public int getStepNumber()
	{
		return this.stepNumber;
	}
}
