package crim.analyzer.SearchAlgo.filters;

import crim.analyzer.symbolic.SymbolicExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Class CycleFilterer
 * 
 * Represents a class that determines if a summary should 
 * be filtered out during the next composition step, based on his cycle number.
 *
 */
public class CycleFilterer {
	
	private List<CycleFilter> filterList;
	
	/**
	 * Constructor of a new CycleFilterer that will retrieve the needed values for the different filters from the 
	 * default configuration properties.
	 */
	public CycleFilterer()
	{
		this(SymbolicExecutor.ConfigProperties);
	}
	
	/**
	 * Constructor of a new CycleFilterer with values retrieved from the filterer configuration file.
	 * @param filtererProperties
	 * 		Properties values of the different CycleFilters.
	 */
	public CycleFilterer(Properties filtererProperties)
	{
		this.filterList = new ArrayList<CycleFilter>();
		
		// Only the text true, in any letter case, enables the filter. A missing key leaves it
		// disabled.
		if (Boolean.parseBoolean(filtererProperties.getProperty("GoThereLineCycle_cyclefilter","false")))
		{
			String fileName = filtererProperties.getProperty("GoThereLineCycleFile","noFile");
			// noFile is the fallback for a missing file key, so an enabled filter with no file is
			// not added.
			if(!fileName.equals("noFile")) 
			{
				this.filterList.add(new GoThereLineCycle(fileName));
			}
		}
	}
}
