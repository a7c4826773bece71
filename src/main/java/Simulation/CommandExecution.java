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
		r.exec(command, null, folder);


	}

	public static void execute(Command m) throws IOException, InterruptedException {

	}

}
