package Simulation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ParameterValuesTest {

	@Test
	void parsedOptionsBuildTheSetdestCommandAndFileNames() {
		ParameterValues param = new ParameterValues();
		param.parse(("-v 2 -n 60 -m 6.0 -M 6.29 -t 1000 -P 1 -p 2 -x 1000 -y 1000 -pr aodv").split(" "));
		// s, the speed label and the id are not setdest options: callers set them, as Main does.
		param.sets(1);
		param.setSpeedL("6");
		param.setid(1);
		assertEquals("aodv", param.getProtocol());
		assertEquals("setdest -v 2 -n 60 -s 1 -m 6.0 -M 6.29 -t 1000 -P 1 -p 2 -x 1000 -y 1000",
				new SetdestCommand(param).getCommand());
		assertEquals("scene60nodesaodv100061.tcl", param.getSceneFileName());
		assertEquals("60nodesaodvsetdest100061", param.getFileName());
	}
}
