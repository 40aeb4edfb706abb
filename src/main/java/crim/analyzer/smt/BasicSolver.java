package crim.analyzer.smt;

import java.io.File;

public class BasicSolver {	
	private String outputDir; 

	/*
	 * Initializing the outputDir (where to dump auxiliary outputs)
	 * If the directory does not exist, a new one is created during each execution
	 * 
	 * @param outputDir String
	 */
	public BasicSolver(String outputDir) {
		this.outputDir = outputDir;
	}

	/*
	 * Returns the outputDir as a File
	 * @return File File object corresponding to the outputDir
	 */
	public File getOutputDir() {
		// The directory and any missing parents are created on each call here, not in the
		// constructor; the mkdirs result is not checked.
		File outputDirFile = new File(outputDir);
		if (!outputDirFile.exists()) {
			outputDirFile.mkdirs();
		}
		return outputDirFile;
	}
}
