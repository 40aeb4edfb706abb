package crim.analyzer.SearchAlgo.filters;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Class DataGoThereScenario
 * 
 * Represents the content of the GoThereScenario filter file.
 * 
 */
public class DataGoThereScenario {
	
	/**
	 * Maps a step to the summary identifiers allowed for it. An empty set means no restriction for
	 * that step.
	 */
	Map<Integer, Set<Integer>> internalData;
	
	/**
	 * Constructor of a new DataGoThereScenario filter.
	 */
	public DataGoThereScenario(String CsvFile)
	{
		this.internalData = new HashMap<Integer, Set<Integer>>();
		
		try (BufferedReader br = new BufferedReader(new FileReader(CsvFile)))
		{
			// The first line is read and dropped as the header. An empty file leaves the map
			// empty, so every summary passes.
			String line = br.readLine();
			
			// skipping the first line (header)
			while((line = br.readLine()) != null)
			{
				String[] properties = line.split(";");
				// A repeated step row replaces the set from the earlier row. A row holding only a
				// step, such as 3, allows every summary of step 3.
				int step = Integer.parseInt(properties[0]);
				
				// adding the step with his set of summaries
				this.internalData.put(step, new HashSet<Integer>());
				
				for (int i = 1 ; i < properties.length ; i++) 
				{
					this.internalData.get(step).add(Integer.parseInt(properties[i]));
				}
			}
			       
		} 
		catch (IOException e) 
		{
			// A missing or unreadable file aborts construction. A non-numeric field throws
			// NumberFormatException instead.
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Determines if a summary can be kept depending on his step number and 
	 * his identifier.
	 * @param step
	 * 		Step number the summary belongs to.
	 * @param summaryId
	 * 		Identifier of the summary.
	 * @return true if the summary can be kept
	 * 		   false otherwise.
	 */
	public boolean isSummaryOk(int step, int summaryId)
	{
		// if the step is not present ==> go ahead
		if(!this.internalData.containsKey(step)) return true;
		
		// if the step is present but without any set of summaries ==> go ahead
		else if(this.internalData.get(step).isEmpty()) return true;
		
		// if the summary is present for the given step ==> go ahead
		else
			return this.internalData.get(step).contains(summaryId);
	}

}
