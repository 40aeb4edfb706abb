/*
 * Bundles one Z3 run: sat when the trimmed first stdout line is exactly "sat", plus every stdout
 * line and every stderr line.
 */
package crim.analyzer.smt;

import java.util.List;

public class Z3OutputData {
	private boolean isSat;
	private List<String> lines;
	private List<String> errorLines;

	public Z3OutputData(boolean isSat, List<String> lines, List<String> errorLines) {
		this.isSat = isSat;
		this.lines = lines;
		this.errorLines = errorLines;
	}
	
	public boolean isSat() {
		return this.isSat;
	}

	public List<String> getLines() {
		return this.lines;
	}
	
	public List<String> getErrorLines() {
		return this.errorLines;
	}
	
}
