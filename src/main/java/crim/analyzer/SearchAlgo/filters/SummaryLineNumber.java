package crim.analyzer.SearchAlgo.filters;

import crim.analyzer.cycle.Summary;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class SummaryLineNumber
 * 
 * Represents a pre-filter based on line numbers.
 * 
 */
public class SummaryLineNumber extends PreFilter {
	
	List<List<Integer>> summaryLineNumbers;
	
	/**
	 * Constructor of a new SummaryLineNumber filter.
	 * @param CsvFile
	 * 		Path where the filter has been saved.
	 */
	public SummaryLineNumber(String CsvFile)
	{
		this.summaryLineNumbers = new ArrayList<List<Integer>>();
		
		try (BufferedReader br = new BufferedReader(new FileReader(CsvFile)))
		{
			String line;
			
			// No header is skipped, so every row, including the first, is a full list of line
			// numbers. An empty row throws NumberFormatException.
			while((line = br.readLine()) != null)
			{
				List<Integer> tempList = new ArrayList<Integer>();
				
				String[] LineNumbers = line.split(";");
				for (int i = 0; i < LineNumbers.length ; i++)
				{
					tempList.add(Integer.parseInt(LineNumbers[i]));
				}
				
				this.summaryLineNumbers.add(tempList);
			}
			       
		} 
		catch (IOException e) 
		{
			throw new UncheckedIOException(e);
		}
	}
	
	

	@Override
	public boolean decide(Summary extension) {
		for(List<Integer> summaryLines : this.summaryLineNumbers)
		{
			// comparing the sizes first
			if(extension.getLineNumbers().size() == summaryLines.size())
			{
				// The list comparison respects order, so row 3;5 does not match a summary whose
				// lines are 5 then 3.
				if (summaryLines.equals(extension.getLineNumbers())) return true;
			}
		}
		
		// A summary matching no row is rejected, so an empty file rejects every summary.
		return false;
	}
}
