/*
 * Its dispatch is empty, so no queued interpreter is run.
 */
package crim.analyzer.dispatch;

import crim.analyzer.symbolic.PathCondition;

import java.util.ArrayList;

public class SingleThreadDispatcherTuning extends SingleThreadDispatcher {

	private static PathCondition pc = new PathCondition();

	private ArrayList<String> possibleOptions;

	@Override
	public void dispatch() {
	}
}
