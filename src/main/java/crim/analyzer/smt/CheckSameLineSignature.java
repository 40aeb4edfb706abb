/*
 * Loads a serialized CProgram from the file named by args[0], gathers the summaries of every
 * function into one list, and prints each pair of summaries whose line numbers are the same set of
 * values in any order. A read failure prints the stack trace and exits with status 1.
 */
package crim.analyzer.smt;

import crim.analyzer.CProgram;
import crim.analyzer.cycle.Summary;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckSameLineSignature {
	public static void main (String args[]) {
		CProgram cProgram = null;
		//args[0] is the serialization file name
		try{
			FileInputStream fileIn = new FileInputStream(args[0]);
			ObjectInputStream in = new ObjectInputStream(fileIn);
			cProgram = (CProgram)in.readObject();
			in.close();
			fileIn.close();
		}
		catch(IOException | ClassNotFoundException e) {
			e.printStackTrace();
			System.exit(1);
		}
		List<Summary> allSummaries = new ArrayList<Summary>();
		for (List<Summary> functionSummaries : cProgram.getSummaries().values())
			allSummaries.addAll(functionSummaries);
		for (int i=0; i<allSummaries.size()-1; i++) {
			for (int j=i+1; j<allSummaries.size(); j++) {
				List<Integer> linesOfFirst = new ArrayList<Integer>(allSummaries.get(i).getLineNumbers());
				Collections.sort(linesOfFirst); 
				List<Integer> linesOfSecond = new ArrayList<Integer>(allSummaries.get(j).getLineNumbers());
				Collections.sort(linesOfSecond);
				if (linesOfFirst.equals(linesOfSecond))
					System.out.println("Summary " + allSummaries.get(i).getIdentifier() + " and Summary "
							+ allSummaries.get(j).getIdentifier() + " have the same lines");
			}
		}
	}
}
