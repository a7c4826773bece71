/*
 * Has a main method with no statements, so running it does nothing.
 */
package Simulation;

import java.io.FileNotFoundException;
import java.io.IOException;

public class TestA {
	public static void main(String[] args) throws FileNotFoundException, IOException
	{
	}
}
