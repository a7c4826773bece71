package Simulation;

import java.io.File;
import java.io.IOException;

public class CommandExecution {
	
	/**
	 * Runs the command with commandPath as the working directory and returns without waiting for
	 * it to finish.
	 */
	public static void executeInto(Command m, String commandPath, String fileName) throws IOException,
	InterruptedException {
		String command = m.getCommand()+" > " + fileName;
		System.out.println(command);
		File folder = new File(commandPath);
		Runtime r = Runtime.getRuntime();
		r.exec(new String[] { "sh", "-c", command }, null, folder);


	}

	/**
	 * Runs the command, split on whitespace as Runtime.exec does, with its output on this
	 * program's console, and waits for it to finish.
	 */
	public static void execute(Command m) throws IOException, InterruptedException {
		new ProcessBuilder(m.getCommand().split("\\s+")).inheritIO().start().waitFor();
	}

}
