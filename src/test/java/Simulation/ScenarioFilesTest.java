/*
 * Checks how scenario lines are rewritten: getCLine must move X_ and Y_ start values into 300 to
 * 479 and pass other lines through, and readAndWriteTextFile must replace a Tcl template's run
 * settings with values from ParameterValues.
 */
package Simulation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScenarioFilesTest {

	@Test
	void getCLineMovesXAndYIntoThreeHundredToFourHundredSeventyNine() {
		for (String axis : new String[] { "X_", "Y_" }) {
			// The regex keeps the .125 fraction fixed, so only the whole part of the coordinate
			// may change.
			Matcher m = Pattern.compile("\\$node_\\(3\\) set " + axis + " (\\d+)\\.125")
					.matcher(E.getCLine("$node_(3) set " + axis + " 12.125"));
			assertTrue(m.matches());
			int value = Integer.parseInt(m.group(1));
			assertTrue(value >= 300 && value <= 479, m.group());
		}
		// Z_ lines and setdest moves must come back unchanged.
		assertEquals("$node_(3) set Z_ 0.000000000000", E.getCLine("$node_(3) set Z_ 0.000000000000"));
		String move = "$ns_ at 0.0 \"$node_(0) setdest 130.4 87.4 6.09\"";
		assertEquals(move, E.getCLine(move));
	}

	@Test
	void readAndWriteTextFileReplacesTheRunLines(@TempDir Path dir) throws Exception {
		ParameterValues param = new ParameterValues();
		param.setn(60);
		param.setProtocol("aodv");
		param.sett(1000);
		param.setSpeedL("6");
		param.setid(1);
		// The template holds one line per rewritten setting plus set val(x), which must pass
		// through untouched.
		Path template = Files.write(dir.resolve("t.tcl"), List.of("set val(nn) 50 ;# nodes", "set val(rp) DSDV",
				"set val(sc) \"old\"", "set val(stop) 5", "set tracefd [open a.tr w]", "set namtrace [open a.nam w]",
				"$ns_ at 5.0 \"$ns_ halt\" ;# stopping simulation time", "exec nam a.nam &", "set val(x) 1000"));
		Path out = dir.resolve("out.tcl");
		new ScenarioFileParameters(param, "/scenes").readAndWriteTextFile(template.toString(), out.toString());
		// The protocol comes back upper-cased, the scene path is joined to the folder, halt moves
		// to 1000.01, just after the 1000 stop, and comments after ;# are dropped.
		assertEquals(List.of("set val(nn) 60;", "set val(rp) AODV;",
				"set val(sc) \"/scenes/scene60nodesaodv100061.tcl\"", "set val(stop) 1000;",
				"set tracefd [open 60nodesaodvsetdest100061.tr w]", "set namtrace [open 60nodesaodvsetdest100061.nam w]",
				"$ns_ at 1000.01 \"puts \\\"end simulation\\\" ; $ns_ halt\"", "exec nam 60nodesaodvsetdest100061.nam &",
				"set val(x) 1000"), Files.readAllLines(out));
	}
}
