package crim.analyzer.gui;

/** A variable name split into its name, cycle and step (-1 when absent). */
public class DecodedVariableName {
	String name;
	/**
	 * -1 marks a part the name lacks; the one- and two-argument constructors leave step, and the
	 * first also cycle, at -1.
	 */
	int cycle = -1;
	int step = -1;

	public DecodedVariableName(String name) {
		this.name = name;
	}

	public DecodedVariableName(String name, int cycle) {
		this.name = name;
		this.cycle = cycle;
	}

	public DecodedVariableName(String name, int cycle, int step) {
		this.name = name;
		this.cycle = cycle;
		this.step = step;
	}
}
