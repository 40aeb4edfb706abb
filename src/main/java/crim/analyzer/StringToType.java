/*
 * Maps a type name to Type, ignoring case; any other name, such as "char", falls back to INT.
 */
package crim.analyzer;

public class StringToType {

	public static Type getType(String s) {
		if (s.equalsIgnoreCase("int"))
			return Type.INT;
		if (s.equalsIgnoreCase("float"))
			return Type.FLOAT;
		if (s.equalsIgnoreCase("bool"))
			return Type.BOOL;
		return Type.INT;
	}
}
