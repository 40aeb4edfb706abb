package crim.analyzer;

/**
 * The Enum Type. This represents the types that the variables can have.
 */
public enum Type {
	/**
	 * Variable types; SMTVariableDescriptor writes FLOAT as the Real sort.
	 */
	INT, FLOAT, BOOL
}
