/*
 * Builds the bm command for fileName; for example, "x" gives "bm NSFile -f x".
 */
package modelgenerator;

import Simulation.Command;

/**
 * Bonnmotion NS2Command model class.
 */
public class NS2Command implements Command {

    private String fileName;

    public NS2Command(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getCommand() {
        return "bm NSFile -f " + fileName;
    }
}
