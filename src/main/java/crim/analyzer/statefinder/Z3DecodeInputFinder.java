/*
 * Decodes the Z3 model into values for each cycle and reports them in four ways. execute runs the
 * inherited solving step first. That step ends the process on an unsat result, so decodeZ3 gets a
 * model, and DecodeZ3Output turns its lines into a DecoderOutput keyed by cycle. The four
 * reporting methods share that one DecoderOutput: inputs to stdout, inputs to the
 * GeneratedInputFile file, last-cycle globals merged into a copy of GlobalVarFile, and inputs plus
 * globals to stdout. Each printed cycle number is the key plus firstCycle.
 */
package crim.analyzer.statefinder;

import crim.analyzer.execute.SymboExecutor;
import crim.analyzer.smt.CycleOutput;
import crim.analyzer.smt.DecodeZ3Output;
import crim.analyzer.smt.DecoderOutput;
import crim.analyzer.smt.Z3OutputElement;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class Z3DecodeInputFinder extends Z3InputFinder{

	/**
	 * Expects the configuration file path as the only argument; the time printed is stepTime minus
	 * startedAt after execute returns.
	 */
	public static void main(String[] args) {
		Z3DecodeInputFinder infin=new Z3DecodeInputFinder(args[0]);
		infin.execute();
		System.out.println("Total search took : "+
				(infin.stepTime-infin.startedAt) +" ms");
	}
	
	public Z3DecodeInputFinder(String configFile) {
		super(configFile);
	}

	@Override
	public void execute() {
		super.execute();
		// Must follow super.execute, which sets z3od; the print methods below would fail on a null
		// result.
		DecoderOutput deou = decodeZ3();
		//---- show inputs on stdout
		printInputs(deou); 
		//---- write inputs on file
		printInputsToFile(deou);
		//---- write output on file
		printGlobalVar(deou);
		//---- show output and inputs on stdout
		printGlobalVariablesAndInputs(deou);
	}

	private DecoderOutput decodeZ3() {
		if(!z3od.isSat())return null;
		DecodeZ3Output dz3o = 
				new DecodeZ3Output(z3od.getLines(), cProgram, true, false);
		return dz3o.start();
	}

	private void printGlobalVariablesAndInputs(DecoderOutput deou) {
		// English locale, exactly six fraction digits and no grouping, so 1234.5 prints as
		// 1234.500000 and 0.1 as 0.100000.
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
		DecimalFormat df = (DecimalFormat)nf;
		df.setMaximumFractionDigits(6);
		df.setMinimumFractionDigits(6);
		df.setGroupingUsed(false);
		
		Map<Integer,CycleOutput> cycleList = deou.getCycles();
		for(Map.Entry<Integer,CycleOutput> cycle : cycleList.entrySet()){
			System.out.println("## Cycle "+(cycle.getKey().intValue()+firstCycle));
			
			// The TreeMap sorts the names of both maps together; globals go in after inputs, so a
			// global sharing an input's name replaces it.
			Map<String,Z3OutputElement[]> sortedMap = new TreeMap<String,Z3OutputElement[]>();
			sortedMap.putAll(cycle.getValue().getInputList());
			sortedMap.putAll(cycle.getValue().getGlobalVarList());

			for(Map.Entry<String,Z3OutputElement[]> entry : sortedMap.entrySet()){
				// A one-element array prints as name=value; a longer array prints one
				// name[i]=value line per element, such as a[0], a[1] and a[2]; an empty array
				// prints nothing.
				if(entry.getValue().length == 1){
					System.out.print(entry.getKey());
					System.out.print("=");
					if(entry.getValue()[0].isIntegerType()){
						System.out.println(entry.getValue()[0].getIntValue());
					}
					else{
						System.out.println(df.format(entry.getValue()[0].getFloatValue()));
					}				
				}
				else{
					for(int i=0;i<entry.getValue().length;i++){
						System.out.print(entry.getKey());
						System.out.print("["+i+"]");
						System.out.print("=");
						if(entry.getValue()[i].isIntegerType()){
							System.out.println(entry.getValue()[i].getIntValue());
						}
						else{
							System.out.println(df.format(entry.getValue()[i].getFloatValue()));
						}	
					}
				}
			}
		}
	}
	
	private void printInputs(DecoderOutput deou){
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
		DecimalFormat df = (DecimalFormat)nf;
		df.setMaximumFractionDigits(6);
		df.setMinimumFractionDigits(6);
		df.setGroupingUsed(false);

		Map<Integer,CycleOutput> cycleList = deou.getCycles();
		for(Map.Entry<Integer,CycleOutput> cycle : cycleList.entrySet()){
			System.out.println("## Cycle "+(cycle.getKey().intValue()+firstCycle));
			
			// Printed in the iteration order of getInputList's map, without sorting.
			for(Map.Entry<String,Z3OutputElement[]> entry : cycle.getValue().getInputList().entrySet()){
				if(entry.getValue().length == 1){
					System.out.print(entry.getKey());
					System.out.print("=");
					if(entry.getValue()[0].isIntegerType()){
						System.out.println(entry.getValue()[0].getIntValue());
					}
					else{
						System.out.println(df.format(entry.getValue()[0].getFloatValue()));
					}				
				}
				else{
					for(int i=0;i<entry.getValue().length;i++){
						System.out.print(entry.getKey());
						System.out.print("["+i+"]");
						System.out.print("=");
						if(entry.getValue()[i].isIntegerType()){
							System.out.println(entry.getValue()[i].getIntValue());
						}
						else{
							System.out.println(df.format(entry.getValue()[i].getFloatValue()));
						}	
					}
				}
			}
		}
	}
	
	private void printInputsToFile(DecoderOutput deou){
		// If the property is absent, the output goes to a file named noFile; an existing file is
		// overwritten.
		String fileName = 
				SymboExecutor.ConfigProperties.getProperty("GeneratedInputFile","noFile");
		
		FileWriter fw;
		try {
			fw = new FileWriter(fileName);
			BufferedWriter bw = new BufferedWriter(fw);
			
			NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
			DecimalFormat df = (DecimalFormat)nf;
			df.setMaximumFractionDigits(6);
			df.setMinimumFractionDigits(6);
			df.setGroupingUsed(false);
			
			Map<Integer,CycleOutput> cycleList = deou.getCycles();
			for(Map.Entry<Integer,CycleOutput> cycle : cycleList.entrySet()){
				// Only this file report skips the cycle keyed maxCycle; both stdout reports
				// include it.
				if(cycle.getKey().compareTo(maxCycle) == 0)continue;
				bw.write("## Cycle "+(cycle.getKey().intValue()+firstCycle)+"\n");

				Map<String,Z3OutputElement[]> sortedMap = new TreeMap<String,Z3OutputElement[]>();
				sortedMap.putAll(cycle.getValue().getInputList());
				
				for(Map.Entry<String,Z3OutputElement[]> entry : sortedMap.entrySet()){
					if(entry.getValue().length == 1){
						bw.write(entry.getKey());
						bw.write("=");
						if(entry.getValue()[0].isIntegerType()){
							bw.write(entry.getValue()[0].getIntValue()+"");
						}
						else{
							bw.write(df.format(entry.getValue()[0].getFloatValue())+"");
						}
						bw.write("\n");
					}
					else{
						for(int i=0;i<entry.getValue().length;i++){
							bw.write(entry.getKey());
							bw.write("["+i+"]");
							bw.write("=");
							if(entry.getValue()[i].isIntegerType()){
								bw.write(entry.getValue()[i].getIntValue()+"");
							}
							else{
								bw.write(df.format(entry.getValue()[i].getFloatValue())+"");
							}
							bw.write("\n");
						}
					}
					
				}
				}
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void printGlobalVar(DecoderOutput deou){
		String fileNameWrite = 
				SymboExecutor.ConfigProperties.getProperty("NewGlobalVarFile","noFile");
		String fileNameRead = 
				SymboExecutor.ConfigProperties.getProperty("GlobalVarFile","noFile");
		
		FileWriter fw;
		FileReader fr;
		try {
			fw = new FileWriter(fileNameWrite);
			BufferedWriter bw = new BufferedWriter(fw);
			
			fr = new FileReader(fileNameRead);
			BufferedReader br = new BufferedReader(fr);
			
			NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
			DecimalFormat df = (DecimalFormat)nf;
			df.setMaximumFractionDigits(6);
			df.setMinimumFractionDigits(6);
			df.setGroupingUsed(false);
			
			// Values come only from the cycle keyed maxCycle-1.
			CycleOutput lastCycle = deou.getCycles().get(maxCycle-1);
			Map<String,Z3OutputElement[]> globalVars = lastCycle.getGlobalVarList();
			String line;
			// Splits each line on ';'. If the first field names a global, fields 0 to 3 are copied
			// and each later field i becomes element i-4 of that global, each followed by ';', so
			// v;a;b;c;0;0 with values 5 and 2 becomes v;a;b;c;5;2; and any other line is copied
			// unchanged, every line ending in \r\n.
			while ((line=br.readLine())!=null){
				String[] splitted = line.split(";");
				if(globalVars.containsKey(splitted[0])){
					for(int i=0;i<splitted.length;i++){
						if(i<4){
							bw.write(splitted[i]);
							bw.write(";");
						}
						else{
							Z3OutputElement z3elem = globalVars.get(splitted[0])[i-4];
							if(z3elem.isIntegerType()){
								bw.write(z3elem.getIntValue()+"");
							}
							else {
								bw.write(df.format(z3elem.getFloatValue())+"");
							}
							bw.write(";");
						}
					}
				}
				else{
					bw.write(line);
				}
				bw.write("\r\n");
			}
			br.close();
			bw.close();
		} catch(Exception e){
			System.err.println(e);
			System.exit(-1);
		}
	}
	
}
