package crim.analyzer;

import java.io.Serializable;

/**
 * This class is used to describe the variable representing
 * a symbolic input of a function.
 */
public final class SymbolicVariable implements Comparable<SymbolicVariable>, Serializable, SMTFormulaConstants {

	/** The serial version UID. */
	private static final long serialVersionUID = 1L;

	/** The name of the input. */
	String name;

	/** The cycle of the input. */
	int cycle;

	/**
	 * The step of the input. This step is the step where the input is first
	 * introduced.
	 */
	int step;

	/** The type of the input. */
	Type type;

	SymbolicVariableType symboType;
	
	/**
	 * Null unless given to the full constructor.
	 */
	private Number min = null;
	private Number max = null;

	/**
	 * Instantiates a new symbolic input.
	 *
	 * @param name
	 *            the name
	 * @param cycle
	 *            the cycle
	 * @param step
	 *            the step
	 * @param type
	 *            the type
	 */
	public SymbolicVariable(String name, int cycle, int step, Type type, SymbolicVariableType symboType, Number min,Number max) {
		super();
		this.name = name;
		this.cycle = cycle;
		this.step = step;
		this.type = type;
		this.symboType = symboType;
		this.max = max;
		this.min = min;
	}


	/**
	 * Cycle 0, step 0, a global variable with no bounds.
	 */
	public SymbolicVariable(String name, Type type){
	    this(name, 0,0, type,SymbolicVariableType.GLOBALVARIABLE,null,null);
	}
	
	/**
	 * Instantiates a new symbolic input.
	 *
	 * @param name
	 *            the name of the variable
	 * @param type
	 *            the type of the variable
	 * @param cycle
	 *            the cycle of the variable
	 * @param step
	 *            the step where the variable has first been introduced
	 */
	public SymbolicVariable(String name, Type type, int cycle, int step) {
		this(name, cycle, step, type,SymbolicVariableType.GLOBALVARIABLE,null,null);
	}

	public Number getMin() {
		return min;
	}


	public Number getMax() {
		return max;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object) Compares two
	 * symbolic inputs
	 */
	public int compareTo(SymbolicVariable si) {
		// Orders by cycle, then step, then name. Type and bounds play no part.
		if (si.cycle != this.cycle) {
			return this.cycle - si.cycle;
		}
		if (this.step != si.step) {
			return this.step - si.step;
		}
		return (this.name.compareTo(si.name));
	}

	/**
	 * Gets the name of the input.
	 *
	 * @return the name of the input
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the cycle of the input.
	 *
	 * @return the cycle of the input
	 */
	public int getCycle() {
		return cycle;
	}

	/**
	 * Gets the step of the input. The step is the step where the input has first
	 * been introduced.
	 *
	 * @return the step of the input
	 */
	public int getStep() {
		return step;
	}

	/**
	 * Gets the type of the input
	 *
	 * @return the type of the input
	 */
	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public boolean isInt() {
		if (type == Type.INT)
			return true;
		return false;
	}

	public boolean isFloat() {
		if (type == Type.FLOAT)
			return true;
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 * 
	 * Displays the name of the input with its step.
	 */
	public String toString() {
		return this.toStringBuffer().toString();
	}

	public StringBuffer toStringBuffer() {
		StringBuffer stb = new StringBuffer();
		stb.append(this.name);
		
		// Step -1 gives a name like x_local. Otherwise it gives x_step_3. hashCode depends on this
		// text.
		if (step != -1) {
			stb.append("_step_" + step);
		} else {
			stb.append("_local");
		}
		

		return stb;
	}

	/**
	 * Set a name to the variable
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	public SymbolicVariableType getSymboType() {
		return symboType;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public void setStep(int step) {
		this.step = step;
	}
	
	/**
	 * Clones this variable
	 */
	public SymbolicVariable clone(){
		return new SymbolicVariable(this.name, cycle, step, type, symboType, min, max);
	}

	@Override
	public boolean equals(Object obj) {
		// Equality uses only name, cycle and step. Changing them while the object is a key in a
		// hash set or map makes it unreachable there.
		if (!(obj instanceof SymbolicVariable)) {
			return false;
		}
		SymbolicVariable otherSymbInput = (SymbolicVariable) obj;
		if (this.name.equals(otherSymbInput.name) && this.cycle == otherSymbInput.cycle
				&& this.step == otherSymbInput.step) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Equal variables share name and step, so they give the same string and hash.
		return this.toString().hashCode();
	}

	

}
