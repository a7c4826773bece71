/*
 * Rewrites scenario lines that consist wholly of $node_(N) set X_ or Y_ followed by a decimal,
 * putting a random integer part from 300 to 479 in place of the old one and keeping the fraction;
 * every other line, including Z_ lines, comes back unchanged.
 */
package Simulation;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class E 
{
	
	public static String getCLine(String line)
	{
		Random random = new Random();
		String reguex = "\\$node_\\([0-9]+\\)\\sset\\s[X-Y]_\\s[0-9]+\\.[0-9]+";
		String subreguex = "\\$node_\\([0-9]+\\)\\sset\\s[X-Y]_\\s";
		Pattern p1 = Pattern.compile(reguex);
		Pattern p2 = Pattern.compile(subreguex);
		Matcher m1 = p1.matcher(line);
		Matcher m2 = p2.matcher(line);

		if(m1.matches())
		{
			m2.find();
			String num = line.substring(m2.end(), line.length());
			String[] parts = num.split("\\.");
			// nextInt(180) gives 0 to 179, so a draw of 117 turns 512.25 into 417.25.
			int rnumber = random.nextInt(180) + 300;
			num = rnumber + "." + parts[1];
			line = line.substring(m2.start(), m2.end()) + num;
			return line;
		}
		else
		{
			return line;
		}
	}
	
	public static void main(String[] args)
	{

	}
	
}
