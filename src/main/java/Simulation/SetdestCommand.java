/*
 * Builds the setdest command line from the shared ParameterValues at each call, e.g. "setdest -v 2
 * -n 50 -s 1 -m 6.0 -M 6.29 -t 1000 -P 1 -p 2 -x 1000 -y 1000"; the double values print with a
 * decimal point.
 */
package Simulation;

public class SetdestCommand implements Command {

	ParameterValues params;

	public SetdestCommand(ParameterValues params) {
		this.params = params;
	}

	@Override
	public String getCommand() {

		String v = "-v " + params.getv() + " ";
		String n = "-n " + params.getn() + " ";
		String s = "-s " + params.gets() + " ";
		String m = "-m " + params.getm() + " ";
		String M = "-M " + params.getM() + " ";
		String t = "-t " + params.gett() + " ";
		String P = "-P " + params.getP() + " ";
		String p = "-p " + params.getp() + " ";
		String x = "-x " + params.getx() + " ";
		String y = "-y " + params.gety() + "";

		String out = "setdest " + (v + n + s + m + M + t + P + p + x + y);

		return out;

	}

}
