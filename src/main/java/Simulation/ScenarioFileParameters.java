/*
 * Copies a template ns script line by line. Lines that set the node count, routing protocol,
 * scenario file, stop time, trace file and nam file get values from the shared ParameterValues;
 * the first matching test wins, and all other lines are copied unchanged.
 */
package Simulation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ScenarioFileParameters
{

	ParameterValues param;
	String path;
	static final Charset ENCODING = StandardCharsets.UTF_8;

	public ScenarioFileParameters(ParameterValues param, String path)
	{
		this.param = param;
		this.path = path;
	}

	public void readAndWriteTextFile(String rFileName, String wFileName) throws IOException
	{
		Path rpath = Paths.get(rFileName);
		Path wpath = Paths.get(wFileName);
		
		// The writer opens before the reader, so a missing template still leaves an empty output
		// file; listing the writer in the try closes it either way.
		BufferedWriter writer = Files.newBufferedWriter(wpath, ENCODING);
		try (writer; BufferedReader reader = Files.newBufferedReader(rpath, ENCODING))
		{
			String line = null;
			while ((line = reader.readLine()) != null)
			{
				writer.write(proccessLine(line));
				writer.newLine();
			}
		}
	}

	private String proccessLine(String line)
	{
		if (line.startsWith("set val(nn)"))
			return "set val(nn) "+param.getn()+";";
		
		if (line.startsWith("set val(rp)"))
			return "set val(rp) "+param.getProtocol().toUpperCase()+";";
		
		if(line.startsWith("set val(sc)"))
			return "set val(sc) \""+ path + "/"+param.getSceneFileName()+"\"";
		
		if(line.startsWith("set val(stop)"))
			return "set val(stop) "+param.gett()+";";
		
		// The trace and nam files are opened by relative name, so they land in the directory ns
		// runs in.
		if(line.startsWith("set tracefd"))
			return "set tracefd [open "+param.getFileName()+".tr w]";
		
		if(line.startsWith("set namtrace"))
			return "set namtrace [open "+param.getFileName()+".nam w]";
		
		// E.g. t 1000 gives "$ns_ at 1000.01" followed by the halt command.
		if(line.endsWith("stopping simulation time"))
			return "$ns_ at "+param.gett()+".01 \"puts \\\"end simulation\\\" ; $ns_ halt\"";
		
		if(line.startsWith("exec nam"))
			return "exec nam "+param.getFileName()+".nam &";
		
		return line;
	}

}
