/*
 * Fills the cycle-based state finder's lists and function map from its input files: functions,
 * global variables, inputs, target condition clauses and the C source. Functions, inputs and the C
 * source go through SymboExecutor's protected parsers by way of the nested Parsers subclass.
 * Globals and conditions use the static State and Target parsers. Each parse method replaces its
 * field except the calibration one, which appends to the globals list, so calibration variables
 * must be parsed after the globals or the later call drops them.
 */
package crim.analyzer.statefinder;

import crim.analyzer.Function;
import crim.analyzer.cycle.ConditionClauseCycle;
import crim.analyzer.cycle.CycleFunction;
import crim.analyzer.cycle.GlobalVarCycle;
import crim.analyzer.cycle.InputCycle;
import crim.analyzer.execute.SymboExecutor;
import crim.analyzer.util.file.State;
import crim.analyzer.util.file.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class SymbolicStateFinderCycle extends SymbolicStateFinder {

	protected List<CycleFunction> functionList = new ArrayList<CycleFunction>();
	protected List<GlobalVarCycle> globalVarList = new ArrayList<GlobalVarCycle>();
	protected List<InputCycle> inputVarList = new ArrayList<InputCycle>();
	protected List<ConditionClauseCycle> conditionClauseList = new ArrayList<ConditionClauseCycle>();
	/**
	 * Stays null until parseCFile has run.
	 */
	protected Map<String, Function> functionMap;

	public SymbolicStateFinderCycle() {
		super();
	}

	protected void parseFunctionFile(String functionFile) {
		functionList = Parsers.reading(functionFile).parseFunctionFile(functionFile);
	}

	protected void parseGlobalVarFile(String globalVarFile) {
		globalVarList = State.parseGlobalVarFile(globalVarFile);
	}

	// The calibration file has the global variable format; its variables join the globals
	protected void parseCalibrationVarFile(String calibrationVarFile) {
		globalVarList.addAll(State.parseGlobalVarFile(calibrationVarFile));
	}

	protected void parseInput(String inputVarFile) {
		inputVarList = Parsers.reading(inputVarFile).parseInput(inputVarFile);
	}

	protected void parseCondition(String conditionFile) {
		conditionClauseList = Target.parseCondition(conditionFile);
	}

	protected void parseCFile(String cFile) {
		functionMap = Parsers.reading(cFile).parseCFile(cFile);
	}

	/**
	 * Opens SymboExecutor's protected parsers to this class. SymboExecutor's
	 * constructor loads the file it is given as its configuration: the one in force is kept.
	 */
	private static class Parsers extends SymboExecutor {

		/**
		 * A new Parsers is built for each call, so each parse constructs a SymboExecutor on the
		 * very file being parsed.
		 */
		static Parsers reading(String file) {
			Properties kept = SymboExecutor.ConfigProperties;
			Parsers parsers = new Parsers(file);
			SymboExecutor.ConfigProperties = kept;
			return parsers;
		}

		private Parsers(String file) {
			super(file);
		}

		/**
		 * Each override only widens access so the outer class can call the inherited parser; what
		 * it parses is the superclass's behaviour.
		 */
		@Override
		protected List<CycleFunction> parseFunctionFile(String file) {
			return super.parseFunctionFile(file);
		}

		@Override
		protected List<InputCycle> parseInput(String file) {
			return super.parseInput(file);
		}

		@Override
		protected Map<String, Function> parseCFile(String file) {
			return super.parseCFile(file);
		}
	}
}
