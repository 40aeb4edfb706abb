package crim.analyzer.execute;

import crim.analyzer.Function;
import crim.analyzer.cycle.ConditionClauseCycle;
import crim.analyzer.cycle.CycleFunction;
import crim.analyzer.cycle.GlobalVarCycle;
import crim.analyzer.cycle.InputCycle;
import crim.analyzer.parser.CLexer;
import crim.analyzer.parser.CParser;
import crim.analyzer.visitors.FunctionVisitor;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTree;

/**
 * Tool for running a symbolic execution Take in a list of function with body to
 * execute, a function to serve as entry point, a list of global variable to
 * declare, a list of function to bind, a list of symbolic variables source and
 * clauses to check for
 */
public abstract class SymboExecutor {

	/**
	 * Static, so building another executor replaces the properties seen by every instance.
	 */
	public static Properties ConfigProperties;
	protected List<GlobalVarCycle> globalVarList = new ArrayList<GlobalVarCycle>();

	public SymboExecutor(String configFile) {
		ConfigProperties = new Properties();
		// A missing or unreadable file only prints the error and leaves the properties empty, so
		// later lookups get their defaults.
		try (FileInputStream in = new FileInputStream(configFile)) {
			ConfigProperties.load(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void execute() {
		// Without a GlobalVarFile property the path "noFile" is opened; if it does not exist, the
		// error is printed and the list comes back empty.
		globalVarList = parseGlobalVarFile(ConfigProperties.getProperty("GlobalVarFile", "noFile"));
	}

	/**
	 * Parse an existing function list specification file (with body config) with
	 * format: funcName;ArgNbr;willTestOnRetVal(true|false);WillUseGlobalVar(true|false)
	 * The first line is skipped.
	 */
	protected List<CycleFunction> parseFunctionFile(String file) {
		List<CycleFunction> toReturnfunctionList = new ArrayList<CycleFunction>();

		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			// Reads the first line and throws it away as a header.
			String line = br.readLine();
			while ((line = br.readLine()) != null) {
				// There is no check on the field count: a short line throws
				// ArrayIndexOutOfBoundsException and a bad number throws NumberFormatException,
				// and neither is caught. parseBoolean gives false for any text but "true" in any
				// case.
				String[] properties = line.split(";");
				toReturnfunctionList.add(new CycleFunction(properties[0], Integer.parseInt(properties[1]),
						Boolean.parseBoolean(properties[2]), Boolean.parseBoolean(properties[3])));
			}
			return toReturnfunctionList;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An IOException part way through returns the lines parsed up to that point.
		return toReturnfunctionList;
	}

	/**
	 * Parse an existing global variable specification file, with format:
	 * name;type;size;isConst;initVal1;initVal2...
	 * The first line is skipped.
	 * 
	 * @return List of Global Variable
	 */
	protected List<GlobalVarCycle> parseGlobalVarFile(String file) {
		List<GlobalVarCycle> toReturnList = new ArrayList<GlobalVarCycle>();

		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			String line = br.readLine();
			while ((line = br.readLine()) != null) {
				String[] properties = line.split(";");
				// The size is the count of initial values that follow; "x;int;3;false;1;2;3" takes
				// the values at indexes 4 to 6. A size of 0 gives an empty list, and any fields
				// after the values are ignored.
				int arraySize = Integer.parseInt(properties[2]);
				boolean isConst = Boolean.parseBoolean(properties[3]);
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < arraySize; i++) {
					list.add(properties[i + 4]);
				}
				toReturnList.add(new GlobalVarCycle(properties[0], properties[1], isConst, list));
			}
			return toReturnList;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return toReturnList;
	}

	/**
	 * Parse an existing input specification file, with format:
	 * name;type;size;domain;preference
	 * The first line is skipped.
	 * 
	 * @return List of input variables
	 */
	protected List<InputCycle> parseInput(String file) {
		List<InputCycle> toReturnInputVarList = new ArrayList<InputCycle>();

		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			String line = br.readLine();
			while ((line = br.readLine()) != null) {
				String[] properties = line.split(";");
				// The third field must be an integer; a missing field or bad number throws and is
				// not caught.
				toReturnInputVarList.add(new InputCycle(properties[0], properties[1], Integer.parseInt(properties[2]),
						properties[3], properties[4]));
			}
			return toReturnInputVarList;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return toReturnInputVarList;
	}
	
	/**
	 * Parse an existing condition specification file, three fields per line
	 * separated by ';'. The first line is skipped.
	 * 
	 * @return List of condition clauses
	 */
	protected List<ConditionClauseCycle> parseCondition(String file) {
		List<ConditionClauseCycle> toReturnConditionClauseList = new ArrayList<ConditionClauseCycle>();

		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			String line = br.readLine();
			while ((line = br.readLine()) != null) {
				String[] properties = line.split(";");
				// Only the first three fields are used; any further fields are ignored.
				toReturnConditionClauseList.add(new ConditionClauseCycle(properties[0], properties[1], properties[2]));
			}
			return toReturnConditionClauseList;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return toReturnConditionClauseList;
	}

	/**
	 * Parse the C grammar file
	 * 
	 * @return A mapping between name of the function and the different class
	 */
	protected Map<String, Function> parseCFile(String file) {
		// Stays null when the file cannot be read, so callers get null, not an empty map.
		Map<String, Function> toReturnFunctionMap = null;

        CharStream inputStream;
		try {
			inputStream = new ANTLRInputStream(new FileInputStream(file));

			CLexer lexer = new CLexer(inputStream);
			CommonTokenStream tStream = new CommonTokenStream(lexer);
			CParser parser = new CParser(tStream);

			// Parses the whole file from the compilationUnit rule, so every function in the file
			// reaches the visitor.
			ParseTree compilationUnit = parser.compilationUnit();
			FunctionVisitor funcVisitor = new FunctionVisitor();
			toReturnFunctionMap = funcVisitor.getFunctions(compilationUnit);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return toReturnFunctionMap;
	}
}
