/*
 * Pairs a cutting time with a SummaryStatistics that gathers the value of that point from every
 * run; getStatistcs returns the held object, so addValue through it updates this pair.
 */
package Simulation;

import org.apache.commons.math3.stat.descriptive.SummaryStatistics;

public class StatisticalPair {
	
	private double cuttingTime;
	SummaryStatistics statistcs;
	
	public StatisticalPair(double cuttingTime,SummaryStatistics statistcs) {
		this.cuttingTime = cuttingTime;
		this.statistcs = statistcs;
	}
	
	public double getCuttingTime() {
		return cuttingTime;
	}
	public void setCuttingTime(double cuttingTime) {
		this.cuttingTime = cuttingTime;
	}
	public SummaryStatistics getStatistcs() {
		return statistcs;
	}
	public void setStatistcs(SummaryStatistics statistcs) {
		this.statistcs = statistcs;
	}
	

}
