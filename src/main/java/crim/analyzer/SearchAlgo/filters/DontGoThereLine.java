package crim.analyzer.SearchAlgo.filters;

import crim.analyzer.cycle.Summary;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class DontGoThereLine
 * 
 * Represents a summary filter based on line numbers that are not traversed by a summary.
 * 
 */
public class DontGoThereLine extends PreFilter {
	
	/**
	 * Holds one line number per row after the header, with no separators. A summary going through
	 * any of them is rejected.
	 */
	List<Integer> lineWhereNotToGo;
	
	/**
	 * Constructor of a new DontGoThereLine filter.
	 * @param CsvFile
	 * 		Path of the file where the filter has been stored.
	 */
	public DontGoThereLine(String CsvFile)
	{
		this.lineWhereNotToGo = new ArrayList<Integer>();
		
		try (BufferedReader br = new BufferedReader(new FileReader(CsvFile)))
		{
			String line = br.readLine();
			
			// skipping the first line
			while((line = br.readLine()) != null)
			{
				this.lineWhereNotToGo.add(Integer.parseInt(line));
			}
			       
		} 
		catch (IOException e) 
		{
			throw new UncheckedIOException(e);
		}
	}
	
	

	@Override
	public boolean decide(Summary extension) {
		// iterating on the line where not to go
		for(Integer line : this.lineWhereNotToGo)
		{
			if(extension.isGoingThrough(line)) return false;
		}
		
		// An empty list rejects nothing.
		return true;
	}
}
