package Simulation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class MainTest {

	@Test
	void twoRunsThroughSetdestAndNsWriteOneStatisticsLinePerWindow() throws Exception {
		Path top = Path.of("NNaodv3ET30");
		try {
			Main.main(new String[] { "template.tcl", "2", "3", "0", "30" });
			Path speed = top.resolve("Saodv6");
			List<String> lines = Files.readAllLines(speed.resolve("connectivityFraction6.txt"));
			assertEquals(3, lines.size());
			String[] times = { "10.0", "20.0", "31.0" };
			for (int i = 0; i < lines.size(); i++) {
				String[] fields = lines.get(i).split(",");
				assertEquals(5, fields.length);
				assertEquals(times[i], fields[0]);
			}
			// Nodes receive in the first window, so its mean comes from a real trace.
			assertTrue(Double.parseDouble(lines.get(0).split(",")[2]) > 0);
			for (int id = 1; id <= 2; id++) {
				assertTrue(new File(speed.toFile(), "resultFiles/3nodesaodvsetdest306" + id + ".tr").length() > 0);
				assertTrue(new File(speed.toFile(), "sceneFiles/scene3nodesaodv306" + id + ".tcl").length() > 0);
			}
		} finally {
			try (Stream<Path> walk = Files.walk(top)) {
				walk.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}
}
