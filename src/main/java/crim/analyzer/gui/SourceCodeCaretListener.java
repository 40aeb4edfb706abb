package crim.analyzer.gui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/** Tells the GUI when the user selects text in the source pane. */
public class SourceCodeCaretListener implements CaretListener {
	CSeerMigGUI gui;

	public SourceCodeCaretListener(CSeerMigGUI gui) {
		this.gui = gui;
	}

	@Override
	public void caretUpdate(CaretEvent e) {
		// Dot equal to mark is a bare caret move, not a selection. The GUI always gets start
		// before end, whichever way the user dragged.
		if (e.getDot() != e.getMark())
			gui.wordSelectedByUserInSourceCode(Math.min(e.getDot(), e.getMark()),
					Math.max(e.getDot(), e.getMark()));
	}
}
