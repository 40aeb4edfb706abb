package crim.analyzer.SearchAlgo.filters;

import crim.analyzer.cycle.Summary;

/**
 * Class GoThereScenario
 * 
 * Represents a summary filter that can be used to perform scenario check.
 * 
 */
public class GoThereScenario extends PreFilter {
	
	DataGoThereScenario dgts;
	
	/**
	 * Constructor of a new GoThereScenario filter using a csv file describing a well-formed set of attributes.
	 * @param CsvFile
	 * 		File that contains the different scenarios.
	 */
	public GoThereScenario(String CsvFile)
	{
		this.dgts = new DataGoThereScenario(CsvFile);
	}
	
	@Override
	public boolean decide(Summary extension)
	{
		// A step missing from the file, or listed with no identifiers, lets every summary of that
		// step pass.
		return this.dgts.isSummaryOk(extension.getStep(), extension.getIdentifier());
	}
}
