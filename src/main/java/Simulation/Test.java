/*
 * Counts receives between node pairs in one fixed 60-node trace with readFile, which prints each
 * counted line; nothing else is reported.
 */
package Simulation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Test {
	public static void main(String[] args) throws FileNotFoundException, IOException
	{
		SimulationProcessing sp = new SimulationProcessing(60);
		File file = new File("/Users/user/Desktop/traces/60nodesaodvsetdest500(6).tr");
		sp.readFile(file.toPath());
		
		
	}
}
