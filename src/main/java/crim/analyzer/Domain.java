/*
 * Tracks what is known about one symbolic variable: inclusive and strict bounds, a fixed value and
 * excluded values. Each bound setter keeps only the tighter bound and lets removeUselessMinMax
 * drop a bound that its other kind makes redundant. Setters return isEmpty, so the caller learns
 * at once when the constraints contradict. pickAnIntegerValue then searches for a satisfying
 * value, and getTreeNode renders the same constraints as a formula tree.
 */
package crim.analyzer;

import java.io.Serializable;
import java.util.ArrayList;

public class Domain implements Serializable {
	private static final long serialVersionUID = 1L;
	Double min = null; // inclusive
	Double max = null; // inclusive
	Double value = null;
	Double strictMin = null; // exclusive
	Double strictMax = null; // exclusive

	/**
	 * Values the variable must not take; duplicates are kept.
	 */
	ArrayList<Number> exclusions = new ArrayList<Number>();
	private SymbolicVariable var;

	public Domain(SymbolicVariable varName) {
		this.var = varName;
	}

	// if this returns null value means that either domain is empty
	// this does not cover all values which are not allowed
	// it returns a value, or a value the is greater then strict min
	public Number pickAnIntegerValue() {
		if (isEmpty())
			return null;
		if (value != null) {
			if (this.var.getType() == Type.INT)
				return value.intValue();
			else
				return value;
		}

		// Start at 0, or at min, or at strictMin + 1, then step up once for each exclusion met, in
		// list order. Example: min 1, strictMax 4 and exclusions [1] give 1, then 2.
		double v = 0;

		if (min != null)
			v = min;
		if (strictMin != null)
			v = strictMin + 1;

		for (Number excl : exclusions) {
			if (v == excl.doubleValue())
				v = v + 1;
		}
		// Clamp to the upper bound, then step down past exclusions; if that falls under a lower
		// bound, there is no value. Example: strictMin 5 and max 5 give 6, clamped to 5, and since
		// 5 <= 5 the method returns null.
		if (max != null && v > max)
			v = max;
		if (strictMax != null && v >= strictMax)
			v = strictMax - 1;

		for (Number excl : exclusions) {
			if (v == excl.doubleValue())
				v = v - 1;
		}
		if (min != null && v < min)
			return null;
		if (strictMin != null && v <= strictMin)
			return null;

		// Math.round on a double yields a Long, so INT variables get a Long here but an Integer
		// from the fixed-value branch.
		if (this.var.getType() == Type.INT)
			return Math.round(v);
		else
			return v;
	}

	public boolean isBool() {
		if (this.var.toString().contains("Bool"))
			return true;
		return false;
	}

	/**
	 * A fixed value yields a single "=" node and ignores the other constraints. Otherwise each
	 * bound and each exclusion ("/=") becomes a child of one "and" node, which has no children
	 * when nothing is known.
	 */
	public TreeNode getTreeNode() {
		if (this.isEmpty())
			return null;

		ArrayList<TreeNode> list = new ArrayList<TreeNode>();
		if (value != null) {
			TreeNode rep = new TreeNode("=");
			rep.addChild(new TreeNode(this.var));
			rep.addChild(new TreeNode(value));
			return rep;
		}

		if (min != null) {
			TreeNode rep = new TreeNode(">=");
			rep.addChild(new TreeNode(var));
			rep.addChild(new TreeNode(min));
			list.add(rep);
		}

		if (strictMin != null) {
			TreeNode rep = new TreeNode(">");
			rep.addChild(new TreeNode(var));
			rep.addChild(new TreeNode(strictMin));
			list.add(rep);
		}

		if (max != null) {
			TreeNode rep = new TreeNode("<=");
			rep.addChild(new TreeNode(var));
			rep.addChild(new TreeNode(max));
			list.add(rep);
		}

		if (strictMax != null) {
			TreeNode rep = new TreeNode("<");
			rep.addChild(new TreeNode(var));
			rep.addChild(new TreeNode(strictMax));
			list.add(rep);
		}

		for (Number n : exclusions) {
			TreeNode rep = new TreeNode("/=");
			rep.addChild(new TreeNode(var));
			rep.addChild(new TreeNode(n));
			list.add(rep);
		}

		TreeNode and = new TreeNode("and");
		for (TreeNode t : list) {
			and.addChild(t);
		}

		return and;
	}

	public Double getStrictMin() {
		return strictMin;
	}

	/**
	 * Only a larger strict minimum replaces the current one, so the bound never loosens; true
	 * means the domain is now empty.
	 */
	public boolean setStrictMin(Number newStrictMin) {
		if (strictMin == null)
			strictMin = newStrictMin.doubleValue();
		else if (newStrictMin.doubleValue() > strictMin)
			strictMin = newStrictMin.doubleValue();
		removeUselessMinMax();
		return this.isEmpty();
	}

	public Double getStrictMax() {
		return strictMax;
	}

	public boolean setStrictMax(Number newStrictMax) {
		if (strictMax == null)
			strictMax = newStrictMax.doubleValue();
		else if (newStrictMax.doubleValue() < strictMax)
			strictMax = newStrictMax.doubleValue();
		removeUselessMinMax();
		return this.isEmpty();
	}

	public Double getInclusiveMin() {
		return min;
	}

	/**
	 * When both kinds of lower bound exist, keep the tighter one. Min 3 with strictMin 3 drops
	 * min, since x > 3 implies x >= 3, while min 4 with strictMin 3 drops strictMin. Upper bounds
	 * mirror this.
	 */
	private void removeUselessMinMax() {
		if (strictMin != null && min != null) {
			if (strictMin >= min)
				min = null;
			else if (min > strictMin)
				strictMin = null;
		}
		if (strictMax != null && max != null) {
			if (strictMax <= max)
				max = null;
			else if (max < strictMax)
				strictMax = null;
		}

	}

	public boolean setInclusiveMin(Number newMin) {
		if (min == null)
			min = newMin.doubleValue();
		else if (newMin.doubleValue() > min)
			min = newMin.doubleValue();
		removeUselessMinMax();
		return this.isEmpty();
	}

	public Double getInclusiveMax() {
		return max;
	}

	public boolean setInclusiveMax(Number newMax) {
		if (max == null)
			max = newMax.doubleValue();
		else if (newMax.doubleValue() < max)
			max = newMax.doubleValue();
		removeUselessMinMax();
		return this.isEmpty();
	}

	public Double getValue() {
		return value;
	}

	/**
	 * Only the first value is stored. A later call stores nothing and reports a conflict (true)
	 * exactly when its value differs.
	 */
	public boolean setValue(Number value) {
		if (this.value == null) {
			this.value = value.doubleValue();
			return this.isEmpty();
		} else if (this.value.doubleValue() != value.doubleValue())
			return true;
		else
			return false;
	}

	public boolean addExclusion(Number value) {
		this.exclusions.add(value);
		return this.isEmpty();
	}

	public boolean isEmpty() {
		if (min != null && max != null && min > max)
			return true;
		if (min != null && value != null && value < min)
			return true;
		if (max != null && value != null && value > max)
			return true;
		if (exclusions.size() != 0) {
			// For a boolean variable, excluding both 0 and 1 leaves nothing.
			if (isBool()) {
				boolean trueE = false;
				boolean falseE = false;
				for (Number n : exclusions) {
					if (n.doubleValue() == 0)
						falseE = true;

					if (n.doubleValue() == 1)
						trueE = true;

					if (trueE && falseE)
						return true;
				}
			}

			if (value != null) {
				for (Number n : exclusions) {
					if (n.doubleValue() == value.doubleValue())
						return true;
				}
			}
		}
		if (strictMin != null && max != null && strictMin >= max)
			return true;
		if (strictMax != null && min != null && strictMax <= min)
			return true;
		if (strictMin != null && strictMax != null && strictMin >= strictMax)
			return true;
		if (strictMin != null && value != null && value <= strictMin)
			return true;
		if (strictMax != null && value != null && value >= strictMax)
			return true;
		return false;
	}
}
