/*
 * Command-line entry that loads config/config.properties from the working directory, shares it
 * with SymboExecutor and then only constructs a SymbolicStateFinder with args[0], so any work
 * happens in the ConcreteExecutor constructor.
 */
package crim.analyzer.statefinder;

import crim.analyzer.concrete.ConcreteExecutor;
import crim.analyzer.execute.SymboExecutor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class SymbolicStateFinder extends ConcreteExecutor{
	
	public static void main(String[] args) {
		
		ConfigProperties = new Properties();
		// Load configuration properties
		try (FileInputStream in = new FileInputStream("config/config.properties")) {
			// A missing or unreadable file prints the exception and no finder is created.
			ConfigProperties.load(in);
			SymboExecutor.ConfigProperties = ConfigProperties;
			new SymbolicStateFinder(args[0]);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}	
	
	
	
	/**
	 * Same as ConcreteExecutor
	 */
	public SymbolicStateFinder(String fileName) {
		super(fileName);
	}	
	
	public SymbolicStateFinder() {
		super();
	}

}
