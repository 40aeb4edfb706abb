/*
 * Builds one read-only text from the program's map of summaries and shows it in a scrollable
 * window. The text has a count line per function and, under it, each summary's identifier, step,
 * line numbers and path condition.
 */
package crim.analyzer.gui;

import crim.analyzer.CProgram;
import crim.analyzer.cycle.Summary;

import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** A window listing the summaries of each function of a program. */
public class StaticSummaryList extends JFrame {
	private static final long serialVersionUID = 1L;

	public StaticSummaryList(CProgram program) {
		super("Summaries");
		StringBuffer text = new StringBuffer();
		for (Map.Entry<String, List<Summary>> entry : program.getSummaries().entrySet()) {
			text.append("Function " + entry.getKey() + ": " + entry.getValue().size() + " summaries\n");
			for (Summary s : entry.getValue()) {
				text.append("  Summary " + s.getIdentifier() + ", step " + s.getStep()
						+ ", lines " + s.getLineNumbers() + "\n");
				text.append("    " + s.getPathCondition() + "\n");
			}
		}
		JTextArea area = new JTextArea(text.toString(), 30, 100);
		area.setEditable(false);
		add(new JScrollPane(area));
		// Closing disposes this frame only; it does not exit the application.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setVisible(true);
	}
}
