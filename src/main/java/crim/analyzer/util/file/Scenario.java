/*
 * Reads a semicolon-separated file and returns the integer in the first field of each line, in
 * file order. On I/O errors it prints the trace and returns what was read.
 */
package crim.analyzer.util.file;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class Scenario {

	public static ArrayList<Integer> readFromFile(String CsvFile){
		ArrayList<Integer> summariesId = new ArrayList<Integer>();
		try (BufferedReader br = new BufferedReader(new FileReader(CsvFile))) {
			String line;
			while ((line = br.readLine()) != null) {
				String[] properties = line.split(";");
				// No header is skipped, so a non-numeric first field throws NumberFormatException.
				summariesId.add(new Integer(properties[0]));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return summariesId;
	}
}
