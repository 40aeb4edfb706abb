package crim.analyzer.SearchAlgo.filters;

/**
 * Class DataGoThereNTimes
 * 
 * Represents a line of the GoThereNTimes filter.
 * 
 */
public class DataGoThereNTimes {

	int lineNumber;
	int nbOfTime;
	int stepNumber;
	
	/**
	 * Constructor of a new DataGoThereNTimes line.
	 * @param lineNumber
	 * 		Line number that a summary should go through.
	 * @param nbOfTime
	 * 		Number of times the summary should go through the given line.
	 * @param stepNumber
	 * 		Step number the line belongs to.
	 */
	public DataGoThereNTimes(int lineNumber, int nbOfTime, int stepNumber)
	{
		// Unlike DataGoThere, the step number comes last in the argument list, so arguments must
		// not be passed in the line, step order used there.
		this.lineNumber = lineNumber;
		this.nbOfTime = nbOfTime;
		this.stepNumber = stepNumber;
	}
	
	/**
	 * Getter of the line number of a DataGoThereNtimesLine.
	 * @return line number
	 */
	public int getLineNumber()
	{
		return this.lineNumber;
	}
	
	/**
	 * Getter of the number of times of a DataGoThereNtimesLine.
	 * @return number of times
	 */
	public int getNbOfTime()
	{
		return this.nbOfTime;
	}
	
	/**
	 * Getter of the step number of a DataGoThereNtimesLine.
	 * @return step number
	 */
	public int getStepNumber()
	{
		return this.stepNumber;
	}
}
