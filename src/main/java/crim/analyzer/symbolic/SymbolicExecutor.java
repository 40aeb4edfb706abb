/*
 * Command-line entry point: loads config/config.properties, shares it with SymboExecutor and hands
 * the file named by the first argument to the inherited ConcreteExecutor constructor; Execute runs
 * one file through a SymbolicInterpreter.
 */
package crim.analyzer.symbolic;

import crim.analyzer.concrete.ConcreteExecutor;
import crim.analyzer.execute.SymboExecutor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class SymbolicExecutor extends ConcreteExecutor  {

  public static void main(String[] args) {
    ConfigProperties = new Properties();
    // A missing or unreadable config file is only printed, and no run starts; args[0] must be
    // present.
    try (FileInputStream in = new FileInputStream("config/config.properties")) {
      ConfigProperties.load(in);
      SymboExecutor.ConfigProperties = ConfigProperties;
      new SymbolicExecutor(args[0]);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Interprets one file symbolically, printing progress before and after.
   */
  public void Execute(String fileName) {
    System.out.println("Processing file: " + fileName);
    SymbolicInterpreter interpretor = new SymbolicInterpreter();
    interpretor.interpreteFile(fileName);
    System.out.println("... done !");    
  }

  public SymbolicExecutor(String fileName) {
    super(fileName);
  }
}
