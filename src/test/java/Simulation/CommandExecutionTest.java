/*
 * Checks that executeInto runs setdest with its output in a named file of the given folder, and
 * that execute waits for ns to finish.
 */
package Simulation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandExecutionTest {

	@Test
	void executeIntoWritesTheOutputInTheFolderAndExecuteWaits(@TempDir Path dir) throws Exception {
		ParameterValues param = new ParameterValues();
		param.parse("-v 2 -n 3 -m 6.0 -M 6.29 -t 20 -P 1 -p 2 -x 1000 -y 1000 -pr aodv".split(" "));
		param.sets(1);
		CommandExecution.executeInto(new SetdestCommand(param), dir.toString(), "sd.out");
		Path out = dir.resolve("sd.out");
		// Polls at most 100 times, 100 ms apart, since executeInto may return before node 2's
		// position is written.
		for (int i = 0; i < 100 && !(Files.exists(out) && Files.readString(out).contains("$node_(2) set X_")); i++)
			Thread.sleep(100);
		assertTrue(Files.readString(out).contains("$node_(2) set X_"));

		Path done = dir.resolve("done");
		// The script waits 300 ms before writing, so the read below sees ok only if execute waited
		// for ns to exit.
		Path script = Files.writeString(dir.resolve("s.tcl"),
				"after 300\nset f [open " + done + " w]\nputs $f ok\nclose $f\n");
		CommandExecution.execute(new Ns2Command(script.toString()));
		assertEquals("ok\n", Files.readString(done));
	}
}
