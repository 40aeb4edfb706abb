package crim.analyzer.cycle;

import java.io.Serializable;
import java.util.List;

public class GlobalVarCycle implements Serializable, Comparable<GlobalVarCycle>{

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** The name of the global variable. */
	String name;
	
	/** The type of the global variable. */
	String type;
	
	/** The values initialising the global variable. */
	List<String> values;
	
	/** Whether the global variable is constant. */
	boolean isConst;
	
	/**
	 * The values list is kept as given.
	 */
	public GlobalVarCycle(String name, String type, boolean isConst, List<String> values){
	  this.name = name;
      this.type = type;    
      this.values = values;    
      this.isConst = isConst;  
      
	}
	
	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public List<String> getValues() {
		return values;
	}
	
	/**
	 * The size is the number of initial values, so a scalar given one value has size 1.
	 */
	public int getArraySize() {
		return values.size();
	}

	public boolean isConst() {
		return isConst;
	}

	/**
	 * Ordered by name only: two variables with the same name compare equal whatever their types.
	 */
	public int compareTo(GlobalVarCycle o) {
		return this.getName().compareTo(o.getName());
	}

}
