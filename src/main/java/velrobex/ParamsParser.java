/*
 * Reads command-line options with jopt-simple into fields that the getters return. Call parse
 * before any getter; until then, or for any option not given, the getters return null or 0.
 * Unknown options, a missing option argument or a non-integer value for -n or -cn make
 * parser.parse throw an OptionException.
 */
package velrobex;

import joptsimple.OptionParser;
import joptsimple.OptionSet;

/**
 * Parser class for application arguments.
 */
public class ParamsParser {

    private String path;
    private int numberOfNodes;
    private int startRowIndex;
    private int finalRowIndex;
    private int startColumnIndex;
    private int finalColumnIndex;
    private int cn;
    private String protocolName;

    public String getPath() {
        return path;
    }

    public int getNumberOfNodes() {
        return numberOfNodes;
    }

    public int getStartRowIndex() {
        return startRowIndex;
    }

    public int getFinalRowIndex() {
        return finalRowIndex;
    }

    public int getStartColumnIndex() {
        return startColumnIndex;
    }

    public int getFinalColumnIndex() {
        return finalColumnIndex;
    }

    public int getCn() {
        return cn;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void parse(String[] args) {

        OptionParser parser = getOptionParser();

        OptionSet options = parser.parse(args);

        // valueOf returns null when an option is absent, so omitting -n makes the unboxing on the
        // next line throw NullPointerException.
        path = (String) options.valueOf("f");

        numberOfNodes = (Integer) options.valueOf("n");

        // The row and column ranges are read only when -p, -r and -c are all present; otherwise
        // all four indices stay 0.
        if (options.has("p") && options.has("r") && options.has("c")) {
            String rowValues = (String) options.valueOf("r");
            String columnValues = (String) options.valueOf("c");
            // Each value must have the form "start:end"; for example, "-r 2:5" gives a start of 2
            // and an end of 5. A value with no colon throws ArrayIndexOutOfBoundsException, and
            // any parts after the second are ignored.
            String parts[] = rowValues.split(":");
            startRowIndex = Integer.parseInt(parts[0]);
            finalRowIndex = Integer.parseInt(parts[1]);
            parts = columnValues.split(":");
            startColumnIndex = Integer.parseInt(parts[0]);
            finalColumnIndex = Integer.parseInt(parts[1]);
        }

        if (options.has("cn")) {
            cn = (Integer) options.valueOf("cn");
        }
        if (options.has("pr")) {
            protocolName = (String) options.valueOf("pr");
        }
    }

    private OptionParser getOptionParser() {

        OptionParser parser = new OptionParser();

        parser.accepts("f").withRequiredArg().ofType(String.class);
        parser.accepts("pr").withRequiredArg().ofType(String.class);
        parser.accepts("n").withRequiredArg().ofType(Integer.class);
        // -p takes no argument and only acts as a presence flag for the check in parse.
        parser.accepts("p");
        parser.accepts("r").withRequiredArg().ofType(String.class);
        parser.accepts("c").withRequiredArg().ofType(String.class);
        parser.accepts("cn").withRequiredArg().ofType(Integer.class);
        return parser;
    }
}
