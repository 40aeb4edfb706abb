/*
 * Handles the global-variable CSV, which has a header line and then rows of the form
 * "name;type;size;const;value0;value1;...". parseGlobalVarFile turns rows into GlobalVarCycle
 * records, and readStateFromGlobalVarFile flattens the non-constant ones into a name-to-value map
 * with array cells keyed "name-index-i". The write methods copy the source file row by row and
 * replace only the values that differ from a valuation using those same keys, so a state that is
 * read, changed and written back keeps the file's layout.
 */
package crim.analyzer.util.file;

import crim.analyzer.ExpressionValue;
import crim.analyzer.cycle.GlobalVarCycle;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class State {

	public static List<GlobalVarCycle> parseGlobalVarFile(String file){
		List<GlobalVarCycle> globalState = new ArrayList<GlobalVarCycle>();
		try (BufferedReader br = new BufferedReader(new FileReader(file))) {

			// The header row is read and discarded.
			String line = br.readLine(); // skip first line
			while ((line = br.readLine()) != null){
				String[] properties = line.split(";");
				// The size field says how many value fields follow from index 4, so
				// "buf;int;3;false;1;2;3" gives values 1, 2 and 3. A short row throws
				// ArrayIndexOutOfBoundsException.
				int arraySize = Integer.parseInt(properties[2]);
				boolean isConst = Boolean.parseBoolean(properties[3]);

				List<String> list = new ArrayList<String>();
				for (int i=0; i<arraySize;i++){
					list.add(properties[i+4]);
				}
				globalState.add(new GlobalVarCycle(properties[0], properties[1],isConst,list));
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return globalState;
	}


	public static Map<String,ExpressionValue> readStateFromGlobalVarFile(String file){
		List<GlobalVarCycle> globalState = parseGlobalVarFile(file);
		Map<String, ExpressionValue> currentState = new TreeMap<String, ExpressionValue>();

		for (GlobalVarCycle gvc: globalState){
			// Constants are left out of the state map.
			if (!gvc.isConst()) {
				// Arrays larger than one element are expanded per cell, so a size-3 "buf" becomes
				// buf-index-0 to buf-index-2. Otherwise the first value is stored under the plain
				// name.
				if (gvc.getArraySize()>1){
					for (int i=0;i<gvc.getArraySize();i++){
						String cellName = gvc.getName()+"-index-"+i;
						// Only the exact, case-sensitive type "float" is parsed as Float, and
						// every other type is parsed as int.
						if (gvc.getType().compareTo("float") == 0){
							currentState.put(cellName,new ExpressionValue(Float.parseFloat(gvc.getValues().get(i))));
						} else {
							currentState.put(cellName,new ExpressionValue(Integer.parseInt(gvc.getValues().get(i))));
						}
					}
				} else {
					if (gvc.getType().compareTo("float") == 0){
						currentState.put(gvc.getName(),new ExpressionValue(Float.parseFloat(gvc.getValues().get(0))));
					} else {
						currentState.put(gvc.getName(),new ExpressionValue(Integer.parseInt(gvc.getValues().get(0))));
					}
				}
			}
		}
		return currentState;
	}


	public static void writeStateToDiskFromExpressionValueMap(
			String initialGlobalVarFileName,
			String destFilename,
			Map<String,ExpressionValue> valuation){
		
		Map<String,Number> temp = new HashMap<String,Number>();
		for (String key : valuation.keySet()){
			temp.put(key, valuation.get(key).getNumberValue());
		}
		
		writeStateToDiskFromNumberMap(initialGlobalVarFileName, destFilename, temp);
	}

	public static void writeStateToDiskFromNumberMap(
			String initialGlobalVarFileName, 
			String destFilename, Map<String,Number> valuation){

		// With no destination given, the name is derived from the source, so "globals.csv" becomes
		// "globals_afterExecution.csv". The source name must contain a dot.
		if ((destFilename == null) || destFilename.isEmpty()){
			destFilename = initialGlobalVarFileName.substring(0,initialGlobalVarFileName.lastIndexOf("."))+"_afterExecution.csv";
		}

		try (BufferedReader br = new BufferedReader(new FileReader(initialGlobalVarFileName));
				BufferedWriter bw = new BufferedWriter(new FileWriter(destFilename))) {

			String line = br.readLine(); // copy header line
			bw.write(line+"\n");
			while ((line = br.readLine()) != null){
				String[] properties = line.split(";");
				int arraySize = Integer.parseInt(properties[2]);
				String arrayName = properties[0];
				if (arraySize > 1){
					bw.write(properties[0]+";"+properties[1]+";"+properties[2]+";"+properties[3]+";");
					for (int i=0;i<arraySize;i++){
						String arrayCellName = arrayName+"-index-"+i;
						// A cell is rewritten only when the valuation has it and its float value
						// differs from the file's, and otherwise the original text is kept. For
						// int rows the cast requires the stored Number to be an Integer.
						if ((valuation.get(arrayCellName) != null) && (valuation.get(arrayCellName).floatValue() != new Float(properties[i+4]))){
							Number t = 0;
							if ("int".equalsIgnoreCase(properties[1])){
								t = (Integer)valuation.get(arrayCellName);
							} else {
								t = valuation.get(arrayCellName).floatValue();
							}
							bw.write(t+";");
						} else {
							bw.write(properties[i+4]+";");
						}
					}
				} else {
					// An unchanged scalar row is copied verbatim, while a changed one is rebuilt
					// from only its first five fields.
					if ((valuation.get(properties[0]) != null) && (valuation.get(properties[0]).floatValue() != new Float(properties[4]).floatValue())){
						if ("int".equalsIgnoreCase(properties[1])){
							Integer t = (Integer)valuation.get(properties[0]);
							bw.write(properties[0]+";"+properties[1]+";"+properties[2]+";"+properties[3]+";"+t);
						} else {
							Float t = valuation.get(properties[0]).floatValue();
							bw.write(properties[0]+";"+properties[1]+";"+properties[2]+";"+properties[3]+";"+t);
						}
					} else {
						bw.write(line);
					}
				}
				// Array rows keep a trailing ";" after their last cell before this newline.
				bw.write("\n");
			}
			
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
