/*
 * Checks that two strict bounds meeting at one value leave an integer domain empty, with the first
 * setter returning false and the second true.
 */
package crim.analyzer;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DomainTest {

	@Test
	void exclusiveBoundsThatMeetLeaveTheDomainEmpty() {
		// x > 5 and x < 5
		Domain d = new Domain(new SymbolicVariable("x", Type.INT));
		assertFalse(d.setStrictMin(5));
		assertTrue(d.setStrictMax(5));
		assertTrue(d.isEmpty());
	}
}
