package crim.analyzer.SearchAlgo.filters;

import crim.analyzer.cycle.Summary;

/**
 * 
 * Class CycleFilter
 * 
 * Abstract class that represents how summary filters work.
 * 
 */
public abstract class CycleFilter {
	
	/**
	 * Counts every acceptSummary call, and it is counted before decide runs. numberOfFiltering
	 * counts only the calls that rejected, so it never exceeds this value.
	 */
	private int numberOfActivation;
	private int numberOfFiltering;
	
	/**
	 * Constructor of a new CycleFilter
	 */
	public CycleFilter()
	{
		this.numberOfActivation = 0;
		this.numberOfFiltering = 0 ;
	}
	
	/**
	 * Getter for a CycleFilter number of activation
	 * @return number of activation
	 */
	public int getNumberOfActivation()
	{
		return this.numberOfActivation;
	}
	
	/**
	 * Getter for a CycleFilter number of filtering
	 * @return number of filtering
	 */
	public int getNumberOfFiltering()
	{
		return this.numberOfFiltering;
	}
	
	
	
	/**
	 * Determines if a summary should be filtered based on his cycle number.
	 * @param extension
	 * 		A locally/globally feasible extension.
	 * @param cycle
	 * 		The cycle number of the summary.
	 * @return true if the summary is kept
	 * 		   false if the summary has to be filtered out.
	 */
	public abstract boolean decide(Summary extension, int cycle);
	
	
	/**
	 * Summary passes through the summary filtering step.
	 * 
	 * @param s
	 * 		The summary being processed.
	 * @param cycle
	 * 		The current cycle number where the summary came from.
	 * @return true if the summary is kept after the filtering step
	 *		   false if the summary is filtered out
	 */
	public boolean acceptSummary(Summary s, int cycle)
	{
		// incrementing the number of activation
		this.numberOfActivation += 1;
		
		// if the summary is kept
		if (this.decide(s, cycle)) 
		{
			return true;
		}
		
		// if the summary is filtered out
		this.numberOfFiltering += 1;
		// Only rejections reach this point, so numberOfActivation minus numberOfFiltering is the
		// number of summaries kept, unless decide threw.
		return false;
	}
	
}
