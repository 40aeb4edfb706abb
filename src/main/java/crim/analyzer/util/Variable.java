package crim.analyzer.util;

import crim.analyzer.gui.DecodedVariableName;

public class Variable {

	/**
	 * Splits "name_cycle_step" or "name_cycle". For example, "speed_3_7" gives speed, cycle 3,
	 * step 7, and "a_b_7" gives a_b, step 7. Anything that does not fit comes back whole, as does
	 * "x_", because split drops trailing empty parts.
	 */
	public static DecodedVariableName splitVariableOrInputNameCycleAndStep(
			String name) {
		String[] properties = name.split("_");
		int cycle = -1;
		int step = -1;

		if (properties.length == 1) { // Not a cycle input variable, not a variable with a step in it, no special format
			return new DecodedVariableName(name);
		} else if (properties.length == 2){ //suffix number is matched on the format variable name_suffix number
			boolean isAnInteger = true;
			try {
				cycle = Integer.parseInt(properties[1]);
			} catch (NumberFormatException e) {
				isAnInteger = false;
			}
			if (isAnInteger){
				return new DecodedVariableName(properties[0], cycle);
			} else {
				return new DecodedVariableName(name);
			}
		} else { // There are at least 2 _ in the name, so try to match variable name_cycle_step format
			boolean isAnInteger = true;
			int lastElement = properties.length-1;
			try {
				step = Integer.parseInt(properties[lastElement]);
			} catch (NumberFormatException e) {
				isAnInteger = false;
			}

			// The last part is a step. The part before it decides whether the name also carries a
			// cycle.
			if (isAnInteger){ // Matched at least variable name with a final number! Maybe cycle?
				isAnInteger = true;
				lastElement--;
				try {
					cycle = Integer.parseInt(properties[lastElement]);
				} catch (NumberFormatException e) {
					isAnInteger = false;
				}
				if (isAnInteger){ // matched name and cycle
					StringBuffer rep = new StringBuffer();
					for (int i=0;i<lastElement;i++) {
						if (i == 0){
							rep.append(properties[i]);
						} else {
							rep.append("_"+properties[i]);
						}
					}
					return new DecodedVariableName(rep.toString(),cycle,step);
				} else { //matched only the name and step
					StringBuffer rep = new StringBuffer();
					for (int i=0;i<=lastElement;i++) {
						if (i == 0){
							rep.append(properties[i]);
						} else {
							rep.append("_"+properties[i]);
						}
					}
					return new DecodedVariableName(rep.toString(),step);
				}

			} else { // no number matched at all, this looks like a regular name.
				return new DecodedVariableName(name);
			}
		}
	}
}
