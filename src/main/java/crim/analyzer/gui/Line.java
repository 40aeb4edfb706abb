package crim.analyzer.gui;

/** Offsets of one numbered line in the source pane. */
public class Line {
	/**
	 * Character offsets of this line within the source pane's text.
	 */
	int start;
	int end;

	public Line(int start, int end) {
		this.start = start;
		this.end = end;
	}
}
