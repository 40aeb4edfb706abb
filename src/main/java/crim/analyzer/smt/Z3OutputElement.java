/*
 * Parses one Z3 model line, "(define-fun NAME () TYPE VALUE)", into a name, a step number, an
 * optional array index, a type and an int or float value; decode fills the fields or exits the
 * JVM. Names are "name&step" for variables and "name-index-i&step" for array elements, and the
 * array form is tried first. Elements can also be built directly from a name, type and value,
 * leaving no step or index. formattedName renders "name[i]", which compareTo uses, and getCycle
 * looks the step up in a map of modification records.
 */
package crim.analyzer.smt;

import crim.analyzer.SearchAlgo.SMTModified;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Represents a single element of the Z3 output. Represents only an array element or a variable (not both)
 *
 */
public class Z3OutputElement implements Comparable<Z3OutputElement>{
	private String line = "";
	private boolean array = false;
	
	private int index = -1;					// set only for arrays, -1 by default
	private String variableOrArrayName = "";
	
	private boolean integerType = true; // by default, integer
	private int intValue = 0;
	private float floatValue = 0.0f;
	
	/**
	 * Step number from the name's "&" suffix; stays -1 for elements built from a name, type and
	 * value.
	 */
	private int globalStepNumber = -1;
	
	private boolean cutAtSix = false;
	
	public Z3OutputElement(String line, boolean cutAtSix) {
		this.line = line;
		this.cutAtSix = cutAtSix;
		this.decode();
	}
	
	/**
	 * Any type other than exactly "int" (case matters) stores the value as a float.
	 */
	public Z3OutputElement(String name, String type, Number value) {
		this.variableOrArrayName = name;
		if (type.compareTo("int") == 0) {
			this.integerType = true;
			this.intValue = value.intValue();
		} else {
			this.integerType = false;
			this.floatValue = value.floatValue();
		}
	}

	public int getGlobalStepNumber() {
		return globalStepNumber;
	}
	
	/**
	 * A formatted output of this element. It contains only the element name and value but without any useless Z3 output
	 */
	public String formattedOutput() {
		StringBuffer rep = new StringBuffer();
		rep.append(variableOrArrayName);
		if (array) {
			rep.append("["+index+"]");
		}
		rep.append("=");
		if (integerType) {
			rep.append(intValue);
		} else {
            // The English locale fixes '.' as the decimal mark and turning grouping off avoids
            // "12,345.5". Without cutAtSix the default of at most three fraction digits applies,
            // so 0.123456 prints as 0.123; with it, 0.5 prints as 0.500000.
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
            DecimalFormat df = (DecimalFormat)nf;
            df.setGroupingUsed(false);

            if (cutAtSix) {
            	df.setMaximumFractionDigits(6);
            	df.setMinimumFractionDigits(6);
            }
    		rep.append(df.format(floatValue));
		}
		return rep.toString();
	}
	
	public String formattedName() {
		StringBuffer rep = new StringBuffer();
		rep.append(variableOrArrayName);
		if (array) {
			rep.append("["+index+"]");
		}
		return rep.toString();
	}

	
	/**
	 * @param arrayNameSMT : for ex. array-index-2&0
	 * @return true if and only variableOrArrayName, array, index and globalStepnumber were successfully set.
	 */
	private boolean canDecodeAsArray(String arrayNameSMT) {
		// For "arr-index-2&0" the dash split gives "arr", "index" and "2&0", and the ampersand
		// split then sets index 2 and step 0; other token counts, or a second token other than
		// "index", return false with fields possibly already set.
		String indexNumbers = "";
		StringTokenizer st = new StringTokenizer(arrayNameSMT, "-");
		if (st.hasMoreElements()) {
			variableOrArrayName = st.nextToken();
			if (st.hasMoreElements()) {
				String isArray = st.nextToken();
				if (!("index".equalsIgnoreCase(isArray))) {
					return false;
				}
				if (st.hasMoreElements()) {
					indexNumbers = st.nextToken();
					if (st.hasMoreElements()) {
						return false;
					} else {
						StringTokenizer st2 = new StringTokenizer(indexNumbers, "&");
							if (st2.hasMoreElements()) {
								index = Integer.parseInt(st2.nextToken());
								if (st2.hasMoreElements()) {
									globalStepNumber = Integer.parseInt(st2.nextToken());
								} else {
									return false;
								}
							} else {
								return false;
							}
						
						array = true;
						return true;
					}
				}				
				else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
		
	}
	
	private boolean canDecodeAsVariable(String variableNameSMT) {
		// For "x&4" sets the name to x and the step to 4; a name without "&" returns false, and a
		// non-numeric step throws NumberFormatException.
		StringTokenizer st = new StringTokenizer(variableNameSMT, "&");
		if (st.hasMoreElements()) {
			variableOrArrayName = st.nextToken();
			if (st.hasMoreElements()) {
				String globalStepNumberRead = st.nextToken();
				globalStepNumber = Integer.parseInt(globalStepNumberRead);
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
	
	private void decodeType(String smtType) {
		// Accepts Real or Int, ignoring case; any other sort exits the JVM.
		if ("Real".equalsIgnoreCase(smtType)) {
			integerType = false;
			return;
		}
		if ("Int".equalsIgnoreCase(smtType)) {
			integerType = true;
			return;
		}
		System.out.println("Unknown type in SMT results: "+smtType);
		System.exit(1);
	}
	
	private void decodeIntValue(String smtValue) {
		intValue = Integer.parseInt(smtValue);
	}
	
	/**
	 * Sets the floatValue field of this Z3OutputElement
	 * @param smtValue numerator and denominator separated by whitespace, for example "0 2"
	 */
	private void decodeFloatValue(String smtValue) {
		String numerator = "";
		String denominator = "";
		

		// Splits on whitespace, so "1.0 4.0" gives 0.25f; a single token exits the JVM.
		StringTokenizer st = new StringTokenizer(smtValue);
		if (st.hasMoreElements()) {
			numerator = st.nextToken();
			float f1 = Float.parseFloat(numerator);
			if (st.hasMoreElements()) {
				denominator = st.nextToken();
				float f2 = Float.parseFloat(denominator);
				floatValue = f1/f2;
				return;
			} else {
				System.out.println("Cannot decode this Real: "+numerator+" "+denominator);
				System.out.println("Maybe no /(// present?");
				System.exit(1);
			}
		} else {
			System.out.println("Cannot decode this Real: "+numerator+" "+denominator);
			System.out.println("Maybe no /(// present?");
			System.exit(1);
		}
	}
	
	/**
	 * Sets the fields of this Z3OutputElement
	 */
	private void decode() {
		// Parentheses and "/" act as delimiters, so "(define-fun x&4 () Int 7)" yields
		// "define-fun", "x&4", "Int" and "7", and the empty argument list vanishes.
		StringTokenizer st = new StringTokenizer(this.line, " ()/", false);
		st.nextToken(); // skip "define-fun"
		if (st.hasMoreElements()) {
			String name = st.nextToken();
			if (canDecodeAsArray(name)) {
				
			} else {
				if (canDecodeAsVariable(name)) {
					
				} else {
					System.out.println("Cannot decode: "+line);
					System.exit(1);
				}
			}
			
			if (st.hasMoreElements()) {
				decodeType(st.nextToken());
			} else {
				System.out.println("Cannot decode: "+line);
				System.exit(1);
			} 
		} else {
			System.out.println("Cannot decode: "+line);
			System.exit(1);
		}

		String value = st.nextToken();
		// Z3 writes a negative number as "(- 7)", which splits into "-" and "7"; joining them
		// gives "-7".
		if ("-".equalsIgnoreCase(value)) {
			value += st.nextToken();
		}
		
		
		if (integerType) {
			decodeIntValue(value);
		} else {
			// maybe we need to add two more tokens before actually decoding the value.
			if (st.hasMoreElements()) {
				// A rational such as "(/ (- 1.0) 4.0)" yields "-1.0" and then "4.0", which decode
				// together to -0.25.
				String nextFloat = st.nextToken();
				if ("-".equalsIgnoreCase(nextFloat)) {
					nextFloat += st.nextToken();
				}
				
				decodeFloatValue(value+" "+nextFloat);
			} else { // happens when the expression is for instance "(define-fun my_variable () Real -1.0)
				floatValue = Float.parseFloat(value);
			}
		}
	}

	public String getLine() {
		return line;
	}

	public boolean isArray() {
		return array;
	}

	public Integer getIndex() {
		// Returns null while index keeps its default -1, which is how getCycle tells variables
		// from array elements.
		if (index != -1) {
			return index;
		}
		return null;
	}
	
	public String getVariableOrArrayName() {
		return variableOrArrayName;
	}

	public boolean isIntegerType() {
		return integerType;
	}

	public int getIntValue() {
		return intValue;
	}

	public float getFloatValue() {
		return floatValue;
	}
	
	@Override
	public int compareTo(Z3OutputElement other) {
		// Compares names and indexes as text, so "a[10]" sorts before "a[2]".
		return this.formattedName().compareTo(other.formattedName());
	}

	public int getCycle(Map<Integer, List<SMTModified>> modified) {
		// Returns the first cycle, in the map's iteration order, holding a record with this step
		// and this name (case ignored, "name-index-i" for arrays), or -1 if none matches.
		for (Integer cycle: modified.keySet()) {
			for (SMTModified t: modified.get(cycle)) {
				if (t.getStepId() == globalStepNumber) {
					if (getIndex() != null) { // this is an array
						if (t.getVariableName().equalsIgnoreCase(getVariableOrArrayName()+"-index-"+getIndex())) {
							return cycle;
						}		
					} else {
						if (t.getVariableName().equalsIgnoreCase(getVariableOrArrayName())) {
							return cycle;
						}		
					}
				}
			}
		}
		return -1;
	}

	
}
