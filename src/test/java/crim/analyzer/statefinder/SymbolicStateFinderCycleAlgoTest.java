/*
 * Checks the search modes of SymbolicStateFinderCycleAlgo by starting each program in its own JVM
 * on a properties file derived from example/cycle.properties, with every output path moved under
 * DIR. The setup runs ChunkPreComp and Z3DecodeInputFinder once and keeps the inputs and final
 * globals they produce as a reference. The follow modes must replay inputs to that reference
 * state, and to the state cycleC, a hand model of example/cycle.c, computes. All runs share DIR's
 * run.txt, test.properties and sequence.txt, so each run overwrites the previous one's files.
 */
package crim.analyzer.statefinder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import crim.analyzer.CProgram;
import crim.analyzer.ExpressionValue;
import crim.analyzer.concrete.SummaryExecutor;
import crim.analyzer.concrete.YicesInputExecutor;
import crim.analyzer.cycle.CycleFunction;
import crim.analyzer.util.file.Input;
import crim.analyzer.util.file.State;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The search modes of SymbolicStateFinderCycleAlgo on example/cycle.c, outputs in out/test-search-modes/. */
class SymbolicStateFinderCycleAlgoTest {

	/**
	 * Every path in base that contains "out/" is redirected here by the loop in the setup.
	 */
	static final String DIR = "out/test-search-modes/";
	static final String MAIN = "crim.analyzer.statefinder.SymbolicStateFinderCycleAlgo";
	/** A sequence of ours: flow, cmd per cycle (clamp both ways, every case of cmd, the alarm) */
	static final List<Map<String, ExpressionValue>> OURS = sequence(-5, 1, 30, 0, 30, 0, 30, 2, 30, 0, -10, 0, -10, 1);

	/**
	 * Loaded once in the setup; config copies it for every run and then overrides single keys.
	 */
	static Properties base = new Properties();
	static List<Map<String, ExpressionValue>> z3Sequence;
	static Map<String, Integer> z3LastState;

	@BeforeAll
	static void summariesAndZ3DecodeInputFinder() throws Exception {
		// The directory must exist before any file below is written into it.
		Files.createDirectories(Paths.get(DIR));
		try (FileReader r = new FileReader("example/cycle.properties")) {
			base.load(r);
		}
		// Replaces every occurrence of "out/" in every value, so "out/x.csv" becomes
		// "out/test-search-modes/x.csv".
		for (String key : base.stringPropertyNames())
			base.setProperty(key, base.getProperty(key).replace("out/", DIR));
		// A calibration file with only its header row, so the runs see no calibration values.
		Files.writeString(Paths.get(DIR + "calibration.csv"), "name;type;size;isConst;values\n");
		Files.copy(Paths.get("example/globals.csv"), Paths.get(DIR + "globals.csv"), StandardCopyOption.REPLACE_EXISTING);
		run("crim.analyzer.cycle.chunkPreComp.ChunkPreComp", config("FullYices", ""));
		run("crim.analyzer.statefinder.Z3DecodeInputFinder", config("FullYices", ""));
		// The reference sequence is parsed from the "## Cycle" blocks of the generated input file,
		// and the reference state from the new global variable file.
		z3Sequence = decoded(Files.readAllLines(Paths.get(base.getProperty("GeneratedInputFile"))));
		z3LastState = ints(State.readStateFromGlobalVarFile(base.getProperty("NewGlobalVarFile")));
	}

	@Test
	void fullYicesPrintsInputsThatReachTheTarget() throws Exception {
		List<Map<String, ExpressionValue>> found = decoded(run(MAIN, config("FullYices", "")));
		// Z3DecodeInputFinder and the FullYices mode must agree on the cycle count, MaxCycle.
		assertEquals(Integer.parseInt(base.getProperty("MaxCycle")), found.size());
		// Replaying the found inputs through the hand model with control in every cycle must raise
		// the alarm.
		assertEquals(1, cycleC(found, 1).get("alarm"));
	}

	@Test
	void followInputEndsInTheStateOfTheLastCycle() throws Exception {
		// FollowInput is given the sequence written last cycle first, and FollowYicesInputs is
		// given it in order; both must end in the same state.
		assertEquals(z3LastState, follow("FollowInput", z3Sequence, true));
		// With OURS the model ends at level 80, heater 0, mode 1, count 4, alarm 1.
		assertEquals(cycleC(OURS, 1), follow("FollowInput", OURS, true));
	}

	@Test
	void followYicesInputsEndsInTheStateOfTheLastCycleAndWritesTheScenario() throws Exception {
		assertEquals(z3LastState, follow("FollowYicesInputs", z3Sequence, false));
		assertEquals(cycleC(OURS, 1), follow("FollowYicesInputs", OURS, false));
		// a summary of sense and one of control a cycle
		assertEquals(2 * OURS.size(), Files.readAllLines(Paths.get(DIR + "scenario.txt")).size());
	}

	@Test
	void bothExecutorsRunAFunctionOnlyInTheCyclesItIsDueAndOneSummaryOfItHolds() throws Exception {
		CProgram program;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(base.getProperty("SerializationFileNoDNF")))) {
			program = (CProgram) in.readObject();
		}
		List<CycleFunction> functions = program.getFunctionList();
		// control is swapped for a CycleFunction that the assertions expect to run in every second
		// cycle, as cycleC with frequency 2 models.
		functions.replaceAll(f -> f.getName().equals("control") ? new CycleFunction("control", 2, false, true) : f);
		List<Map<String, ExpressionValue>> inputs = sequence(30, 1, 30, 0, 30, 0, 30, 0);
		SummaryExecutor se = new SummaryExecutor(program, functions, new HashMap<>(State.readStateFromGlobalVarFile("example/globals.csv")));
		// Traced: level 30→28 (heater on), 58 skipped, 88 (count 1), 118 clamped to 100, so the
		// end state is level 100, mode 1, heater 0, count 1, alarm 0.
		assertEquals(cycleC(inputs, 2), ints(se.executeManyCycles(inputs, true)));
		// Four cycles of sense plus control in cycles 0 and 2 give 4 + 2 summaries.
		assertEquals(4 + 2, se.getExecutedSummaries().size());
		YicesInputExecutor yie = new YicesInputExecutor(program, State.readStateFromGlobalVarFile("example/globals.csv"), inputs);
		assertEquals(cycleC(inputs, 2), ints(yie.startExecution()));
	}

	/** Runs a follow mode over a sequence written by Input.writeToDisk (reversed for FollowInput); the end state */
	static Map<String, Integer> follow(String mode, List<Map<String, ExpressionValue>> sequence, boolean lastCycleFirst) throws Exception {
		// The copy keeps the reverse from reordering the caller's list, such as the shared OURS.
		List<Map<String, ExpressionValue>> written = new ArrayList<>(sequence);
		if (lastCycleFirst)
			Collections.reverse(written);
		Input.writeToDisk(written, DIR + "sequence.txt");
		// Deleting the old result keeps a file left by an earlier run from passing this check.
		Files.deleteIfExists(Paths.get(DIR + "globals_afterExecution.csv"));
		run(MAIN, config(mode, DIR + "sequence.txt"));
		return ints(State.readStateFromGlobalVarFile(DIR + "globals_afterExecution.csv"));
	}

	static String config(String mode, String followInputFile) throws Exception {
		Properties p = new Properties();
		p.putAll(base);
		p.setProperty("SearchMode", mode);
		// An empty string for the modes that read no sequence file.
		p.setProperty("FollowInputFile", followInputFile);
		p.setProperty("GlobalVarFile", DIR + "globals.csv");
		p.setProperty("CalibrationFile", DIR + "calibration.csv");
		p.setProperty("ScenarioFile", DIR + "scenario.txt");
		try (FileWriter w = new FileWriter(DIR + "test.properties")) {
			p.store(w, null);
		}
		return DIR + "test.properties";
	}

	/** Runs a program's main on a config from the project's root; its standard output */
	static List<String> run(String main, String config) throws Exception {
		// Needs the build to have written the dependency classpath into target/classpath.
		String cp = "target/classes" + File.pathSeparator + Files.readString(Paths.get("target/classpath")).trim();
		// Standard error is merged into run.txt, so decoded also sees any error lines.
		Process p = new ProcessBuilder("java", "-cp", cp, main, config).redirectErrorStream(true)
				.redirectOutput(new File(DIR + "run.txt")).start();
		// After 120 seconds the assertion fails instead of waiting further.
		assertTrue(p.waitFor(120, TimeUnit.SECONDS), main + " did not end");
		return Files.readAllLines(Paths.get(DIR + "run.txt"));
	}

	/** The inputs printed per cycle: "## Cycle k", then "name=value" lines */
	static List<Map<String, ExpressionValue>> decoded(List<String> lines) {
		List<Map<String, ExpressionValue>> cycles = new ArrayList<>();
		for (String line : lines) {
			// Lines before the first header are ignored. A "flow=-5" line puts flow → -5 into the
			// latest cycle; a value that is not an integer throws NumberFormatException.
			if (line.startsWith("## Cycle"))
				cycles.add(new TreeMap<>());
			else if (!cycles.isEmpty() && line.contains("="))
				cycles.get(cycles.size() - 1).put(line.split("=")[0], new ExpressionValue(Integer.valueOf(line.split("=")[1])));
		}
		return cycles;
	}

	/**
	 * Reads the arguments as flow, cmd pairs, so OURS's 14 values give 7 cycles. An odd count
	 * throws at flowCmd[i + 1].
	 */
	static List<Map<String, ExpressionValue>> sequence(int... flowCmd) {
		List<Map<String, ExpressionValue>> cycles = new ArrayList<>();
		for (int i = 0; i < flowCmd.length; i += 2) {
			Map<String, ExpressionValue> inputs = new TreeMap<>();
			inputs.put("flow", new ExpressionValue(flowCmd[i]));
			inputs.put("cmd", new ExpressionValue(flowCmd[i + 1]));
			cycles.add(inputs);
		}
		return cycles;
	}

	static Map<String, Integer> ints(Map<String, ExpressionValue> state) {
		Map<String, Integer> values = new TreeMap<>();
		// intValue drops any fraction of the value.
		state.forEach((name, value) -> values.put(name, value.getNumberValue().intValue()));
		return values;
	}

	/** example/cycle.c by hand: each cycle sense() (with clamp()), then control() in the cycles it is due */
	static Map<String, Integer> cycleC(List<Map<String, ExpressionValue>> inputs, int controlFrequency) {
		// The clamp to 0–100 comes before the heater's subtraction, so level can end below 0: a
		// flow of -5 with cmd 1 gives 0, then -2.
		int level = 0, heater = 0, mode = 0, count = 0, alarm = 0;
		for (int c = 0; c < inputs.size(); c++) {
			level = Math.max(0, Math.min(100, level + inputs.get(c).get("flow").getNumberValue().intValue()));
			// control is due only in cycles 0, f, 2f… for frequency f.
			if (c % controlFrequency != 0)
				continue;
			int cmd = inputs.get(c).get("cmd").getNumberValue().intValue();
			// cmd 1 turns mode on, cmd 2 turns it off, and any other value keeps it.
			mode = cmd == 1 ? 1 : cmd == 2 ? 0 : mode;
			heater = mode == 1 && level < 50 ? 1 : 0;
			level -= 2 * heater;
			count = level >= 80 ? count + 1 : 0;
			// Once three consecutive due cycles reach level 80 or more, the alarm stays at 1.
			alarm = count >= 3 ? 1 : alarm;
		}
		// Compared with Map.equals, so the state being checked must hold exactly these five names.
		return new TreeMap<>(Map.of("level", level, "heater", heater, "mode", mode, "count", count, "alarm", alarm));
	}
}
