/*
 * Runs a batch of simulations and writes connectivity statistics across them. Each run has setdest
 * generate a scenario that E rewrites into sceneFiles, fills the template script into modelFiles,
 * runs ns in resultFiles and turns the trace into a ConPair series. The series are merged point by
 * point into StatisticalPair summaries. One ParameterValues object feeds every step, so its id
 * must be set before file names are taken from it.
 */
package Simulation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.stat.descriptive.SummaryStatistics;

public class Main {
	
	/**
	 * args[3] picks the speed label and its minimum and maximum at the same index, so it must be
	 * 0, 1 or 2.
	 */
	private static final String[] speedNames = { "6", "12", "32" };
	private static final double[] MIN = { 6, 11, 31.95 };
	private static final double[] MAX = { 6.29, 14.3, 41.4 };
	private static final int v = 2;
	private static final int s = 1;
	private static int endTime = 1000;
	private static final int increasingFactor = 10;
	private static final int initialTime = 10;
	private static final int P = 1;
	private static final int p = 2;
	private static final int x = 1000;
	private static final int y = 1000;
	private static final String pr = "aodv";
	private static int numberOfSimulations = 5;

	public static void main(String[] args) throws IOException, InterruptedException {
		
		// args[0]->template tcl script path
		// args[1]->number of simulations
		// args[2]->number of nodes
		// args[3]->speed index
		// args[4]->end time

		numberOfSimulations = Integer.valueOf(args[1]);
		int nn = Integer.valueOf(args[2]);
		int index = Integer.valueOf(args[3]);
		endTime = Integer.valueOf(args[4]);
		// E.g. 50 nodes, endTime 1000 and index 0 give NNaodv50ET1000/Saodv6, with the three
		// subfolders inside it.
		File l1 = new File("NN" + pr + nn + "ET" + endTime);
		l1.mkdir();
		
		File l2 = new File(l1.getAbsoluteFile() + "/S" + pr + "" + speedNames[index]);
		l2.mkdir();
		
		File scene = new File(l2 + "/sceneFiles");
		scene.mkdir();
		
		File result = new File(l2 + "/resultFiles");
		result.mkdir();
		
		File model = new File(l2 + "/modelFiles");
		model.mkdir();

		ParameterValues param = new ParameterValues();
		param.setv(v);
		param.setn(nn);
		param.sets(s);
		param.setSpeedL(speedNames[index]);
		param.setm(MIN[index]);
		param.setM(MAX[index]);
		param.sett(endTime);
		param.setP(P);
		param.setp(p);
		param.setx(x);
		param.sety(y);
		param.setProtocol(pr);

		SetdestCommand setdest = new SetdestCommand(param);
		List<StatisticalPair> listStat = new ArrayList<StatisticalPair>();

		for (int ns = 1; ns <= numberOfSimulations; ns++) {

			// SetdestCommand reads no id, so taking the command before setid gives the same text.
			String command = setdest.getCommand();
			// The id is the run's number, so each run keeps its own scene, model and trace files.
			param.setid(ns);
			// This Process p hides the static p only within the loop. Reading its output to the
			// end of the stream collects the whole scenario.
			Process p = Runtime.getRuntime().exec(command);
			
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
			Path wpath = Paths.get(scene.getAbsolutePath() + '/' + param.getSceneFileName());
			BufferedWriter writer = Files.newBufferedWriter(wpath, StandardCharsets.UTF_8);
			String line;
			while ((line = reader.readLine()) != null) {
				writer.write(E.getCLine(line));
				writer.newLine();
			}
			writer.close();
			reader.close();

			ScenarioFileParameters sp = new ScenarioFileParameters(param, scene.getAbsolutePath());
			// The script takes the trace's base name, e.g. 50nodesaodvsetdest100061.tcl for run 1.
			String fp = model.getAbsolutePath() + '/' + param.getFileName() + ".tcl";
			sp.readAndWriteTextFile(args[0], fp);
			Ns2Command ns2 = new Ns2Command(fp);
			command = ns2.getCommand();
			System.out.println(command);
			// ns runs inside resultFiles because the script opens its trace by a relative name.
			// Its output goes to this console, so a full pipe cannot stop it, and waitFor makes sure
			// the trace is complete before it is parsed.
			p = new ProcessBuilder(command.split("\\s+")).directory(result.getAbsoluteFile()).inheritIO().start();
			p.waitFor();

			SimulationProcessing simulationP = new SimulationProcessing(nn);
			String rp = result.getAbsolutePath() + '/' + param.getFileName() + ".tr";
			File rpf = new File(rp);
			// Cutting times run from 10 in steps of 10 up to endTime; with 1000 that makes 100
			// points, the last labelled 1000 or 1001.
			List<ConPair> list = simulationP.readFileAndCalculateOnTheyFly(rpf.toPath(), initialTime, increasingFactor,
					endTime);
			System.out.println(ns + ":" + list.size());

			// The first run fixes the cutting times and creates one summary per point. Later runs
			// add by position, so a later list longer than the first would throw.
			if (ns == 1) {
				for (int z = 0; z < list.size(); z++) {
					SummaryStatistics ss = new SummaryStatistics();
					ss.addValue(list.get(z).getValue());
					listStat.add(new StatisticalPair(list.get(z).getCuttingTime(), ss));
				}
			} else {
				for (int z = 0; z < list.size(); z++) {
					listStat.get(z).getStatistcs().addValue(list.get(z).getValue());
				}
			}
		}

		File rconnectivity = new File(l2 + "/connectivityFraction" + speedNames[index] + ".txt");
		BufferedWriter writerc = Files.newBufferedWriter(rconnectivity.toPath(), ScenarioFileParameters.ENCODING);
		for (int z = 0; z < listStat.size(); z++) {
			SummaryStatistics ss = listStat.get(z).getStatistcs();
			double time = listStat.get(z).getCuttingTime();
			// The standard deviation is 0 when only one run was made.
			writerc.write(time + "," + ss.getMin() + "," + ss.getMean() + "," + ss.getMax() + "," + ss.getStandardDeviation());
			writerc.newLine();
		}
		writerc.close();
	}

}
