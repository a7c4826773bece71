/*
 * Yields one command line as text for callers to run.
 */
package Simulation;

public interface Command {
	
	public String getCommand();
	
}
