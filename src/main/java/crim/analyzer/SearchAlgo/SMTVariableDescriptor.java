/*
 * Describes one SMT variable: its highest step, its array size, its type, and whether it was
 * updated.
 */
package crim.analyzer.SearchAlgo;

import crim.analyzer.Type;

import java.io.Serializable;

public class SMTVariableDescriptor implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer maxStep;
	private int arraySize;
	private Type type;
	private boolean updated;

	public SMTVariableDescriptor(Integer maxStep, int arraySize, Type type, boolean updated) {
		super();
		this.maxStep = maxStep;
		this.arraySize = arraySize;
		this.type = type;
		this.updated = updated;
	}

	public SMTVariableDescriptor(Integer maxStep, int arraySize, String stringType, boolean updated) {
		super();
		this.maxStep = maxStep;
		this.arraySize = arraySize;
		this.updated = updated;
		// Matching ignores case, and any text other than "bool" or "int" becomes FLOAT, so
		// "double" and "" both give FLOAT.
		if (stringType.equalsIgnoreCase("bool")) {
			this.type = Type.BOOL;
		} else if (stringType.equalsIgnoreCase("int")) {
			this.type = Type.INT;
		} else {
			this.type = Type.FLOAT;
		}
	}

	public int getArraySize() {
		return arraySize;
	}

	public Integer getMaxStep() {
		return maxStep;
	}

	public Type getType() {
		return type;
	}

	/**
	 * Maps the type to an SMT sort name. BOOL gives "Bool", INT gives "Int", and everything else
	 * gives "Real".
	 */
	public String typeToString() {
		if (this.type == Type.BOOL) {
			return "Bool";
		} else if (this.type == Type.INT) {
			return "Int";
		} else {
			return "Real";
		}
	}

	public boolean isUpdated() {
		return updated;
	}

}
