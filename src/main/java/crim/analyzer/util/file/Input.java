/*
 * Reads and writes per-cycle input sequences as text, where each cycle block is a header line
 * "Input cycle : N", a dashed line, then one "name_cycle = value = INT|FLOAT" line per input. The
 * first writeToDisk prints concrete input maps in list order, and the second prints solver values
 * for symbolic inputs grouped by cycle, using "*" for inputs the solution does not cover.
 * readFromFile parses that layout back into one map per cycle and can reverse the cycle order.
 */
package crim.analyzer.util.file;

import crim.analyzer.ExpressionValue;
import crim.analyzer.SymbolicVariable;
import crim.analyzer.SymbolicVariableType;
import crim.analyzer.Type;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Input {
	public static void writeToDisk(List<Map<String,ExpressionValue>> inputSequence, String fileName){
		try {
			BufferedWriter bw = new BufferedWriter(new FileWriter(fileName));
			// cycleId is the map's position in the list and is appended to every key, so
			// readFromFile can strip it again at the last underscore.
			int cycleId=0;
			for (Map<String,ExpressionValue> cycleMap : inputSequence){
				bw.write("Input cycle : "+cycleId+"\n");
				bw.write("------------------\n");
				for (String key : cycleMap.keySet()){
					ExpressionValue ev = cycleMap.get(key);
					// BOOL values are labelled INT, so readFromFile reads them back as Integer
					// values.
					if (ev.getType()==Type.INT || ev.getType()==Type.BOOL ){
						bw.write(key+"_"+cycleId+" = "+ev.getNumberValue()+" = INT\n");
					} else {
						bw.write(key+"_"+cycleId+" = "+ev.getNumberValue()+" = FLOAT\n");
					}
				}
				bw.write("\n");
				cycleId++;
			}
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void writeToDisk(Map<String, Number> solution,
			Set<SymbolicVariable> symbolicInputs, String fileName) {
		// The TreeMap orders entries by SymbolicVariable's natural ordering. A cycle header is
		// written whenever the cycle differs from the previous entry, so each cycle gets a single
		// header only if that ordering keeps its inputs together.
		Map<SymbolicVariable,String> inputValues = new TreeMap<SymbolicVariable,String>();
		try {
			BufferedWriter bw = new BufferedWriter(new FileWriter(fileName));

			for (SymbolicVariable si : symbolicInputs) {
				// With no solution at all, or no entry under the input's string form, the value
				// becomes "*".
				if (solution == null || !solution.containsKey(si.toString())) {
					inputValues.put(si, "*");
				} else {
					String t = si.toString();
					Number n = solution.get(t);
					// A key present but mapped to null is left out of inputValues and is only
					// reported on standard output.
					if (n != null) {
						inputValues.put(si, solution.get(si.toString()).toString());
					} else {
						System.out.println(t + " has a NULL number value");
					}
				}

			}
			if (solution != null) {
				// Starts at -1, which no written entry can have because of the cycle check below,
				// so the first written input always emits a header.
				int currRank=-1;
				// only symbolic inputs bound to a specific cycle are written
				for (Map.Entry<SymbolicVariable, String> si : inputValues.entrySet()) {
					if (si.getKey().getCycle() != -1){
						if (si.getKey().getSymboType() == SymbolicVariableType.SYMBOLICINPUT){
							if (si.getKey().getCycle() != currRank){
								currRank = si.getKey().getCycle();
								bw.write("\n");
								bw.write("Input cycle : "+ currRank +"\n");
								bw.write("------------------\n");
							}

							if (si.getKey().isInt()){
								bw.write(si.getKey() + " = " + si.getValue()
										+ " = INT " + "\n");
							} else {
								bw.write(si.getKey() + " = " + si.getValue()
										+ " = FLOAT " + "\n");
							}
						}

					}
				}
			} else {
				// With a null solution only this line is written, and the "*" entries gathered
				// above are discarded.
				bw.write("Path condition is NULL.\n");
			}
			bw.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static List<Map<String, ExpressionValue>> readFromFile(
			String fileName, boolean invertingInputs) {
		// The whole file is buffered before parsing, and any read failure is rethrown unchecked.
		ArrayList<String> file = new ArrayList<>();
		try {
			BufferedReader br = new BufferedReader(new FileReader(fileName));

			String line;
			while ((line = br.readLine()) != null) {
				file.add(line);
			}
			br.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}

		List<Map<String, ExpressionValue>> inputList = new ArrayList<Map<String, ExpressionValue>>();
		Map<String, ExpressionValue> inputs = new TreeMap<String, ExpressionValue>();
		// The first dashed line opens cycle 0, and each later one closes the previous map. For two
		// cycles, the second dashed line stores cycle 0 and the final add after the loop stores
		// cycle 1.
		boolean skipFirstOccurence=true;
		String[] elements;
		for (String l : file) {
			if (l.startsWith("------")){
				if (skipFirstOccurence){
					skipFirstOccurence=false;
					continue; //skip the ------------ in the beginning.
				}
				inputList.add(inputs);
				inputs = new TreeMap<String, ExpressionValue>();
				continue;
			}
			// Headers and blank lines split into one part and are ignored, so only lines with
			// exactly three parts count.
			elements = l.split("=");
			if (elements.length == 3) { // we have name = value = type
				// The name is everything before the last underscore, so "speed_3 " becomes
				// "speed". A line with no underscore makes substring throw.
				String inputName = elements[0].substring(0,
						elements[0].lastIndexOf("_"));
				String type = elements[2];
				ExpressionValue value;
				// Any type field containing "INT" is parsed as an integer, and everything else as
				// a float.
				if (type.contains("INT")) {
					elements[1] = elements[1].replaceAll(" ", "");
					try {
						value = new ExpressionValue(new Integer(elements[1]));
					} catch (NumberFormatException e) {
						// A value that cannot be parsed is stored as 0 and reported instead of
						// aborting the read.
						value = new ExpressionValue(new Integer(0));
						System.out.println(elements[1] + " replaced by 0");
					}

				} else {
					elements[1] = elements[1].replaceAll(" ", "");
					try {
						value = new ExpressionValue(new Float(elements[1]));
					} catch (NumberFormatException e) {
						// The fallback here is the same Integer 0 as in the INT branch.
						value = new ExpressionValue(new Integer(0));
						System.out.println(elements[1] + " replaced by 0");
					}
				}
				inputs.put(inputName, value);
			}
		}
		
		// The last cycle has no dashed line after it, so it is added here. An empty file therefore
		// yields one empty map.
		inputList.add(inputs);
		
		List<Map<String, ExpressionValue>> finalInputList;
		
		if (invertingInputs){
			finalInputList = new ArrayList<Map<String, ExpressionValue>>();
			for (Map<String, ExpressionValue> toInvert:inputList){
				// Inserting each map at index 0 reverses the list, so [c0, c1, c2] becomes [c2,
				// c1, c0].
				finalInputList.add(0,toInvert);
			}
		} else {
			finalInputList = inputList;
		}
		
		return finalInputList;
	}
}
