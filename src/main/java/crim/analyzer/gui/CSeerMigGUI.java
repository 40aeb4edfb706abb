/*
 * Swing front end for a C program analyser: it loads a properties configuration, shows the C
 * source with line numbers, and lets the user edit a global-variable state and a target that maps
 * variables to values. A search builds an SMT formula from the filtered program, the target and
 * the state, runs Z3 on it, and decodes the inputs for each cycle into the inputs panel. Follow
 * Input then executes the current program over those inputs from the current state and writes the
 * resulting state to a CSV file. All of this runs through shared fields: currentState,
 * currentTarget, inputSequence, originalProgram, currentProgram and filters, and the regenerate
 * methods rebuild each panel from them. The constructor must build the frame before loadProperties
 * runs, and a configuration must be loaded before searching or following inputs, because both need
 * the summaries and file paths that it reads.
 */
package crim.analyzer.gui;

import crim.analyzer.CProgram;
import crim.analyzer.ExpressionValue;
import crim.analyzer.SearchAlgo.SMTSearch;
import crim.analyzer.SearchAlgo.filters.PreFilterer;
import crim.analyzer.Type;
import crim.analyzer.concrete.ConcreteExecutor;
import crim.analyzer.concrete.YicesInputExecutor;
import crim.analyzer.cycle.GlobalVarCycle;
import crim.analyzer.cycle.TargetClause;
import crim.analyzer.cycle.chunkPreComp.ChunkPreComp;
import crim.analyzer.execute.SymboExecutor;
import crim.analyzer.smt.CycleOutput;
import crim.analyzer.smt.DecodeZ3Output;
import crim.analyzer.smt.DecoderOutput;
import crim.analyzer.smt.SMT_Solver;
import crim.analyzer.smt.Z3OutputData;
import crim.analyzer.smt.Z3OutputElement;
import crim.analyzer.statefinder.SymbolicStateFinderCycle;
import crim.analyzer.util.file.Input;
import crim.analyzer.util.file.State;
import crim.analyzer.util.file.Summary;
import crim.analyzer.util.file.Target;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

/**
 * One object serves as every listener: value changes on the formatted fields, commands from
 * buttons and menu items, and item events from the filter check boxes.
 */
public class CSeerMigGUI implements PropertyChangeListener, ActionListener,
		ItemListener {

	/**
	 * Both formats are created in setUpFormats before the GUI is built, because the state, target
	 * and input panels hand them to each JFormattedTextField they create; the float format shows
	 * at least three decimals.
	 */
	private NumberFormat integerFormat;
	private NumberFormat floatFormat;

	JFrame mainFrame;
	JPanel interiorStatePanel;
	JPanel interiorTargetPanel;
	JPanel interiorInputPanel;
	JPanel sourceCodePanel;
	JPanel interiorFilterPanel;

	JScrollPane sourceCodeScrollPane;
	JScrollPane targetScrollPane;
	JScrollPane inputsScrollPane;
	JScrollPane stateScrollPane;
	JScrollPane filterScrollPane;
	JPanel exteriorInputPanel;
	JPanel exteriorStatePanel;
	JPanel exteriorTargetPanel;
	JPanel exteriorFilterPanel;
	JPanel mainPanel;

	JTextPane sourceCodeContent;

	/**
	 * One chooser is shared by every load and save dialog, so each dialog opens in the folder used
	 * last; main points it at the configuration file's folder.
	 */
	final JFileChooser fc = new JFileChooser();

	// *** Storing variable state ***
	// Text fields for all dynamically generated areas
	private ArrayList<JLabel> varNames;
	/**
	 * Row i of a panel is described by index i of its names, fields and types lists; the create
	 * methods rebuild these lists together, and propertyChange relies on them staying the same
	 * length and order.
	 */
	private ArrayList<JLabel> inputNames;
	private ArrayList<JLabel> targetNames;

	private ArrayList<JFormattedTextField> varTextFields;
	private ArrayList<JFormattedTextField> inputTextFields;
	private ArrayList<JFormattedTextField> targetTextFields;

	private ArrayList<Type> varTextFieldstypes;
	private ArrayList<Type> inputTextFieldstypes;
	private ArrayList<Type> targetTextFieldstypes;

	// Stores all possible actions
	private final String loadSourceAction = "loadSource";
	/**
	 * These strings serve as case labels in actionPerformed, so they must be compile-time
	 * constants with distinct values, or the switch will not compile.
	 */
	private final String loadStateAction = "loadState";
	private final String saveStateAction = "saveState";
	private final String loadTargetAction = "loadTarget";
	private final String saveTargetAction = "saveTarget";
	private final String loadConfigurationFileAction = "loadConfigurationFile";
	private final String searchYicesFullAction = "searchYicesFull";
	private final String searchYicesFullActionAllCycles = "searchYicesFullAllCycles";
	private final String displaySummariesCurrentProgramAction = "displaySummariesCurrent";
	private final String displaySummariesOriginalProgramAction = "displaySummariesOriginal";
	private final String buildSummariesAction = "buildSummaries";
	private final String loadInputAction = "loadInputAction";
	private final String saveInputAction = "saveInputAction";
	private final String deleteTargetVariableAction = "saveTargetVariable";
	private final String filterAction = "selectFilters";
	private final String followInputAction = "followInputAction";

	/**
	 * Number of cycles the SMT search unrolls; it starts at 1 and propertyChange updates it from
	 * the Search Depth field.
	 */
	private int searchDepth = 1;

	private JLabel searchDepthLabel;
	private JFormattedTextField searchDepthField;

	/**
	 * Filled by loadFilters from the configuration and toggled through the filter check boxes;
	 * getFilteredProgram reads the activated flags from here.
	 */
	private ArrayList<LoadedFilter> filters = new ArrayList<LoadedFilter>();

	// Initial configuration and file information
	public Properties ConfigProperties;
	/**
	 * ConfigProperties is public and is also assigned to static fields of the executors and the
	 * state finder, so they all read the same loaded configuration.
	 */
	private String confFile;
	private String functionFile;
	private String globalVarFile;
	private String calibrationFile;
	private String inputVarFile;
	private String conditionFile;
	private String cFile;
	private String currentInputFile = null;
	/**
	 * currentStateFile starts as the configured global variable file; followInput replaces it with
	 * the path of the state it writes.
	 */
	private String currentStateFile = null;
	private CProgram currentProgram;
	private CProgram originalProgram;
	/**
	 * Parsed declarations from the global variable file; Target.readTargetFromFile needs them to
	 * read a target file.
	 */
	private List<GlobalVarCycle> globalVarFileContent = new ArrayList<GlobalVarCycle>();

	/**
	 * TreeMaps keep the entries sorted by variable name, so panel rows appear in alphabetical
	 * order.
	 */
	private Map<String, ExpressionValue> currentState = new TreeMap<String, ExpressionValue>();
	private Map<String, ExpressionValue> currentTarget = new TreeMap<String, ExpressionValue>();
	/**
	 * One map of input values per cycle, where list index equals cycle number; null until inputs
	 * are loaded from a file or computed by a search.
	 */
	private List<Map<String, ExpressionValue>> inputSequence;

	/**
	 * Filled by readFile: lineNumber is the next source line number, and lines holds the start and
	 * end character offsets of each numbered line in the displayed text.
	 */
	private int lineNumber = 0;
	private ArrayList<Line> lines = new ArrayList<Line>();

	/**
	 * Menu entry point: asks for a configuration file and hands it to loadProperties(File).
	 */
	private void loadProperties() {
		// Open the file to load the configuration data from
		int returnVal = fc.showOpenDialog(mainFrame);

		// File was selected by the user
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			loadProperties(fc.getSelectedFile());
		} else {
			System.out.println("Open configuration cancelled by user.");
		}
	}

	private void loadCurrentState() {
		if (fc.showOpenDialog(mainFrame) == JFileChooser.APPROVE_OPTION) {
			File f = fc.getSelectedFile();
			loadCurrentState(f);
		} else {
			System.err.println("State loading cancelled by user");
		}
	}

	/**
	 * Records the chosen file as globalVarFile, so later state saves and followInput use it as
	 * their template, then parses both the declarations and the values before rebuilding the state
	 * panel.
	 */
	private void loadCurrentState(File f) {
		globalVarFile = f.getAbsolutePath();
		globalVarFileContent = State.parseGlobalVarFile(globalVarFile);
		currentState = State.readStateFromGlobalVarFile(globalVarFile);
		regenerateStatePanel();
	}

	private void loadCurrentTarget() {
		if (fc.showOpenDialog(mainFrame) == JFileChooser.APPROVE_OPTION) {
			File f = fc.getSelectedFile();
			loadCurrentTarget(f);
		} else {
			System.err.println("State loading cancelled by user");
		}
	}

	/**
	 * Declarations come from globalVarFile, the last loaded state file, not from f; f supplies
	 * only the target values, which replace currentTarget as a whole.
	 */
	private void loadCurrentTarget(File f) {
		globalVarFileContent = State.parseGlobalVarFile(globalVarFile);
		currentTarget = Target.readTargetFromFile(f.getAbsolutePath(),
				globalVarFileContent);
		regenerateTargetPanel();

	}

	private void revalidateEverything() {
		mainFrame.revalidate();
	}

	/**
	 * Each regenerate method follows the same order: remove the old scroll pane from its fixed
	 * exterior panel, build a new interior panel from the current map, wrap it and add it back,
	 * then revalidate so the layout picks up the new child.
	 */
	private void regenerateStatePanel() {
		exteriorStatePanel.remove(stateScrollPane);
		interiorStatePanel = createStatePanel(currentState);
		stateScrollPane = new JScrollPane(interiorStatePanel);
		stateScrollPane
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		exteriorStatePanel.add(stateScrollPane);
		exteriorStatePanel.revalidate();

	}

	private void regenerateInputsPanel() {

		exteriorInputPanel.remove(inputsScrollPane);

		interiorInputPanel = createInputsPanel();
		inputsScrollPane = new JScrollPane(interiorInputPanel);
		exteriorInputPanel.add(inputsScrollPane);

		exteriorInputPanel.revalidate();

		mainFrame.repaint();

	}

	/**
	 * Adds one check box per filter, ticked from its current activated flag; itemStateChanged
	 * finds the filter again by matching the box text to the filter name.
	 */
	private void regenerateFilterPanel() {
		exteriorFilterPanel.remove(filterScrollPane);

		interiorFilterPanel = new JPanel(new MigLayout());
		interiorFilterPanel.add(new JLabel("Filters"));
		for (LoadedFilter f : filters) {
			JCheckBox box = new JCheckBox(f.getFilterName(), f.isActivated());
			box.addItemListener(this);
			interiorFilterPanel.add(box);
		}
		filterScrollPane = new JScrollPane(interiorFilterPanel);
		exteriorFilterPanel.add(filterScrollPane);

		exteriorFilterPanel.revalidate();

		mainFrame.repaint();
	}

	private void regenerateTargetPanel() {
		exteriorTargetPanel.remove(targetScrollPane);

		interiorTargetPanel = createTargetPanel(currentTarget);
		targetScrollPane = new JScrollPane(interiorTargetPanel);
		exteriorTargetPanel.add(targetScrollPane);

		exteriorTargetPanel.revalidate();

		mainFrame.repaint();

	}

	/**
	 * Scans every key ending in "_filter": the part before it is the filter name, the key
	 * name+"File" gives its file, and the key's value gives its activation. For example,
	 * range_filter=true with rangeFile=r.txt gives LoadedFilter("range","r.txt",true); a filter
	 * key without a File key is skipped.
	 */
	private void loadFilters() {
		filters.clear();
		for (Enumeration<String> propertiesNames = (Enumeration<String>) ConfigProperties
				.propertyNames(); propertiesNames.hasMoreElements();) {
			String property = propertiesNames.nextElement();

			// Preparing file name, and reading configuration parameters
			if (property.endsWith("_filter")) {

				String properPropertyName = property.substring(0,
						property.lastIndexOf("_filter"));
				String configFile = ConfigProperties.getProperty(properPropertyName
						+ "File");

				if (configFile != null) {
					// new Boolean(String) is true only for "true", ignoring case; any other text
					// gives false.
					boolean activated = new Boolean(ConfigProperties
							.getProperty(property));

					LoadedFilter f = new LoadedFilter(properPropertyName,
							configFile, activated);

					filters.add(f);
				}

			}
		}

	}

	/**
	 * Loads a configuration and rebuilds everything from it. The steps are ordered: filters before
	 * getFilteredProgram, the global variable file before both the state and the target, and the
	 * summaries before the filtered program.
	 */
	private void loadProperties(File file) {

		confFile = file.getAbsolutePath();
		System.out.println("Configuration file set to " + confFile);

		// Load configuration parameters
		ConfigProperties = new Properties();
		// Read File
		try (FileInputStream in = new FileInputStream(confFile)) {
			// loadFilters must run before getFilteredProgram further down, since filtering reads
			// the filters list.
			ConfigProperties.load(in);

			// Load all filters
			loadFilters();

			// Set configuration for all classes
			SymbolicStateFinderCycle.ConfigProperties = ConfigProperties;
			// These classes read their settings from static fields, so they are set here before
			// any search or execution.
			ConcreteExecutor.ConfigProperties = ConfigProperties;
			SymboExecutor.ConfigProperties = ConfigProperties;

			// Constant file names
			functionFile = ConfigProperties.getProperty("FunctionFile");
			globalVarFile = ConfigProperties.getProperty("GlobalVarFile");
			calibrationFile = ConfigProperties.getProperty("CalibrationFile");
			inputVarFile = ConfigProperties.getProperty("InputVarFile");
			conditionFile = ConfigProperties.getProperty("ConditionClauseFile");
			cFile = ConfigProperties.getProperty("Cfile");
			currentStateFile = globalVarFile;

			/*
			 * GUI Management
			 */

			// Load Source Panel
			sourceCodeContent.setText(readFile(cFile));

			/*
			 * State Management
			 */
			// Fetch information from global variable file
			globalVarFileContent = State.parseGlobalVarFile(globalVarFile);
			File globVarFile = new File(globalVarFile);
			// loadCurrentState parses the same file again, sets currentState and rebuilds the
			// state panel.
			loadCurrentState(globVarFile);

			// Read all summaries
			originalProgram = Summary.loadAllSummaries(ConfigProperties);
			// originalProgram keeps every summary; currentProgram is derived from it using the
			// filters just loaded.
			currentProgram = getFilteredProgram();

			/*
			 * Target Management
			 */

			// Read Condition file from the properties
			currentTarget = Target.readTargetFromFile(conditionFile,
					globalVarFileContent);
			// The initial target comes from the ConditionClauseFile key and replaces any target
			// edited before.
			regenerateTargetPanel();

			// Building GUI with default values
			regenerateStatePanel();
			regenerateFilterPanel();

		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(mainFrame, "Can't read the configuration file " + confFile);
		}

	}

	private void setUpFormats() {

		// Decide of number format
		integerFormat = NumberFormat.getNumberInstance();
		// NumberFormat.getNumberInstance uses the default locale, so the decimal separator follows
		// the platform locale.
		floatFormat = NumberFormat.getNumberInstance();
		floatFormat.setMinimumFractionDigits(3);

	}

	/**
	 * invertOrder is passed straight to Input.readFromFile; loadInput, its only caller here,
	 * passes false.
	 */
	private void loadingInputs(String fileName, boolean invertOrder) {
		System.out.println("Loading: " + fileName);

		inputSequence = Input.readFromFile(fileName, invertOrder);

	}

	/**
	 * The constructor blocks until the frame exists; the configuration load is then queued on the
	 * event thread. Only exactly one argument triggers it, and with none the user loads a
	 * configuration from the File menu.
	 */
	public static void main(String[] args) {

		final CSeerMigGUI csmg = new CSeerMigGUI();

		// Initial load with first parameter
		final int argsCount = args.length;
		final String[] argsCopy = args;
		// Schedule a job for the event-dispatching thread
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				// Load initial context
				// Enforce existence of one argument
				if (argsCount == 1) {
					File f = new File(argsCopy[0]);
					csmg.loadProperties(f);
					csmg.fc.setCurrentDirectory(f.getParentFile());
				}

			}
		});
	}

	/**
	 * Called for "value" changes only, since every field registers with that property name. The
	 * source is matched by identity against the search-depth field, then each state row, then each
	 * target row, and the new value is stored under the row's label text. For example, entering
	 * 3.5 in the float row labelled speed runs currentState.put("speed", new
	 * ExpressionValue(3.5f)). The computed-input fields also register here but match no loop, so
	 * their edits leave inputSequence as it is.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent e) {

		Object source = e.getSource();

		if (searchDepthField == source) {

			// A JFormattedTextField backed by a NumberFormat can hold a Long or a Double, so the
			// value is cast to Number before conversion.
			searchDepth = ((Number) searchDepthField.getValue()).intValue();
			System.out.println("Search depth set to " + searchDepth);

		}

		for (int i = 0; i < varTextFields.size(); i++) {

			JFormattedTextField jft = varTextFields.get(i);
			Type type = varTextFieldstypes.get(i);

			if (source == jft) {

				if (type == Type.INT) {
					currentState.put(varNames.get(i).getText(),
							new ExpressionValue(((Number) jft.getValue())
									.intValue()));
				} else
					currentState.put(varNames.get(i).getText(),
							new ExpressionValue(((Number) jft.getValue())
									.floatValue()));

			}

		}

		for (int i = 0; i < targetTextFields.size(); i++) {

			JFormattedTextField jft = targetTextFields.get(i);
			Type type = targetTextFieldstypes.get(i);

			if (source == jft) {

				if (type == Type.INT) {
					currentTarget.put(targetNames.get(i).getText(),
							new ExpressionValue(((Number) jft.getValue())
									.intValue()));
				} else
					currentTarget.put(targetNames.get(i).getText(),
							new ExpressionValue(((Number) jft.getValue())
									.floatValue()));

			}

		}

	}

	/**
	 * Prefixes each line with its number right-aligned to three characters and records its
	 * offsets. For example, the first line "int a;" becomes "  1 int a;\n", 11 characters, giving
	 * Line(0,11), and the next line starts at 11. Numbers from 1000 up get no padding. If the file
	 * can't be opened, the error is printed and the text read so far is returned.
	 */
	private String readFile(String sourceFile) {
		StringBuffer file = new StringBuffer();
		int lastPos = 0;
		try {
			BufferedReader br = new BufferedReader(new FileReader(sourceFile));
			String line;
			lineNumber = 1;
			while ((line = br.readLine()) != null) {

				String align;
				if (lineNumber <= 9)
					align = "  " + lineNumber;
				else if (lineNumber <= 99)
					align = " " + lineNumber;
				else
					align = "" + lineNumber;

				String toAppend = align + " " + line + "\n";

				Line linePos = new Line(lastPos, lastPos + toAppend.length());

				lines.add(linePos);

				lastPos += toAppend.length();
				file.append(toAppend);

				lineNumber++;

			}
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file.toString();
	}

	// ** Computation methods **

	// Generates the current program according to the current filters
	private CProgram getFilteredProgram(List<LoadedFilter> filters) {
		PreFilterer customFilterer = new PreFilterer(filters);

		CProgram newProgram = new CProgram(originalProgram.getFunctionList(),
				new ArrayList<GlobalVarCycle>(originalProgram.getGlobalVarList()),
				originalProgram.getInputVarList());
		newProgram.setSerializationFileName(originalProgram
				.getSerializationFileName());

		for (Map.Entry<String, List<crim.analyzer.cycle.Summary>> entry : originalProgram
				.getSummaries().entrySet()) {

			// Traverse all chunks
			List<crim.analyzer.cycle.Summary> newChunk = new ArrayList<crim.analyzer.cycle.Summary>();

			for (crim.analyzer.cycle.Summary sum : entry.getValue()) {
				if (customFilterer.acceptSummary(sum))
					newChunk.add(sum);
			}
			newProgram.addChunk(entry.getKey().toString(), newChunk);
		}

		return newProgram;
	}

	private CProgram getFilteredProgram() {
		return getFilteredProgram(filters);
	}

	/**
	 * Runs currentProgram over the per-cycle inputs, starting from currentState, and makes the
	 * result the new state.
	 */
	private void followInput() {
		if (inputSequence == null || inputSequence.isEmpty()) {
			JOptionPane.showMessageDialog(mainFrame,
					"No input sequence to follow.");
		} else {
			// Run the current program over the input sequence
			YicesInputExecutor yie = new YicesInputExecutor(currentProgram,
					currentState, inputSequence);
			currentState = yie.startExecution();
			regenerateStatePanel();

			// Writing the resulting state to a file
			currentStateFile = globalVarFile.substring(0,
					globalVarFile.lastIndexOf(".")) + "_after_execution.csv";
			// globalVarFile is passed along with the destination, so the new state is written
			// using the configured file as its template.
			State.writeStateToDiskFromExpressionValueMap(globalVarFile,
					currentStateFile, currentState);

		}

	}

	private void searchYicesFull(boolean allCyclesBelow) {
		// Each target entry becomes an equality clause, so the solver looks for inputs that make
		// every target variable equal its value.
		List<TargetClause> targetValues = new ArrayList<TargetClause>();
		for (Map.Entry<String, ExpressionValue> entry : currentTarget.entrySet())
			targetValues.add(new TargetClause(entry.getKey(), entry.getValue(), "="));

		// With allCyclesBelow, the depths 1, 2, ... are tried up to the search depth
		int depth = allCyclesBelow ? 1 : searchDepth;
		CProgram program;
		Z3OutputData z3od;
		// A fresh filtered program is taken on each try, so the program that produced the result
		// is the one decoded below.
		do {
			program = getFilteredProgram();
			StringBuffer formula = new SMTSearch(program, targetValues,
					currentState, depth).start();
			z3od = new SMT_Solver().runZ3_alpha(formula.toString());
			System.out.println("Search at depth " + depth + ": "
					+ (z3od.isSat() ? "SAT" : "UNSAT"));
		} while (!z3od.isSat() && allCyclesBelow && ++depth <= searchDepth);

		if (!z3od.isSat()) {
			JOptionPane.showMessageDialog(mainFrame,
					"UNSAT: the target can't be reached within " + searchDepth
							+ " cycles.");
			return;
		}

		// Decoding the inputs of each cycle
		DecoderOutput deou = new DecodeZ3Output(z3od.getLines(), program,
				false, false).start();
		inputSequence = new ArrayList<Map<String, ExpressionValue>>();
		// One map is added per cycle from 0 to depth-1; a cycle that has no decoded output still
		// gets an empty map, so list index keeps matching cycle number.
		for (int cycle = 0; cycle < depth; cycle++) {
			Map<String, ExpressionValue> inputs = new TreeMap<String, ExpressionValue>();
			CycleOutput co = deou.getCycles().get(cycle);
			if (co != null) {
				for (Map.Entry<String, Z3OutputElement[]> entry : co
						.getInputList().entrySet()) {
					Z3OutputElement[] values = entry.getValue();
					for (int i = 0; i < values.length; i++) {
						// An input with several elements is split by index: a three-element input
						// buf gives buf-index-0 to buf-index-2, while a single element keeps the
						// plain name.
						String name = values.length == 1 ? entry.getKey()
								: entry.getKey() + "-index-" + i;
						inputs.put(name, values[i].isIntegerType()
								? new ExpressionValue(values[i].getIntValue())
								: new ExpressionValue(values[i].getFloatValue()));
					}
				}
			}
			inputSequence.add(inputs);
		}
		// Follow Input then runs the same filtered program that produced these inputs.
		currentProgram = program;
		regenerateInputsPanel();
	}

	/**
	 * Drops the variable from the target and rebuilds the target panel, which also rebuilds the
	 * target row lists used by propertyChange.
	 */
	private void removeTargetVariable(String variableName) {

		currentTarget.remove(variableName);
		regenerateTargetPanel();

		revalidateEverything();
		mainFrame.repaint();

	}

	/**
	 * Uses the pane's selected text, not the given positions. The text is added to the target only
	 * if it names a variable of the current state, with a zero of the state variable's type; this
	 * overwrites any value already targeted. For example, selecting speed where the state holds a
	 * float sets the target speed to 0.0.
	 */
	public void wordSelectedByUserInSourceCode(final int startPos,
			final int endPos) {

		String varName = sourceCodeContent.getSelectedText();

		// Select the corresponding value according to the state loaded by the
		// user
		if (currentState != null) {

			ExpressionValue v = currentState.get(varName);
			if (v != null) {

				Number n = null;
				// Generate initial value
				if (v.getType() == Type.INT) {
					n = new Integer(0);
				} else
					n = new Float(0.0f);

				// Add to target
				currentTarget.put(varName, new ExpressionValue(n));

				regenerateTargetPanel();

			}
		}
	}

	/**
	 * The column constraints right-align the labels in the first column and let the value fields
	 * grow to fill the second. Rows are taken from currentState; the parameter only decides, by
	 * its null check, whether any rows are built.
	 */
	private JPanel createStatePanel(Map<String, ExpressionValue> globalState) {
		JPanel interiorStatePanel = new JPanel(new MigLayout("fillx",
				"[right]rel[grow,fill]", ""));
		interiorStatePanel.add(new JLabel("Current State"), "wrap");

		varNames = new ArrayList<JLabel>();
		varTextFields = new ArrayList<JFormattedTextField>();
		varTextFieldstypes = new ArrayList<Type>();

		if (globalState != null) {
			for (Map.Entry<String, ExpressionValue> entry : currentState
					.entrySet()) {

				String varName = entry.getKey();
				ExpressionValue value = entry.getValue();

				JLabel label = new JLabel(varName);
				varNames.add(label);

				JFormattedTextField tf;
				Type type = Type.INT;

				// Values that aren't integers get a float field and are tagged FLOAT, so
				// propertyChange stores edits back as floats.
				if (value.isInteger()) {
					tf = new JFormattedTextField(integerFormat);
					tf.setValue(new Integer(value.getNumberValue().intValue()));
					tf.setColumns(10);
					tf.addPropertyChangeListener("value", this);

				} else {
					tf = new JFormattedTextField(floatFormat);
					tf.setValue(new Float(value.getNumberValue().floatValue()));
					tf.setColumns(10);
					tf.addPropertyChangeListener("value", this);
					type = Type.FLOAT;
				}

				varTextFields.add(tf);
				varTextFieldstypes.add(type);

				// automatic alignement
				label.setLabelFor(tf);
				interiorStatePanel.add(label, "align left");
				interiorStatePanel.add(tf, "align left");

				// The blank label takes up a third cell before the row wraps.
				JLabel cheating = new JLabel("     ");
				interiorStatePanel.add(cheating, "wrap");

			}

		}

		return interiorStatePanel;
	}

	/**
	 * Builds the same rows as the state panel, plus a delete button that carries the row's
	 * variable name; its command sends actionPerformed to removeTargetVariable.
	 */
	private JPanel createTargetPanel(Map<String, ExpressionValue> target) {
		JPanel interiorTargetPanel = new JPanel(new MigLayout());
		interiorTargetPanel.add(new JLabel("Current Target"), "wrap");

		targetNames = new ArrayList<JLabel>();
		targetTextFields = new ArrayList<JFormattedTextField>();
		targetTextFieldstypes = new ArrayList<Type>();

		if (target != null) {

			int i = 0;

			for (Map.Entry<String, ExpressionValue> entry : currentTarget
					.entrySet()) {

				String varName = entry.getKey();
				ExpressionValue value = entry.getValue();

				JLabel label = new JLabel(varName);
				targetNames.add(label);

				JFormattedTextField tf;
				Type type = Type.INT;

				if (value.isInteger()) {
					tf = new JFormattedTextField(integerFormat);
					tf.setValue(new Integer(value.getNumberValue().intValue()));
					tf.setColumns(10);
					tf.addPropertyChangeListener("value", this);

				} else {
					tf = new JFormattedTextField(floatFormat);
					tf.setValue(new Float(value.getNumberValue().floatValue()));
					tf.setColumns(10);
					tf.addPropertyChangeListener("value", this);
					type = Type.FLOAT;
				}

				targetTextFields.add(tf);
				targetTextFieldstypes.add(type);

				// automatic alignement
				label.setLabelFor(tf);
				interiorTargetPanel.add(label);
				interiorTargetPanel.add(tf);

				// Add Delete field
				SeerJButton delete = new SeerJButton("delete");
				delete.setTargetVariableName(label.getText());
				delete.setActionCommand(deleteTargetVariableAction);
				i++;
				delete.addActionListener(this);
				interiorTargetPanel.add(delete);

				JLabel cheating = new JLabel("     ");
				interiorTargetPanel.add(cheating, "wrap");

			}

		}

		// The search-depth field is created again each time the panel is rebuilt, starting from
		// the current searchDepth, so the last entered depth survives a rebuild.
		searchDepthLabel = new JLabel("Search Depth");
		searchDepthField = new JFormattedTextField(integerFormat);
		searchDepthField.setValue(new Integer(searchDepth));
		searchDepthField.setColumns(10);
		searchDepthField.addPropertyChangeListener("value", this);
		searchDepthLabel.setLabelFor(searchDepthField);
		interiorTargetPanel.add(searchDepthLabel);
		interiorTargetPanel.add(searchDepthField, "wrap");

		return interiorTargetPanel;
	}

	/**
	 * Shows a "Cycle i" heading, counting from 0, followed by one labelled field per input of that
	 * cycle. The fields display values only; no list here records their types for writing edits
	 * back.
	 */
	public JPanel createInputsPanel() {

		inputNames = new ArrayList<JLabel>();
		inputTextFields = new ArrayList<JFormattedTextField>();

		interiorInputPanel = new JPanel(new MigLayout());
		interiorInputPanel.add(new JLabel("Computed Inputs"), "wrap");

		JLabel cycle;

		int i = 0;
		if (inputSequence != null) {

			for (Map<String, ExpressionValue> inputCurrentCyle : inputSequence) {
				cycle = new JLabel("Cycle " + i);
				interiorInputPanel.add(cycle, "wrap");

				for (Map.Entry<String, ExpressionValue> entry : inputCurrentCyle
						.entrySet()) {

					String input = entry.getKey();
					ExpressionValue value = entry.getValue();

					JLabel label = new JLabel(input);
					inputNames.add(label);

					JFormattedTextField tf;

					if (value.isInteger()) {
						tf = new JFormattedTextField(integerFormat);
						tf.setValue(new Integer(value.getNumberValue()
								.intValue()));
						tf.setColumns(10);
						tf.addPropertyChangeListener("value", this);

					} else {
						tf = new JFormattedTextField(floatFormat);
						tf.setValue(new Float(value.getNumberValue()
								.floatValue()));
						tf.setColumns(10);
						tf.addPropertyChangeListener("value", this);
					}

					inputTextFields.add(tf);

					// automatic alignement
					label.setLabelFor(tf);
					interiorInputPanel.add(label);
					interiorInputPanel.add(tf, "wrap");

				}
				i++;

			}

		}

		return interiorInputPanel;
	}
	/**
	 * Each menu item's action command selects a case in actionPerformed.
	 */
	private JMenuBar createMenuBar() {
		JMenuBar menuBar = new JMenuBar();
		// Building the Menu
		JMenu fileMenu = new JMenu("File");
		fileMenu.setMnemonic(KeyEvent.VK_F);
		fileMenu.getAccessibleContext().setAccessibleDescription(
				"The only menu in this program that has menu items");

		JMenuItem loadCItem = new JMenuItem("Load Config File", KeyEvent.VK_L);
		loadCItem.setActionCommand(loadConfigurationFileAction);
		loadCItem.addActionListener(this);
		fileMenu.add(loadCItem);

		// Add to menubar
		menuBar.add(fileMenu);

		// Building the Search Menu
		JMenu searchMenu = new JMenu("Search");

		JMenuItem searchTarget = new JMenuItem("Search Complete Model");
		searchTarget.setActionCommand(searchYicesFullAction);
		searchTarget.addActionListener(this);
		searchMenu.add(searchTarget);

		JMenuItem searchTargetAllCycles = new JMenuItem(
				"Search Complete Model and All Cycles");
		searchTargetAllCycles.setActionCommand(searchYicesFullActionAllCycles);
		searchTargetAllCycles.addActionListener(this);
		searchMenu.add(searchTargetAllCycles);

		JMenuItem followInput = new JMenuItem("Follow Input");
		followInput.setActionCommand(followInputAction);
		followInput.addActionListener(this);
		searchMenu.add(followInput);

		// Add to menu bar
		menuBar.add(searchMenu);

		// Building the Summary Menu
		JMenu summaryMenu = new JMenu("Summaries");

		JMenuItem displayAllSummary = new JMenuItem("Display All Summaries");
		displayAllSummary.setActionCommand(displaySummariesOriginalProgramAction);
		displayAllSummary.addActionListener(this);
		summaryMenu.add(displayAllSummary);

		JMenuItem displayFilteredSummary = new JMenuItem(
				"Display Filtered Summaries");
		displayFilteredSummary.setActionCommand(displaySummariesCurrentProgramAction);
		displayFilteredSummary.addActionListener(this);
		summaryMenu.add(displayFilteredSummary);

		JMenuItem buildSummaries = new JMenuItem("Build Summaries");
		buildSummaries.setActionCommand(buildSummariesAction);
		buildSummaries.addActionListener(this);
		summaryMenu.add(buildSummaries);

		// Add to menu bar
		menuBar.add(summaryMenu);
		return menuBar;

	}

	/**
	 * The main panel lays out three columns, each at least 300 pixels wide, and cells fill in the
	 * order they are added, wrapping after the third column. The source and input panes each span
	 * three rows. Each dynamic panel sits inside a fixed exterior panel, so the regenerate methods
	 * can swap its scroll pane without touching the main layout.
	 */
	public void createAndShowGUI() {
		// Creation du panel principal
		mainFrame = new JFrame("CRIM C-Seer - Prototype Demonstration");
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		mainPanel = new JPanel(new MigLayout("wrap 3", // 3 columns
				"[grow, fill, 300::][fill, 300::][fill,300::]",
				"[][grow, fill,200::][][ grow,fill,200::]"));

		// Adding Menu Bar

		mainFrame.setJMenuBar(createMenuBar());

		JButton loadSource = new JButton("Load");
		loadSource.addActionListener(this);
		loadSource.setActionCommand(loadSourceAction);
		JButton saveSource = new JButton("Save");
		saveSource.addActionListener(this);
		// The Save source button has no action command and stays disabled.
		saveSource.setEnabled(false);

		JPanel sourceButtonPanel = new JPanel(new MigLayout());
		sourceButtonPanel.add(loadSource);
		sourceButtonPanel.add(saveSource);

		mainPanel.add(sourceButtonPanel);

		JButton loadInputs = new JButton("Load");
		loadInputs.setActionCommand(loadInputAction);
		loadInputs.addActionListener(this);

		JButton saveInputs = new JButton("Save");
		saveInputs.setActionCommand(saveInputAction);
		saveInputs.addActionListener(this);

		JPanel inputButtonPanel = new JPanel(new MigLayout());
		inputButtonPanel.add(loadInputs);
		inputButtonPanel.add(saveInputs);

		mainPanel.add(inputButtonPanel);

		JButton loadState = new JButton("Load");
		loadState.setActionCommand(loadStateAction);
		loadState.addActionListener(this);

		JButton saveState = new JButton("Save");
		saveState.setActionCommand(saveStateAction);
		saveState.addActionListener(this);

		JPanel stateButtonPanel = new JPanel(new MigLayout());
		stateButtonPanel.add(loadState);
		stateButtonPanel.add(saveState);

		mainPanel.add(stateButtonPanel);

		// *** Creating Source Code Panel ***

		sourceCodeContent = new JTextPane();

		sourceCodeContent.setText("");

		// Adding a caret listener
		SourceCodeCaretListener myCaretListener = new SourceCodeCaretListener(this);
		sourceCodeContent.addCaretListener(myCaretListener);

		sourceCodeScrollPane = new JScrollPane(sourceCodeContent);

		mainPanel.add(sourceCodeScrollPane, "span 1 3");

		/*
		 * Create Input panel
		 */

		interiorInputPanel = createInputsPanel();
		inputsScrollPane = new JScrollPane(interiorInputPanel);
		exteriorInputPanel = new JPanel(new MigLayout("", "grow, fill",
				"grow, fill"));
		exteriorInputPanel.add(inputsScrollPane);

		mainPanel.add(exteriorInputPanel, "span 1 3");

		interiorStatePanel = createStatePanel(currentState);

		stateScrollPane = new JScrollPane(interiorStatePanel);

		stateScrollPane
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		// Build panel
		exteriorStatePanel = new JPanel(new MigLayout("", "fill", "fill"));
		exteriorStatePanel.add(stateScrollPane);

		mainPanel.add(exteriorStatePanel, "wrap");

		/*
		 * Target Management
		 */

		JButton loadTarget = new JButton("Load");
		loadTarget.addActionListener(this);
		loadTarget.setActionCommand(loadTargetAction);

		JButton saveTarget = new JButton("Save");
		saveTarget.addActionListener(this);
		saveTarget.setActionCommand(saveTargetAction);

		JPanel targetButtonPanel = new JPanel(new MigLayout());
		targetButtonPanel.add(loadTarget);
		targetButtonPanel.add(saveTarget);

		mainPanel.add(targetButtonPanel);

		interiorTargetPanel = createTargetPanel(currentTarget);
		targetScrollPane = new JScrollPane(interiorTargetPanel);

		exteriorTargetPanel = new JPanel(new MigLayout("", "fill", "fill"));
		exteriorTargetPanel.add(targetScrollPane);

		mainPanel.add(exteriorTargetPanel);

		/*
		 * Filter Management
		 */

		interiorFilterPanel = new JPanel(new MigLayout());
		filterScrollPane = new JScrollPane(interiorFilterPanel);

		exteriorFilterPanel = new JPanel(new MigLayout("", "grow, fill", "fill"));
		exteriorFilterPanel.add(filterScrollPane);

		mainPanel.add(exteriorFilterPanel, "span 3");

		// ***Show everything ***
		mainFrame.add(mainPanel);

		mainFrame.pack();
		mainFrame.setVisible(true);
	}

	/**
	 * Formats are set up first because building the panels uses them. invokeAndWait blocks until
	 * the frame is built, so the constructor must not be called on the event dispatch thread,
	 * where invokeAndWait throws an Error.
	 */
	public CSeerMigGUI() {

		setUpFormats();

		// Schedule a job for the event-dispatching thread:
		// creating and showing this application's GUI.
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run() {
					createAndShowGUI();
				}
			});
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs the chunk precomputation with the current configuration path, then reloads the
	 * summaries and filters them again; a configuration must have been loaded first, so confFile
	 * is set.
	 */
	private void rebuildAllSummaries() {
		new ChunkPreComp(confFile).execute();
		originalProgram = Summary.loadAllSummaries(ConfigProperties);
		currentProgram = getFilteredProgram();
	}

	/**
	 * Dispatches on the action command string; a command that matches no case does nothing.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {

		// Do action according to the search
		String actionCommand = event.getActionCommand();

		switch (actionCommand) {

		case loadSourceAction:
			loadSource();
			break;
		case loadStateAction:
			loadCurrentState();
			break;
		case saveStateAction:
			saveState();
			break;
		case loadTargetAction:
			loadCurrentTarget();
			break;
		case saveTargetAction:
			saveTarget();
			break;
		case loadConfigurationFileAction:
			loadProperties();
			break;
		case searchYicesFullAction:
			searchYicesFull(false);
			break;
		case searchYicesFullActionAllCycles:
			searchYicesFull(true);
			break;
		case buildSummariesAction:
			rebuildAllSummaries();
			break;
		case displaySummariesCurrentProgramAction:
			// Filtered summaries are derived from the filters as they are ticked at this moment.
			new StaticSummaryList(getFilteredProgram(filters));
			break;
		case displaySummariesOriginalProgramAction:
			new StaticSummaryList(originalProgram);
			break;
		case saveInputAction:
			saveInput();
			break;
		case loadInputAction:
			loadInput();
			break;

		case followInputAction:
			followInput();
			break;
		case deleteTargetVariableAction:
			// Only the delete buttons built in createTargetPanel carry this command, so the source
			// is a SeerJButton holding its row's variable name.
			SeerJButton sjb = (SeerJButton) event.getSource();
			removeTargetVariable(sjb.getTargetVariableName());
			break;
		}

	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		// Filters are matched to the box by name, ignoring case; every matching filter gets the
		// new state.
		JCheckBox checkBox = (JCheckBox) event.getSource();

		if (filters != null) {
			for (LoadedFilter f : filters) {
				if (f.getFilterName().equalsIgnoreCase(checkBox.getText())) {
					if (event.getStateChange() == ItemEvent.SELECTED)
						f.setActivated(true);
					else if (event.getStateChange() == ItemEvent.DESELECTED)
						f.setActivated(false);

				}

			}
		}
		// Follow Input runs the program of the filters as they are ticked now
		currentProgram = getFilteredProgram();

	}

	/**
	 * Writes the current per-cycle inputs, whether loaded or computed, to the chosen file.
	 */
	private void saveInput() {
		int returnVal = fc.showSaveDialog(mainFrame);

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();

			Input.writeToDisk(inputSequence, file.getAbsolutePath());
		} else {
			System.out.println("Open command cancelled by user.");
		}
	}

	/**
	 * Replaces inputSequence with the inputs read from the chosen file, in file order, and shows
	 * them.
	 */
	private void loadInput() {
		int returnVal = fc.showOpenDialog(mainFrame);

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			loadingInputs(file.getAbsolutePath(), false);
			regenerateInputsPanel();

		} else {
			System.out.println("Open command cancelled by user.");
		}
	}

	/**
	 * Like followInput, passes globalVarFile as the template for writing the edited state to the
	 * chosen file.
	 */
	private void saveState() {
		int returnVal = fc.showSaveDialog(mainFrame);

		if (returnVal == JFileChooser.APPROVE_OPTION) {

			File file = fc.getSelectedFile();

			State.writeStateToDiskFromExpressionValueMap(globalVarFile,
					file.getAbsolutePath(), currentState);
		} else {
			System.out.println("Open command cancelled by user.");
		}
	}

	/**
	 * Writes the current target map, including any edits made in the panel, to the chosen file.
	 */
	private void saveTarget() {
		int returnVal = fc.showSaveDialog(mainFrame);

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();

			Target.writeTargetToDiskFromExpressionValueMap(
					file.getAbsolutePath(), currentTarget);
		} else {
			System.out.println("Open command cancelled by user.");
		}

	}

	/**
	 * Only replaces the displayed text; cFile and the analysed program stay the same, while
	 * readFile keeps adding offsets to lines.
	 */
	private void loadSource() {
		int returnVal = fc.showOpenDialog(mainFrame);

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			sourceCodeContent.setText(readFile(file.getAbsolutePath()));
		} else {
			System.out.println("Open command cancelled by user.");
		}
	}
}
