/*
 * Follows one branch to its end on a single pool thread, keeping the first successor of each step
 * and handing the others to the shared queue. When a step returns null or nothing, the loop ends
 * and the shared counter is decremented and notified.
 */
package crim.analyzer.dispatch;

import crim.analyzer.symbolic.SymbolicInterpreter;

import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

public class DepthFirstRunningExecution implements Runnable {
	private SymbolicInterpreter currExec = null;
	AtomicInteger NbThreads;
	Queue<SymbolicInterpreter> remaingExceutions;

	public DepthFirstRunningExecution(SymbolicInterpreter currExec, AtomicInteger nbThreads,
			Queue<SymbolicInterpreter> remaingExceutions) {
		super();
		this.currExec = currExec;
		this.NbThreads = nbThreads;
		this.remaingExceutions = remaingExceutions;
	}

	@Override
	public void run() {
		while (this.currExec != null) {
			List<SymbolicInterpreter> NewExecutions = currExec.executeNext(false);

			// Keep only first execution we continue current branch, others are
			// added to queue
			if (NewExecutions != null && NewExecutions.size() != 0) {
				// Sorting uses the interpreters' natural ordering, so the branch kept is the one
				// that sorts first.
				Collections.sort(NewExecutions);
				this.currExec = NewExecutions.remove(0);
				remaingExceutions.addAll(NewExecutions);
			} else {
				currExec = null;
			}
		}
		// This runs only after the loop, so the dispatcher counts this thread as busy for the
		// whole branch.
		synchronized (this.NbThreads) {
			this.NbThreads.decrementAndGet();
			this.NbThreads.notifyAll();
		}
	}
}
