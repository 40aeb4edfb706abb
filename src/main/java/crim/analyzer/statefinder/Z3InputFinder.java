package crim.analyzer.statefinder;

import crim.analyzer.smt.SMT_Solver;
import crim.analyzer.smt.Z3OutputData;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Solve the formula with
 * z3 and write the model
 * on a file.
 *
 */
public class Z3InputFinder extends InputFinder{

	/**
	 * Set by execute(); subclasses decode it after super.execute() returns.
	 */
	protected Z3OutputData z3od;
	
	public static void main(String[] args) {
		Z3InputFinder infin=new Z3InputFinder(args[0]);
		infin.execute();
		System.out.println("Total search took : "+
				(infin.stepTime-infin.startedAt) +" ms");
	}
	
	public Z3InputFinder(String configFile) {
		super(configFile);
	}

	@Override
	public void execute() {
		// stepTime is taken as the start of solving, so the printed time covers only the z3 call.
		super.execute();
		z3od = z3Call();
		System.out.println("Solving the formula with Z3 took : "+
				(System.currentTimeMillis()-stepTime) +" ms");
		stepTime=System.currentTimeMillis();	
		// Unsat ends the whole process with status 0, so no subclass post-processing runs.
		if(!z3od.isSat())System.exit(0);
		String file = 
				ConfigProperties.getProperty("Z3OutputFile","noFile");
		writeZ3Output(file, z3od.getLines());
		// Reset so later steps are timed from after the model file is written.
		stepTime=System.currentTimeMillis();
		
		//then we can call the decoder on the z3od..
	}
	
	/**
	 * send the string representing the final formula
	 * to the solver using the SMT_Solver
	 * 
	 * @return the outputdata of the solver
	 */
	private Z3OutputData  z3Call(){
		SMT_Solver smtSolver=new SMT_Solver();
		Z3OutputData z3od=smtSolver.runZ3_alpha(smtFormula.toString());
		// With sat plus error lines, the errors go to stderr and the SAT message is skipped. Error
		// lines of an unsat run are never shown.
		if(z3od.isSat() && !z3od.getErrorLines().isEmpty()){
			System.out.println("Z3 outputed some errors");
			for(String line : z3od.getErrorLines()){
				System.err.println(line);
			}
			return z3od;
		}
		if(!z3od.isSat())System.out.println("UNSAT: the formula is unsat");
		else System.out.println("SAT: the formula is sat");
		return z3od;
	}
	
	/**
	 * write the content of lines into the file
	 * 
	 * @param fileName
	 * @param lines
	 */
	private void writeZ3Output(String fileName, List<String> lines) {

		FileWriter fw;
		try {
			fw = new FileWriter(fileName);
			BufferedWriter bw = new BufferedWriter(fw);
			for(String line : lines){
				// Each line is terminated with "\n"; I/O errors are printed and not rethrown.
				bw.write(line+"\n");
			}
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
}
