/*
 * Generates one mobility scenario per speed and converts it, by running the external bm tool twice
 * per speed. The first argument is the working directory for both processes, and the second is the
 * node count. For each index, RPGMCommand builds the generation command and NS2Command builds the
 * conversion command for the same file name. Each waitFor blocks until its process exits, so each
 * conversion starts only after its generation has finished.
 */
package modelgenerator;

import java.io.File;
import java.io.IOException;

/**
 * This class starts the BonnMotion RPGM mobility model generator and converts
 * each generated scenario to an NS-2 file, for 6, 12 and 32 m/s speed.
 */
public class ModelGenerator {

    private static final int duration = 1000;
    private static final int skippedTime = 2;
    private static final int width = 1000;
    private static final int height = 1000;
    private static final double alpha = 5.0;
    /**
     * Read in parallel with speedValues by the same index, so both arrays must stay the same
     * length and in matching order.
     */
    private static final String[] speedNames = {"6", "12", "32"};
    private static final double[] speedValues = {6.0, 12.0, 32.0};
    private static final int pauseTime = 2;
    private static final double correlation = 0.9;

    public static void main(String[] args) throws IOException, InterruptedException {

        // Missing arguments throw ArrayIndexOutOfBoundsException, and a non-integer second
        // argument throws NumberFormatException.
        String path = args[0];
        File RPGMfile = new File(path);
        int nodeCount = Integer.valueOf(args[1]);

        for (int speedIndex = 0; speedIndex < speedValues.length; speedIndex++) {

            // For example, nodeCount 10 at index 0 gives "battleFiled_10_6".
            String fileName = "battleFiled_" + nodeCount + "_" + speedNames[speedIndex];

            double speed = speedValues[speedIndex];

            RPGMCommand rpgmCommand = new RPGMCommand(fileName, duration, skippedTime, nodeCount,
                                                      width, height, alpha, speed, pauseTime, correlation);
            String command = rpgmCommand.getCommand();
            System.out.println(command);
            // exec splits the command on whitespace, so a file name containing spaces would break
            // into separate arguments.
            Process process1 = Runtime.getRuntime().exec(command, null, RPGMfile);
            process1.waitFor();
            NS2Command ns2Command = new NS2Command(fileName);
            command = ns2Command.getCommand();
            System.out.println(command);
            Process process2 = Runtime.getRuntime().exec(command, null, RPGMfile);
            process2.waitFor();

        }
    }
}
