/*
 * Holds the settings of one simulation run and builds the file names from them. Main fills it
 * through the setters and changes the id on each run; parse can fill it from setdest-style flags
 * instead. SetdestCommand and ScenarioFileParameters read it each time they are called, so later
 * changes show in the next command or file name.
 */
package Simulation;

import joptsimple.OptionParser;
import joptsimple.OptionSet;

public class ParameterValues
{
	private int id;
	private int v;
	private int n;
	private int s; 
	private double m;
	private double M;
	private String speedL;
	private int t;
	private int P;
	private int p;
	private int x;
	private int y;
	private String protocol;
	
	
	public void parse(String[] args) 
	{
		
		OptionParser parser = getOptionParser();
		OptionSet options = parser.parse(args);
		
		// The casts unbox jopt-simple values, and an absent option yields null, so unboxing throws
		// a NullPointerException. s, id and speedL are not read here and keep their earlier
		// values.
		v = (Integer) options.valueOf("v");
		n = (Integer) options.valueOf("n");
		m = (Double) options.valueOf("m");
		M = (Double) options.valueOf("M");
		t = (Integer) options.valueOf("t");
		P = (Integer) options.valueOf("P");
		p = (Integer) options.valueOf("p");
		x = (Integer) options.valueOf("x");
		y = (Integer) options.valueOf("y");
		protocol = (String) options.valueOf("pr");
	}


	//Getters and setters
	public String getSpeedL() {
		return speedL;
	}

	public void setSpeedL(String speedL) {
		this.speedL = speedL;
	}


	public int getv() {
		return v;
	}


	public void setv(int v) {
		this.v = v;
	}


	public int getn() {
		return n;
	}


	public void setn(int n) {
		this.n = n;
	}


	public int gets() {
		return s;
	}


	public void sets(int s) {
		this.s = s;
	}


	public double getm() {
		return m;
	}


	public void setm(double m) {
		this.m = m;
	}


	public double getM() {
		return M;
	}


	public void setM(double M) {
		this.M = M;
	}


	public void setid(int id) {
		this.id = id;
	}


	public int gett() {
		return t;
	}


	public void sett(int t) {
		this.t = t;
	}


	public int getP() {
		return P;
	}


	public void setP(int P) {
		this.P = P;
	}


	public int getp() {
		return p;
	}


	public void setp(int p) {
		this.p = p;
	}


	public int getx() {
		return x;
	}


	public void setx(int x) {
		this.x = x;
	}


	public int gety() {
		return y;
	}


	public void sety(int y) {
		this.y = y;
	}


	public String getProtocol() {
		return protocol;
	}


	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	
	/**
	 * E.g. n 50, aodv, t 1000, speed 6 and id 1 give scene50nodesaodv100061.tcl.
	 */
	public String getSceneFileName()
	{
		return "scene"+n+"nodes"+protocol+t+speedL+id+".tcl";
	}
	
	/**
	 * Uses the same fields as the scene name but without the scene prefix, e.g.
	 * 50nodesaodvsetdest100061; callers append .tcl, .tr or .nam.
	 */
	public String getFileName()
	{
		return n+"nodes"+protocol+"setdest"+t+speedL+id;	
	}
	
	/**
	 * Every option needs a value of the stated type, so parse rejects a flag given without a value
	 * or with a non-numeric number.
	 */
	private OptionParser getOptionParser() {
		OptionParser parser = new OptionParser();
		parser.accepts( "v" ).withRequiredArg().ofType(Integer.class);
		parser.accepts( "n" ).withRequiredArg().ofType(Integer.class);
		parser.accepts( "m" ).withRequiredArg().ofType(Double.class);
		parser.accepts( "M" ).withRequiredArg().ofType(Double.class);
		parser.accepts( "t" ).withRequiredArg().ofType(Integer.class);
		parser.accepts( "P" ).withRequiredArg().ofType(Integer.class);
		parser.accepts( "p" ).withRequiredArg().ofType(Integer.class);
		parser.accepts( "x" ).withRequiredArg().ofType(Integer.class);
		parser.accepts( "y" ).withRequiredArg().ofType(Integer.class);
		parser.accepts( "pr" ).withRequiredArg().ofType(String.class);
		return parser;
	}

}
