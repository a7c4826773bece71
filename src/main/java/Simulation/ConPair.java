/*
 * One point of a connectivity series: the cutting time that closes a window and the value measured
 * for it. The constructor takes the time first, e.g. new ConPair(20, 0.8).
 */
package Simulation;

public class ConPair {
	
	private double value;
	private double cuttingTime;
	
	public ConPair(double cuttingTime,double value) {
		this.value = value;
		this.cuttingTime = cuttingTime;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public double getCuttingTime() {
		return cuttingTime;
	}

	public void setCuttingTime(double cuttingTime) {
		this.cuttingTime = cuttingTime;
	}
	
	

}
