/*
 * Runs queued interpreters on a fixed thread pool until the queue is empty and no runner is
 * active. Each polled interpreter becomes a depth-first or breadth-first task. When the queue is
 * empty, the loop waits on the shared counter, which runners decrement and notify after queueing
 * their successors.
 */
package crim.analyzer.dispatch;

import crim.analyzer.symbolic.SymbolicInterpreter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class MultiThreadDispatcher extends Dispatcher {

	/**
	 * Number Of Threads to dispatch the jobs to
	 */
	private int nbThreads = 1;

	/**
	 * Thread to distribute the work
	 */
	ExecutorService ThreadWorkers;

	private boolean depthFirst = false;

	private int numberOfTries;

	public MultiThreadDispatcher(int nbThreads, boolean depthFirst) {
		super();
		// A blocking queue, because workers add successors while this thread polls.
		remaining = new PriorityBlockingQueue<SymbolicInterpreter>();
		this.nbThreads = nbThreads;
		this.depthFirst = depthFirst;
	}

	@Override
	public void dispatch() {
		SymbolicInterpreter current = null;
		ThreadWorkers = Executors.newFixedThreadPool(nbThreads);
		AtomicInteger NbThreadsOperating = new AtomicInteger(0);
		int nbRunningThread = 0;
		while (true) {
			if (!remaining.isEmpty()) {
				current = remaining.poll();
				if (current != null) {
					// Counting before submission keeps a pending task visible, so the empty-queue
					// check cannot exit early.
					NbThreadsOperating.incrementAndGet();
					if (this.depthFirst)
						ThreadWorkers.execute(new DepthFirstRunningExecution(current, NbThreadsOperating, remaining));
					else
						ThreadWorkers.execute(new BreadthFirstRunningExecution(current, NbThreadsOperating, remaining));
				} else
					break;
			} else {
				synchronized (NbThreadsOperating) {
					nbRunningThread = NbThreadsOperating.get();
					// Reading the count and waiting under the runners' monitor means no notify is
					// missed between the check and the wait.
					if (nbRunningThread != 0) {
						try {
							NbThreadsOperating.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else if (remaining.isEmpty())
						break;
				}
			}

		}
		ThreadWorkers.shutdown();
	}
}
