/*
 * Runs one execution step of a symbolic interpreter on a pool thread, adds any successors to the
 * shared queue, then decrements the shared running counter and wakes the dispatcher.
 */
package crim.analyzer.dispatch;

import crim.analyzer.symbolic.SymbolicInterpreter;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

public class BreadthFirstRunningExecution implements Runnable {
	private SymbolicInterpreter currExec = null;
	AtomicInteger NbThreads;
	Queue<SymbolicInterpreter> remaingExceutions;

	public BreadthFirstRunningExecution(SymbolicInterpreter currExec, AtomicInteger nbThreads,
			Queue<SymbolicInterpreter> remaingExceutions) {

		super();
		this.currExec = currExec;
		NbThreads = nbThreads;
		this.remaingExceutions = remaingExceutions;
	}

	@Override
	public void run() {
		List<SymbolicInterpreter> NewExecutions = currExec.executeNext(false);

		if (NewExecutions != null) {
			remaingExceutions.addAll(NewExecutions);
		}
		// Successors are queued before the decrement so a woken dispatcher cannot see a zero count
		// with an empty queue and stop early.
		synchronized (NbThreads) {
			NbThreads.decrementAndGet();
			NbThreads.notifyAll();
		}
	}

}
