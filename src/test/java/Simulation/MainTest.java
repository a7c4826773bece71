/*
 * Runs Main end to end and checks the trace, scene and statistics files it writes under a top
 * folder in the working directory, which each test removes in finally.
 */
package Simulation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

	@Test
	void twoRunsThroughSetdestAndNsWriteOneStatisticsLinePerWindow() throws Exception {
		Path top = Path.of("NNaodv3ET30");
		try {
			Main.main(new String[] { "template.tcl", "2", "3", "0", "30" });
			Path speed = top.resolve("Saodv6");
			List<String> lines = Files.readAllLines(speed.resolve("connectivityFraction6.txt"));
			assertEquals(3, lines.size());
			// Cuts come every 10 s, and the last is 31.0, one past the 30 s stop, not 30.0.
			String[] times = { "10.0", "20.0", "31.0" };
			for (int i = 0; i < lines.size(); i++) {
				String[] fields = lines.get(i).split(",");
				assertEquals(5, fields.length);
				assertEquals(times[i], fields[0]);
			}
			// Nodes receive in the first window, so its mean comes from a real trace.
			assertTrue(Double.parseDouble(lines.get(0).split(",")[2]) > 0);
			// Runs 1 and 2 each must leave a non-empty trace and scene file under the speed
			// folder.
			for (int id = 1; id <= 2; id++) {
				assertTrue(new File(speed.toFile(), "resultFiles/3nodesaodvsetdest306" + id + ".tr").length() > 0);
				assertTrue(new File(speed.toFile(), "sceneFiles/scene3nodesaodv306" + id + ".tcl").length() > 0);
			}
		} finally {
			delete(top);
		}
	}

	@Test
	void aSimulationThatLogsMoreThanAPipeHoldsStillFinishes(@TempDir Path dir) throws Exception {
		Path top = Path.of("NNaodv3ET20");
		Path template = dir.resolve("logging.tcl");
		try {
			Files.writeString(template, Files.readString(Path.of("template.tcl"))
					.replace("$ns_ run", "puts [string repeat \"log \" 25000]\n$ns_ run"));
			assertTimeoutPreemptively(Duration.ofSeconds(60),
					() -> Main.main(new String[] { template.toString(), "1", "3", "0", "20" }));
			// One 20 s run gives two lines: the 10.0 cut and one just past the stop.
			assertEquals(2, Files.readAllLines(top.resolve("Saodv6/connectivityFraction6.txt")).size());
		} finally {
			delete(top);
		}
	}

	/**
	 * Reverse order reaches children before their folder, since File.delete removes only empty
	 * directories.
	 */
	private static void delete(Path top) throws Exception {
		try (Stream<Path> walk = Files.walk(top)) {
			walk.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}
}
