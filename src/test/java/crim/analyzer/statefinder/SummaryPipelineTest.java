/*
 * Runs the summary pipeline as separate java processes, on the example configuration and on small
 * C programs written into out/. ChunkPreComp builds and serialises summaries, the input finders
 * write an SMT formula, solve it and decode inputs, and helper mains decode models, extract lines
 * and compare line signatures. Tests check printed output and written files, and some replay the
 * found inputs in Java as the C code would compute them. The example's summaries are built once
 * before all tests into out/cycle.ser, which several tests read.
 */
package crim.analyzer.statefinder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import crim.analyzer.ExpressionValue;
import crim.analyzer.TreeNode;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The summary pipeline on example/cycle.properties; each program runs through its main in a JVM of its own (some end with System.exit). */
class SummaryPipelineTest {
	static final String CONFIG = "example/cycle.properties";
	static String chunkOutput;

	/**
	 * Starts a JVM from the running java binary with the compiled classes and the classpath listed
	 * in target/classpath, writes stdout to a temporary file and drops stderr. It waits up to 120
	 * seconds and then kills the process either way. The timeout is asserted only after the log is
	 * read and deleted, so no log is left behind.
	 */
	static String run(String... args) throws Exception {
		Path log = Files.createTempFile(Path.of("out"), "run", ".txt");
		List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				"target/classes" + File.pathSeparator + Files.readString(Path.of("target/classpath")).trim()));
		cmd.addAll(List.of(args));
		Process p = new ProcessBuilder(cmd).redirectOutput(log.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		boolean ended = p.waitFor(120, TimeUnit.SECONDS);
		// Has no effect on a process that has ended; a hung one is stopped before its log is read.
		p.destroyForcibly();
		String out = Files.readString(log);
		Files.delete(log);
		assertTrue(ended, "no end within 120 s: " + String.join(" ", args));
		return out;
	}

	/** the example's settings with some changed, stored in out/ */
	static String config(String name, String... keyValues) throws Exception {
		Properties p = new Properties();
		p.load(new FileReader(CONFIG));
		// keyValues alternate key and value, so an odd count throws ArrayIndexOutOfBoundsException
		// at the last key.
		for (int i = 0; i < keyValues.length; i += 2)
			p.setProperty(keyValues[i], keyValues[i + 1]);
		// The file is named after the test's name and overwritten on each call.
		String file = "out/" + name + ".properties";
		p.store(new FileWriter(file), null);
		return file;
	}

	@BeforeAll
	static void chunks() throws Exception {
		Files.createDirectories(Path.of("out"));
		// Deleted first so the existence check below shows this run wrote it.
		Files.deleteIfExists(Path.of("out/cycle.ser"));
		chunkOutput = run("crim.analyzer.cycle.chunkPreComp.ChunkPreComp", CONFIG);
	}

	@Test
	void chunkPreCompCountsSummariesAndSerialisesTheProgram() {
		assertTrue(chunkOutput.contains("clamp has 3 summaries"), chunkOutput);
		assertTrue(chunkOutput.contains("sense has 1 summaries"));
		assertTrue(chunkOutput.contains("control has 11 summaries"));
		assertTrue(Files.exists(Path.of("out/cycle.ser")));
	}

	@Test
	void inputFinderWritesTheFormula() throws Exception {
		// Deleted first so reading it shows this run of InputFinder wrote it.
		Files.deleteIfExists(Path.of("out/cycle.smt2"));
		run("crim.analyzer.statefinder.InputFinder", CONFIG);
		String smt = Files.readString(Path.of("out/cycle.smt2"));
		assertTrue(smt.contains("(check-sat)") && smt.contains("(get-model)"));
	}

	@Test
	void z3InputFinderSolvesAndWritesTheModel() throws Exception {
		assertTrue(run("crim.analyzer.statefinder.Z3InputFinder", CONFIG).contains("SAT: the formula is sat"));
		// The model file starts with the sat line, then the model itself.
		assertTrue(Files.readString(Path.of("out/cycle.model")).startsWith("sat\n("));
	}

	@Test
	void z3DecodeInputFinderReachesTheTargetAtTheLastCycle() throws Exception {
		String out = run("crim.analyzer.statefinder.Z3DecodeInputFinder", CONFIG);
		// The target alarm=1 holds at cycle 5, the last of six cycles 0 to 5.
		assertTrue(out.contains("## Cycle 5\nalarm=1\n"), out);
		assertTrue(Files.readString(Path.of("out/cycle-globals.csv")).contains("alarm;int;1;false;1;"));
		// The split gives one piece before the first marker, hence minus one: six markers for six
		// cycles.
		assertEquals(6, Files.readString(Path.of("out/cycle-inputs.txt")).split("## Cycle").length - 1);
	}

	@Test
	void decodeZ3OutputPrintsTheInputsOfZ3DecodeInputFinder() throws Exception {
		run("crim.analyzer.statefinder.Z3DecodeInputFinder", CONFIG);
		// The model is rewritten in UTF-16 before DecodeZ3Output reads it; the other arguments are
		// the configuration and two flags.
		Files.writeString(Path.of("out/cycle.model16"), Files.readString(Path.of("out/cycle.model")), StandardCharsets.UTF_16);
		String out = run("crim.analyzer.smt.DecodeZ3Output", "out/cycle.model16", CONFIG, "false", "true");
		// Its printout begins with exactly the inputs Z3DecodeInputFinder wrote.
		assertTrue(out.startsWith(Files.readString(Path.of("out/cycle-inputs.txt"))), out);
		assertTrue(out.contains("Printing summaries") && out.contains("Printing cycles"));
	}

	@Test
	void checkSameLineSignatureFindsNoPairInTheExample() throws Exception {
		// An empty printout means no pair was found.
		assertEquals("", run("crim.analyzer.smt.CheckSameLineSignature", "out/cycle.ser"));
	}

	@Test
	void extractedLinesLetThroughExactlyTheListedSummaries() throws Exception {
		// A header, then one summary identifier per row.
		Files.writeString(Path.of("out/test-ids.csv"), "id\n0\n3\n4\n5\n13\n");
		String lines = run("crim.analyzer.smt.ExtractLineOfCodeFilter", "out/test-ids.csv", "out/cycle.ser");
		// The second line of the printout is compared whole, and the full printout becomes the
		// line file for the filtered run.
		assertEquals("22;22;22;22;22;23;23;", lines.split("\n")[1]);
		Files.writeString(Path.of("out/test-lines.csv"), lines);
		// summary 5 goes through line 41, which the don't-go-there filter forbids
		run("crim.analyzer.statefinder.InputFinder", config("filter", "SummaryLineNumber_filter", "true",
				"SummaryLineNumberFile", "out/test-lines.csv", "DontGoThereLine_filter", "true", "InputForYicesFile", "out/filter.smt2"));
		Set<Integer> ids = new TreeSet<>();
		// Whitespace is collapsed first, so an equality split over several lines still matches;
		// every ChosenSummary value is collected whatever its step.
		Matcher m = Pattern.compile("\\(= ChosenSummary_step_\\d+ (\\d+)\\)").matcher(Files.readString(Path.of("out/filter.smt2")).replaceAll("\\s+", " "));
		while (m.find())
			ids.add(Integer.parseInt(m.group(1)));
		assertEquals(Set.of(0, 3, 4, 13), ids);
	}

	@Test
	void anUnreachableTargetIsUnsat() throws Exception {
		// The target level >= 101, with formula and model files of its own so the example's
		// outputs are left alone.
		Files.writeString(Path.of("out/unreachable.csv"), "name;value;operator\nlevel;101;>=\n");
		String out = run("crim.analyzer.statefinder.Z3InputFinder", config("unreachable", "ConditionClauseFile", "out/unreachable.csv",
				"InputForYicesFile", "out/unreachable.smt2", "Z3OutputFile", "out/unreachable.model"));
		assertTrue(out.contains("UNSAT: the formula is unsat"), out);
	}

	@Test
	void aLoopBoundedByAnInputStopsAtMaxStep() throws Exception {
		// A loop bounded by the input n, whose range 0..5 comes from the inputs file; MaxStep is
		// set to 40 in the configuration.
		Files.writeString(Path.of("out/loop.c"), "int count;\nint n;\nvoid tick() {\n    int i;\n    i = 0;\n"
				+ "    while (i < n) {\n        count = count + 1;\n        i = i + 1;\n    }\n}\n");
		Files.writeString(Path.of("out/loop-functions.csv"), "name;frequency;isLeaf;isSchedulable\ntick;1;false;true\n");
		Files.writeString(Path.of("out/loop-globals.csv"), "name;type;size;isConst;values\ncount;int;1;false;0\n");
		Files.writeString(Path.of("out/loop-inputs.csv"), "name;type;size;min;max\nn;int;1;0;5\n");
		String out = run("crim.analyzer.cycle.chunkPreComp.ChunkPreComp", config("loop", "Cfile", "out/loop.c", "MaxStep", "40",
				"FunctionFile", "out/loop-functions.csv", "GlobalVarFile", "out/loop-globals.csv", "InputVarFile", "out/loop-inputs.csv",
				"SerializationFileNoDNF", "out/loop.ser"));
		// Only that a count is printed is checked, not its value; a build that does not end fails
		// run's 120-second limit.
		assertTrue(out.matches("(?s).*tick has \\d+ summaries.*"), out);
	}

	@Test
	void aCallArgumentIsReadAfterTheAssignmentsBeforeTheCall() throws Exception {
		// x = x + a; add(x); with a = 1 twice: t = 1 then 3, as gcc computes (not 2 then 5)
		Files.writeString(Path.of("out/arg.c"), "int t;\nint x;\nint a;\nvoid add(int v) {\n    t = t + v;\n}\n"
				+ "void step() {\n    x = x + a;\n    add(x);\n}\n");
		Files.writeString(Path.of("out/arg-functions.csv"), "name;frequency;isLeaf;isSchedulable\nadd;1;true;false\nstep;1;false;true\n");
		Files.writeString(Path.of("out/arg-globals.csv"), "name;type;size;isConst;values\nt;int;1;false;0\nx;int;1;false;0\n");
		Files.writeString(Path.of("out/arg-inputs.csv"), "name;type;size;min;max\na;int;1;1;1\n");
		Files.writeString(Path.of("out/arg-target.csv"), "name;value;operator\nx;2;=\n");
		// the same both ways: FollowInput reads it last cycle first
		Files.writeString(Path.of("out/arg-sequence.txt"), "Input cycle : 0\n------------------\na_0 = 1 = INT\n\nInput cycle : 1\n------------------\na_1 = 1 = INT\n");
		// Every output path points at out/arg files, so this test shares no output with the
		// others.
		String config = config("arg", "Cfile", "out/arg.c", "FunctionFile", "out/arg-functions.csv", "GlobalVarFile", "out/arg-globals.csv",
				"InputVarFile", "out/arg-inputs.csv", "ConditionClauseFile", "out/arg-target.csv", "MaxCycle", "2", "SerializationFileNoDNF", "out/arg.ser",
				"InputForYicesFile", "out/arg.smt2", "Z3OutputFile", "out/arg.model", "GeneratedInputFile", "out/arg-inputs.txt",
				"NewGlobalVarFile", "out/arg-final.csv", "FollowInputFile", "out/arg-sequence.txt", "ScenarioFile", "out/arg-scenario.txt");
		run("crim.analyzer.cycle.chunkPreComp.ChunkPreComp", config);
		String out = run("crim.analyzer.statefinder.Z3DecodeInputFinder", config);
		assertTrue(out.contains("## Cycle 0\na=1\nt=1\nx=1\n## Cycle 1\na=1\nt=3\nx=2\n"), out);
		// Each mode is appended as a new SearchMode line; Properties keeps the last value of a
		// repeated key, so the second run uses FollowYicesInputs.
		for (String mode : List.of("FollowInput", "FollowYicesInputs")) {
			// Deleted first so each mode is checked on the file it wrote itself.
			Files.deleteIfExists(Path.of("out/arg-globals_afterExecution.csv"));
			Files.writeString(Path.of(config), "SearchMode=" + mode + "\n", StandardOpenOption.APPEND);
			run("crim.analyzer.statefinder.SymbolicStateFinderCycleAlgo", config);
			// t = 3 at the end shows the argument was read after x = x + a in both modes.
			assertTrue(Files.readString(Path.of("out/arg-globals_afterExecution.csv")).contains("t;int;1;false;3\n"), mode);
		}
	}

	@Test
	void aLeafArgumentWithAnInputAndAGlobalTheLeafWritesIsReadAtTheCall() throws Exception {
		// if (level < 90) setLevel(level + sensor); with sensor in 0..30, level = 100 takes 4 cycles (30, 60, 89, 100, as gcc computes)
		String dir = "src/test/resources/leaf/";
		String config = config("leaf", "Cfile", dir + "leaf.c", "FunctionFile", dir + "functions.csv", "GlobalVarFile", dir + "globals.csv",
				"InputVarFile", dir + "inputs.csv", "ConditionClauseFile", dir + "target.csv", "MaxCycle", "3", "SerializationFileNoDNF", "out/leaf.ser",
				"InputForYicesFile", "out/leaf.smt2", "Z3OutputFile", "out/leaf.model", "GeneratedInputFile", "out/leaf-inputs.txt", "NewGlobalVarFile", "out/leaf-final.csv");
		run("crim.analyzer.cycle.chunkPreComp.ChunkPreComp", config);
		String out = run("crim.analyzer.statefinder.Z3InputFinder", config);
		// Three cycles cannot reach the target; the appended MaxCycle=4 overrides the 3 for the
		// next run.
		assertTrue(out.contains("UNSAT: the formula is unsat"), out);
		Files.writeString(Path.of(config), "MaxCycle=4\n", StandardOpenOption.APPEND);
		out = run("crim.analyzer.statefinder.Z3DecodeInputFinder", config);
		int level = 0; // the inputs found, run as the C code runs them
		for (int cycle = 0; cycle < 4; cycle++) {
			Matcher m = Pattern.compile("## Cycle " + cycle + "\nsensor=(\\d+)\n").matcher(out);
			assertTrue(m.find(), out);
			// Applies the guard level < 90 and a cap of 100, so sensor values 30, 30, 29, 30 take
			// level through 30, 60, 89, 100.
			level = level < 90 ? Math.min(100, level + Integer.parseInt(m.group(1))) : level;
		}
		assertEquals(100, level, out);
	}

	@Test
	void theCellsOfAnInputArrayAreInputsOfTheirOwn() throws Exception {
		// d = in[0] - in[1] with in[0], in[1] in 0..10 reaches d = 5 in one cycle
		Files.writeString(Path.of("out/cells.c"), "int d;\nint in[2];\nvoid step() {\n    d = in[0] - in[1];\n}\n");
		Files.writeString(Path.of("out/cells-functions.csv"), "name;frequency;isLeaf;isSchedulable\nstep;1;false;true\n");
		Files.writeString(Path.of("out/cells-globals.csv"), "name;type;size;isConst;values\nd;int;1;false;0\n");
		// Size 2 makes in an input array, and its cells are expected back as the separate inputs
		// in[0] and in[1].
		Files.writeString(Path.of("out/cells-inputs.csv"), "name;type;size;min;max\nin;int;2;0;10\n");
		Files.writeString(Path.of("out/cells-target.csv"), "name;value;operator\nd;5;=\n");
		String config = config("cells", "Cfile", "out/cells.c", "FunctionFile", "out/cells-functions.csv", "GlobalVarFile", "out/cells-globals.csv",
				"InputVarFile", "out/cells-inputs.csv", "ConditionClauseFile", "out/cells-target.csv", "MaxCycle", "1", "SerializationFileNoDNF", "out/cells.ser",
				"InputForYicesFile", "out/cells.smt2", "Z3OutputFile", "out/cells.model", "GeneratedInputFile", "out/cells-inputs.txt", "NewGlobalVarFile", "out/cells-final.csv");
		run("crim.analyzer.cycle.chunkPreComp.ChunkPreComp", config);
		String out = run("crim.analyzer.statefinder.Z3DecodeInputFinder", config);
		Matcher m = Pattern.compile("## Cycle 0\nin\\[0\\]=(\\d+)\nin\\[1\\]=(\\d+)\n").matcher(out);
		assertTrue(m.find(), out);
		// Any pair five apart passes, for example 7 and 2.
		assertEquals(5, Integer.parseInt(m.group(1)) - Integer.parseInt(m.group(2)), out);
	}

	@Test
	void decimalsGoToSmtWithoutGrouping() {
		// 2000.25 is exact as a float, so no rounding can change the text; a grouping format would
		// print it as 2,000.25.
		assertEquals("2000.25", new TreeNode(new ExpressionValue(2000.25f)).toString());
	}
}
