/*
 * Holds one expression value in one of four cases: a concrete number (Integer or Float), a
 * boolean, a symbolic TreeNode, or a CycleArray. Each single-argument constructor sets one case;
 * the four-argument one sets any mix and is used by clone. Arithmetic works only on concrete
 * numbers, and checkConcrete ends the process otherwise. The result is an Integer unless either
 * operand is a Float.
 */
package crim.analyzer;

import java.io.Serializable;

public class ExpressionValue implements Serializable {
	private static final long serialVersionUID = 1L;
	Number numberValue = null;
	Boolean boolValue = null;
	TreeNode nodeValue = null;
	CycleArray arrayValue = null;

	public ExpressionValue(Number value) {
		this.numberValue = value;
	}

	public ExpressionValue(Boolean value) {
		this.boolValue = value;
	}

	public ExpressionValue(TreeNode value) {
		nodeValue = value;
	}

	public ExpressionValue(Number numberValue, Boolean boolValue, TreeNode nodeValue, CycleArray arrayValue) {
		super();
		this.numberValue = numberValue;
		this.boolValue = boolValue;
		this.nodeValue = nodeValue;
		this.arrayValue = arrayValue;
	}

	public ExpressionValue(CycleArray array) {
		this.arrayValue = array;
	}

	/**
	 * The cast picks Integer or Float. A null number returns null, and any other Number subclass,
	 * such as Long or Double, throws ClassCastException.
	 */
	public Number getNumberValue() {
		if (this.isInteger())
			return (Integer) this.numberValue;
		else
			return (Float) this.numberValue;

	}

	public Boolean getBoolValue() {
		return boolValue;
	}

	public TreeNode getSymbolicValue() {
		return nodeValue;
	}

	public CycleArray getArrayValue() {
		return this.arrayValue;
	}

	/**
	 * Only a tree counts as symbolic, so booleans and arrays report concrete.
	 */
	public boolean isSymbolic() {
		if (nodeValue != null)
			return true;
		else
			return false;
	}

	public boolean isConcrete() {
		return !(isSymbolic());
	}

	public boolean isInteger() {
		if (this.numberValue instanceof Integer)
			return true;
		else
			return false;
	}

	public boolean isFloat() {
		if (this.numberValue instanceof Float)
			return true;
		else
			return false;
	}

	public boolean isBool() {
		if (this.boolValue != null)
			return true;
		else
			return false;
	}

	/**
	 * A number takes precedence over a boolean, and a boolean over a tree; an array-only value
	 * falls through to the fallback text.
	 */
	public String toStringYices() {
		if (numberValue != null)
			return TreeNode.checkFloat(numberValue).toString();
		if (boolValue != null)
			return this.boolValue + "";
		if (nodeValue != null)
			return this.nodeValue.toStringForYices() + "";
		return "ExpressionValue is null (should not happen)";
	}

	public String toString() {
		if (numberValue != null)
			return this.numberValue.toString();
		if (boolValue != null)
			return this.boolValue + "";
		if (nodeValue != null)
			return this.nodeValue.toString() + "";
		return "ExpressionValue is null (should not happen)";
	}

	/**
	 * Trees and arrays are deep-copied, while the number and boolean wrappers are shared because
	 * they are immutable. When a tree is present, any array is dropped.
	 */
	public ExpressionValue clone() {
		if (nodeValue != null)
			return new ExpressionValue(this.numberValue, this.boolValue, this.nodeValue.clone(), null);

		if (arrayValue != null)
			return new ExpressionValue(this.numberValue, this.boolValue, null, this.arrayValue.clone());

		return new ExpressionValue(this.numberValue, this.boolValue, null, null);
	}

	// terminates the program when a symbolic or boolean operand is involved
	private void checkConcrete(ExpressionValue otherExpVal) {
		// A null operand means a unary operation, so only this value is checked.
		if (otherExpVal == null) {
			if (this.isSymbolic() || this.isBool()) {
				System.err.println("Only add concreteValues");
				System.exit(1);
			}
		} else {
			if (this.isSymbolic() || otherExpVal.isSymbolic() || this.isBool() || otherExpVal.isBool()) {
				System.err.println("Only add concreteValues");
				System.exit(1);
			}
		}
	}

	/**
	 * The integer path uses int arithmetic and wraps on overflow. A Float on either side promotes
	 * both, e.g. Integer 7 plus Float 0.5 gives Float 7.5.
	 */
	public Number addition(ExpressionValue otherExpVal) {
		checkConcrete(otherExpVal);
		if (!this.isFloat() && !otherExpVal.isFloat())
			return new Integer(this.getNumberValue().intValue() + otherExpVal.getNumberValue().intValue());
		else
			return new Float(this.getNumberValue().floatValue() + otherExpVal.getNumberValue().floatValue());
	}

	/**
	 * Integer division truncates toward zero, so 7 / -2 gives -3, and a zero divisor throws
	 * ArithmeticException; the float path gives infinity or NaN instead.
	 */
	public Number division(ExpressionValue otherExpVal) {
		checkConcrete(otherExpVal);
		if (!this.isFloat() && !otherExpVal.isFloat())
			return new Integer(this.getNumberValue().intValue() / otherExpVal.getNumberValue().intValue());
		else
			return new Float(this.getNumberValue().floatValue() / otherExpVal.getNumberValue().floatValue());
	}

	/**
	 * The remainder takes the sign of the dividend: -7 % 3 gives -1.
	 */
	public Number modulo(ExpressionValue otherExpVal) {
		checkConcrete(otherExpVal);
		if (!this.isFloat() && !otherExpVal.isFloat())
			return new Integer(this.getNumberValue().intValue() % otherExpVal.getNumberValue().intValue());
		else
			return new Float(this.getNumberValue().floatValue() % otherExpVal.getNumberValue().floatValue());
	}

	public Number multiplication(ExpressionValue otherExpVal) {
		checkConcrete(otherExpVal);
		if (!this.isFloat() && !otherExpVal.isFloat())
			return new Integer(this.getNumberValue().intValue() * otherExpVal.getNumberValue().intValue());
		else
			return new Float(this.getNumberValue().floatValue() * otherExpVal.getNumberValue().floatValue());
	}

	public Number substraction(ExpressionValue otherExpVal) {
		checkConcrete(otherExpVal);
		if (!this.isFloat() && !otherExpVal.isFloat())
			return new Integer(this.getNumberValue().intValue() - otherExpVal.getNumberValue().intValue());
		else
			return new Float(this.getNumberValue().floatValue() - otherExpVal.getNumberValue().floatValue());
	}

	/**
	 * Negating Integer.MIN_VALUE wraps back to itself.
	 */
	public Number unaryMinus() {
		checkConcrete(null);
		if (this.isFloat())
			return new Float(-this.getNumberValue().floatValue());
		else
			return new Integer(-this.getNumberValue().intValue());
	}

	/**
	 * Booleans and arrays also report INT, since only Float and tree values are told apart.
	 */
	public Type getType() {
		if (this.isFloat())
			return Type.FLOAT;
		else if (this.nodeValue != null)
			return nodeValue.getType();
		else
			return Type.INT;
	}
}
