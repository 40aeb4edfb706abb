/*
 * Command-line entry that loads config/config.properties into a static Properties object, gives
 * the same object to SymboExecutor's static field, and then runs an Interpreter over the file
 * named by the first argument. Constructing with a file name starts that run at once.
 */
package crim.analyzer.concrete;

import crim.analyzer.execute.SymboExecutor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class ConcreteExecutor {
	  /** The configuration properties. */
	  public static Properties ConfigProperties;
	  
	  
	public static void main(String[] args) {
		/** Fill the properties with the config file. */
		ConfigProperties = new Properties();
		try (FileInputStream in = new FileInputStream("config/config.properties")) {
			ConfigProperties.load(in);
			// Summary's constructor reads SymboExecutor.ConfigProperties, so the field is set
			// before interpretation begins.
			SymboExecutor.ConfigProperties = ConfigProperties;
			// Only I/O exceptions are caught, so an empty args array throws
			// ArrayIndexOutOfBoundsException out of main.
			new ConcreteExecutor(args[0]);
		} 
	    catch (FileNotFoundException e) {
			e.printStackTrace();
			
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	  public void Execute(String fileName){
		  System.out.println("Processing file: " + fileName);
		  Interpreter interpretor = new Interpreter();
		  interpretor.interpreteFile(fileName);
		  System.out.println("... done !");
	  }
	  
	  public  ConcreteExecutor(String fileName){	
		  this.Execute(fileName);
	  }

	public ConcreteExecutor() {
	}
}
