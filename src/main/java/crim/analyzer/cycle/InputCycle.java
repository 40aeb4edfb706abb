/*
 * Describes one cycle input by name, type, array size and min/max bounds kept as text. Instances
 * sort by name, and the type maps to Bool, Int or Real.
 */
package crim.analyzer.cycle;

import java.io.Serializable;

public class InputCycle implements Serializable, Comparable<InputCycle>{

  private static final long serialVersionUID = 1L;
	String name;
	String type;
	int arraySize;
	String min;
	String max;
	
	
	public InputCycle(String name, String type, int arraySize, String min, String max){
		this.name = name;
		this.type = type;
		this.arraySize = arraySize;
		this.min = min;
		this.max = max;
	}
	
	public String getName(){
		return this.name;
	}
	
	public String getType(){
		return this.type;
	}
	
	/**
	 * Matching ignores case: "bool" gives Bool, "int" gives Int, and any other type falls back to
	 * Real.
	 */
	public String typeToString(){
		if(type.equalsIgnoreCase("bool")) return "Bool";
		else if(type.equalsIgnoreCase("int")) return "Int";
		else return "Real";
	}

	public int getArraySize(){
		return this.arraySize;
	}
	
	public String getMin() {
		return min;
	}

	public String getMax() {
		return max;
	}

	public int compareTo(InputCycle other) {
		//Compare according to the name	
		return this.getName().compareTo(other.getName());
	}
}
