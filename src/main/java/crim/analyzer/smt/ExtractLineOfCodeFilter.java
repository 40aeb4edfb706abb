/*
 * Prints, for each summary id in a text file, the source line numbers of that summary in a
 * CProgram read by Java serialization. The id file's first line is skipped and each later line
 * must hold one integer. Ids are handled in file order, each printing one output line, and an id
 * with no match prints nothing. Any file, read or class-loading failure exits with status 1.
 */
package crim.analyzer.smt;

import crim.analyzer.CProgram;
import crim.analyzer.cycle.Summary;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

public class ExtractLineOfCodeFilter {
	
	String summaryFile;
	String cProgramFile;
	CProgram cProgram = null;
	
	List<Integer> summaryList = new ArrayList<Integer>();
	
	/**
	 * Expects args[0], the id file, and args[1], the serialized program; fewer arguments throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void main(String[] args) {
		String summaryFile = args[0];
		String cProgramFile = args[1];
		
		ExtractLineOfCodeFilter eloc = new ExtractLineOfCodeFilter(summaryFile, cProgramFile);
		eloc.generateLineFile();
	}
	
	public ExtractLineOfCodeFilter(String summaryFile, String cProgramFile) {
		this.summaryFile = summaryFile;
		this.cProgramFile = cProgramFile;
	}
	
	public void generateLineFile() {
		try {
			FileReader fr = new FileReader(summaryFile);
			BufferedReader br = new BufferedReader(fr);
			String line;
			br.readLine(); // skip first line
			while ((line = br.readLine()) != null) {
				// A non-integer line throws NumberFormatException, which none of the catches below
				// handles.
				summaryList.add(Integer.parseInt(line));
			}
			br.close();
	         FileInputStream fileIn = new FileInputStream(cProgramFile);
	         ObjectInputStream in = new ObjectInputStream(fileIn);
	         cProgram = (CProgram) in.readObject();
	         in.close();
	         fileIn.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.exit(1);
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(1);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			System.exit(1);
		}
		List<Summary> allSummaries = new ArrayList<Summary>();
		for (List<Summary> list: cProgram.getSummaries().values()) {
			allSummaries.addAll(list);
		}
		for (Integer summaryId: summaryList) {
			for (Summary s: allSummaries) {
				if (s.getIdentifier() == summaryId) {
					printLines(s);
					// Only the first summary carrying a given id is printed.
					break;
				}
			}
		}
	}
	
	private void printLines(Summary s) {
		for (Integer i: s.getLineNumbers()) {
			System.out.print(i+";");
		}
		System.out.println();
	}

}
