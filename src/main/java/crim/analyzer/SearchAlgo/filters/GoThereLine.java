package crim.analyzer.SearchAlgo.filters;

import crim.analyzer.cycle.Summary;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class GoThereLine
 * 
 * Represents a summary filter based on line numbers that has to be 
 * traversed by a summary.
 *
 */
public class GoThereLine extends PreFilter {
	
	List<DataGoThere> lineWhereToGo;
	
	/**
	 * Constructor of a new GoThereLine filter using the file that has been
	 * generated.
	 * @param CsvFile
	 * 		Path of the file where the filter data has been saved.
	 */
	public GoThereLine(String CsvFile)
	{
		this.lineWhereToGo = new ArrayList<DataGoThere>();
		
		try (BufferedReader br = new BufferedReader(new FileReader(CsvFile)))
		{
			String line = br.readLine();
			
			// skipping the first line (header)
			while((line = br.readLine()) != null)
			{
				String[] properties = line.split(";");
				// Columns are line;step. Extra columns are ignored, and fewer than two throw
				// ArrayIndexOutOfBoundsException.
				this.lineWhereToGo.add(new DataGoThere(Integer.parseInt(properties[0]), Integer.parseInt(properties[1])));
			}
			       
		} 
		catch (IOException e) 
		{
			throw new UncheckedIOException(e);
		}
	}
	
	

	@Override
	public boolean decide(Summary extension) {
		// iterating on the lines where to go
		for(DataGoThere dgt : this.lineWhereToGo)
		{
			// Rows for other steps are skipped. With rows 12;1 and 30;1, a step-1 summary must go
			// through both 12 and 30.
			if(extension.getStep() == dgt.getStepNumber())
			{
				if (!extension.isGoingThrough(dgt.getLineNumber())) return false;
			}
		}
		
		return true;
	}
}
