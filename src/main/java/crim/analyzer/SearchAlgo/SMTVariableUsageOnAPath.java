/*
 * Records whether a symbolic variable is read and/or written along one path. The flags only ever
 * switch on.
 */
package crim.analyzer.SearchAlgo;

import crim.analyzer.SymbolicVariable;

public class SMTVariableUsageOnAPath {
	private SymbolicVariable variable;
	private boolean read = false;
	private boolean written = false;

	public SMTVariableUsageOnAPath(SymbolicVariable variable) {
		super();
		this.variable = variable;
	}

	public SymbolicVariable getSymbolicVariable() {
		return variable;
	}

	public void setRead() {
		this.read = true;
	}

	public void setWritten() {
		this.written = true;
	}

	/**
	 * The three queries exclude one another. All three return false when neither flag has been
	 * set.
	 */
	public boolean onlyRead() {
		return this.read & !this.written;
	}

	public boolean onlyWritten() {
		return this.written & !this.read;
	}

	public boolean readAndWritten() {
		return this.read & this.written;
	}

}
