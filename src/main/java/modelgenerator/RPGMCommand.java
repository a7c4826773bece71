/*
 * Stores the RPGM scenario parameters given to the constructor and joins them into one bm command
 * line, with each flag in a fixed order.
 */
package modelgenerator;

import Simulation.Command;

/**
 * Bonnmotion rpgm model class, with required arguments.
 */
public class RPGMCommand implements Command {

    private String fileName;
    private int duration;
    private double skippedTime;
    private int nodeCount;
    private int width;
    private int height;
    private double alpha;
    private double speed;
    private double pauseTime;
    private double correlation;

    public RPGMCommand(String fileName, int duration, double skippedTime, int nodeCount, int width,
                       int height, double alpha, double speed, double pauseTime, double correlation) {
        this.fileName = fileName;
        this.duration = duration;
        this.skippedTime = skippedTime;
        this.nodeCount = nodeCount;
        this.width = width;
        this.height = height;
        this.alpha = alpha;
        this.speed = speed;
        this.pauseTime = pauseTime;
        this.correlation = correlation;
    }

    @Override
    public String getCommand() {
        // The double fields print with a decimal point, so the int values that ModelGenerator
        // passes appear as, for example, "-i 2.0 -p 2.0". The int fields print plainly, as in "-d
        // 1000".
        String command = "bm -f " + fileName + " RPGM" + " -d " + duration + " -i " + skippedTime + " -n " + nodeCount +
                " -x " + width + " -y " + height + " -a " + alpha + " -h " + speed + " -p " + pauseTime +
                " -c " + correlation;
        return command;
    }
}
