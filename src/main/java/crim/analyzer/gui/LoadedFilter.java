package crim.analyzer.gui;

/** A pre-filter named in the configuration, with its file and whether it is on. */
public class LoadedFilter {
	String filterName;
	String filterConfigFile;
	boolean activated;

	public LoadedFilter(String filterName, String filterConfigFile, boolean activated) {
		this.filterName = filterName;
		this.filterConfigFile = filterConfigFile;
		this.activated = activated;
	}

	public String getFilterName() {
		return filterName;
	}

	public String getFilterConfigFile() {
		return filterConfigFile;
	}

	public boolean isActivated() {
		return activated;
	}

	/**
	 * Only the activation changes after construction; the filter's name and configuration file
	 * stay as they were loaded.
	 */
	public void setActivated(boolean activated) {
		this.activated = activated;
	}
}
