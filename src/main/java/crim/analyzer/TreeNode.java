/*
 * Represents a logical and arithmetic formula as a tree: each node is a number, boolean or
 * symbolic-variable leaf, or an operator node whose ordered children are its operands, printed in
 * prefix form such as "(< x 3)". getDNFForm runs a fixed series of rewriting passes, each repeated
 * until the toString text stops changing: push negations to comparisons, fold constants into
 * comparisons, lift "or" above "and", flatten nested and/or, then drop true/false constants.
 * removeUnsatFromDNF and canQuicklyBeDeterminedUNSAT then remove conjunctions whose per-variable
 * Domain turns empty, and concretize repeatedly turns "variable = constant" equalities into
 * substitutions followed by constant folding. The per-node canBeTrashed flag is shared between
 * findConcreteValues and the replace methods, and the isAlreadyInDNF flag changes how addChild
 * behaves, so call order matters. The remaining methods rename variables per cycle and step,
 * collect variables or equalities, and print the tree.
 */
package crim.analyzer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * This class is used to build a symbolic formula tree.
 * 
 * This class is also used to apply a set of transformations to the TreeNode symbolic formula:
 * 1. Transform it into negation-free first
 * 2. Transform it into disjunctive normal form (DNF)
 * 3. Simplify it
 * 4. If some values, add them in the tree: for example, i = 6 will make all i replaced by 6, this is done recursively
 * 5. From this, simplify more and more and fall into corner cases where a =numerical value occurs, 
 * 	  replace the symbolic variable by numerical value after ensuring this numerical should not be re-replaced. This is done
 * 	  dynamically by setting and unsetting the canBeTrashed flag in each node of the formula.
 */
public class TreeNode implements Serializable, SMTFormulaConstants{
	
	private static final long serialVersionUID = 1L;

	/**
	 * cacheToString fills this with the toStringForYices text; nothing else in this class reads
	 * it.
	 */
	String cachedToString = null;
	
	/**
	 * Ordered operands; for comparisons index 0 is the left side and index 1 the right, and most
	 * rewriting code reads both indexes without checking the size.
	 */
	List<TreeNode> children = new ArrayList<TreeNode>();
	/**
	 * Leaf payloads: a node is read as a number, boolean or variable leaf only while operator is
	 * null, and toStringBuffer checks operator before these fields.
	 */
	Number numberValue = null;
	Boolean boolValue = null;
	SymbolicVariable symbolicVariable = null;
	/**
	 * Compared with equalsIgnoreCase almost everywhere, except toStringBuilderForYices and the
	 * extract methods, which match exactly.
	 */
	String operator = null;
	/**
	 * Set on every node by modifyNamesSymbolicInput and modifyNamesGlobalVariable; stays -1 until
	 * one of them runs, and clone does not copy it.
	 */
	int cycle = -1;
	int step = -1;
	
	/**
	 * Is the formula in disjunctive normal form (DNF) or not ?
	 */
	boolean isAlreadyInDNF = false;
	/**
	 * Connective names held in fields so the operator tests can use equalsIgnoreCase against them.
	 */
	String and = "and";
	String or = "or";
	String not = "not";

	
	/**
	 * Per-variable Domain map keyed by the variable's toString; canQuicklyBeDeterminedUNSAT clears
	 * and refills it on every call.
	 */
	HashMap<String, Domain> var;
	
	/**
	 * findConcreteValues sets this back to true on visited nodes and sets it to false on the
	 * variable side of "x = 3", so the replace methods keep that occurrence; otherwise the
	 * equality would become "3 = 3", comparison compaction would fold it to true, and the defining
	 * value would vanish from the formula.
	 */
	public boolean canBeTrashed = true;
	/**
	 * Set to true every time a modification is detected during concretization; reset to false at the start of each concretization pass.
	 * Since there can be non-modifying patterns, do not use this flag to conclude if a tree is already in DNF !
	 */
	private boolean atLeastOneTransformationWasPerformed = false;

	/**
	 * If false, it means the negationFree/DNF form is minimized and nothing can be done. By default, everything can be simplified, so starting at true
	 */
	private boolean mayBeSimplifiedFurther = true;
	
	/**
	 * Leaf for a symbolic variable; each constructor allocates its own Domain map.
	 */
	public TreeNode(final SymbolicVariable symbolicInput) {
		var = new HashMap<String, Domain>();
		this.symbolicVariable = symbolicInput;
	}
	/**
	 * Operator node with no children yet; addChild must be called before the node is printed,
	 * since toStringBuffer ends the program on a childless operator.
	 */
	public TreeNode(final String operator) {
		var = new HashMap<String, Domain>();
		this.operator = operator;
	}
	/**
	 * Convert numerical value into fraction tree
	 * @param num
	 */
	public TreeNode(final Number num) {
		// Integral numbers become an Integer leaf and other numbers become a "/" node with two
		// Integer leaves, so nodes built here never hold a fractional numberValue.
		var = new HashMap<String, Domain>();
		// Going through BigDecimal gives the digits after the point without exponent notation,
		// which sets the power of ten used below.
		final String strNum = new BigDecimal(num.toString()).toPlainString();
		final double res = num.doubleValue() - num.intValue();
		if(res == 0)
			numberValue = num.intValue();//integral values are stored as Integer
		else  {
			// Example: 12345.678901 has six decimals, but 12345.678901 × 10^6 exceeds
			// Integer.MAX_VALUE, so afterPoint drops to 5 and the node becomes (/ 1234567890
			// 100000).
			int afterPoint = strNum.length() - strNum.indexOf(".") - 1;
			while(afterPoint > 0 && Math.max(1, Math.abs(num.doubleValue()))*Math.pow(10,afterPoint) > Integer.MAX_VALUE) afterPoint--;//numerator and denominator are int: round off the digits they can't hold
			// Example: 2.5 gives afterPoint 1, numerator round(25.0) = 25 and denominator 10; -2.5
			// gives numerator -25 and the same denominator.
			final Integer numerator = (int)Math.round(num.doubleValue()*Math.pow(10,afterPoint));
			final Integer denominator = (int)Math.pow(10,afterPoint);
			operator = "/";
			// Both children go through this constructor again and, being integral, end up as plain
			// Integer leaves.
			addChild(new TreeNode(numerator));
			addChild(new TreeNode(denominator));
		}
	}
	
	/**
	 * Leaf for a boolean constant; DNF simplification produces these when a comparison folds or a
	 * connective collapses.
	 */
	public TreeNode(final Boolean boolValue) {
		var = new HashMap<String, Domain>();
		this.boolValue = boolValue;
	}
	public boolean isAlreadyInDNF() {
		return isAlreadyInDNF;
	}
	
	/**
	 * True for any operator node with exactly two children where either child is a number or
	 * boolean leaf; the operator itself is not tested, so (+ x 1) also returns true.
	 */
	public boolean isAConcreteComparison() {
		if(operator != null && 
				getNumberOfChildren() == 2 &&
				(children.get(0).numberValue != null || children.get(1).numberValue != null || children.get(0).boolValue != null || children.get(1).boolValue != null)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Example: (< x y) is symbolic and (< x 3) is not; (< x (/ 5 2)) is symbolic, because a
	 * fraction is a "/" node whose numberValue is null.
	 */
	public boolean isASymbolicComparison() {
		if(isAComparison(operator) && !isAConcreteComparison()) {
			return true;
		}
		return false;
	}

	/**
	 * Counts only the direct children of a node flagged as DNF and divides by the child count; for
	 * (and (= x 3) (< x y)) the result is 1/2 = 0.5.
	 */
	public float getRatioOfConcreteComparison() {
		int tot = 0;
		if(isAlreadyInDNF) {
			for(int i = 0; i < getNumberOfChildren(); i++) {
				if(children.get(i).isAConcreteComparison()) {
					tot++;
				}
			}
		}else {
			// Any node without the DNF flag ends the program here instead of returning a value.
			System.out.println("TreeNode.getRatioOfConcreteComparison() not valid for non-DNF TreeNode.");
			System.exit(1);
		}
		return (float) tot / getNumberOfChildren();
	}
	
	/**
	 * In DNF, counts the direct children that are concrete comparisons; otherwise a single
	 * comparison counts as 1 and anything else as 0.
	 */
	public int getNumberOfConcreteComparison() {
		int tot = 0;
		if(isAlreadyInDNF) {
			for(int i = 0; i < getNumberOfChildren(); i++) {
				if(children.get(i).isAConcreteComparison()) {
					tot++;
				}
			}
			return tot;
		}else {
			if(operator != null) {//do not forget the simple comparison, that are not their own children !
				if(isAConcreteComparison()) return 1;
				else return 0;
			}else {
				return 0;
			}
		}
	}

	/**
	 * Counts comparison nodes below this node without looking inside them; (and (< x 3) (or (= y
	 * 1) (/= z 2))) gives 3, while a bare comparison at the root gives 0 because its operands are
	 * leaves.
	 */
	public int getNumberOfComparison() {
		int tot = 0;
		for(int i = 0; i < getNumberOfChildren(); i++) {
			if(children.get(i).isAComparison()) {
				tot++;
			}else {
				tot += children.get(i).getNumberOfComparison();
			}
		}
		return tot;
	}
	
		/**
		 * Used by clone; it stores the given list itself, so the caller hands over ownership of
		 * that list.
		 */
		private TreeNode(	final String operator,
	      				 	final SymbolicVariable symbolicInput,
	      				 	final Number numberValue,
	      				 	final Boolean boolValue,
	      				 	final List<TreeNode> children)
	{
		var = new HashMap<String, Domain>();
		this.children = children;
		this.numberValue = numberValue;
		this.boolValue = boolValue;
		this.operator = operator;
		this.symbolicVariable = symbolicInput;
	}
	
	/**
	 * Copies the number and boolean from the ExpressionValue; when it wraps a node, the variable,
	 * operator and children list are taken from that node.
	 */
	public TreeNode(final ExpressionValue v) {
		var = new HashMap<String, Domain>();
		this.numberValue = v.numberValue;
		this.boolValue = v.boolValue;
		if(v.nodeValue != null) {
			this.symbolicVariable = v.nodeValue.symbolicVariable;
			this.operator = v.nodeValue.operator;
			// The list object is assigned, not copied, so changes to one node's children list show
			// up in the other node.
			this.children = v.nodeValue.children;
		}
	}
	
	/**
	 * Returns the live list; callers that modify it change this tree.
	 */
	public List<TreeNode> getChildren() {
		return children;
	}

	public int getCycle() {
		return cycle;
	}
	public int getStep() {
		return step;
	}

	/**
	 * Setting this to true sends later addChild calls through the stricter addChildToDNF rules.
	 */
	public void setAlreadyInDNF(final boolean isAlreadyInDNF) {
		this.isAlreadyInDNF = isAlreadyInDNF;
	}
	
	public SymbolicVariable getSymbolicVariable() {
		return symbolicVariable;
	}
	
	/**
	 * Depth-first search that stops at the first comparison with no number or boolean operand,
	 * checking this node before its children.
	 */
	public boolean hasALeastOneSymbolicComparison() {
		if(this.isASymbolicComparison()) {
			return true;
		}
		for(int i = 0; i < children.size(); i++) {
			if(this. getChild(i).hasALeastOneSymbolicComparison()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * In DNF an "or" has one conjunction per child and an "and" is a single conjunction; any other
	 * root, including a lone comparison, prints the tree and ends the program.
	 */
	public int getNumberOfConjunctiveElements() {
		if(or.equalsIgnoreCase(operator)){
			return getNumberOfChildren();
		}else if(and.equalsIgnoreCase(operator)){
			return 1;
		}else {//should not happen in DNF, abort
			System.out.println("You called TreeNode.getNumberOfConjunctiveElements() on a non-DNF TreeNode:");
			this.prettyDisplay(0);
			System.exit(1);
			return -1;
		}
	}
	
	public int getNumberOfChildren() {
		return children.size();
	}

	public TreeNode getChild(final int i) {
		return children.get(i);
	}
	
	/**
	 * Display a tree and compare it with another one
	 * @param node TreeNode to compare to
	 * @return true if prettyDisplayFormat(0) is identical to the node one's, false otherwise
	 */
	public boolean isIdenticalTo(final TreeNode node) {
		// Order and layout both count, so (and a b) and (and b a) differ, while letter case is
		// ignored.
		return this.prettyDisplayFormat(0).toString().equalsIgnoreCase(node.prettyDisplayFormat(0).toString());
	}
	/**
	 * Get the DNF form, then remove the sub-UNSAT nodes from it
	 */
	public TreeNode turnIntoDNFForm() {
		// The result of getDNFForm already carries the DNF flag; the flag set on this node only
		// affects this node's later calls.
		TreeNode dnfified = this.getDNFForm();
		this.isAlreadyInDNF = true;
		// May return null when every disjunct, or the single conjunction, is found unsatisfiable,
		// so callers must treat null as UNSAT.
		dnfified = dnfified.removeUnsatFromDNF();
		return dnfified;
	}
	/**
	 * Force the method to take the form of a DNF. If not, get DNF form. Then, if an AND leads to UNSAT, remove the corresponding child
	 */
	public TreeNode removeUnsatFromDNF() {
		// A node without the DNF flag is rewritten in place from its DNF form, keeping the same
		// object for the parent; numberValue and symbolicVariable are not copied over.
		if(!isAlreadyInDNF) {
			final TreeNode root = this.getDNFForm();
			this.children.clear();
			this.operator = root.operator;
			this.boolValue = root.boolValue;
			this.children.addAll(root.children);
			isAlreadyInDNF = true;
		}
		if(or.equalsIgnoreCase(operator)){
			List<TreeNode> simplifiedChildren = new ArrayList<TreeNode>(); 
			for(int i = 0; i < children.size(); i++) {
				// getDNFForm flags only the root it returns, so a child without the flag is
				// normalised in place first by the block above before its own check.
				final TreeNode t = children.get(i).removeUnsatFromDNF();
				if(t != null) {
					simplifiedChildren.add(t);
				}
			}
			// An empty list means every disjunct was unsatisfiable, and null propagates that up to
			// the caller.
			if(simplifiedChildren.size() > 0){
				this.children.clear();
				this.children.addAll(simplifiedChildren);
				return this;
			}else {
				return null;
			}
		}else if(and.equalsIgnoreCase(operator)){
			// The call both tests and rewrites: when satisfiable, this node's children are
			// replaced by merged domain bounds followed by the remaining children.
			if(canQuicklyBeDeterminedUNSAT()) {
				return null;
			}
			return this;
		}else {
			// Single comparisons and leaves cannot be pruned here and are kept unchanged.
			return this;
		}
	}
	
	/**
	 * Builds one Domain per variable compared with a number in an "and" node and returns null as
	 * soon as a domain turns empty or an equality conflicts; every child is read as a two-operand
	 * node, and comparisons between two variables or two constants are skipped.
	 */
	private HashMap<String, Domain> buildVariableDomains(){
		final HashMap<String, Domain> domainSet = new HashMap<String, Domain>();
		if(and.equalsIgnoreCase(operator)){
			for(int i = 0; i < children.size(); i++) {
				SymbolicVariable variable = null;
				Number num = null;
				final TreeNode comp = children.get(i);
				// When both sides are variables, the right one wins; when both are numbers, the
				// right number wins and no variable is found.
				if(comp.getChild(0).isSymbolicInput()) {
					variable = comp.getChild(0).getSymbolicVariable();
				}
				if(comp.getChild(1).isSymbolicInput()) {
					variable = comp.getChild(1).getSymbolicVariable();
				}
				if(comp.getChild(0).numberValue != null) {
					num = comp.getChild(0).numberValue;
				}
				if(comp.getChild(1).numberValue != null) {
					num = comp.getChild(1).numberValue;
				}
				if(num != null && variable != null) {
					Domain d = domainSet.get(variable.toString());
					if(d == null) {
						d = new Domain(variable);
						domainSet.put(variable.toString(), d);
					}
					if("=".equalsIgnoreCase(children.get(i).operator)) {
						if(d.setValue(num)) {
							// A true result from setValue is treated as a clash with an earlier
							// value for the same variable.
							return null;
						}
					}
					if("!=".equalsIgnoreCase(children.get(i).operator) || "/=".equalsIgnoreCase(children.get(i).operator)) {
						d.addExclusion(num);
					}
					if("<".equalsIgnoreCase(children.get(i).operator)) {
						d.setStrictMax(num.doubleValue());
					}
					if("<=".equalsIgnoreCase(children.get(i).operator)) {
						d.setInclusiveMax(num);
					}
					if(">".equalsIgnoreCase(children.get(i).operator)) {
						d.setStrictMin(num.doubleValue());
					}
					if(">=".equalsIgnoreCase(children.get(i).operator)) {
						d.setInclusiveMin(num);
					}
					if(d.isEmpty()) {
						return null;
					}
				}
			}
		}else {
			// A non-"and" root prints itself and ends the program.
			System.out.println("Cant call TreeNode.buildVariableDomains() on non-DNF TreeNode:");
			this.prettyDisplay(3);
			System.exit(1);
		}
		return domainSet;
	}
	/**
	 * Search for some concrete values from this tree
	 */
	public void findConcreteValues(final Map<SymbolicVariable, Number> concreteValue) {
		// Visited nodes are reset before their equality is examined, so a value found in an
		// earlier pass does not keep a stale false flag on other nodes; the operands of an "="
		// node are not visited, so their flags are not reset.
		this.canBeTrashed = true;
		// Only direct "variable = number" equalities count; (= (+ x 1) 4) records nothing because
		// neither operand is a variable leaf.
		if("=".equalsIgnoreCase(this.getOperator())) {
			if(this.getNumberOfChildren() != 2) {
				System.out.println("Equal sign with "  +this.getNumberOfChildren() +" children instead of 2 in TreeNode.findConcreteValues() !");
				System.exit(1);
			}
			Number constChild = null;
			SymbolicVariable variable = null;
			TreeNode dontTrash = null;
			for(int i = 0; i < 2; i++) {
				if(this.children.get(i).numberValue != null) {
					constChild = this.children.get(i).numberValue;
				}
				if(this.children.get(i).symbolicVariable != null) {
					variable = this.children.get(i).symbolicVariable;
					dontTrash = this.children.get(i);
				}
			}
			// A later equality for the same variable overwrites the earlier entry in the map.
			if(variable != null && constChild != null) {
				concreteValue.put(variable, constChild);
				dontTrash.canBeTrashed = false;//keep the symbolic variable that defines the concrete value
			}
		}else {
			for(int i = 0; i < this.children.size(); i++) {
				this.children.get(i).findConcreteValues(concreteValue);
			}
		}
	}
	
	/**
	 * Rebuilds every child list top-down and swaps in new number leaves; the node it is called on
	 * is never replaced itself, so a bare variable at the root stays.
	 */
	private TreeNode replaceVariableByValue(final HashMap<SymbolicVariable, Number> concreteValue) {
		final ArrayList<TreeNode> newChildren = new ArrayList<TreeNode>();
		for(final TreeNode child : children) {
			if(child.symbolicVariable != null) {
				if(child.canBeTrashed) {
					// Lookup uses the whole SymbolicVariable as key, so it depends on
					// SymbolicVariable's equality. Example: with {x → 3}, (and (= x 3) (< x y))
					// becomes (and (= x 3) (< 3 y)), the protected x keeping the equality.
					final Number value = concreteValue.get(child.symbolicVariable);
					if(value != null) {
						newChildren.add(new TreeNode(value));
					}else {
						newChildren.add(child);
					}
				}else {
					newChildren.add(child);
				}
			}else {
				newChildren.add(child.replaceVariableByValue(concreteValue));
			}
		}
		// The children list is replaced in place, so every holder of this node sees the new
		// operands.
		this.children = newChildren;
		return this;
	}
	
	/**
	 * Replace the symbolic variables whose name is a key of the map by the associated value
	 * @param variableToReplaceByConcreteValue variable name to concrete value
	 */
	public TreeNode replaceVariableByNameWithValue(final Map<String, Number> variableToReplaceByConcreteValue) {
		final ArrayList<TreeNode> newChildren = new ArrayList<TreeNode>();
		for(final TreeNode child : children) {
			if(child.symbolicVariable != null) {
				if(child.canBeTrashed) {
					// Matches on getName() alone, unlike the SymbolicVariable key used by
					// replaceVariableByValue, and it also leaves nodes with canBeTrashed false
					// untouched.
					final Number value = variableToReplaceByConcreteValue.get(child.symbolicVariable.getName());
					if(value != null) {
						newChildren.add(new TreeNode(value));
					}else {
						newChildren.add(child);
					}
				}else {
					newChildren.add(child);
				}
			}else {
				newChildren.add(child.replaceVariableByNameWithValue(variableToReplaceByConcreteValue));
			}
		}
		this.children = newChildren;
		return this;
	}
	/**
	 * For each child, repeats toDNF_comparisonCompaction until its text no longer changes, records
	 * any change on this node's flag, and then recurses into the compacted child; the map is only
	 * passed down.
	 */
	private TreeNode simplifyWithConcreteValue(final HashMap<SymbolicVariable, Number> concreteValues) {
		final ArrayList<TreeNode> newChildren = new ArrayList<TreeNode>();
		String before = null;
		TreeNode after = null;
		for(final TreeNode child : children) {
			before = child.toString();
			after = child.toDNF_comparisonCompaction();
			// Example: after substitution (< 3 5) compacts to true on the first pass, the text
			// differs, and the flag set here makes concretize run another round.
			while(!before.equalsIgnoreCase(after.toString())) {
				this.atLeastOneTransformationWasPerformed = true;
				before = after.toString();
				after = after.toDNF_comparisonCompaction();
			}
			newChildren.add(after.simplifyWithConcreteValue(concreteValues));
		}
		this.children = newChildren;
		return this;
	}
	/**
	 * Substitute symbolic by concrete values and simplify, as long as some transformation is performed.
	 */
	public void concretize() {
		if(!this.isAlreadyInDNF()) {
			System.out.println("You called TreeNode.concretize() on a non-DNF Tree node ! This should not be done.");
			System.exit(1);
		}
		if(or.equalsIgnoreCase(operator)) {//a value found in one disjunct holds in that disjunct only
			for(final TreeNode disjunct : children) {
				// getDNFForm flags only the root, so each disjunct is flagged before the call to
				// pass the check at the top of concretize.
				disjunct.setAlreadyInDNF(true);
				disjunct.concretize();
			}
			return;
		}
		// One map per conjunction, kept across passes, so values found early keep being
		// substituted later.
		final HashMap<SymbolicVariable, Number> concreteValue = new HashMap<SymbolicVariable, Number>();
		this.atLeastOneTransformationWasPerformed = true;//We still have modifications to perform as long as we can substitute a simple concrete VALUE into a symbolic VARIABLE
		// Example: (and (= x 3) (< x 5)) becomes (and (= x 3) true) in the first pass; the second
		// pass finds no new change and the loop ends.
		while(this.atLeastOneTransformationWasPerformed){
			this.atLeastOneTransformationWasPerformed = false;
			// Order matters: values are collected and the defining occurrence protected before
			// substitution, and compaction runs only after the substituted constants are in place.
			this.findConcreteValues(concreteValue);
			this.replaceVariableByValue(concreteValue);
			this.simplifyWithConcreteValue(concreteValue);					
		}
	}
	
	/**
	 * For an and() node, builds a domain for each variable compared to a constant. If one of these domains is empty, the condition is UNSAT.
	 * Otherwise the children are rebuilt from the domains and the remaining children.
	 * @return true if this formula represents a UNSAT condition, false otherwise.
	 */
	public boolean canQuicklyBeDeterminedUNSAT() {
		if(and.equalsIgnoreCase(operator)){
			// Domains are rebuilt from scratch on each call, so bounds from an earlier call never
			// leak in.
			this.var.clear();
			ArrayList<TreeNode> otherChildren = new ArrayList<TreeNode>(); 
			for(int i = 0; i < children.size(); i++) {
				// Comparisons against a fraction are not read here, because a fraction is a "/"
				// node with no numberValue; they end up among the remaining children.
				if(this.isAComparison(children.get(i).operator)) {//This is a simple comparison (e.g. a = 3)
					SymbolicVariable variable = null;
					Number num = null;
					final TreeNode comp = children.get(i);
					if(comp.getChild(0).isSymbolicInput()) {
						variable = comp.getChild(0).getSymbolicVariable();
					}
					if(comp.getChild(1).isSymbolicInput()) {
						variable = comp.getChild(1).getSymbolicVariable();
					}
					if(comp.getChild(0).numberValue != null) {
						num = comp.getChild(0).numberValue;
					}
					if(comp.getChild(1).numberValue != null) {
						num = comp.getChild(1).numberValue;
					}
					if(num != null && variable != null) {
						// Example: (< 3 x) has its constant on the left, so "<" takes the
						// strict-minimum branch below, giving x > 3, while (< x 3) sets a strict
						// maximum.
						final boolean constantOnLeft = comp.getChild(0).numberValue != null;//k < x bounds x from below
						Domain d = var.get(variable.toString());
						if(d == null) {
							d = new Domain(variable);
							var.put(variable.toString(), d);
						}
						if("=".equalsIgnoreCase(children.get(i).operator)) {
							if(d.setValue(num)) {
								// Returning early leaves the children as they were; only a
								// satisfiable result rebuilds them.
								return true;
							}
						}
						if("!=".equalsIgnoreCase(children.get(i).operator) || "/=".equalsIgnoreCase(children.get(i).operator)) {
							if(d.addExclusion(num)) {
								return true;
							}
						}
						if((constantOnLeft ? ">" : "<").equalsIgnoreCase(children.get(i).operator)) {
							d.setStrictMax(num.doubleValue());
						}
						if((constantOnLeft ? ">=" : "<=").equalsIgnoreCase(children.get(i).operator)) {
							d.setInclusiveMax(num);
						}
						if((constantOnLeft ? "<" : ">").equalsIgnoreCase(children.get(i).operator)) {
							d.setStrictMin(num.doubleValue());
						}
						if((constantOnLeft ? "<=" : ">=").equalsIgnoreCase(children.get(i).operator)) {
							d.setInclusiveMin(num);
						}
						// Checked after every comparison, so the first bound that empties a domain
						// ends the scan; for (and (> x 2) (< x 1)) the check runs with a strict
						// minimum of 2 and a strict maximum of 1.
						if(d.isEmpty()) {
							return true;//empty domain detected => UNSAT
						}
					}else {//this child does not have a concrete form comparison, we do not know how to continue
						otherChildren.add(children.get(i));
					}
				}else {
					otherChildren.add(children.get(i));
				}
			}
			// Children are rebuilt as the domain nodes, in HashMap key order, followed by the
			// unread children, so child order can differ from the input.
			children.clear();
			for(final String key : var.keySet()) {
				Domain d = var.get(key);
				TreeNode node = d.getTreeNode();
				// A domain may yield an "and" of several bounds; its children are spliced in so
				// the conjunction stays flat.
				if(and.equalsIgnoreCase(node.operator)) {
					for(TreeNode t : node.children) {
						children.add(t);
					}
				}else {
					children.add(node);
				}
			}
			for(TreeNode t : otherChildren) {
				children.add(t);
			}
			return false;//concrete domain have been built and none of them was empty => can be SAT, but need to test the other domains in the formula.
		}else {
			return false;
		}
	}
	
	/**
	 * Turn a structure into disjunctive normal form (DNF) by applying each transformation step until it no longer changes the formula.
	 * 
	 * @return the DNF form of this formula, flagged as already in DNF
	 */
	public TreeNode getDNFForm() {
        // Each stage is repeated until the toString text is stable; when a loop ends, before
        // equals the current text, so the next stage's first comparison is against the text before
        // that stage ran.
        String before = this.toString();
        TreeNode after = this.toDNF_first_step_negation_to_leaves_only();
        while(!before.equalsIgnoreCase(after.toString())) {
        	before = after.toString();
            after = after.toDNF_first_step_negation_to_leaves_only();
        }
        // Constants are merged inside sums before comparisons are compacted: (< (+ (+ x 1) 2) 5)
        // becomes (< (+ x 3) 5) and then (< x 2).
        after = after.toDNF_plusCompaction();
        while(!before.equalsIgnoreCase(after.toString())) {
        	before = after.toString();
            after = after.toDNF_plusCompaction();
        }
        after = after.toDNF_comparisonCompaction();
        while(!before.equalsIgnoreCase(after.toString())) {
        	before = after.toString();
            after = after.toDNF_comparisonCompaction();
        }
        // Distribution comes after negations are pushed down, so no "not" above an "or" can block
        // lifting it to the top.
        after = after.toDNF_second_step_bring_disjonction_on_top_of_tree();
        while(!before.equalsIgnoreCase(after.toString())) {
        	before = after.toString();
            after = after.toDNF_second_step_bring_disjonction_on_top_of_tree();
        }
        after = after.toDNF_compact_AND_in_DNF_Tree();
        while(!before.equalsIgnoreCase(after.toString())) {
        	before = after.toString();
            after = after.toDNF_compact_AND_in_DNF_Tree();
        }

        after = after.toDNF_compact_OR_in_DNF_Tree();
        while(!before.equalsIgnoreCase(after.toString())) {
        	before = after.toString();
            after = after.toDNF_compact_OR_in_DNF_Tree();
        }
        
        // True and false constants are removed last, after earlier stages have folded comparisons
        // between constants into booleans.
        after = after.toDNF_simplifies_TRUE_FALSE();
        while(!before.equalsIgnoreCase(after.toString())) {
        	before = after.toString();
            after = after.toDNF_simplifies_TRUE_FALSE();
        }
        // Only the returned root gets the flag; its children keep whatever flag they had.
        after.setAlreadyInDNF(true);
        
		return after;
	}

	/**
	 * Number and boolean leaves are rebuilt as fresh nodes and variable leaves are returned as
	 * they are; other nodes are rebuilt, not modified in place.
	 */
	public TreeNode toDNF_simplifies_TRUE_FALSE() {
		if(operator == null) {
			if(numberValue != null) {
				return new TreeNode(numberValue);
			}else if(boolValue != null) {
				return new TreeNode(boolValue);
			}else {
				return this;
			}
		}
		
		// Only a negated boolean constant is folded here; any other "not" falls through to the
		// generic rebuild at the end.
		if(not.equalsIgnoreCase(operator)) {
			if(children.size() == 1) {
				final TreeNode child = children.get(0);
				if(child.boolValue != null) {
					if(child.boolValue) {
						return new TreeNode(false);
					}else {
						return new TreeNode(true);
					}
				}
			}
		}
		
		if(and.equalsIgnoreCase(operator)) {
			// Any false conjunct makes the whole "and" false; example: (and (< x 1) false) becomes
			// false.
			for(int i = 0; i < children.size(); i++) {
				final TreeNode node = children.get(i).toDNF_simplifies_TRUE_FALSE();
				if(node.boolValue != null) {
					if(!node.boolValue) {
						return new TreeNode(false);
					}
				}
			}
			// True children are dropped, so (and true (= x 3)) becomes (and (= x 3)); the
			// one-child "and" is kept as an operator node.
			TreeNode modified = new TreeNode(and);
			for(int i = 0; i < children.size(); i++) {
				final TreeNode node = children.get(i).toDNF_simplifies_TRUE_FALSE();
				if(node.boolValue == null) {
					modified.addChild(node);
				}
			}
			if(modified.getNumberOfChildren() == 0) {
				return new TreeNode(true);
			}
			return modified;
		}else if(or.equalsIgnoreCase(operator)) {
			// A child is matched by its printed text "true", so only a literal true leaf after
			// simplification counts.
			for(int i = 0; i < children.size(); i++) {
				if("true".equalsIgnoreCase(children.get(i).toDNF_simplifies_TRUE_FALSE().toString())){
					return new TreeNode(true);
				}
			}
			// Boolean children left at this point are false and are dropped; if none remain, the
			// disjunction is false.
			TreeNode modified = new TreeNode(or);
			for(int i = 0; i < children.size(); i++) {
				final TreeNode node = children.get(i).toDNF_simplifies_TRUE_FALSE();
				if(node.boolValue == null) {//Only keep children that are not BOOL(true) or BOOL(false)
					modified.addChild(node);
				}
			}
			if(modified.getNumberOfChildren() == 0) {
				return new TreeNode(false);
			}
			return modified;
		}else {
			TreeNode modified = new TreeNode(operator);
			for(int i = 0; i < children.size(); i++) {
				modified.addChild(children.get(i).toDNF_simplifies_TRUE_FALSE());
			}
			return modified;
		}

	}

	/**
	 * Lifts the children of the first nested "and" found into its parent: (and a (and b c) d)
	 * becomes (and a b c d); the loop in getDNFForm repeats the call until none are left.
	 */
	public TreeNode toDNF_compact_AND_in_DNF_Tree() {
		if(operator == null) {
			if(numberValue != null) {
				return new TreeNode(numberValue);
			}else if(boolValue != null) {
				return new TreeNode(boolValue);
			}else {
				return this;
			}
		}
		
		if(and.equalsIgnoreCase(operator)) {
			for(int i = 0; i < children.size(); i++) {
				if(and.equalsIgnoreCase(children.get(i).operator)) {
					TreeNode topAND = new TreeNode(and);
					for(int j = 0; j < i; j++) {
						topAND.addChild(children.get(j).toDNF_compact_AND_in_DNF_Tree());
					}
					for(int j = 0; j < children.get(i).children.size(); j++) {
						topAND.addChild(children.get(i).children.get(j).toDNF_compact_AND_in_DNF_Tree());
					}
					for(int j = i + 1; j < children.size(); j++) {
						topAND.addChild(children.get(j).toDNF_compact_AND_in_DNF_Tree());
					}
					return topAND;
				}
			}
			// With no nested "and", the node is returned as is and its children are not visited.
			return this;
		}else {
			TreeNode modified = new TreeNode(operator);
			for(int i = 0; i < children.size(); i++) {
				modified.addChild(children.get(i).toDNF_compact_AND_in_DNF_Tree());
			}
			return modified;
		}
		
	}
	/**
	 * Same lifting for "or": (or a (or b c)) becomes (or a b c), one nested node per call.
	 */
	public TreeNode toDNF_compact_OR_in_DNF_Tree() {
		if(operator == null) {
			if(numberValue != null) {
				return new TreeNode(numberValue);
			}else if(boolValue != null) {
				return new TreeNode(boolValue);
			}else {
				return this;
			}
		}
		
		if(or.equalsIgnoreCase(operator)) {
			for(int i = 0; i < children.size(); i++) {
				if(or.equalsIgnoreCase(children.get(i).operator)) {
					TreeNode topOR = new TreeNode(or);
					for(int j = 0; j < i; j++) {
						topOR.addChild(children.get(j).toDNF_compact_OR_in_DNF_Tree());
					}
					for(int j = 0; j < children.get(i).children.size(); j++) {
						topOR.addChild(children.get(i).children.get(j).toDNF_compact_OR_in_DNF_Tree());
					}
					for(int j = i + 1; j < children.size(); j++) {
						topOR.addChild(children.get(j).toDNF_compact_OR_in_DNF_Tree());
					}
					return topOR;
				}
			}
			return this;
		}else {
			TreeNode modified = new TreeNode(operator);
			for(int i = 0; i < children.size(); i++) {
				modified.addChild(children.get(i).toDNF_compact_OR_in_DNF_Tree());
			}
			return modified;
		}
		
		
	}
	
	/**
	 * Distributes the first "or" found under an "and" over the other conjuncts: (and (or a b) c)
	 * becomes (or (and a c) (and b c)); further "or" nodes are handled by later calls from the
	 * loop in getDNFForm.
	 */
	public TreeNode toDNF_second_step_bring_disjonction_on_top_of_tree() {
		if(operator == null) {
			if(numberValue != null) {
				return new TreeNode(numberValue);
			}else if(boolValue != null) {
				return new TreeNode(boolValue);
			}else {
				return this;
			}
		}
		
		if(and.equalsIgnoreCase(operator)) {
			
			for(int i = 0; i < children.size(); i++) {
				if(or.equalsIgnoreCase(children.get(i).operator)) {
					TreeNode gather;
					// With more than two conjuncts, the others are grouped in a new "and"; with
					// two, the other one is used directly; an "and" with only the "or" has nothing
					// to attach.
					if(children.size() > 2) {
						gather = new TreeNode(and);
						for(int j = 0; j < children.size(); j++) {
							if(j != i) {
								gather.addChild(children.get(j));
							}
						}
					}else if ((1-i) < children.size()){
						gather = children.get(1-i);
					}else {
						gather = null;
					}
					TreeNode topOR = new TreeNode(or);
					for(int j = 0; j < children.get(i).children.size(); j++) {
						// Each disjunct gets its own "and" holding the disjunct and the gathered
						// conjuncts, which are rewritten again for every disjunct.
						TreeNode temp = new TreeNode(and);
						temp.addChild(children.get(i).children.get(j).toDNF_second_step_bring_disjonction_on_top_of_tree());
						if(gather != null) {
							temp.addChild(gather.toDNF_second_step_bring_disjonction_on_top_of_tree());
						}
						topOR.addChild(temp);
					}
					return topOR;
				}
			}
			TreeNode modified = new TreeNode(and);
			for(int i = 0; i < children.size(); i++) {
				modified.addChild(children.get(i).toDNF_second_step_bring_disjonction_on_top_of_tree());
			}
			return modified;
		}else {
			TreeNode modified = new TreeNode(operator);
			for(int i = 0; i < children.size(); i++) {
				modified.addChild(children.get(i).toDNF_second_step_bring_disjonction_on_top_of_tree());
			}
			return modified;
		}
	}
	
	/**
	 * Seven operators count as comparisons; "==" is not among them, so an "==" node is treated
	 * like arithmetic by the passes that use this test.
	 */
	private boolean isAComparison(String operator) {
		if("<".equalsIgnoreCase(operator)) {
			return true;
		}
		if("<=".equalsIgnoreCase(operator)) {
			return true;
		}
		if(">".equalsIgnoreCase(operator)) {
			return true;
		}
		if(">=".equalsIgnoreCase(operator)) {
			return true;
		}
		if("=".equalsIgnoreCase(operator)) {
			return true;
		}
		if("/=".equalsIgnoreCase(operator)) {
			return true;
		}
		if("!=".equalsIgnoreCase(operator)) {
			return true;
		}
		return false;
	}
	
	public boolean isAComparison() {
		return isAComparison(this.operator);
	}
	
	/**
	 * Compact comparisons: comparisons between two constants become "true" or "false", and a comparison between (A + c) or (A - c) and a constant k
	 * moves c to the constant side.
	 */
	public TreeNode toDNF_comparisonCompaction(){
		// Number and boolean leaves are rebuilt; a variable leaf falls through to the final return
		// and is kept as is.
		if(operator == null) {
			if(numberValue != null) {
				return new TreeNode(numberValue);
			}else if(boolValue != null) {
				return new TreeNode(boolValue);
			}
		}else {
			if(!isAComparison(operator)) {
				// Non-comparison nodes are copied and their operands compacted recursively; the
				// copy's cloned children are discarded and rebuilt through addChild, which follows
				// the clone's copied DNF flag.
				TreeNode modified = this.clone();
				modified.removeAllChildren();
				for(int i = 0; i < children.size(); i++) {
					modified.addChild(children.get(i).toDNF_comparisonCompaction());
				}
				return modified;
			}else if(children.get(0).numberValue != null && children.get(1).numberValue != null) {
				// Two constants fold to a boolean using double comparison; example: (<= 3 3)
				// becomes true and (> 1 2) becomes false.
				final Number left = children.get(0).numberValue;
				final Number right = children.get(1).numberValue;
				if("<".equalsIgnoreCase(operator)) {
					if(left.doubleValue() < right.doubleValue()) {
						return new TreeNode(true);
					}else {
						return new TreeNode(false);
					}
				}
				if("<=".equalsIgnoreCase(operator)) {
					if(left.doubleValue() <= right.doubleValue()) {
						return new TreeNode(true);
					}else {
						return new TreeNode(false);
					}
				}
				if("=".equalsIgnoreCase(operator) || "==".equalsIgnoreCase(operator)) {
					if(left.doubleValue() == right.doubleValue()) {
						return new TreeNode(true);
					}else {
						return new TreeNode(false);
					}
				}
				if(">".equalsIgnoreCase(operator)) {
					if(left.doubleValue() > right.doubleValue()) {
						return new TreeNode(true);
					}else {
						return new TreeNode(false);
					}
				}
				if(">=".equalsIgnoreCase(operator)) {
					if(left.doubleValue() >= right.doubleValue()) {
						return new TreeNode(true);
					}else {
						return new TreeNode(false);
					}
				}
				if("!=".equalsIgnoreCase(operator) || "/=".equalsIgnoreCase(operator)) {
					if(left.doubleValue() != right.doubleValue()) {
						return new TreeNode(true);
					}else {
						return new TreeNode(false);
					}
				}
			}
			// Example: (>= (+ x 2) 7) becomes (>= x 5); the sum is read as binary, the other
			// operand being found at index 1 - i.
			if("+".equalsIgnoreCase(children.get(0).operator) && children.get(1).numberValue != null) {
				TreeNode constChild = null;
				TreeNode remaining = null;
				for(int i = 0; i < children.get(0).children.size(); i++) {
					if(children.get(0).children.get(i).numberValue != null) {
						constChild = children.get(0).children.get(i);
						remaining = children.get(0).children.get(1-i);
					}
				}
				if(constChild != null) {
					final TreeNode newComp = new TreeNode(operator);
					newComp.addChild(remaining);
					// The new constant is computed in float and passed to buildFloatTree, so an
					// integral result such as 5.0 becomes an Integer leaf.
					newComp.addChild(buildFloatTree(- constChild.numberValue.floatValue() + children.get(1).numberValue.floatValue()));
					return newComp;
				}
			}
			if("+".equalsIgnoreCase(children.get(1).operator) && children.get(0).numberValue != null) {
				TreeNode constChild = null;
				TreeNode remaining = null;
				for(int i = 0; i < children.get(1).children.size(); i++) {
					if(children.get(1).children.get(i).numberValue != null) {
						constChild = children.get(1).children.get(i);
						remaining = children.get(1).children.get(1-i);
					}
				}
				if(constChild != null) {
					final TreeNode newComp = new TreeNode(operator);
					newComp.addChild(buildFloatTree(- constChild.numberValue.floatValue() + children.get(0).numberValue.floatValue()));
					newComp.addChild(remaining);
					return newComp;
				}
			}
			// Example: (< (- x 2) 5) becomes (< x 7), the subtracted constant being added to the
			// other side.
			if("-".equalsIgnoreCase(children.get(0).operator) && children.get(1).numberValue != null) {
				TreeNode constChild = null;
				TreeNode remaining = null;
				for(int i = 1; i < children.get(0).children.size(); i++) {//only (A - c): in (c - A) the constant is not the subtracted one
					if(children.get(0).children.get(i).numberValue != null) {
						constChild = children.get(0).children.get(i);
						remaining = children.get(0).children.get(1-i);
					}
				}
				if(constChild != null) {
					final TreeNode newComp = new TreeNode(operator);
					newComp.addChild(remaining);
					newComp.addChild(buildFloatTree(constChild.numberValue.floatValue() + children.get(1).numberValue.floatValue()));
					return newComp;
				}
			}
			// Example: (> 10 (- x 4)) becomes (> 14 x).
			if("-".equalsIgnoreCase(children.get(1).operator) && children.get(0).numberValue != null) {
				TreeNode constChild = null;
				TreeNode remaining = null;
				for(int i = 1; i < children.get(1).children.size(); i++) {//only (A - c): in (c - A) the constant is not the subtracted one
					if(children.get(1).children.get(i).numberValue != null) {
						constChild = children.get(1).children.get(i);
						remaining = children.get(1).children.get(1-i);
					}
				}
				if(constChild != null) {
					final TreeNode newComp = new TreeNode(operator);
					newComp.addChild(buildFloatTree(constChild.numberValue.floatValue() + children.get(0).numberValue.floatValue()));
					newComp.addChild(remaining);
					return newComp;
				}
			}
			// A comparison that matches no rule is returned unchanged with its original operands.
			return this;
		}
		return this;
	}

public void removeAllChildren() {
	children.clear();
}
	/**
	 * Transform any (A + n1) + n2 into A + (n1 + n2), n1 and n2 being numerical values
	 */
	public TreeNode toDNF_plusCompaction() {
		if(operator != null) {
			// Only "+" nodes are compacted, and a "+" that matches no rule is returned as is
			// without visiting its children.
			if("+".equalsIgnoreCase(operator)){
				TreeNode constChild = null;
				TreeNode remaining = null;
				TreeNode number = null;
				for(int i = 0; i < children.size(); i++) {
					// Remembers a constant operand of this sum; the last one found wins.
					if(children.get(i).numberValue != null) {
						constChild = children.get(i);
					}
					// A nested sum with a constant operand supplies the inner constant and the
					// remaining operand; if both inner operands are constants, the right one is
					// used.
					if("+".equalsIgnoreCase(children.get(i).operator)) {
						if(children.get(i).children.get(0).numberValue != null) {
							remaining = children.get(i).children.get(1);
							number =children.get(i).children.get(0);
						}
						if(children.get(i).children.get(1).numberValue != null) {
							remaining = children.get(i).children.get(0);
							number = children.get(i).children.get(1);
						}
					}
					// Example: (+ 2 (+ x 1)) records 2 at index 0 and (+ x 1) at index 1, and
					// returns (+ x 3).
					if(constChild != null && remaining != null) {
						final TreeNode newNode = new TreeNode("+");
						newNode.addChild(remaining);
						newNode.addChild(buildFloatTree(number.numberValue.floatValue() + constChild.numberValue.floatValue()));
						return newNode;
					}
				}
				return this;
			}else {
				// Other operators are copied and their children compacted, so sums inside
				// comparisons or connectives are reached.
				TreeNode modified = this.clone();
				modified.removeAllChildren();
				for(int i = 0; i < children.size(); i++) {
					modified.addChild(children.get(i).toDNF_plusCompaction());
				}
				return modified;
			}
		}else {
			if(numberValue != null) {
				return new TreeNode(numberValue);
			}else if(boolValue != null) {
				return new TreeNode(boolValue);
			}
			return this;
		}
	}
	
	/**
	 * Form a negation-free tree. In this form, the NOT() node are only attached to LEAF (e.g. logical comparisons, NOT() is no longer attached to
	 * logical AND/OR/NOT
	 */
	public TreeNode toDNF_first_step_negation_to_leaves_only(){
		// Number and boolean leaves are rebuilt; a variable leaf falls through to the last return
		// and is kept.
		if(operator == null) {
			if(numberValue != null) {
				return new TreeNode(numberValue);
			}else if(boolValue != null) {
				return new TreeNode(boolValue);
			}
		}else {
			if(and.equalsIgnoreCase(operator)){
				TreeNode modified = new TreeNode(and);
				for(int i = 0; i < children.size(); i++) {
					modified.addChild(children.get(i).toDNF_first_step_negation_to_leaves_only());
				}
				return modified;
			}else if(or.equalsIgnoreCase(operator)){
				TreeNode modified = new TreeNode(or);
				for(int i = 0; i < children.size(); i++) {
					modified.addChild(children.get(i).toDNF_first_step_negation_to_leaves_only());
				}
				return modified;
			}else if(not.equalsIgnoreCase(operator)){
				// A "not" with more than one child ends the program; one with no child would fail
				// at the get(0) below.
				if(children.size() > 1) {
					System.out.println("More than ONE children in NOT node in TreeNode to DNF conversion. Number is: " +children.size());
					System.exit(1);
				}
				// A negated leaf such as (not x) or (not true) stays; a negated boolean is folded
				// later by toDNF_simplifies_TRUE_FALSE.
				if(children.get(0).isLeaf()) {
					return this;
				}else{
					// De Morgan: (not (and a b)) becomes (or (not a) (not b)); the new "not" nodes
					// are pushed further down by the next call from getDNFForm.
					if(and.equalsIgnoreCase(children.get(0).operator)){
						TreeNode modified = new TreeNode(or);
						for(int i = 0; i < children.get(0).children.size(); i++) {
							TreeNode notNode = new TreeNode(not);
							notNode.addChild(children.get(0).children.get(i).toDNF_first_step_negation_to_leaves_only());
							modified.addChild(notNode);
						}
						return modified;
					}else if(or.equalsIgnoreCase(children.get(0).operator)){
						TreeNode modified = new TreeNode(and);
						for(int i = 0; i < children.get(0).children.size(); i++) {
							TreeNode notNode = new TreeNode(not);
							notNode.addChild(children.get(0).children.get(i).toDNF_first_step_negation_to_leaves_only());
							modified.addChild(notNode);
						}
						return modified;
					}else if(not.equalsIgnoreCase(children.get(0).operator)){
						// A double negation is removed and the inner operand is processed in the
						// same call.
						return children.get(0).children.get(0).toDNF_first_step_negation_to_leaves_only();
					}else if("/=".equalsIgnoreCase(children.get(0).operator)){
						// Negated comparisons are flipped, reusing the original operand nodes:
						// (not (< x 3)) becomes (>= x 3); "!=" has no case here and stays under
						// its "not".
						TreeNode eq = new TreeNode("=");
						eq.addChild(children.get(0).children.get(0));
						eq.addChild(children.get(0).children.get(1));
						return eq;
					}else if("=".equalsIgnoreCase(children.get(0).operator)){
						TreeNode eq = new TreeNode("/=");
						eq.addChild(children.get(0).children.get(0));
						eq.addChild(children.get(0).children.get(1));
						return eq;
					}else if("<".equalsIgnoreCase(children.get(0).operator)){
						TreeNode eq = new TreeNode(">=");
						eq.addChild(children.get(0).children.get(0));
						eq.addChild(children.get(0).children.get(1));
						return eq;
					}else if("<=".equalsIgnoreCase(children.get(0).operator)){
						TreeNode eq = new TreeNode(">");
						eq.addChild(children.get(0).children.get(0));
						eq.addChild(children.get(0).children.get(1));
						return eq;
					}else if(">".equalsIgnoreCase(children.get(0).operator)){
						TreeNode eq = new TreeNode("<=");
						eq.addChild(children.get(0).children.get(0));
						eq.addChild(children.get(0).children.get(1));
						return eq;
					}else if(">=".equalsIgnoreCase(children.get(0).operator)){
						TreeNode eq = new TreeNode("<");
						eq.addChild(children.get(0).children.get(0));
						eq.addChild(children.get(0).children.get(1));
						return eq;
					}else {
						return this;
					}
				}
			}else{//arithmetic logic for example
				// Comparisons and arithmetic nodes are returned without looking inside them, so a
				// "not" nested in arithmetic is not reached.
				return this;
			}
		}
		return this;
	}
	/**
	 * True for number, boolean and variable leaves, and also for an operator node that has no
	 * children yet.
	 */
	public boolean isLeaf() {
		return children.isEmpty();
	}
	public void addChild(final TreeNode tn) {
		// A node flagged as DNF accepts children only when it is an "and" or a comparison; any
		// other operator prints the tree and ends the program, and clones carry the flag too.
		if(isAlreadyInDNF) {
			addChildToDNF(tn);
		}else {
			children.add(tn);
			isAlreadyInDNF = false;
		}
	}
	public void addChildToDNF(final TreeNode tn) {
		if(isAlreadyInDNF) {
			if("and".equalsIgnoreCase(this.getOperator())) {
				children.add(tn);
			}else if(isAComparison(this.getOperator())) {//if this is just a comparing between two variables
				children.add(tn);
			}else {
				System.out.println("TreeNode.addChildToDNF() called on a non-DNF, non-comparison, TreeNode !");
				this.prettyDisplay(0);
				System.exit(1);
			}
			
		}else {
			System.out.println("TreeNode.addChildToDNF() called on a non-DNF TreeNode !");
			this.prettyDisplay(0);
			System.exit(1);
		}
	}
	
	/**
	 * Debug dump of the raw fields; children are counted but not printed.
	 */
	public void rawDisplay() {
		System.out.println("Number value " +numberValue);
		System.out.println("Bool value " +boolValue);
		System.out.println("Symbolic variable " +symbolicVariable);
		System.out.println("Operator " +operator);
		System.out.println("Number of children " +children.size());
	}
	
	/**
	 * Applies simplifyOnce until a pass reports no change; simplifyOnce edits nodes in place, so
	 * the tree this is called on is changed as well as the returned one.
	 */
	public TreeNode simplify() {
		FormulaSimplificationResult rep = simplifyOnce();
		while(rep.wasModified()) {
			rep = rep.getResult().simplifyOnce();
		}
		return rep.getResult();
	}
	
	private FormulaSimplificationResult simplifyOnce() {
		// Example: (or (and x true) false) reduces to x in one pass, since the true conjunct and
		// the false disjunct are both dropped and a single survivor replaces its parent.
		if(or.equalsIgnoreCase(operator)) {
			List<TreeNode> newChildren = new ArrayList<TreeNode>();
			boolean atLeastOneModified = false;
			for(TreeNode child : children) {
				// A true child makes the whole disjunction true and is returned at once.
				if(child.boolValue != null) {
					if(child.boolValue) {
						return new FormulaSimplificationResult(child, true);//TRUE in or
					}else {
						// Dropping a false child does not set atLeastOneModified; the removal is
						// already applied to this node's children.
						FormulaSimplificationResult r = child.simplifyOnce();
						if(r.wasModified()) {
							atLeastOneModified = true;
						}
						if(r.getResult().boolValue == null) {
							newChildren.add(r.getResult());
						}else {
							if(r.getResult().boolValue) {
								newChildren.add(r.getResult());//This recursion of FALSE returned TRUE, do add it
							}
						}
					}
				}else {
					FormulaSimplificationResult r = child.simplifyOnce();
					if(r.wasModified()) {
						atLeastOneModified = true;
					}
					if(r.getResult().boolValue == null) {
						newChildren.add(r.getResult());//This recursion of UNKNOWN did not return TRUE or FALSE, add it
					}else {
						if(r.getResult().boolValue) {
							newChildren.add(r.getResult());//This recursion of UNKNOWN returned TRUE, add it
						}//This recursion of UNKNOWN returned FALSE, do not add it
					}
				}
			}
			// Children are overwritten in place before the result is chosen, so this node is
			// changed even when it is not the node returned.
			children.clear();
			children.addAll(newChildren);
			if(newChildren.size() > 1) {
				return new FormulaSimplificationResult(this, atLeastOneModified);//Several children left, keep this node
			}else if(newChildren.isEmpty()) {
				return new FormulaSimplificationResult(new TreeNode(false), true);//Every child was FALSE
			}else {
				return new FormulaSimplificationResult(children.get(0), atLeastOneModified);//Move to only child
			}
		}else if(and.equalsIgnoreCase(operator)) {
			// Mirror of the "or" case: false wins at once, true children are dropped, and an empty
			// result becomes true.
			List<TreeNode> newChildren = new ArrayList<TreeNode>();
			boolean atLeastOneModified = false;
			for(TreeNode child : children) {
				if(child.boolValue != null) {
					if(!child.boolValue) {
						return new FormulaSimplificationResult(child, true);//FALSE in and
					}else {
						FormulaSimplificationResult r = child.simplifyOnce();
						if(r.wasModified()) {
							atLeastOneModified = true;
						}
						if(r.getResult().boolValue == null) {
							newChildren.add(r.getResult());//This recursion of TRUE did not return TRUE or FALSE, add it
						}else {
							if(!r.getResult().boolValue) {
								newChildren.add(r.getResult());//This recursion of TRUE returned FALSE, do add it
							}
						}
					}
				}else {
					FormulaSimplificationResult r = child.simplifyOnce();
					if(r.wasModified()) {
						atLeastOneModified = true;
					}
					if(r.getResult().boolValue == null) {
						newChildren.add(r.getResult());//This recursion of UNKNOWN did not return TRUE or FALSE, add it
					}else {
						if(!r.getResult().boolValue) {
							newChildren.add(r.getResult());//This recursion of UNKNOWN returned FALSE, do add it
						}//This recursion of UNKNOWN returned TRUE, do not add it
					}
				}
			}
			children.clear();
			children.addAll(newChildren);
			if(newChildren.size() > 1) {
				return new FormulaSimplificationResult(this, atLeastOneModified);//Several children left, keep this node
			}else if(newChildren.isEmpty()) {
				return new FormulaSimplificationResult(new TreeNode(true), true);//Every child was TRUE
			}else {
				return new FormulaSimplificationResult(children.get(0), atLeastOneModified);//Move to only child
			}
		}else if(not.equalsIgnoreCase(operator)) {
			// A negated boolean turns this node into the opposite boolean leaf in place.
			if(this.children.get(0).boolValue != null) {
				if(this.children.get(0).boolValue) {
					this.boolValue = false;
					this.operator = null;
					this.children.clear();
					return new FormulaSimplificationResult(this, true);
				}else {
					this.boolValue = true;
					this.operator = null;
					this.children.clear();
					return new FormulaSimplificationResult(this, true);
				}
			}else if(not.equalsIgnoreCase(this.children.get(0).getOperator())) {
				// The double negation is removed by simplifying the grandchild, which becomes the
				// result.
				return children.get(0).getChild(0).simplifyOnce();
			}else if(and.equalsIgnoreCase(this.children.get(0).getOperator())) {
				//NOT (A AND B AND C) = NOT A OR NOT B OR NOT C
				this.operator = or;
				// This node is turned into the "or" in place, and each negated conjunct is
				// simplified once, which flips a comparison child directly.
				List<TreeNode> newChildren = new ArrayList<TreeNode>();
				for(TreeNode childOfAnd : children.get(0).getChildren()) {
					TreeNode notNode = new TreeNode(not);
					notNode.addChild(childOfAnd);
					FormulaSimplificationResult r = notNode.simplifyOnce();
					newChildren.add(r.getResult());
				}
				children.clear();
				children.addAll(newChildren);
				return new FormulaSimplificationResult(this, true);
			}else if(or.equalsIgnoreCase(this.children.get(0).getOperator())) {
				//NOT (A OR B OR C) = NOT A AND NOT B AND NOT C
				this.operator = and;
				List<TreeNode> newChildren = new ArrayList<TreeNode>();
				for(TreeNode childOfAnd : children.get(0).getChildren()) {
					TreeNode notNode = new TreeNode(not);
					notNode.addChild(childOfAnd);
					FormulaSimplificationResult r = notNode.simplifyOnce();
					newChildren.add(r.getResult());
				}
				children.clear();
				children.addAll(newChildren);
				return new FormulaSimplificationResult(this, true);
			}else if("=".equalsIgnoreCase(this.children.get(0).getOperator())) {
				// Negated comparisons become the opposite comparison in place, and their operands
				// are simplified once each.
				this.operator = "/=";
				List<TreeNode> newChildren = new ArrayList<TreeNode>();
				for(TreeNode childOfEqual : children.get(0).getChildren()) {
					FormulaSimplificationResult r = childOfEqual.simplifyOnce();
					newChildren.add(r.getResult());
				}
				children.clear();
				children.addAll(newChildren);
				return new FormulaSimplificationResult(this, true);
			}else if(">".equalsIgnoreCase(this.children.get(0).getOperator())) {
				this.operator = "<=";
				List<TreeNode> newChildren = new ArrayList<TreeNode>();
				for(TreeNode childOfEqual : children.get(0).getChildren()) {
					FormulaSimplificationResult r = childOfEqual.simplifyOnce();
					newChildren.add(r.getResult());
				}
				children.clear();
				children.addAll(newChildren);
				return new FormulaSimplificationResult(this, true);
			}else if("<".equalsIgnoreCase(this.children.get(0).getOperator())) {
				this.operator = ">=";
				List<TreeNode> newChildren = new ArrayList<TreeNode>();
				for(TreeNode childOfEqual : children.get(0).getChildren()) {
					FormulaSimplificationResult r = childOfEqual.simplifyOnce();
					newChildren.add(r.getResult());
				}
				children.clear();
				children.addAll(newChildren);
				return new FormulaSimplificationResult(this, true);
			}else if(">=".equalsIgnoreCase(this.children.get(0).getOperator())) {
				this.operator = "<";
				List<TreeNode> newChildren = new ArrayList<TreeNode>();
				for(TreeNode childOfEqual : children.get(0).getChildren()) {
					FormulaSimplificationResult r = childOfEqual.simplifyOnce();
					newChildren.add(r.getResult());
				}
				children.clear();
				children.addAll(newChildren);
				return new FormulaSimplificationResult(this, true);
			}else if("<=".equalsIgnoreCase(this.children.get(0).getOperator())) {
				this.operator = ">";
				List<TreeNode> newChildren = new ArrayList<TreeNode>();
				for(TreeNode childOfEqual : children.get(0).getChildren()) {
					FormulaSimplificationResult r = childOfEqual.simplifyOnce();
					newChildren.add(r.getResult());
				}
				children.clear();
				children.addAll(newChildren);
				return new FormulaSimplificationResult(this, true);
			}else if("/=".equalsIgnoreCase(this.children.get(0).getOperator())) {
				this.operator = "=";
				List<TreeNode> newChildren = new ArrayList<TreeNode>();
				for(TreeNode childOfEqual : children.get(0).getChildren()) {
					FormulaSimplificationResult r = childOfEqual.simplifyOnce();
					newChildren.add(r.getResult());
				}
				children.clear();
				children.addAll(newChildren);
				return new FormulaSimplificationResult(this, true);
			}else {
				// Any other negated operator, including "!=", is left as it is.
				return new FormulaSimplificationResult(this, false);
			}
		}else {
			// Comparisons, arithmetic and leaves are returned unchanged and their children are not
			// visited.
			return new FormulaSimplificationResult(this, false);
		}
	}
	
	/**
	 * One line per node, indented by level spaces, with children at level + 3; example: (< 1 2) at
	 * level 0 gives "<", then "   Num: 1" and "   Num: 2".
	 */
	public StringBuffer prettyDisplayFormat(int level){
		StringBuffer spaces = new StringBuffer();
		StringBuffer display = new StringBuffer();
		for(int i = 0; i < level; i++) {
			spaces.append(" ");
		}
		if(operator == null) {
			if(numberValue != null) {
				display.append(spaces +"Num: " +numberValue.toString() +"\n");
			}else if(boolValue != null) {
				display.append(spaces +"Bool: " +boolValue.toString() +"\n");
			}else if(symbolicVariable != null) {
				display.append(spaces +symbolicVariable.toString() +"\n");
			}else {
				display.append("TreeNode with operator, numberValue, boolValue and symbolicVariable all NULL!\n");
			}
		}else {
			if(children.size() != 0) {
				display.append(spaces +operator +"\n");
				for(int i = 0; i < children.size(); i++) {
					if(children.get(i) != null) {
						display.append(children.get(i).prettyDisplayFormat(level + 3));
					}else {
						display.append("Child " +i +" is NULL!!!");
					}
					
				}
			}else {
				// A childless operator is reported in the text rather than ending the program as
				// toStringBuffer does.
				display.append("Node contains 0 childrens and operator " +spaces +operator +"\n");
			}
		}
		return display;
	}
	
	public void prettyDisplay(int level){
		System.out.println(prettyDisplayFormat(level));
	}

	public String getOperator() {
		return operator;
	}
	/**
	 * Used as the fixpoint test by every DNF stage, so two trees that print the same text are
	 * treated as equal.
	 */
	@Override
	public String toString() {
		return toStringBuffer().toString();
	}

	/**
	 * Prints prefix form "(op child ...)" recursively; any node with no operator and no leaf
	 * value, or a childless operator, prints a message and ends the program.
	 */
	public StringBuffer toStringBuffer() {
		if(operator != null){//this node is an operator such as +/not/and...
				final StringBuffer childStr = new StringBuffer();
				childStr.append("(");
				childStr.append(operator);
				for(TreeNode n : children) {
					childStr.append(" ");
					childStr.append(n.toStringBuffer());
				}
				childStr.append(")");
				if(children.size() > 0) {
					return childStr;
				}else {//an operator without children should not happen
					System.out.println("TreeNode.toString() sees a Node with the operator " +operator +" but zero children.");
					System.exit(1);
				}
		}else {//Handling leafs
			if(numberValue != null) {
				// A value with no fractional part prints as an int, so 3.0 prints as "3".
				if((numberValue.floatValue() - numberValue.intValue()) == 0) {
					return new StringBuffer(numberValue.intValue() +"");
				}else {
					// The separator is forced to '.' and grouping is turned off so the text does
					// not depend on the default locale; up to 10 decimals are kept, e.g. 2.5
					// prints "2.5".
					DecimalFormatSymbols dfs = new DecimalFormatSymbols();
					dfs.setDecimalSeparator('.');
					DecimalFormat nf = new DecimalFormat();
					nf.setMaximumFractionDigits(10);
					nf.setMinimumFractionDigits(1);
					nf.setDecimalFormatSymbols(dfs);
					nf.setGroupingUsed(false);
				return new StringBuffer(nf.format(numberValue.doubleValue()));
				}
			}else if(boolValue != null) {
				return new StringBuffer(boolValue.toString());
			}else if(symbolicVariable != null) {
				return symbolicVariable.toStringBuffer();
			}
		}
		System.out.println("Returning a NULL node !!!!");
		this.rawDisplay();
		System.exit(1);
		return new StringBuffer("Null TreeNode (should not happen)");
	}
	
	/**
	 * Stores the toStringForYices text, which also appends a true child to any empty "and" node in
	 * the tree.
	 */
	public void cacheToString() {
		cachedToString = null;
		cachedToString = toStringForYices();
	}

	/**
	 * Same prefix shape as toString, but numbers go through checkFloat so decimals print as exact
	 * fractions.
	 */
	public String toStringForYices(){
		StringBuilder sb = new StringBuilder();
		this.toStringBuilderForYices(sb);
		return sb.toString();
	}
	
	private void toStringBuilderForYices(StringBuilder sb) {
		// An empty "and" gets a true child before printing, so the output never contains "(and)";
		// the tree itself is modified, and the operator match here is exact.
		if(operator != null && operator.equals("and") && children.size() == 0) {
			this.addChild(new TreeNode(true));
		}
		if(operator == null) {//Handling leafs
			if(numberValue != null) {
				// Example: 0.25 prints as (/ 25 100) and 7 prints as 7.
				sb.append(checkFloat(numberValue));
				return;
			}else if(boolValue != null) {
				sb.append(boolValue.toString());
				return;
			}else if(isSymbolicInput()) {
				sb.append(symbolicVariable.toStringBuffer());
				return;
			}
			sb.append("Null TreeNode (should not happen)");
		}else {
			sb.append("(");
			sb.append(operator);
			for(TreeNode n : children) {
				sb.append(" ");
				n.toStringBuilderForYices(sb);
			}
			sb.append(")");
		}
	}
	
	@Override
	public TreeNode clone() {
		// Deep copy: children and the variable are cloned, number and boolean references are
		// shared, and the DNF flag is copied; canBeTrashed, cycle, step, the Domain map and the
		// cached text are left at their defaults.
		final List<TreeNode> childrenCopy = new ArrayList<TreeNode>();
		
		for(TreeNode source : children) {
			childrenCopy.add(source.clone());
		}
		TreeNode rep = new TreeNode(	operator,
									symbolicVariable != null ? symbolicVariable.clone() : symbolicVariable,
 									numberValue,
									boolValue,
									childrenCopy
								);
		rep.isAlreadyInDNF = isAlreadyInDNF;
		return rep;
	}
	
	/**
	 * toPlainString removes exponent notation first: a double printed as "1.0E10" becomes
	 * "10000000000", has no point and is printed as is.
	 */
	public static StringBuilder checkFloat(Number Num) {
		final String strNum = new BigDecimal(Num.toString()).toPlainString();
		if(!strNum.contains(".")) return new StringBuilder(strNum);
		final int afterPoint = strNum.length() - strNum.indexOf(".") - 1;
		// The unscaled value holds every digit without the point, and the denominator is 10 raised
		// to the number of decimals; example: -1.5 gives (/ -15 10).
		final String numerator = new BigDecimal(strNum).unscaledValue().toString();
		final String denominator = BigDecimal.TEN.pow(afterPoint).toString();
		StringBuilder rep = new StringBuilder();
		rep.append("(/ ");
		rep.append(numerator);
		rep.append(" ");
		rep.append(denominator);
		rep.append(")");
		return rep;
	}

	/**
	 * Called by the compaction passes with float results; example: 3.5f becomes (/ 35 10), and
	 * 5.0f becomes the Integer leaf 5.
	 */
	public static TreeNode buildFloatTree(Number num){
		return new TreeNode(num);//the constructor builds the same integer or fraction node
	}
	
	/**
	 * True for any variable leaf, whatever its SymbolicVariableType.
	 */
	private boolean isSymbolicInput() {
		if(symbolicVariable != null) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Returns null for any node that is not a variable leaf.
	 */
	public StringBuffer getVariableOrInputName() {
		if(isSymbolicInput()) {
			return symbolicVariable.toStringBuffer();
		}else {
			return null;
		}
	}

	/**
	 * Every node gets the new cycle, but only variables of type SYMBOLICINPUT are replaced, each
	 * with a new variable at nextCycle and step -1 keeping name, type and bounds.
	 */
	public void modifyNamesSymbolicInput(int nextCycle) {
		this.cycle = nextCycle;
		if(isSymbolicInput() && symbolicVariable.getSymboType() == SymbolicVariableType.SYMBOLICINPUT) symbolicVariable = new SymbolicVariable(symbolicVariable.getName(), nextCycle, -1, symbolicVariable.getType(), symbolicVariable.getSymboType(), symbolicVariable.getMin(), symbolicVariable.getMax());
		for(TreeNode n : children) {
			n.modifyNamesSymbolicInput(nextCycle);
		}
	}

	/**
	 * Any occurrence of the name counts, in a comparison or in arithmetic, whatever its cycle,
	 * step or type; names are compared exactly.
	 */
	public boolean containAConditionOnVariable(String variableName) {
		final Set<SymbolicVariable> variables = new HashSet<SymbolicVariable>();
		getSymbolicInputs(variables);
		for(final SymbolicVariable v : variables) {
			if(v.getName().equals(variableName)) return true;
		}
		return false;
	}
	/**
	 * Every node gets the new cycle and step; GLOBALVARIABLE variables move to nextCycle and take
	 * nextStep only when their step is -1, otherwise they keep their own step.
	 */
	public void modifyNamesGlobalVariable(int nextCycle, int nextStep) {
		this.cycle = nextCycle;
		this.step = nextStep;
		if(isSymbolicInput() && symbolicVariable.getSymboType() == SymbolicVariableType.GLOBALVARIABLE) {
			if(this.getSymbolicVariable().getStep() == -1) {
				symbolicVariable = new SymbolicVariable(symbolicVariable.getName(), nextCycle, nextStep, symbolicVariable.getType(), symbolicVariable.getSymboType(), symbolicVariable.getMin(), symbolicVariable.getMax());
			}else {
				symbolicVariable = new SymbolicVariable(symbolicVariable.getName(), nextCycle, this.getSymbolicVariable().getStep(), symbolicVariable.getType(), symbolicVariable.getSymboType(), symbolicVariable.getMin(), symbolicVariable.getMax());
			}
		}
		for(TreeNode n : children) {
			n.modifyNamesGlobalVariable(nextCycle, nextStep);
		}
	}
	/**
	 * Adds the matching variable objects themselves, not copies, and repeats an entry for every
	 * occurrence; BOTH matches either type.
	 */
	public void getSymbolicInputs(int cycle, int step, SymbolicVariableType symboInputType, List<SymbolicVariable> accumulationList){
		if(isSymbolicInput() && (symbolicVariable.getSymboType() == symboInputType || symboInputType == SymbolicVariableType.BOTH) && symbolicVariable.getCycle() == cycle && symbolicVariable.getStep() == step) accumulationList.add(symbolicVariable);
		for(TreeNode n : children) {
			n.getSymbolicInputs(cycle, step, symboInputType, accumulationList);
		}
	}
	
	/**
	 * Same as the cycle-and-step search but ignores the step.
	 */
	public void getSymbolicInputsCycle(int cycle, SymbolicVariableType symboInputType, List<SymbolicVariable> accumulationList){
		if(isSymbolicInput() && (symbolicVariable.getSymboType() == symboInputType || symboInputType == SymbolicVariableType.BOTH) && symbolicVariable.getCycle() == cycle) accumulationList.add(symbolicVariable);
		for(TreeNode n : children) {
			n.getSymbolicInputsCycle(cycle, symboInputType, accumulationList);
		}
	}
	/**
	 * Same search matching on step only, ignoring the cycle.
	 */
	public void getSymbolicInputsStep(int step, SymbolicVariableType symboInputType, List<SymbolicVariable> accumulationList){
		if(isSymbolicInput() && (symbolicVariable.getSymboType() == symboInputType || symboInputType == SymbolicVariableType.BOTH) && symbolicVariable.getStep() == step) accumulationList.add(symbolicVariable);
		for(TreeNode n : children) {
			n.getSymbolicInputsStep(step, symboInputType, accumulationList);
		}
	}
	
	/**
	 * At each "=" node (exact match), a variable side with the given cycle and step is recorded
	 * under its name with the number on the other side; if that side is not a plain number, the
	 * entry holds a childless "=" node instead.
	 */
	public void extractGlobalVariablesEqualities(int cycle, int step, Map<String, ExpressionValue> accumulationEqualities){
		if(operator != null && operator.compareTo("=")==0) {
			if(children.get(0).isSymbolicInput() && children.get(0).getSymbolicVariable().getCycle() == cycle && children.get(0).getSymbolicVariable().getStep() == step){
				if(children.get(1).numberValue != null) {
					accumulationEqualities.put(children.get(0).getSymbolicVariable().getName(), new ExpressionValue(children.get(1).numberValue));
				}else {
					accumulationEqualities.put(children.get(0).getSymbolicVariable().getName(), new ExpressionValue(new TreeNode("=")));
				}
			}
			if(children.get(1).isSymbolicInput() && children.get(1).getSymbolicVariable().getCycle() == cycle && children.get(1).getSymbolicVariable().getStep() == step){
				if(children.get(0).numberValue != null) {
					accumulationEqualities.put(children.get(1).getSymbolicVariable().getName(), new ExpressionValue(children.get(0).numberValue));
				}else {
					accumulationEqualities.put(children.get(1).getSymbolicVariable().getName(), new ExpressionValue(new TreeNode("=")));
				}
			}
			// The operands of an "=" are not searched further, and a later equality for the same
			// name replaces the earlier entry.
			return;
		}
		for(TreeNode n : children) {
			n.extractGlobalVariablesEqualities(cycle, step, accumulationEqualities);
		}
	}
	
	/**
	 * Same collection for "/=" nodes (exact match; "!=" is not matched), storing the excluded
	 * number or the same childless "=" node under the variable's name.
	 */
	public void extractGlobalVariablesInEqualities(int cycle, int step, Map<String, ExpressionValue> accumulationEqualities){
		if(operator != null && operator.compareTo("/=")==0) {
			if(children.get(0).isSymbolicInput() && children.get(0).getSymbolicVariable().getCycle() == cycle && children.get(0).getSymbolicVariable().getStep() == step){
				if(children.get(1).numberValue != null) {
					accumulationEqualities.put(children.get(0).getSymbolicVariable().getName(), new ExpressionValue(children.get(1).numberValue));
				}else {
					accumulationEqualities.put(children.get(0).getSymbolicVariable().getName(), new ExpressionValue(new TreeNode("=")));
				}
			}
			if(children.get(1).isSymbolicInput() && children.get(1).getSymbolicVariable().getCycle() == cycle && children.get(1).getSymbolicVariable().getStep() == step){
				if(children.get(0).numberValue != null) {
					accumulationEqualities.put(children.get(1).getSymbolicVariable().getName(), new ExpressionValue(children.get(0).numberValue));
				}else {
					accumulationEqualities.put(children.get(1).getSymbolicVariable().getName(), new ExpressionValue(new TreeNode("=")));
				}
			}
			return;
		}
		for(TreeNode n : children) {
			n.extractGlobalVariablesInEqualities(cycle, step, accumulationEqualities);
		}
	}
	
	/**
	 * Adds clones, so the set gets copies and duplicates collapse according to SymbolicVariable's
	 * equality.
	 */
	public void getSymbolicInputs(final Set<SymbolicVariable> list){
		if(isSymbolicInput()) list.add(symbolicVariable.clone());
		for(TreeNode n : children) {
			n.getSymbolicInputs(list);
		}
	}
	/**
	 * Only Float leaves report FLOAT; other numbers report INT. An operator node is FLOAT if any
	 * child is, otherwise INT, so comparisons and connectives also report INT; a fraction built
	 * from Integer leaves is INT too.
	 */
	public Type getType() {
		if(numberValue != null) {
			if(numberValue instanceof Float) {
				return Type.FLOAT;
			}else {
				return Type.INT;
			}
		}else if(boolValue != null) {
			return Type.BOOL;
		}else if(operator != null) {
			for(int i = 0; i < this.getNumberOfChildren(); i++) {
				if(this.getChild(i).getType() == Type.FLOAT) {
					return Type.FLOAT;
				}
			}
			return Type.INT;
		}else if(symbolicVariable != null) {
			return symbolicVariable.getType();
		}
		return Type.INT;//should not happen
	}

}
