/*
 * Drives the CSeerMigGUI window through its actionPerformed commands, caret selection and button
 * clicks, and checks the panel contents and the files it writes. A helper thread answers file
 * choosers and message dialogs while an action runs. Summaries for both configurations are built
 * once before any test, each test opens a fresh window on the example configuration, and every
 * window is disposed after it. Files the tests write go under out/.
 */
package crim.analyzer.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import crim.analyzer.cycle.chunkPreComp.ChunkPreComp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The window's jobs, through its own handlers (needs a display: xvfb-run -a). */
class CSeerMigGUITest {
	static final String EXAMPLE = "example/cycle.properties";
	static final String VALVE = "src/test/resources/gui/valve.properties";
	CSeerMigGUI gui;
	/**
	 * Written by the helper thread in choose and read by a test after act has returned.
	 */
	String dialogMessage;

	@BeforeAll
	static void buildSummaries() {
		// out/ is created first because the configurations write their summaries there, as
		// out/valve.ser shows.
		new File("out").mkdirs();
		ChunkPreComp.main(new String[] { EXAMPLE });
		ChunkPreComp.main(new String[] { VALVE });
	}

	@BeforeEach
	void openWindow() throws Exception {
		gui = new CSeerMigGUI();
		choose("loadConfigurationFile", EXAMPLE);
	}

	@AfterEach
	void closeWindows() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	// Runs an action; the file chooser it opens (if any) gets the file, a message dialog is read and closed
	void choose(String command, String file) throws Exception {
		// The helper polls every 50 ms because invokeAndWait below blocks the test thread while a
		// modal chooser or dialog is open. It answers the first thing that shows, a chooser when a
		// file was given or a dialog holding a JOptionPane, then ends.
		Thread answer = new Thread(() -> {
			while (true) {
				if (file != null && gui.fc.isShowing()) {
					// Selecting and approving run on the event thread, where Swing components must
					// be changed.
					SwingUtilities.invokeLater(() -> {
						gui.fc.setSelectedFile(new File(file).getAbsoluteFile());
						gui.fc.approveSelection();
					});
					return;
				}
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && !find(w, JOptionPane.class).isEmpty()) {
						dialogMessage = find(w, JOptionPane.class).get(0).getMessage().toString();
						// Disposing the modal dialog lets the blocked action finish; the message
						// was copied out before.
						SwingUtilities.invokeLater(w::dispose);
						return;
					}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// A daemon, so a helper still polling cannot keep the JVM alive.
		answer.setDaemon(true);
		answer.start();
		// Returns only once the action has finished, including any modal chooser or dialog it
		// showed.
		SwingUtilities.invokeAndWait(() -> gui.actionPerformed(new ActionEvent(gui, 0, command)));
		// Stops a helper that found nothing to answer: its next sleep throws InterruptedException
		// and it returns.
		answer.interrupt();
	}

	void act(String command) throws Exception {
		choose(command, null);
	}

	/**
	 * Depth-first over the component tree, each parent before its children, so get(0) is the first
	 * match in that order.
	 */
	static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	// "name=value" of each label and the field after it
	static String shown(Container panel) {
		StringBuilder sb = new StringBuilder();
		for (Component c : panel.getComponents()) {
			// Blank labels are skipped and the panel's heading label comes first, giving for
			// example "Current Target alarm=1 Search Depth=1".
			if (c instanceof JLabel && !((JLabel) c).getText().isBlank())
				sb.append(" " + ((JLabel) c).getText());
			if (c instanceof JFormattedTextField)
				sb.append("=" + ((JFormattedTextField) c).getText());
		}
		return sb.toString().trim();
	}

	/**
	 * Relies on the window setting each label's labelFor to its field; get throws
	 * NoSuchElementException when no label has exactly that text.
	 */
	JFormattedTextField field(Container panel, String name) {
		return (JFormattedTextField) find(panel, JLabel.class).stream()
				.filter(l -> l.getText().equals(name)).findFirst().get().getLabelFor();
	}

	void setField(JFormattedTextField f, Object value) throws Exception {
		// Waits until the event thread has set the value.
		SwingUtilities.invokeAndWait(() -> f.setValue(value));
	}

	/**
	 * The text is read after dispose, which frees the native window but keeps its components; null
	 * when no showing frame is titled Summaries.
	 */
	String summaryWindow(String command) throws Exception {
		act(command);
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f.getTitle().equals("Summaries")) {
				f.dispose();
				return find(f, JTextArea.class).get(0).getText();
			}
		return null;
	}

	@Test
	void loadConfigShowsSourceStateTargetAndFilters() {
		// The source pane puts a right-aligned line number three characters wide before each line.
		assertTrue(gui.sourceCodeContent.getText().contains(" 14         level = 100;"));
		assertEquals("Current State alarm=0 count=0 heater=0 level=0 mode=0", shown(gui.interiorStatePanel));
		assertEquals("Current Target alarm=1 Search Depth=1", shown(gui.interiorTargetPanel));
		assertEquals("[SummaryLineNumber, GoThereLine, DontGoThereLine, GoThereScenario]",
				find(gui.interiorFilterPanel, JCheckBox.class).stream().map(JCheckBox::getText).toList().toString());
	}

	@Test
	void sourceLoadShowsNumberedFile() throws Exception {
		choose("loadSource", "example/program.c");
		assertTrue(gui.sourceCodeContent.getText().startsWith("  1 /* ConcreteExecutor example"));
	}

	@Test
	void stateLoadFieldAndSave() throws Exception {
		// A copy of the example globals with level's initial value 0 changed to 42, so the loaded
		// value can be seen in the panel.
		Files.writeString(new File("out/gui-state.csv").toPath(),
				Files.readString(new File("example/globals.csv").toPath()).replace("level;int;1;false;0", "level;int;1;false;42"));
		choose("loadState", "out/gui-state.csv");
		assertTrue(shown(gui.interiorStatePanel).contains("level=42"));
		setField(field(gui.interiorStatePanel, "mode"), 1);
		choose("saveState", "out/gui-state-saved.csv");
		String saved = Files.readString(new File("out/gui-state-saved.csv").toPath());
		// The saved file keeps level's loaded 42 and gives mode the edited 1, in the same
		// name;type;size;isConst;values layout.
		assertTrue(saved.contains("level;int;1;false;42\n") && saved.contains("mode;int;1;false;1\n"), saved);
	}

	@Test
	void targetSaveThenLoadReadsItBack() throws Exception {
		setField(field(gui.interiorTargetPanel, "alarm"), 0);
		choose("saveTarget", "out/gui-target.csv");
		// A header line and then one name;value;operator row per target variable.
		assertEquals("VarName;Value;Operator\nalarm;0;=\n", Files.readString(new File("out/gui-target.csv").toPath()));
		choose("loadTarget", "out/gui-target.csv");
		assertEquals("Current Target alarm=0 Search Depth=1", shown(gui.interiorTargetPanel));
		// a name that is no state variable is left out, as a word of the source is
		Files.writeString(new File("out/gui-target.csv").toPath(), "VarName;Value;Operator\nnosuch;3;=\nalarm;5;=\n");
		choose("loadTarget", "out/gui-target.csv");
		assertEquals("Current Target alarm=5 Search Depth=1", shown(gui.interiorTargetPanel));
	}

	@Test
	void wordSelectedInSourceBecomesTarget() throws Exception {
		int at = gui.sourceCodeContent.getText().indexOf("heater = 1");
		// Selecting the word makes dot and mark differ, so the caret listener passes the range to
		// the window, which adds heater to the target with value 0.
		SwingUtilities.invokeAndWait(() -> gui.sourceCodeContent.select(at, at + "heater".length()));
		assertEquals("Current Target alarm=1 heater=0 Search Depth=1", shown(gui.interiorTargetPanel));
	}

	@Test
	void deleteButtonRemovesTargetVariable() throws Exception {
		// The first delete button is alarm's, the only target variable after loading, so only the
		// depth field stays.
		SwingUtilities.invokeAndWait(() -> find(gui.interiorTargetPanel, SeerJButton.class).get(0).doClick());
		assertEquals("Current Target Search Depth=1", shown(gui.interiorTargetPanel));
	}

	@Test
	void searchCompleteModelAtTheDepthOfTheField() throws Exception {
		act("searchYicesFull");
		// At the configuration's depth of 1 no inputs reach the target; at depth 6 inputs are
		// found up to cycle 5, cycles counting from 0.
		assertTrue(dialogMessage.startsWith("UNSAT"), dialogMessage);
		setField(field(gui.interiorTargetPanel, "Search Depth"), 6);
		act("searchYicesFull");
		assertTrue(shown(gui.interiorInputPanel).contains("Cycle 5 cmd="));
	}

	@Test
	void searchAllCyclesStopsAtTheFirstDepthThenFollowInputReachesTarget() throws Exception {
		Files.copy(new File("example/globals.csv").toPath(), new File("out/gui-globals.csv").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		choose("loadState", "out/gui-globals.csv"); // Follow Input writes its end state beside it
		setField(field(gui.interiorTargetPanel, "Search Depth"), 8);
		act("searchYicesFullAllCycles");
		act("searchYicesFullAllCycles"); // a second search works as the first
		String inputs = shown(gui.interiorInputPanel);
		// The search stops at the first depth that reaches the target, so cycles 0 to 4 have
		// inputs though the field allows 8.
		assertTrue(inputs.contains("Cycle 4 cmd=") && !inputs.contains("Cycle 5"), inputs);
		act("followInputAction");
		assertTrue(shown(gui.interiorStatePanel).contains("alarm=1"), shown(gui.interiorStatePanel));
		// Follow Input's end state lands next to the loaded state file, its name given the suffix
		// _after_execution.
		assertTrue(Files.readString(new File("out/gui-globals_after_execution.csv").toPath()).contains("alarm;int;1;false;1"));
	}

	@Test
	void inputsLoadAndSave() throws Exception {
		Files.writeString(new File("out/gui-inputs-in.txt").toPath(),
				"Input cycle : 0\n------------------\ncmd_0 = 1 = INT\nflow_0 = 30 = INT\n\n"
						+ "Input cycle : 1\n------------------\ncmd_1 = 0 = INT\nflow_1 = 5 = INT\n\n");
		choose("loadInputAction", "out/gui-inputs-in.txt");
		// The panel drops each input's cycle suffix, showing cmd_0 as cmd under Cycle 0.
		assertEquals("Computed Inputs Cycle 0 cmd=1 flow=30 Cycle 1 cmd=0 flow=5", shown(gui.interiorInputPanel));
		choose("saveInputAction", "out/gui-inputs-out.txt");
		// Saving what was loaded gives back the same text, blank lines and separators included.
		assertEquals(Files.readString(new File("out/gui-inputs-in.txt").toPath()),
				Files.readString(new File("out/gui-inputs-out.txt").toPath()));
	}

	@Test
	void filterCheckBoxChangesFilteredSummariesAndTheProgramFollowed() throws Exception {
		Properties p = new Properties();
		p.load(new FileInputStream(EXAMPLE));
		p.setProperty("DontGoThereLineFile", "out/gui-dont.csv");
		p.store(new FileOutputStream("out/gui-filter.properties"), null);
		Files.writeString(new File("out/gui-dont.csv").toPath(), "line\n54\n");
		choose("loadConfigurationFile", "out/gui-filter.properties");
		JCheckBox box = find(gui.interiorFilterPanel, JCheckBox.class).stream()
				.filter(b -> b.getText().equals("DontGoThereLine")).findFirst().get();
		// Ticking the box changes only the current summaries: control keeps 11 in the original set
		// and 8 in the filtered one.
		SwingUtilities.invokeAndWait(box::doClick);
		String all = summaryWindow("displaySummariesOriginal"), filtered = summaryWindow("displaySummariesCurrent");
		assertTrue(all.contains("Function control: 11 summaries") && filtered.contains("Function control: 8 summaries"), all + filtered);
		// a search with the box ticked, then unticked: Follow Input runs every summary again (cycle 0 clamps at line 17)
		Files.writeString(new File("out/gui-dont.csv").toPath(), "line\n17\n");
		setField(field(gui.interiorTargetPanel, "alarm"), 0);
		act("searchYicesFull");
		SwingUtilities.invokeAndWait(box::doClick);
		// The inputs come from the example sequence, not from the search, so the result depends
		// only on the summaries Follow Input uses.
		choose("loadInputAction", "example/sequence.txt");
		act("followInputAction");
		assertTrue(shown(gui.interiorStatePanel).contains("alarm=1"), shown(gui.interiorStatePanel));
	}

	@Test
	void buildSummariesRewritesAndReloads() throws Exception {
		choose("loadConfigurationFile", VALVE);
		File ser = new File("out/valve.ser");
		// Setting the time to the epoch makes a rewrite by buildSummaries show up as a later time.
		ser.setLastModified(0);
		act("buildSummaries");
		assertTrue(ser.lastModified() > 0);
		// The rebuilt summaries are reloaded, so the original-summaries window lists the valve
		// program's function move.
		assertTrue(summaryWindow("displaySummariesOriginal").contains("Function move: "));
	}
}
