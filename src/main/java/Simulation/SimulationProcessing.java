/*
 * Reads the receive lines (those starting with r) of an ns trace and measures node participation.
 * readFileAndCalculateOnTheyFly cuts the trace into time windows and, for each window, records the
 * fraction of nodes seen as -Hs, using count1. readFile instead fills the count matrix by -Hs/-Hd
 * pair, which printMatrixRange and the connectivity methods read. Each array exists only after its
 * reading method has run, and node ids must be below numberNodes.
 */
package Simulation;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import joptsimple.OptionParser;
import joptsimple.OptionSet;

public class SimulationProcessing {
	int[][] count;
	int[] count1;
	int numberNodes;

	public SimulationProcessing(int numberNodes) {
		this.numberNodes = numberNodes;
	}

	private void toZero() {
		for (int i = 0; i < numberNodes; i++) {
			for (int j = 0; j < numberNodes; j++) {
				count[i][j] = 0;
			}
		}
	}

	private void toZero2() {
		for (int i = 0; i < numberNodes; i++) {
			count1[i] = 0;
		}
	}

	/**
	 * init, inc and limit are the first cutting time, the step and the last cutting time; the
	 * result holds one ConPair per window.
	 */
	public List<ConPair> readFileAndCalculateOnTheyFly(Path file,int init,int inc,int limit)
			throws FileNotFoundException, IOException {
		Charset charset = Charset.forName("US-ASCII");
		LineParser parser = new LineParser();
		count1 = new int[numberNodes];
		toZero2();
		List<ConPair> array = new ArrayList<ConPair>();
		try (BufferedReader reader = Files.newBufferedReader(file, charset)) {
			String line = null;
			while ((line = reader.readLine()) != null) {

				if (line.startsWith("r")) {
					parser.parse(line.substring(2));
					// A -Hs value starting with "-" has no node slot, so that line is skipped and
					// closes no windows.
					if (!parser.getHs().startsWith("-")) {
						// A line later than the cutting time closes that window and any empty
						// windows it passes, each recorded as 0. E.g. with init 10 and step 10, a
						// line at 25.3 records points 10 and 20 and is counted toward 30; a line
						// exactly at the cutting time stays in that window.
						while (parser.getT() > init) {
							array.add(new ConPair(init,connectivity2()));
							toZero2();
							// The step before limit jumps to limit + 1, so with limit 1000 the
							// window after 990 is labelled 1001.
							if (init == limit - inc)
								init = limit + 1;
							else
								init += inc;
						}
						int i = Integer.parseInt(parser.getHs());
						count1[i]++;
					}
				}
			}
			
			// The open window is recorded at end of file, and every cutting time left up to limit
			// gets 0; e.g. stopping at 500 adds 510 to 1000 as zeros.
			array.add(new ConPair(init,connectivity2()));
			toZero2();
			init +=inc;
			while(init<=limit)
			{
				array.add(new ConPair(init,0.0));
				init +=inc;
			}

		} catch (IOException x) {
			System.err.format("IOException: %s%n", x);
			throw x;
		}
		return array;
	}

	public void readFile(Path file) throws FileNotFoundException, IOException {
		Charset charset = Charset.forName("US-ASCII");
		LineParser parser = new LineParser();
		count = new int[numberNodes][numberNodes];

		try (BufferedReader reader = Files.newBufferedReader(file, charset)) {
			String line = null;
			while ((line = reader.readLine()) != null) {

				if (line.startsWith("r")) {
					line = line.substring(2);
					parser.parse(line);
					// Self pairs and ids starting with "-" are skipped, and each counted line is
					// printed as t:Hs:Hd.
					if (!parser.getHs().startsWith("-") && !parser.getHd().startsWith("-")) {
						int i = Integer.parseInt(parser.getHs());
						int j = Integer.parseInt(parser.getHd());
						if (i != j) {
							System.out.println(parser.getT() + ":" + parser.getHs() + ":" + parser.getHd());
							count[i][j]++;
						}
					}
				}

			}
		} catch (IOException x) {
			System.err.format("IOException: %s%n", x);
			throw x;
		}

	}

	public static OptionParser getOptionParser() {
		OptionParser parser = new OptionParser();
		parser.accepts("f").withRequiredArg().ofType(String.class);
		parser.accepts("n").withRequiredArg().ofType(Integer.class);
		parser.accepts("p");
		parser.accepts("r").withRequiredArg().ofType(String.class);
		parser.accepts("c").withRequiredArg().ofType(String.class);
		parser.accepts("cn").withRequiredArg().ofType(String.class);
		return parser;
	}

	/**
	 * Bounds are inclusive; the first printed line gives the column indices after a "- " corner.
	 */
	public void printMatrixRange(int startRowIndex, int finalRowIndex, int startColumnIndex, int finalColumnIndex) {
		System.out.print("- ");
		for (int j = startColumnIndex; j <= finalColumnIndex; j++) {
			System.out.print(j);
			System.out.print(" ");
		}
		System.out.println("");
		for (int i = startRowIndex; i <= finalRowIndex; i++) {
			System.out.print(i);
			System.out.print(" ");
			for (int j = startColumnIndex; j <= finalColumnIndex; j++) {
				System.out.print(count[i][j]);
				System.out.print(" ");
			}
			System.out.println("");
		}
	}

	public int sumAllTheValuesAtRow(int i) {
		int result = 0;
		for (int j = 0; j < numberNodes; j++) {
			if (i != j)
				result += count[i][j];
		}
		return result;
	}

	/**
	 * Fraction of the other nodes j with a nonzero count[i][j], e.g. 30 of 59 gives about 0.51;
	 * with numberNodes 1 the result is NaN.
	 */
	public double connectivityForNode(int i) {
		int result = 0;
		for (int j = 0; j < numberNodes; j++) {
			if (i != j && count[i][j] > 0)
				result++;
		}
		double r = result;
		double n = numberNodes - 1;

		return r / n;
	}

	/**
	 * Averages over ind1 inclusive to ind2 exclusive; an empty range gives NaN.
	 */
	public double connectivity(int ind1, int ind2) {
		double sum = 0;
		double c = 0;
		for (int j = ind1; j < ind2; j++) {
			sum += connectivityForNode(j);
			c += 1;
		}
		return sum / (c);
	}

	public double connectivity() {
		return connectivity(0, numberNodes);
	}

	/**
	 * E.g. 40 of 50 nodes with a receive in the window gives 0.8.
	 */
	public double connectivity2() {
		double countfg = 0.0;
		for (int i = 0; i < count1.length; i++) {
			if (count1[i] > 0) {
				countfg += 1.0;
			}
		}
		return countfg / numberNodes;
	}

	/**
	 * Takes one node off both counts, so 40 of 50 gives 39/49.
	 */
	public double connectivity3() {
		double countfg = 0.0;
		for (int i = 0; i < count1.length; i++) {
			if (count1[i] > 0) {
				countfg += 1.0;
			}
		}
		return (countfg - 1.0) / (numberNodes - 1);
	}

	/**
	 * -f and -n are required. -p prints the matrix, narrowed only when -r and -c are both given as
	 * inclusive a:b ranges; -cn a:b prints each node's connectivity and their average.
	 */
	public static void main(String[] args) throws FileNotFoundException, IOException {

		OptionParser parser = getOptionParser();
		OptionSet options = parser.parse(args);

		if (options.has("f") && options.has("n")) {
			String path = (String) options.valueOf("f");

			int numberOfNodes = (Integer) options.valueOf("n");
			SimulationProcessing sm = new SimulationProcessing(numberOfNodes);
			sm.readFile(Paths.get(path));
			if (options.has("p")) {
				int startRowIndex = 0;
				int finalRowIndex = numberOfNodes - 1;
				int startColumnIndex = 0;
				int finalColumnIndex = numberOfNodes - 1;
				System.out.println("Printing");
				if (options.has("r") && options.has("c")) {
					String rowValues = (String) options.valueOf("r");
					String columnValues = (String) options.valueOf("c");
					String[] parts = rowValues.split(":");
					startRowIndex = Integer.valueOf(parts[0]);
					finalRowIndex = Integer.valueOf(parts[1]);
					parts = columnValues.split(":");
					startColumnIndex = Integer.valueOf(parts[0]);
					finalColumnIndex = Integer.valueOf(parts[1]);
				}

				sm.printMatrixRange(startRowIndex, finalRowIndex, startColumnIndex, finalColumnIndex);
			}
			if (options.has("cn")) {
				String cn = (String) options.valueOf("cn");
				String[] parts = cn.split(":");
				int i = Integer.valueOf(parts[0]);
				int f = Integer.valueOf(parts[1]);
				System.out.println("Conectivity for:");
				double sum = 0;
				double count = 0;
				for (; i <= f; i++) {
					double value = sm.connectivityForNode(i);
					System.out.println("Node " + i + " is " + value);
					sum += value;
					count += 1;
				}
				System.out.println("Average  is " + sum / count);
			}
		} else {
			System.out.println("Values for parameters f and n are required");
		}

	}

}
