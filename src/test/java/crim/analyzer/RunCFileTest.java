/*
 * Runs the concrete executor, state finder, symbolic executor and simplifier through their main
 * methods on C files and checks what they print. It also checks how SMT_Solver reads back integer,
 * rational and unsat answers.
 */
package crim.analyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import crim.analyzer.concrete.ConcreteExecutor;
import crim.analyzer.smt.SMT_Solver;
import crim.analyzer.smt.SolverSolution;
import crim.analyzer.statefinder.SymbolicStateFinder;
import crim.analyzer.symbolic.SymbolicExecutor;
import crim.analyzer.symbolic.SymbolicSimplifier;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RunCFileTest {

	/**
	 * Swaps System.out for an in-memory stream during the call and restores it in finally, so a
	 * main that throws still leaves the console in place; the bytes are decoded with the platform
	 * charset.
	 */
	static String output(Consumer<String[]> main, String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		try {
			main.accept(args);
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	// The values the same file compiled with gcc gives
	@Test
	void concreteExecutorPrintsWhatGccComputes() {
		String out = output(ConcreteExecutor::main, "example/program.c");
		assertTrue(out.contains("total=109\n") && out.contains("mode=2\n") && out.contains("average=14.25\n")
				&& out.contains("k=1\n"), out);
		assertTrue(output(SymbolicStateFinder::main, "example/program.c").contains("total=109\n"));
	}

	// Each call has its own local array, as gcc gives: outer's t[0] stays 5 across inner's call
	@Test
	void localArraysBelongToTheirCall(@TempDir Path dir) throws Exception {
		Path c = dir.resolve("locals.c");
		Files.writeString(c, "int total;\nint inner() {\n    int t[2];\n    t[0] = 1;\n    return t[0];\n}\n"
				+ "int outer() {\n    int t[2];\n    int r;\n    t[0] = 5;\n    r = inner();\n    return t[0] * 10 + r;\n}\n"
				+ "int main() {\n    total = outer();\n    return 0;\n}\n");
		String out = output(ConcreteExecutor::main, c.toString());
		assertTrue(out.contains("total=51\n"), out);
	}

	// Each feasible path once, with a solution that takes it
	@Test
	void symbolicExecutorPrintsEveryFeasiblePathWithASolution() {
		String out = output(SymbolicExecutor::main, "example/symbolic.c");
		// Each match takes a result digit and, three lines below it, the solved a_local and
		// b_local, which may be negative.
		Matcher m = Pattern.compile("result=(\\d).*\\n.*\\n.*\\na_local = (-?\\d+)\\nb_local = (-?\\d+)").matcher(out);
		int paths = 0;
		while (m.find()) {
			int a = Integer.parseInt(m.group(2)), b = Integer.parseInt(m.group(3));
			// Expected result recomputed from a and b: for example a = 12, b = 3 gives 1 since 3 <
			// 7, and a = 1, b = 3 gives 3 since 1 + 3 = 4.
			int expected = a > 10 ? (b < a - 5 ? 1 : 2) : (a + b == 4 ? 3 : 4);
			assertEquals(expected, Integer.parseInt(m.group(1)), out);
			// Sets the bit for the result, so 0b11110 at the end means results 1 to 4 each
			// appeared at least once.
			paths |= 1 << expected;
		}
		assertEquals(0b11110, paths, out);
	}

	@Test
	void symbolicSimplifierStarts() {
		// Passes if main returns without throwing when given no arguments.
		SymbolicSimplifier.main(new String[0]);
	}

	// The Yices answers, integers, rationals and unsat, as SMT_Solver reads them back
	@Test
	void solverAnswersAreReadBack() {
		SymbolicVariable x = new SymbolicVariable("x", Type.INT, 0, 0), r = new SymbolicVariable("r", Type.FLOAT, 0, 0);
		// Only x = 4 fits the bounds without 3, and 4r = 4 - 10 then gives r = -1.5.
		SolverSolution sol = new SMT_Solver().solveConstraint(Set.of(x, r),
				"(and (/= " + x + " 3) (> " + x + " 2) (< " + x + " 5) (= (* 4 " + r + ") (- " + x + " 10)))");
		assertTrue(sol.isSat());
		assertEquals(4, sol.getSolution().get(x.toString()));
		assertEquals(-1.5f, sol.getSolution().get(r.toString()));
		// No integer lies strictly between 2 and 3, so the answer must be unsat.
		assertFalse(new SMT_Solver().solveConstraint(Set.of(x), "(and (> " + x + " 2) (< " + x + " 3))").isSat());
	}
}
