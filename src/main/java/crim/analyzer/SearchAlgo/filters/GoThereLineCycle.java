package crim.analyzer.SearchAlgo.filters;

import crim.analyzer.cycle.Summary;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassGoThereLineCycle
 * 
 * Represents how cycled summary filters work.
 *
 */
public class GoThereLineCycle extends CycleFilter {
	
	List<DataGoThereCycle> lineWhereToGo;
	
	/**
	 * Constructor of a new GoThereLineCycle  filter.
	 * @param CsvFile
	 * 		Path where the filter information has been saved.
	 */
	public GoThereLineCycle(String CsvFile)
	{
		this.lineWhereToGo = new ArrayList<DataGoThereCycle>();
		
		try (BufferedReader br = new BufferedReader(new FileReader(CsvFile)))
		{
			String line = br.readLine();
			
			// skipping the first line (header)
			while((line = br.readLine()) != null)
			{
				String[] properties = line.split(";");
				// Columns are line;step;firstCycle;lastCycle, and all four are required.
				this.lineWhereToGo.add(new DataGoThereCycle(Integer.parseInt(properties[0]), Integer.parseInt(properties[1]), Integer.parseInt(properties[2]), Integer.parseInt(properties[3])));
			}
			       
		} 
		catch (IOException e) 
		{
			throw new UncheckedIOException(e);
		}
	}
	
	@Override
	public boolean decide(Summary extension, int cycle)
	{
		// iterating on the lines where to go
		for(DataGoThereCycle dgt : this.lineWhereToGo)
		{
			if(extension.getStep() == dgt.getStepNumber())
			{
				if (cycle >= dgt.getFirstCycle() && cycle <= dgt.getLastCycle())
				{
					if (!extension.isGoingThrough(dgt.getLineNumber())) return false;
				}
			}
		}
		
		return true;
	}
}
