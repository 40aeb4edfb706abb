/*
 * Immutable pair of a simplified formula tree and a flag telling whether simplification changed
 * it.
 */
package crim.analyzer;

public class FormulaSimplificationResult {
	private TreeNode result;
	private boolean wasModified;

	public FormulaSimplificationResult(TreeNode result, boolean wasModified) {
		this.result = result;
		this.wasModified = wasModified;
	}

	public TreeNode getResult() {
		return result;
	}

	public boolean wasModified() {
		return wasModified;
	}
}
