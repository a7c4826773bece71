/*
 * Runs ModelGenerator with a folder and 4 as arguments and checks that, in that folder, the
 * ns_movements file for each of the speeds 6, 12 and 32 has exactly four set X_ lines.
 */
package modelgenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs with stubs/ (the BonnMotion stand-in) on PATH, set by Surefire in pom.xml.
 */
class ModelGeneratorTest {

	@Test
	void generatesAndConvertsTheThreeSpeedsInTheGivenFolder(@TempDir Path dir) throws Exception {
		ModelGenerator.main(new String[] { dir.toString(), "4" });
		for (String speed : new String[] { "6", "12", "32" }) {
			Path ns = dir.resolve("battleFiled_4_" + speed + ".ns_movements");
			assertEquals(4, Files.readAllLines(ns).stream().filter(l -> l.contains(" set X_ ")).count());
		}
	}
}
