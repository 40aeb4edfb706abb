package crim.analyzer.gui;

import javax.swing.JButton;

/** A button that remembers the target variable it deletes. */
public class SeerJButton extends JButton {
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setTargetVariableName is called; the button's text is separate from it.
	 */
	String targetVariableName;

	public SeerJButton(String text) {
		super(text);
	}

	public String getTargetVariableName() {
		return targetVariableName;
	}

	public void setTargetVariableName(String targetVariableName) {
		this.targetVariableName = targetVariableName;
	}
}
