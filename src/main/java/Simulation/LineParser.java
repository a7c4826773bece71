/*
 * Pulls fields out of one trace line by cutting the text between fixed flags, each found at its
 * first occurrence, and keeps the last parsed values for the getters, so one instance can be
 * reused across lines.
 */
package Simulation;

public class LineParser
{
	private double t;
	private String Hs;
	private String Hd;
	private String Nl;
	private String P;

	
	public void parse(String args)
	{
		// Reads the values following -t, -Hs, -Hd, -Nl and -It in a trace line

		int i = args.indexOf("-t");
		i+=2;
		int j = args.indexOf("-Hs");
		// E.g. "-t 12.5 -Hs 3 -Hd -1 -Ni 3" gives t 12.5, Hs "3" and Hd "-1"; if a flag is absent,
		// indexOf gives -1 and substring throws.
		t = Double.parseDouble(args.substring(i, j));
		i = j + 3;
		j = args.indexOf("-Hd");
		Hs = args.substring(i,j).trim();
		i = j + 3;
		j = args.indexOf("-Ni");
		Hd = args.substring(i, j).trim();
		i = args.indexOf("-Nl") + 3;
		j = args.indexOf("-Nw");
		Nl = args.substring(i, j).trim();
		i = args.indexOf("-It") + 3;
		j = args.indexOf("-Il");
		P = args.substring(i, j).trim();
	}

	public double getT() {
		return t;
	}

	public String getHs() {
		return Hs;
	}

	public String getHd() {
		return Hd;
	}

	public String getNl() {
		return Nl;
	}

	public String getP() {
		return P;
	}
	
}
