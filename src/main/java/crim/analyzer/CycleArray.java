/*
 * Named, fixed-size array of ExpressionValue slots, carried inside ExpressionValue as its array
 * case.
 */
package crim.analyzer;

public class CycleArray {
	String name;
	ExpressionValue[] values;
	int size;

	public CycleArray(String name, int size) {
		this.name = name;
		this.values = new ExpressionValue[size];
		this.size = size;
	}

	public String getName() {
		return name;
	}

	public ExpressionValue[] getValues() {
		return values;
	}

	public int getSize() {
		return size;
	}

	public void setValues(ExpressionValue[] values) {
		this.values = values;
	}

	/**
	 * Deep copy: each of the first size slots is cloned, so every one must be non-null or this
	 * throws NullPointerException.
	 */
	public CycleArray clone() {
		CycleArray toReturn = new CycleArray(this.name, this.size);
		for (int i = 0; i < this.size; i++) {
			toReturn.getValues()[i] = this.values[i].clone();
		}
		return toReturn;
	}
}
