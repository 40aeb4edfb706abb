package crim.analyzer.SearchAlgo.filters;

import crim.analyzer.cycle.Summary;
import crim.analyzer.execute.SymboExecutor;
import crim.analyzer.gui.LoadedFilter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Class PreFilterer
 * 
 * Represents a list of pre-filters that determines if a summary is kept.
 * 
 */
public class PreFilterer {
/**
 * The Properties constructor never assigns this field and relies on this initializer.
 */
private List<PreFilter> filterList = new ArrayList<PreFilter>();
	
	/**
	 * Constructor of a PreFilterer using the default configuration properties.
	 */
	public PreFilterer() 
	{
		this(SymboExecutor.ConfigProperties);
	}
	
	/**
	 * Constructor of a new PreFilterer with a list of loaded filters.
	 * @param filters
	 * 		List of filters; only the activated ones are considered.
	 */
	public PreFilterer(List<LoadedFilter> filters)
	{
		this.filterList = new ArrayList<PreFilter>();
		
		
		// A null list yields no filters, so acceptSummary keeps every summary.
		if(filters != null) 
		{
			for (LoadedFilter f : filters) 
			{
				if(f.isActivated())
				{
					String fileName = f.getFilterConfigFile();
					
					try
					{
						// the filter class is looked up by name in this package
						Class<?> classParent=Class.forName("crim.analyzer.SearchAlgo.filters."+f.getFilterName());
					
						// The named class must have a public constructor taking the config file
						// path as a String.
						Constructor<?> constructor=classParent.getConstructor(String.class);
							
						PreFilter preFilter = (PreFilter) constructor.newInstance(fileName);

						this.filterList.add(preFilter);
						System.out.println("Adding fitler "+f.getFilterName()+" to a list of now "+filterList.size()+" filters.");
						
					}
						        
					catch(ClassNotFoundException | NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException e){
						// A name that does not resolve to a usable class is reported and skipped,
						// so the remaining filters are still loaded.
						System.out.println("No Java class defined for pre-filter named "+f.getFilterName());
						
					}
					catch(InvocationTargetException e){
						// the filter itself failed, e.g. on a missing or malformed file
						throw new RuntimeException(e.getCause());
					}
				}
			}
		}
	}
	

	/**
	 * Constructor of a new PreFilterer with values retrieved from the filterer file.
	 * @param filtererProperties
	 * 		Different PreFilter properties.
	 */
	public PreFilterer(Properties filtererProperties)
	{
		// Filters are added in this fixed order, which is the order acceptSummary tries them. A
		// disabled filter, or one whose file key is missing, is left out.
		if (Boolean.parseBoolean(filtererProperties.getProperty("SummaryLineNumber_filter","false")))
		{
			String fileName = filtererProperties.getProperty("SummaryLineNumberFile","noFile");
			if(!fileName.equals("noFile")) 
			{
				this.filterList.add(new SummaryLineNumber(fileName));
			}
			
		}
		
		if (Boolean.parseBoolean(filtererProperties.getProperty("DontGoThereLine_filter","false")))
		{
			String fileName = filtererProperties.getProperty("DontGoThereLineFile","noFile");
			if(!fileName.equals("noFile")) 
			{
				this.filterList.add(new DontGoThereLine(fileName));
			}
		}
		
		if (Boolean.parseBoolean(filtererProperties.getProperty("GoThereLine_filter","false")))
		{
			String fileName = filtererProperties.getProperty("GoThereLineFile","noFile");
			if(!fileName.equals("noFile")) 
			{
				this.filterList.add(new GoThereLine(fileName));
			}
		}
		
		if (Boolean.parseBoolean(filtererProperties.getProperty("GoThereScenario_filter","false")))
		{
			String fileName = filtererProperties.getProperty("GoThereScenarioFile","noFile");
			if(!fileName.equals("noFile")) 
			{
				this.filterList.add(new GoThereScenario(fileName));
			}
		}
	}
	
	/**
	 * Verify if a summary is accepted or not against the current list of filters.
	 * @param s
	 * 		Summary to be tested
	 * @return
	 * 		true if the summary is accepted by the list of filters
	 * 		false otherwise
	 */
	public boolean acceptSummary(Summary s)
	{
		for(PreFilter filter : filterList)
		{
			// Stops at the first rejecting filter, so later filters do not count this activation.
			// An empty list accepts everything.
			if(!filter.acceptSummary(s)) return false;
		}
		return true;
	}
}
