/*
 * Feeds a seven-line ns trace to SimulationProcessing, once through the windowed calculation and
 * once through main, which counts receiving pairs and prints a matrix slice and per-node
 * connectivity. The trace mixes agent and routing receives with a send line, a self pair and
 * negative ids.
 */
package Simulation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SimulationProcessingTest {

	@TempDir
	Path dir;

	private Path trace() throws Exception {
		return Files.write(dir.resolve("t.tr"), List.of(
				"r -t 5.0 -Hs 0 -Hd 1 -Ni 0 -Nl AGT -Nw --- -It cbr -Il 512",
				"r -t 10.0 -Hs 1 -Hd 1 -Ni 1 -Nl RTR -Nw --- -It cbr -Il 512",
				"s -t 12.0 -Hs 3 -Hd 0 -Ni 3 -Nl AGT -Nw --- -It cbr -Il 512",
				"r -t 25.0 -Hs 2 -Hd -2 -Ni 2 -Nl RTR -Nw --- -It AODV -Il 48",
				"r -t 27.0 -Hs -1 -Hd 0 -Ni 0 -Nl RTR -Nw --- -It AODV -Il 48",
				"r -t 38.0 -Hs 3 -Hd 0 -Ni 3 -Nl AGT -Nw --- -It cbr -Il 512",
				"r -t 39.0 -Hs 0 -Hd 2 -Ni 0 -Nl AGT -Nw --- -It cbr -Il 512"));
	}

	private static void assertPoints(double[][] expected, List<ConPair> points) {
		assertEquals(expected.length, points.size());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i][0], points.get(i).getCuttingTime());
			assertEquals(expected[i][1], points.get(i).getValue());
		}
	}

	@Test
	void windowsCloseJumpPastTheLimitAndArePaddedAfterTheTraceEnds() throws Exception {
		SimulationProcessing sp = new SimulationProcessing(4);
		// A line at the cut counts in that window; empty windows give 0; "s" lines and negative
		// Hs are skipped; after the window at limit-inc, later lines fall into one at limit+1.
		assertPoints(new double[][] { { 10, 0.5 }, { 20, 0 }, { 30, 0.25 }, { 41, 0.5 } },
				sp.readFileAndCalculateOnTheyFly(trace(), 10, 10, 40));
		// A trace that ends before the limit is padded with 0.0 up to it.
		assertPoints(new double[][] { { 10, 0.5 }, { 20, 0 }, { 30, 0.25 }, { 40, 0.5 }, { 50, 0 }, { 60, 0 } },
				sp.readFileAndCalculateOnTheyFly(trace(), 10, 10, 60));
	}

	/**
	 * Swaps System.out to capture what main prints and restores it in finally; carriage returns
	 * are removed so the expected text holds on any line ending.
	 */
	private static String run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			SimulationProcessing.main(args);
		} finally {
			System.setOut(out);
		}
		return bytes.toString().replace("\r", "");
	}

	@Test
	void mainCountsPairsPrintsTheMatrixRangeAndConnectivity() throws Exception {
		String out = run("-f", trace().toString(), "-n", "4", "-p", "-r", "0:1", "-c", "0:2", "-cn", "0:3");
		// Self pairs and negative ids are not counted.
		assertTrue(out.startsWith("5.0:0:1\n38.0:3:0\n39.0:0:2\nPrinting\n- 0 1 2 \n0 0 1 1 \n1 0 0 0 \n"), out);
		// Node 0 reaches 1 and 2, two of its three peers, and node 3 reaches 0, giving 2/3 and
		// 1/3; the average divides their sum by all four nodes.
		assertTrue(out.endsWith("Node 0 is " + 2.0 / 3 + "\nNode 1 is 0.0\nNode 2 is 0.0\nNode 3 is " + 1.0 / 3
				+ "\nAverage  is " + (2.0 / 3 + 1.0 / 3) / 4 + "\n"), out);
		// Without -n, main prints only this message.
		assertEquals("Values for parameters f and n are required\n", run("-f", trace().toString()));
	}
}
