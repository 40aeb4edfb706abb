/*
 * Checks TreeNode's boolean folding, DNF steps, quick unsat detection, concretization and rational
 * printing on small trees built by a helper. Variables print with the suffix _step_0.
 */
package crim.analyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class TreeNodeTest {

	/**
	 * Wraps each child by its class: a TreeNode as is, a Boolean or Number as a constant, and any
	 * other value cast to String and made an INT variable.
	 */
	private static TreeNode node(String operator, Object... children) {
		TreeNode t = new TreeNode(operator);
		for (Object c : children)
			t.addChild(c instanceof TreeNode ? (TreeNode) c
					: c instanceof Boolean ? new TreeNode((Boolean) c)
					: c instanceof Number ? new TreeNode((Number) c)
					: new TreeNode(new SymbolicVariable((String) c, Type.INT)));
		return t;
	}

	@Test
	void simplifyFoldsTrueAndFalse() {
		// A preemptive ten-second limit makes a simplify that does not end fail the test instead
		// of hanging the run.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			assertEquals("true", node("or", true, node("<", "x", 3)).simplify().toString());
			assertEquals("false", node("and", false, node("<", "x", 3)).simplify().toString());
			assertEquals("false", node("or", false, node("not", true)).simplify().toString());
			assertEquals("true", node("and", true, node("not", false)).simplify().toString());
		});
	}

	@Test
	void dnfFoldsTrueAndFalse() {
		assertEquals("Bool: true\n", node("and", true, true).toDNF_simplifies_TRUE_FALSE().prettyDisplayFormat(0).toString());
		assertEquals("Bool: true\n", node("or", node("not", false), node("<", "x", 3)).toDNF_simplifies_TRUE_FALSE().prettyDisplayFormat(0).toString());
		TreeNode f = node("and", node("<", "x", 3), false);
		assertEquals("Bool: false\n", f.removeUnsatFromDNF().prettyDisplayFormat(0).toString());
	}

	@Test
	void comparisonCompactionKeepsDirection() {
		// 3 < x + 1 becomes 2 < x and 9 > x - 2 becomes 11 > x, the operator kept as written; when
		// the variable is subtracted, the expression stays as it was.
		assertEquals("(< 2 x_step_0)", node("<", 3, node("+", "x", 1)).toDNF_comparisonCompaction().toString());
		assertEquals("(> 11 x_step_0)", node(">", 9, node("-", "x", 2)).toDNF_comparisonCompaction().toString());
		assertEquals("(< (- 5 x_step_0) 3)", node("<", node("-", 5, "x"), 3).toDNF_comparisonCompaction().toString());
	}

	@Test
	void quickUnsatReadsConstantOnTheLeft() {
		// 3 < x with x = 2 contradicts; 3 <= x with x = 5 does not.
		assertTrue(node("and", node("<", 3, "x"), node("=", "x", 2)).canQuicklyBeDeterminedUNSAT());
		assertFalse(node("and", node("<=", 3, "x"), node("=", "x", 5)).canQuicklyBeDeterminedUNSAT());
	}

	@Test
	void concretizeKeepsEachDisjunctsValues() {
		TreeNode dnf = node("or", node("and", node("=", "x", 1), node("<", "y", "x")),
				node("and", node("=", "x", 2), node(">", "y", "x")));
		dnf.setAlreadyInDNF(true);
		dnf.concretize();
		// In each disjunct y is compared with the value x is set to there, 1 in the first and 2 in
		// the second.
		assertEquals("(or (and (= x_step_0 1) (< y_step_0 1)) (and (= x_step_0 2) (> y_step_0 2)))", dnf.toString());
	}

	@Test
	void fractionsKeepTheirDigits() {
		assertEquals("(/ 123456789 1000000000)", new TreeNode(0.123456789).toString());
		// The constructor keeps nine decimals, so the tenth of 2.5000000001 is lost, while
		// checkFloat keeps all twelve of 0.123456789012.
		assertEquals("(/ 250000000 100000000)", new TreeNode(2.5000000001).toString());
		assertEquals("(/ 123456789012 1000000000000)", TreeNode.checkFloat(0.123456789012).toString());
	}
}
