package crim.analyzer.cycle;

import java.io.Serializable;

public class CycleFunction implements Serializable{

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** The name of the function. */
	String name;
	
	/** In the case of multiple intervals. The frequency of the function : 1 if the function is executed each cycle.*/
	int frequency;
	
	/** In the case of multiple intervals. Indicates the cycle number at which the function will be activated (cycleNumber<frequency).*/
	int cycleNumber;
	
	/** Indicates whether or not the function is a leaf function.*/
	boolean isLeaf;
	
	/** Indicates whether or not the function is schedulable in a normal schedule.*/
	boolean isSchedulable;
	

	/**
	 * cycleNumber is not set here and stays 0 until setCycleNumber; isDueAt ignores it.
	 */
	public CycleFunction(String name, int frequency, boolean isLeaf, boolean isSchedulable){
		this.name = name;
		this.frequency = frequency;
		this.isLeaf = isLeaf;
		this.isSchedulable = isSchedulable;
	}
	
	public String getName(){
		return name;
	}
	
	public int getFrequency(){
		return frequency;
	}
	
	// Run in this cycle, as SMTSearch schedules the functions: schedulable, and cycle % frequency == 0 (frequency 0: the first cycle only)
	public boolean isDueAt(int cycle){
		// E.g. frequency 3 is due at cycles 0, 3, 6. A negative frequency is never due, and a
		// function that is not schedulable never runs.
		return isSchedulable && (frequency > 0 ? cycle % frequency == 0 : frequency == 0 && cycle == 0);
	}
	
	public int getCycleNumber(){
		return cycleNumber;
	}
	
	public void setCycleNumber(int cycleNumber){
		this.cycleNumber = cycleNumber;
	}
	
	public boolean isLeaf(){
		return isLeaf;
	}
	
	public boolean isSchedulable(){
		return this.isSchedulable;
	}
	
}
