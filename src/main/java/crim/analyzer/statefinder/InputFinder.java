/*
 * Builds an SMT search formula asking whether the program's global state can reach a configured
 * target, then writes it to a file. main creates the finder from a configuration path and calls
 * execute. execute loads the condition clauses and deserializes the CProgram. It then prunes the
 * program's summaries through the shared static PreFilterer, turns the global variables into
 * initial values and converts each condition clause into a typed TargetClause. Finally it hands
 * these to SMTSearch and writes the indented formula to disk. The steps must run in this order
 * because each reads fields set by the earlier ones, and each step's duration is printed.
 */
package crim.analyzer.statefinder;

import crim.analyzer.CProgram;
import crim.analyzer.ExpressionValue;
import crim.analyzer.SearchAlgo.SMTSearch;
import crim.analyzer.SearchAlgo.filters.PreFilterer;
import crim.analyzer.Type;
import crim.analyzer.cycle.ConditionClauseCycle;
import crim.analyzer.cycle.GlobalVarCycle;
import crim.analyzer.cycle.Summary;
import crim.analyzer.cycle.TargetClause;
import crim.analyzer.execute.SymboExecutor;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InputFinder extends SymboExecutor{
	
	/**
	 * Null until loadCProgram runs; preFilterSummaries and createSMTSearch read it afterwards.
	 */
	CProgram cProgram;
	
	/**
	 * startedAt is taken once the condition clauses are loaded, and stepTime is reset after every
	 * step, so after execute main prints their difference as the total.
	 */
	protected long startedAt;
	protected long stepTime;
	
	/**
	 * Static and replaced by each constructor call, so all instances use the most recently created
	 * filter.
	 */
	static PreFilterer prefilterer;

	public static void main(String[] args) {
		
		// args[0] is the configuration path passed to SymboExecutor; with no argument this throws
		// ArrayIndexOutOfBoundsException.
		InputFinder infin = new InputFinder(args[0]);
		infin.execute();
		
		System.out.println("Total search took : "+(infin.stepTime-infin.startedAt)+" ms");

	}	
	
	protected List<ConditionClauseCycle> conditionClauseList=new ArrayList<ConditionClauseCycle>();
	
	protected StringBuffer smtFormula=null;
	
	/**
	 * Keyed by global name, or name-index-i for each array cell; createSMTSearch reads this field,
	 * so execute must store it first.
	 */
	Map<String,ExpressionValue> initialValues;
	
	protected int maxCycle=0;
	protected int firstCycle=0;

	public InputFinder(String configFile) {
		super(configFile);
		
		// Absent keys give 10 and 0; a non-numeric value makes the constructor throw
		// NumberFormatException.
		maxCycle=Integer.parseInt(ConfigProperties.getProperty("MaxCycle", "10"));
		firstCycle=Integer.parseInt(ConfigProperties.getProperty("FirstCycle", "0"));
		
		prefilterer= new PreFilterer();
	}

	/**
	 * 1- Load c program 
	 * 2- Load initial state
	 * 3- Load target state (yice goal)
	 * 4- Search for a path to the target state
	 */
	@Override
	public void execute(){
		
		// Runs the inherited execution before any loading here; the steps below read the inherited
		// ConfigProperties and globalVarList.
		super.execute();	
		
		// Load condition clause list
		conditionClauseList = parseCondition(ConfigProperties.getProperty("ConditionClauseFile", "NoFile"));
		
		
		startedAt=System.currentTimeMillis();
		
		//1- Load the C program: list of function and summaries
		loadCProgram();			
		
		System.out.println("CProgram loading took : "+(System.currentTimeMillis()-startedAt)+" ms");
		stepTime=System.currentTimeMillis();
		
		// Removes rejected summaries from the lists held inside cProgram, so the SMT search later
		// sees only accepted ones.
		preFilterSummaries();
		System.out.println("Prefiltering took : "+(System.currentTimeMillis()-stepTime)+" ms");
		stepTime=System.currentTimeMillis();
		
		//2- Load initial state		
		initialValues = loadInitialValues();
		System.out.println("Loading initial values took : "+(System.currentTimeMillis()-stepTime)+" ms");
		stepTime=System.currentTimeMillis();
		
		//3- Load target state
		List<TargetClause> targetList = loadTargetValue(initialValues);
		System.out.println("Loading target values took : "+(System.currentTimeMillis()-stepTime)+" ms");
		stepTime=System.currentTimeMillis();
		
		//4- generate SMT file
		smtFormula = createSMTSearch(targetList);
		System.out.println("Creating SMTSearch took : "+(System.currentTimeMillis()-stepTime)+" ms");
		stepTime=System.currentTimeMillis();
		
		//5- Write file to disk
		writeFileToDisk(ConfigProperties.getProperty("InputForYicesFile", "NoFile"),smtFormula);
		System.out.println("Writing file to disk took  : "+(System.currentTimeMillis()-stepTime)+" ms");
		stepTime=System.currentTimeMillis();
		
	}

	
	private void loadCProgram(){
		
		try {			
			// dnfTransformation, false by default, selects which serialized program file is read.
			String serializationFile=null;
			//check whether we want to read from the dnf transform
			if(Boolean.parseBoolean(ConfigProperties.getProperty("dnfTransformation", "false")))
				serializationFile=ConfigProperties.getProperty("SerializationFileDNF", "noFile");
			else 
				serializationFile=ConfigProperties.getProperty("SerializationFileNoDNF", "noFile");
						
			// An unreadable file or an unknown class prints the stack trace and ends the process
			// with status -1.
			FileInputStream fileIn = new FileInputStream(serializationFile);
	        ObjectInputStream in = new ObjectInputStream(fileIn);
	        cProgram = (CProgram) in.readObject();
	        in.close();
	        fileIn.close();
	    }catch(ClassNotFoundException e) {
	        e.printStackTrace();
	        System.exit(-1);;
	      } catch(IOException e) {
	        e.printStackTrace();
	        System.exit(-1);;
	      }
		
		
		for ( Map.Entry<String, List<Summary>> l : cProgram.getSummaries().entrySet() ) 
			System.out.println("Function "+l.getKey().toString()+" has "+l.getValue().size()+" summaries");
	}
	
		
	private void preFilterSummaries() {		
		for(List<Summary> ls: cProgram.getSummaries().values()){
			// Removing through the iterator lets the list shrink during traversal without
			// ConcurrentModificationException; a list may end up empty.
			Iterator<Summary> it= ls.iterator();
			while(it.hasNext())
				if(!prefilterer.acceptSummary(it.next()))
					it.remove();
		}
	}

	private List<TargetClause> loadTargetValue(Map<String,ExpressionValue> initialValues) {
		List<TargetClause> targetValues = new ArrayList<TargetClause>();
		for (ConditionClauseCycle ccc : conditionClauseList) {
			// The type comes from the variable's initial value, so each clause must name a
			// non-const global or a cell such as name-index-2; otherwise get returns null and
			// getType throws NullPointerException.
			Type type = initialValues.get(ccc.getVariableName()).getType();
			ExpressionValue val = null;							
			// Any type other than FLOAT or BOOL is parsed as an integer, e.g. value "5" becomes 5,
			// while "5.0" would throw NumberFormatException.
			if(type==Type.FLOAT)
				val = new ExpressionValue(Float.parseFloat(ccc.getValue()));
			else if(type==Type.BOOL)
				val = new ExpressionValue(Boolean.parseBoolean(ccc.getValue()));
			else 
				val = new ExpressionValue(Integer.parseInt(ccc.getValue()));
			
			targetValues.add(new TargetClause(ccc.getVariableName(), val, ccc.getOperator()));
		}
		return targetValues;
	}

	private Map<String, ExpressionValue> loadInitialValues() {
		
		Map<String, ExpressionValue> initialValues = new HashMap<String, ExpressionValue>();
		
		// Get inital values from global var file 
		for (GlobalVarCycle gvc : globalVarList) 
			if(!gvc.isConst())
				if(gvc.getArraySize() > 1)
					for (int i = 0; i < gvc.getArraySize(); i++) {
						// Example: a non-const global buf of array size 3 with values 4, 5, 6
						// gives keys buf-index-0, buf-index-1 and buf-index-2; size 1 or less uses
						// the plain name and only the first value.
						String cellName=gvc.getName() + "-index-" + i;
					// Only the type string float is parsed as a float; every other type is read as
					// an integer.
					if(gvc.getType().compareTo("float") == 0)
						initialValues.put((cellName), new ExpressionValue(Float.parseFloat(gvc.getValues().get(i))));
					else
						initialValues.put((cellName), new ExpressionValue(Integer.parseInt(gvc.getValues().get(i))));
				}
				else
					if(gvc.getType().compareTo("float") == 0)
						initialValues.put(gvc.getName(), new ExpressionValue(Float.parseFloat(gvc.getValues().get(0))));
					else
						initialValues.put(gvc.getName(), new ExpressionValue(Integer.parseInt(gvc.getValues().get(0))));
		
		return initialValues;
	}
	
	// Create the SMT format for a given target and a given initial state
	private StringBuffer createSMTSearch(List<TargetClause> targetValues){		
		// check whether THE BOUND model of the last cycle needs to be checked or not
		boolean checkExtraCycle = Boolean.parseBoolean(ConfigProperties.getProperty("CheckExtraCycle", "false"));
		// Passes the initialValues field, not a parameter; CheckExtraCycle defaults to false, and
		// start returns the whole formula.
		SMTSearch search = new SMTSearch(this.cProgram, targetValues, initialValues, maxCycle, firstCycle, checkExtraCycle);
		return search.start();
	}
	
	private void writeFileToDisk(String fileName,StringBuffer file){
		// Try-with-resources closes the writer; the file is overwritten, and an IOException ends
		// the process with status -1.
		try (BufferedWriter bw=new BufferedWriter(new FileWriter(fileName))) {
			bw.write(format(file.toString()));
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(-1);
		}		
	}
	
	/**
	 * Example: "(a (b))" becomes "\n   (a \n      (b))", since each '(' starts a new line indented
	 * three spaces per open level.
	 */
	private String format(String input){
		StringBuffer output=new StringBuffer();
		int nbSpace=0;
		for(int i=0; i<input.length(); i++){
			char current=input.charAt(i);
			if(current=='('){
				nbSpace+=3;
				output.append("\n"+generateSpace(nbSpace)+current);
			}
			else if(current==')'){
				// Closing brackets only lower the depth; more closes than opens push it below
				// zero, which generateSpace renders as no spaces.
				nbSpace-=3;
				output.append(current);
			}
			else
				output.append(current);
		}
		return output.toString();
	}
	
	/**
	 * Zero or a negative count returns an empty string.
	 */
	private String generateSpace(int nb){
		StringBuffer spaces=new StringBuffer();
		for(int i=0; i<nb; i++)
			spaces.append(" ");
		return spaces.toString();
	}
	
}
