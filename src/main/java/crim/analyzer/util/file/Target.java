/*
 * Reads and writes target-condition CSV files with a header and "VarName;Value;Operator" rows.
 * readTargetFromFile parses the rows, then looks up each variable's type and const flag in the
 * given global state, first by name ignoring case and then by the array name before "-index-". It
 * builds a name-to-value map for non-constant variables. writeTargetToDiskFromExpressionValueMap
 * writes such a map back, with "=" as the operator for every row.
 */
package crim.analyzer.util.file;

import crim.analyzer.ExpressionValue;
import crim.analyzer.cycle.ConditionClauseCycle;
import crim.analyzer.cycle.GlobalVarCycle;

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
import java.util.TreeMap;

public class Target {

	public static List<ConditionClauseCycle> parseCondition(String file){
		List<ConditionClauseCycle> conditionClauseList = new ArrayList<ConditionClauseCycle>();
		try (BufferedReader br = new BufferedReader(new FileReader(file))) {

			String line = br.readLine(); // skip first line
			while ((line = br.readLine()) != null){
				String[] properties = line.split(";");
				// Only the first three fields are used, and a row with fewer throws.
				conditionClauseList.add(new ConditionClauseCycle(properties[0],properties[1],properties[2]));
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return conditionClauseList;
	}

	private static String arrayName(String potentialArrayCellName){
		// Uses the last occurrence, so "buf-index-2" gives "buf". Names without the marker give
		// null.
		int t = potentialArrayCellName.lastIndexOf("-index-");
		if (t != -1){
			return potentialArrayCellName.substring(0,t);
		} else {
			return null;
		}
	}
	
	public static void writeTargetToDiskFromExpressionValueMap( 
			String destFilename,
			Map<String,ExpressionValue> valuation){

		try (BufferedWriter bw = new BufferedWriter(new FileWriter(destFilename))) {
			// The operator column is always "=", whatever condition produced the value.
			bw.write("VarName;Value;Operator\n");
			for (Map.Entry<String,ExpressionValue> entry: valuation.entrySet()){
				bw.write(entry.getKey()+";"+entry.getValue().getNumberValue().toString()+";=\n");
			}
			bw.flush();

		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}


	public static Map<String,ExpressionValue> readTargetFromFile(String file, List<GlobalVarCycle> globalState){
		List<ConditionClauseCycle> conditionClauseList = parseCondition(file);
		Map<String, ExpressionValue> currentTarget = new TreeMap<String, ExpressionValue>();

		for (ConditionClauseCycle ccc: conditionClauseList){
			GlobalVarCycle gvc = null;
			for (GlobalVarCycle temp: globalState){
				if (temp.getName().equalsIgnoreCase(ccc.getVariableName())){
					gvc=temp;
					break;
				}
			}
			
			if (gvc == null){
				System.out.println("The type of the variable "+ccc.getVariableName()+" cannot be found in the global variables file!");
				System.out.println("Looking for an array now");
				for (GlobalVarCycle temp: globalState){
					// When the name has no "-index-" marker, the argument is null and
					// equalsIgnoreCase never matches.
					if (temp.getName().equalsIgnoreCase(arrayName(ccc.getVariableName()))){
						gvc=temp;
						break;
					}
				}				
			}
			
			// Variables that are unknown or constant are dropped, and the operator field is never
			// used.
			if (gvc != null && !gvc.isConst()) {
				// Array cells are keyed by the cell name as written in the target file. Scalars
				// are keyed by the global-state spelling, which may differ in case.
				if (gvc.getArraySize()>1){
					if (gvc.getType().compareTo("float") == 0){
						currentTarget.put(ccc.getVariableName(),new ExpressionValue(Float.parseFloat(ccc.getValue())));
					} else {
						currentTarget.put(ccc.getVariableName(),new ExpressionValue(Integer.parseInt(ccc.getValue())));
					}
				} else {
					if (gvc.getType().compareTo("float") == 0){
						currentTarget.put(gvc.getName(),new ExpressionValue(Float.parseFloat(ccc.getValue())));
					} else {
						currentTarget.put(gvc.getName(),new ExpressionValue(Integer.parseInt(ccc.getValue())));
					}
				}
			}
		}
		return currentTarget;
	}
}
