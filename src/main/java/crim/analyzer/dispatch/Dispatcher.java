/*
 * Holds the pending-interpreter queue and two atomic branch counters for dispatcher subclasses.
 * The queue starts null, so a subclass constructor must assign it before interpreters are added or
 * stop is called.
 */
package crim.analyzer.dispatch;

import crim.analyzer.symbolic.SymbolicInterpreter;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Dispatcher implements Dispatch {

	protected Queue<SymbolicInterpreter> remaining = null;

	/**
	 * Atomic, so concurrent increments are not lost and reads need no lock.
	 */
	AtomicInteger totalBranchNumber = new AtomicInteger(0);
	AtomicInteger effectiveBranchNumber = new AtomicInteger(0);

	@Override
	public void addSymbolicInterpreter(SymbolicInterpreter symbolicInterpreter) {
		this.remaining.add(symbolicInterpreter);
	}
	
	@Override
	public int getTotalBranchNumber() {
		return totalBranchNumber.get();
	}

	@Override
	public int getEffectiveBranchNumber() {
		return effectiveBranchNumber.get();
	}

	@Override
	public void addBranchNumber() {
		this.totalBranchNumber.incrementAndGet();
	}

	@Override
	public void addEffectiveBranchNumber() {
		this.effectiveBranchNumber.incrementAndGet();
	}
	
	/**
	 * Clear all remaining paths to be executed.
	 */
	public void stop()
	{
		// Emptying the queue leaves dispatch loops without further work; executions already
		// running are not interrupted.
		this.remaining.clear();
	}
}
