/*
 * Lazily created shared instance with a done flag that starts false and that isDone reports.
 */
package crim.analyzer.concrete;

public class DisplayLock {
	private static DisplayLock instance = null;
	private boolean done = false;
	
	private DisplayLock(){
		done = false;
	}
	
	public static DisplayLock getInstance(){
		if(instance == null) {
            instance = new DisplayLock();
         }
         return instance;
	}
	
	public boolean isDone(){
		return done;
	}
	
}
