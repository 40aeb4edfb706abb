/*
 * Turns a set of typed symbolic variables and a constraint into Yices 1 input text, pipes it to a
 * Yices process and reads the model back as a map from variable name to Integer or Float, wrapped
 * in a SolverSolution. The two-argument solveConstraint asks for a plain check. The three-argument
 * one adds matching valuation entries as weight-1 soft assertions and asks for max-sat, so the
 * model keeps as many given values as it can. runZ3_alpha instead sends SMT-LIB2 text to Z3 and
 * returns the raw lines.
 */
package crim.analyzer.smt;

import crim.analyzer.ExpressionValue;
import crim.analyzer.SymbolicVariable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class SMT_Solver extends BasicSolver {

	private HashMap<String, HashMap<String, Integer>> cache;
	private int counter = 0;
	
	public final static String yicesCmd = "util/yices-1.0.39/bin/yices";
	public final static String z3Cmd = "util/z3-4.3.0-x64/bin/z3";

	public final static String temporaryDirectory = "Temp/";
	
	/**
	 * Refilled by each max-sat build and kept in step: position i of both lists holds the name and
	 * the value of the i-th soft assertion.
	 */
	private ArrayList<String> assertOptVarName = new ArrayList<String>();
	private ArrayList<String> assertOptValue 	= new ArrayList<String>();
	
	public SMT_Solver (String outputDir) {
		super(outputDir);
		cache = new HashMap<String, HashMap<String, Integer>>();
	}
	
	public SMT_Solver() {
		this(temporaryDirectory);
	}

	private HashMap<String, String> deepCopy(HashMap<String, String> hm) {
		HashMap<String, String> rep = new HashMap<String, String>();
		
		for (String key : hm.keySet()) {
			String value = new String(hm.get(key));
			rep.put(key, value);
		}
		return rep;
	}
	
	
	/**
	 * Max-sat variant: valuation keys are base names whose values the solver should try to keep.
	 * Model lines count only if they contain a declared variable's name, and Yices rationals are
	 * stored as a Float quotient.
	 */
	public SolverSolution solveConstraint(Set<SymbolicVariable> varNames, String constraint, Map<String, ExpressionValue> valuation) {
		HashMap<String, Number> answer = new HashMap<String, Number>();
		String assertion = "(assert "+constraint+")";
		String yicesStdInput = buildYicesInputFile(varNames, assertion, valuation);
		ArrayList<String> rep = runYICES(yicesStdInput);
		
		boolean isSat = isSat(rep);
		// isSat must read the raw output first, because parseYiceResult drops the leading status
		// line and returns null on unsat.
		rep = parseYiceResult(rep);
		
		if ((rep != null) && isSat) {
			for (String v : rep) {
				if (!(v.equalsIgnoreCase(""))) {
					boolean containsInputValue = false;
					for (SymbolicVariable si: varNames) {
						// This is a substring test, so the line "(= x_10 4)" also passes for a
						// variable named x_1; the stored key still comes from the line itself.
						if (v.contains(si.toString())) {
							containsInputValue = true;
							break;
						}
					}
					if (containsInputValue) {
						String varValue = getVariableValue(v);
						
						if (!varValue.contains("/")) { // An integer
							answer.put(getColumnName(v), Integer.valueOf(varValue));
						} else { // a real number
							// For "(= y 3/4)" the value "3/4" splits into 3 and 4, giving 0.75f.
							String[] numbers = varValue.split("/");
							float floatResult = Float.parseFloat(numbers[0])/Float.parseFloat(numbers[1]);
							answer.put(getColumnName(v), floatResult);
						}
					}
				}
			}
			for (String v : rep) {
				// Max-sat output can report broken soft assertions on a line with this prefix; the
				// three header words are skipped before each id is parsed as an int.
				if ((!(v.equalsIgnoreCase(""))) && v.startsWith("unsatisfied assertion ids:")) {
					StringTokenizer st = new StringTokenizer(v, " ");
					st.nextElement();	// "unsatisfied"
					st.nextElement();	// "assertion"
					st.nextElement();	// "ids:"
					while (st.hasMoreElements()) {
						int unsatAssert = Integer.valueOf((String)st.nextElement());
					}
				}
			}
		}
		return new SolverSolution(isSat, answer);
	}
	
	/**
	 * Plain check: with no soft assertions the model may pick any values that satisfy the
	 * constraint.
	 */
	public SolverSolution solveConstraint(Set<SymbolicVariable> varNames, String constraint) {
		HashMap<String, Number> valuations = new HashMap<String, Number>();
		String assertion = "(assert "+constraint+")";
		String yicesStdInput = buildYicesInputFile(varNames, assertion);

		long startTime = System.currentTimeMillis();
		ArrayList<String> YicesOutput = runYICES(yicesStdInput);
		boolean isSat = isSat(YicesOutput);
		ArrayList<String> rep = parseYiceResult(YicesOutput);
		long endTime = System.currentTimeMillis();
		
		if ((rep != null) && isSat) {
			for (String v : rep) {
				if (!(v.equalsIgnoreCase(""))) {
					boolean containsInputValue = false;
					for (SymbolicVariable si: varNames) {
						if (v.contains(si.toString())) {
							containsInputValue = true;
							break;
						}
					}
					if (containsInputValue) {
						String varValue = getVariableValue(v);
						
						if (!varValue.contains("/")) { // An integer
							valuations.put(getColumnName(v), Integer.valueOf(varValue));
						} else { // a real number
							String[] numbers = varValue.split("/");
							float floatResult = Float.parseFloat(numbers[0])/Float.parseFloat(numbers[1]);
							valuations.put(getColumnName(v), floatResult);
						}
					}
				}
			}
		}
		return new SolverSolution(isSat, valuations);
	}
	
	/**
	 * Expects at least one output line; only a trimmed first line of exactly "sat" counts.
	 */
	private boolean isSat(ArrayList<String> yicesOutput) {
		String firstLine = yicesOutput.get(0);
		return firstLine.trim().equals("sat");
	}
	
	
	/**
	 * For "(= x_1_0 5)" the space-split tokens are "(=", "x_1_0" and "5)", so the second one is
	 * returned; null if there are fewer tokens.
	 */
	private String getColumnName(String yicesAnswer) {
		StringTokenizer st = new StringTokenizer(yicesAnswer, " ");
		if (st.hasMoreTokens()) {
			st.nextToken();
			if (st.hasMoreTokens()) {
				return st.nextToken();
			}
			return null;
		}
		return null;
	}
	
	/**
	 * Splitting on spaces and parentheses turns "(= x_1_0 -5)" into "=", "x_1_0" and "-5";
	 * booleans map to "1" and "0" so they parse as integers.
	 */
	private String getVariableValue(String yicesAnswer) {
		StringTokenizer st = new StringTokenizer(yicesAnswer, " ()");
		st.nextToken();	// "="
		st.nextToken();	// variable name
		String rep = st.nextToken();
		if (rep.equalsIgnoreCase("true")) {
			rep = "1";
		}
		if (rep.equalsIgnoreCase("false")) {
			rep = "0";
		}
		return rep;
	}
	
	/**
	 * Returns the lexicographically greatest entry containing var, or an empty string if none
	 * does; "x_9_0" beats "x_10_0" because strings compare character by character.
	 */
	private String findFirstRenamedOccurenceOf(String var, ArrayList<String> list) {
		String bestMatch = "";
		for (String s: list) {
			if (s.contains(var)) {
				if (bestMatch.equalsIgnoreCase("")) {
					bestMatch = s;
				} else {
					if (s.compareTo(bestMatch) > 0) {
						bestMatch = s;
					}
				}
			}
		}
		return bestMatch;
	}
	
	/**
	 * Builds max-sat input: one define per variable, the hard guard, a soft assertion for each
	 * valuation key that names a declared variable, then (max-sat). maxCycle starts at 0.
	 */
	private String buildYicesInputFile(Set<SymbolicVariable> variables, String guard,
			Map<String, ExpressionValue> valuation) {
		StringBuffer toOutput = new StringBuffer();
		
		assertOptValue.clear();
		assertOptVarName.clear();
		// set-evidence! makes Yices print a model after a sat answer, which the result parsing
		// reads.
		toOutput.append("(set-evidence! true)\n");
		
		ArrayList<String> listOfAllDefine = new ArrayList<String>();
		int maxCycle = 0;
		for (SymbolicVariable si: variables) {
			if (si.getCycle() > maxCycle) {
				maxCycle = si.getCycle();
			}
			listOfAllDefine.add(si.toString());
			if (si.isInt()) {
				toOutput.append("(define "+si.toString()+"::int)");
			} else if (si.isFloat()) {
				toOutput.append("(define "+si.toString()+"::real)");
			} else {
				// A variable that is neither int nor float ends the whole JVM with status 1.
				System.err.println("Unknown type in SMT_Solver.buildYicesInputfile()");
				System.err.println("(types are case-sensitive)");
				System.exit(1);
			}
			toOutput.append("\n");
		}
		
		toOutput.append(guard+"\n");
		
		for (String key: valuation.keySet()) {
			String mayAppear = findFirstRenamedOccurenceOf(key+"_", listOfAllDefine);
			
			// Only the latest-cycle copy with suffix 0 is constrained: key "speed" with maxCycle 3
			// targets "speed_3_0", and nothing is asserted unless a declared variable has that
			// name, ignoring case.
			mayAppear = key+"_"+maxCycle+"_0";
			
			for (SymbolicVariable si: variables) {
				if (si.toString().equalsIgnoreCase(mayAppear)) {
					// assert+ with weight 1 is a soft assertion: max-sat may give it up, at cost
					// 1, to keep the guard satisfiable.
					toOutput.append("(assert+ (= "+mayAppear+" "+ valuation.get(key).toStringYices()+ ") 1)");
					
					assertOptValue.add(valuation.get(key).toStringYices());
					assertOptVarName.add(mayAppear);
					break;
				}
			}
			
		}
		
		toOutput.append("(max-sat)\n");
		return toOutput.toString();
	}
	
	public String buildYicesInputFile(Set<SymbolicVariable> variables, String guard) {
		StringBuffer toOutput = new StringBuffer();
		
		toOutput.append("(set-evidence! true)\n");
		
		for (SymbolicVariable si: variables) {
			if (si.isInt()) {
				toOutput.append("(define "+si.toString()+"::int)");
			} else if (si.isFloat()) {
				toOutput.append("(define "+si.toString()+"::real)");
			} else {
				System.err.println("Unknown type in SMT_Solver.buildYicesInputfile()");
				System.err.println("(types are case-sensitive)");
				System.exit(1);
			}
			toOutput.append("\n");
		}
		
		toOutput.append(guard+"\n");
		
		toOutput.append("(check)\n");
		return toOutput.toString();
	}

	/**
	 * Starts a new Yices process per call and returns its stdout lines, echoing stderr. An
	 * IOException exits the JVM; an interruption returns the lines already read.
	 */
	private ArrayList<String> runYICES(String StdInput) {
		String cmd = yicesCmd;
		ProcessBuilder p = new ProcessBuilder(cmd);
		ArrayList<String> yicesResults = new ArrayList<String>();
		String line;
		try {
			File stdErr = File.createTempFile("yices", ".err"); // read after stdout: a pipe could fill and block the solver
			Process yices = p.redirectError(stdErr).start();
			BufferedWriter stdInWriter = new BufferedWriter(new OutputStreamWriter(yices.getOutputStream()));
			BufferedReader stdOutReader = new BufferedReader(new InputStreamReader(yices.getInputStream()));
			BufferedReader stdErrReader = new BufferedReader(new FileReader(stdErr));
			
			stdInWriter.write(StdInput);
			// Closing stdin signals end of input so Yices finishes and closes stdout; otherwise
			// the read loop below can wait indefinitely.
			stdInWriter.close();
			
			while ((line = stdOutReader.readLine()) != null) {
				yicesResults.add(line);
			}
			stdOutReader.close();
			
			while ((line = stdErrReader.readLine()) != null) {
				System.err.println("Error from Yices : "+line);
			}
			stdErrReader.close();
			stdErr.delete();
			
			yices.waitFor();
			
			return yicesResults;
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(1);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return yicesResults;
	}
	
	/**
	 * The -smt2 -in flags make Z3 read SMT-LIB2 from stdin; sat is set only when output exists and
	 * its trimmed first line is exactly "sat".
	 */
	public Z3OutputData runZ3_alpha(String StdInput) {
		String cmd = z3Cmd;
		ProcessBuilder p = new ProcessBuilder(cmd, "-smt2", "-in");
		List<String> z3Results = new ArrayList<String>();
		List<String> z3Errors = new ArrayList<String>();
		
		String line;
		try {
			File stdErr = File.createTempFile("z3-", ".err"); // read after stdout: a pipe could fill and block the solver
			Process z3 = p.redirectError(stdErr).start();
			BufferedWriter stdInWriter = new BufferedWriter(new OutputStreamWriter(z3.getOutputStream()));
			BufferedReader stdOutReader = new BufferedReader(new InputStreamReader(z3.getInputStream()));
			BufferedReader stdErrReader = new BufferedReader(new FileReader(stdErr));
			
			stdInWriter.write(StdInput);
			stdInWriter.close();
			
			while ((line = stdOutReader.readLine()) != null) {
				z3Results.add(line);
			}
			stdOutReader.close();
			
			while ((line = stdErrReader.readLine()) != null) {
				System.err.println("Error from Z3 : "+line);
				z3Errors.add(line);
			}
			stdErrReader.close();
			stdErr.delete();
			
			z3.waitFor();			
			
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(1);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		boolean isSat = false;
		if (!z3Results.isEmpty() && z3Results.get(0).trim().equals("sat")) isSat = true;
		
		return new Z3OutputData(isSat, z3Results, z3Errors);
	}
	
	/**
	 * Returns null on "unsat" and exits on any other first line but "sat" (case ignored, no trim);
	 * on sat keeps the later lines except "sat" and max-sat "cost: " lines.
	 */
	private ArrayList<String> parseYiceResult(ArrayList<String> yicesResults) {
		ArrayList<String> valuations = new ArrayList<String>();
		
		String line = yicesResults.get(0);
		if (!("sat".equalsIgnoreCase(line))) {
			if (!("unsat".equalsIgnoreCase(line))) {
				System.err.println("Malformed SMT input file: "+yicesResults);
				System.exit(1);
			}
			return null;
		}
		
		for (int i=1; i<yicesResults.size(); i++) {
			line = yicesResults.get(i);
			
			if ((!"sat".equalsIgnoreCase(line)) && (!line.startsWith("cost: "))) {
				valuations.add(line);
			}
		}
		return valuations;
	}
}
