/*
 * Forms the ns command for one script path, e.g. "ns model.tcl".
 */
package Simulation;

public class Ns2Command implements Command {
	
	public String filePath;
	
	public Ns2Command(String filePath)
	{
		this.filePath = filePath;
	}
	

	@Override
	public String getCommand() {
		return "ns "+filePath;
	}

	
}
