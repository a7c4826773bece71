/*
 * Checks that ParamsParser reads each flag into its getter and keeps the row and column ranges
 * only when -p is given.
 */
package velrobex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ParamsParserTest {

	/**
	 * Packs the four range bounds as row start, row end, column start, column end for a single
	 * array comparison.
	 */
	private static int[] indices(ParamsParser parser) {
		return new int[] { parser.getStartRowIndex(), parser.getFinalRowIndex(), parser.getStartColumnIndex(),
				parser.getFinalColumnIndex() };
	}

	@Test
	void parseReadsEveryValueAndTheRangesOnlyWithP() {
		ParamsParser parser = new ParamsParser();
		parser.parse("-f a.tr -n 60 -p -r 2:10 -c 0:5 -cn 3 -pr aodv".split(" "));
		assertEquals("a.tr", parser.getPath());
		assertEquals(60, parser.getNumberOfNodes());
		assertArrayEquals(new int[] { 2, 10, 0, 5 }, indices(parser));
		assertEquals(3, parser.getCn());
		assertEquals("aodv", parser.getProtocolName());

		parser = new ParamsParser();
		parser.parse("-f a.tr -n 60 -r 2:10 -c 0:5".split(" "));
		// Without -p, the -r and -c values are ignored and every bound stays 0.
		assertArrayEquals(new int[4], indices(parser));
	}
}
