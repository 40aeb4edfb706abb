package crim.analyzer.SearchAlgo.filters;

import crim.analyzer.cycle.Summary;

/**
 * Class Prefilter
 * 
 * Represents the method used to filter the summaries based on their
 * evaluation. These filters can be used to perform different steps of
 * the summary refinement process.
 * 
 */
public abstract class PreFilter {
	
	/**
	 * Every acceptSummary call counts here before decide runs, so a call whose decide throws is
	 * still counted.
	 */
	private int numberOfActivation;
	private int numberOfFiltering;
	
	/**
	 * Constructor of a new PreFilter object.
	 */
	public PreFilter()
	{
		this.numberOfActivation = 0;
		this.numberOfFiltering = 0 ;
	}
	
	/**
	 * Getter for the number of activation of a PreFilter.
	 * @return number of activation
	 */
	public int getNumberOfActivation()
	{
		return this.numberOfActivation;
	}
	
	/**
	 * Getter of the number of filtering of a PreFilter.
	 * @return number of filtering
	 */
	public int getNumberOfFiltering()
	{
		return this.numberOfFiltering;
	}
	
	
	/**
	 * Checks if a summary passes the test of a PreFilter.
	 * 
	 * @param extension
	 * 		Summary to test
	 * @return
	 * 		true if the summary can be kept
	 * 		false if the summary has to be filtered
	 */
	public abstract boolean decide(Summary extension);
	
	
	/**
	 * Test of the summary and update the number of activation and the number of filtering.
	 * @param s
	 * 		The summary being processed
	 * @return
	 * 		true if the summary is kept after the test
	 *		false if the summary is filtered out
	 */
	public boolean acceptSummary(Summary s)
	{
		// incrementing the number of activation
		this.numberOfActivation += 1;
		
		// if the summary is kept
		if (this.decide(s)) 
		{
			return true;
		}
		
		// if the summary is filtered
		this.numberOfFiltering += 1;
		// Only rejections reach this point, so numberOfFiltering never exceeds numberOfActivation
		// and their difference is the number kept.
		return false;
	}
	
}
