/*
 * Holds one formal parameter's declared type text, name and array flag, and maps that type text to
 * the analyzer's Type and to an SMT sort.
 */
package crim.analyzer;

import java.io.Serializable;

/** A formal parameter of a function. */
public class Parameter implements Serializable {
	private static final long serialVersionUID = 1L;
	String type;
	String name;
	boolean isArray;

	public Parameter(String type, String name, boolean isArray) {
		this.type = type;
		this.name = name;
		this.isArray = isArray;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public boolean isArray() {
		return isArray;
	}

	public Type getTypeType() {
		return StringToType.getType(type);
	}

	// The SMT sort, as InputCycle.typeToString() gives it
	public String typeToString() {
		// The match ignores case, and any other type text, float included, falls through to Real.
		if (type.equalsIgnoreCase("bool"))
			return "Bool";
		else if (type.equalsIgnoreCase("int"))
			return "Int";
		else
			return "Real";
	}
}
