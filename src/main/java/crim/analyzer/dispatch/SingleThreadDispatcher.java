/*
 * Runs queued interpreters one at a time on the calling thread. The linked list is FIFO, so
 * successors wait behind already queued work.
 */
package crim.analyzer.dispatch;

import crim.analyzer.symbolic.SymbolicInterpreter;

import java.util.LinkedList;
import java.util.List;

public class SingleThreadDispatcher extends Dispatcher {

	public SingleThreadDispatcher() {
		super();
		this.remaining = new LinkedList<SymbolicInterpreter>();
	}

	@Override
	public void dispatch() {
		SymbolicInterpreter current = null;
		while (!this.remaining.isEmpty()) {
			current = this.remaining.poll();

			if (current == null)
				continue;

			List<SymbolicInterpreter> NewExecutions = current.executeNext(false);

			if (NewExecutions != null) {
				this.remaining.addAll(NewExecutions);
			}
		}
	}
}
