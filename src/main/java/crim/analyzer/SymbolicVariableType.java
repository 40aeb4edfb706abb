/*
 * Kinds of symbolic variable; SymbolicVariable's shorter constructors use GLOBALVARIABLE.
 */
package crim.analyzer;

public enum SymbolicVariableType {
	GLOBALVARIABLE,
	SYMBOLICINPUT,
	CALIBRATIONVALUE,
	BOTH;
}
