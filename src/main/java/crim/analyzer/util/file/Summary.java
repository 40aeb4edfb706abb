/*
 * Loads a CProgram by Java deserialization. The overload that takes Properties picks the file name
 * by the dnfTransformation flag.
 */
package crim.analyzer.util.file;

import crim.analyzer.CProgram;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Properties;

public class Summary {

	public static CProgram loadAllSummaries(String serializationFile) {
		CProgram cProgram = new CProgram();
		try {
			FileInputStream fileIn = new FileInputStream(serializationFile);
			ObjectInputStream in = new ObjectInputStream(fileIn);
			cProgram = (CProgram)in.readObject();
			in.close();
			fileIn.close();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			// Any class or I/O failure terminates the JVM with status -1, so callers never receive
			// a failed load.
			System.exit(-1);
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(-1);
		}
		return cProgram;
	}
	
	
	public static CProgram loadAllSummaries(Properties ConfigProperties){
		if (ConfigProperties != null) {
			String serializationFile;
			if (Boolean.parseBoolean(ConfigProperties.getProperty("dnfTransformation", "false"))){
				// A missing key yields "noFile", which then fails to open and exits.
				serializationFile = ConfigProperties.getProperty("SerializationFileDNF","noFile");
			} else {
				serializationFile = ConfigProperties.getProperty("SerializationFileNoDNF","noFile");
			}
			return loadAllSummaries(serializationFile);
		} else {
			System.out.println("Config properties file not yet loaded, cant load chunks.");
		}
		// Null properties give an empty CProgram after the message.
		return new CProgram();
	}
}
