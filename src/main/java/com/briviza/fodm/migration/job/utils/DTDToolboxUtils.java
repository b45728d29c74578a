package com.briviza.fodm.migration.job.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.transform.OutputKeys;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class DTDToolboxUtils {
	
	private Logger logger = Logger.getLogger("com.briviza.fodm.migration");
	
	public final String DATA_DIRECTORY = "dataDTDToolbox";
	public final String DTD_TOOLBOX_DIRECTORY = "DtdToolbox";
	public final String DTD_TOOLBOX_BAT = "DTDToolbox.bat";
	public final String DTD_TOOLBOX_BAT_OLD = "DTDToolbox_old.bat";
	public String DTD_TOOLBOX_PATH = DATA_DIRECTORY + File.separator + DTD_TOOLBOX_DIRECTORY;
	private String dtdToolboxZipFile ="DTDToolbox.zip";
	
	
	/**
	 * This method retrieves zip (from the classpath) and unzipped it
	 * into the data directory
	 */
	public void unzipDtdToolbox(String dataPath) {
		try {
			File dataDirectory = new File(dataPath, DATA_DIRECTORY);
			if(!dataDirectory.exists()) dataDirectory.mkdir();
			File dtdToolboxDirectory = new File(dataDirectory, DTD_TOOLBOX_DIRECTORY);
			// The toolbox is extracted only when its directory does not exist yet; if the
			// directory already exists, even partly filled, the zip is not read at all.
			if(!dtdToolboxDirectory.exists()){
				dtdToolboxDirectory.mkdir();
				URL url = getClass().getClassLoader().getResource(dtdToolboxZipFile);
				InputStream dtdToolboxInputStream = url.openConnection().getInputStream();
				try
				{
					installZipFile(dtdToolboxDirectory, dtdToolboxInputStream);
				} catch (IOException e)
				{
					e.printStackTrace();
					logger.error(e);
				} finally
				{
					try
					{
						dtdToolboxInputStream.close();
					} catch (IOException e)
					{
						e.printStackTrace();
						logger.error(e);
					}				
				}				
			}	
		} catch (Exception e)
		{
			e.printStackTrace();
			logger.error(e);
		}
	}
	
	/**
	 * This method unzip dtdtoolbox zip file into destination
	 * @param destDir
	 * @param is
	 * @throws IOException
	 */
	public void installZipFile(File destDir, InputStream is) throws IOException
	{
		ZipInputStream zipInputStream = new ZipInputStream(is);
		ZipEntry zipEntry = null;
		byte[] buffer = new byte[8192];

		while ((zipEntry = zipInputStream.getNextEntry()) != null)
		{
			File destFile = new File(destDir, zipEntry.getName());

			// Files already on disk are kept, not overwritten; the skipped entry's data is passed
			// over by the next getNextEntry call.
			if (destFile.exists())
			{
				continue;
			}
			if (zipEntry.isDirectory())
			{
				destFile.mkdir();
				continue;
			} 
			{					
				// Only the immediate parent is created, so deeper missing folders must come from
				// directory entries earlier in the zip.
				File destParentFile = destFile.getParentFile();
				destParentFile.mkdir();
				
				FileOutputStream os = null;
				try
				{
					os = new FileOutputStream(destFile);
					int bytesRead = 0;
					// read returns -1 at the end of the current entry, not at the end of the whole
					// archive.
					while ((bytesRead = zipInputStream.read(buffer)) != -1)
					{
						os.write(buffer, 0, bytesRead);
					}
				} 
				finally
				{
					if (os != null)
					{
						os.close();
					}
				}
			}			
		}
	}
	
	
	/**
	 * This method update content of the DTDToolbox.bat file
	 * Replace java with location of the jre
	 */
	public void updateDtdToolbox(String dataPath){
		
		File dataDirectory = new File(dataPath, DATA_DIRECTORY);
		File dtdToolboxDirectory = new File(dataDirectory, DTD_TOOLBOX_DIRECTORY);
		File dtdTBBat = new File(dtdToolboxDirectory.getAbsolutePath(), DTD_TOOLBOX_BAT);
		File dtdTBOldBat = new File(dtdToolboxDirectory.getAbsolutePath(), DTD_TOOLBOX_BAT_OLD);
		if(dtdTBBat.exists()){
			//Update path of java in dtdToolbox.bat ("java.home")\\bin\\java
			String javaPath = System.getProperty("java.home").replaceAll("\\\\","\\\\\\\\");
			try {
				//Backup of old dtdTOolbox.bat
				FileUtils.copyFile(dtdTBBat,dtdTBOldBat);
				
				String content = FileUtils.readFileToString(dtdTBBat,"UTF-8");
				// Every "java -D" becomes the quoted full path, for example "C:\jre\bin\java" -D.
				// The quotes keep a path with spaces as one token.
				content = content.replaceAll("java -D","\""+javaPath+"\\\\bin\\\\java\" -D");
				FileUtils.writeStringToFile(dtdTBBat, content,"UTF-8");
			} catch (IOException e) {
				e.printStackTrace();
				try {
					throw new Exception("Generating file failed",e);
				}catch(Exception e1) {
					e1.printStackTrace();
				}
			}
		}		
	}
	
	/**
	 * This method launches DTDToolbox
	 * based on the previous creation of the DtdToolbox folder
	 * @param orderPropertiesPath: path of the order properties file
	 * @param dataPath: directory containing the DTDToolbox data directory
	 * @throws Exception
	 */
	public int launchDtdToolbox(String orderPropertiesPath, String timestamp, String dataPath) throws Exception{		
		// get properties of order 
		Properties orderProperties = new Properties ();
	    FileInputStream fis = new FileInputStream(new File (orderPropertiesPath));
	    
	    String outputDirectory = null;
		if(fis != null) {
			try {
				orderProperties.load(fis);	
			    // OUTPUT_PATH is required; if it is missing, new File(null) below throws
			    // NullPointerException.
			    outputDirectory = orderProperties.getProperty("OUTPUT_PATH");
			} finally {
				fis.close();
			}
		    }
		// Create output directory if it does not exist
		File output = new File (outputDirectory);
		if (!output.exists()) {
			// mkdir creates only the last folder level, so the parent of OUTPUT_PATH must already
			// exist.
			output.mkdir();
		}
		//Check that the Java home is set		
		String javaHomePath = System.getProperty("java.home").replaceAll("\\\\","\\\\\\\\");
		if(javaHomePath==null || "".equals(javaHomePath) || "null".equalsIgnoreCase(javaHomePath)) {
			throw new Exception();
		}
		//Command line options for ProcessBuilder
		File dtdToolbox = new File(dataPath, DTD_TOOLBOX_PATH);
		// cmd.exe /c runs the batch file and then exits. DTDToolbox.bat is found through the
		// working directory set below.
		String cmd[] = {"cmd.exe","/c","DTDToolbox.bat","DTD_CHANGE", orderPropertiesPath};
	 
		ProcessBuilder processBuilder = new ProcessBuilder();
		// Merging stderr into stdout lets one reader drain all output, so the child cannot stall
		// on a full error pipe.
		processBuilder.redirectErrorStream(true);
		processBuilder.directory(new File(dtdToolbox.getAbsolutePath()));
		processBuilder.command(cmd);
	 
		Process process = processBuilder.start();
		
		InputStream inputStream =process.getInputStream();
		BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));         
		String line = null;
		
		boolean exited = false;
		int exitValue = 0;
	 
		// exitValue throws IllegalThreadStateException while the process is running, so the loop
		// ends only after the output stream closes and the process has exited.
		while ( (line = br.readLine()) != null || !exited){
			if (line==null) {
				try{
		            // check if the process has finished.
		            exitValue = process.exitValue();
		            exited = true;
		        }
		        catch(IllegalThreadStateException ex){
		            // process has not finished yet
		            exited = false;
		        }
			}else {
				exited = false;
			}
		}
		br.close();			 
		
		process.waitFor();
	 			
		// Returns the batch file's exit code; waitFor above ensures exitValue does not throw.
		return process.exitValue();
	}
	 

	/**
	 * This method creates properties files for DTDToolbox
	 * @param propertiesFile
	 * @param inputPath
	 * @param outputPath
	 */
	public void createOrderPropertiesForDtdToolbox (File propertiesFile, String inputPath, String outputPath){
		Collection<String> lines = new ArrayList<String>();	
		// One key per line in this order. INPUT_PATH and OUTPUT_PATH are left out when null, and
		// the other three keys are always written. launchDtdToolbox reads OUTPUT_PATH from this
		// file.
		lines.add("INPUT_TYPE=DU_FILE");
		if(inputPath!=null) {
			lines.add("INPUT_PATH=" + inputPath);
		}
		if(outputPath!=null) {
			lines.add("OUTPUT_PATH=" + outputPath);
		}
		lines.add("INPUT_NATURE=HETEROGENEOUS");
		lines.add("TARGET_VERSION=10.0");
		try {
			FileUtils.writeLines(propertiesFile,lines);
		} catch (IOException e) {
			e.printStackTrace();
			logger.error(e);
		}
	}
	
	/**
	 * This method update log4jxml file to orient the trace and log file 
	 * under data directory
	 * @param xmlFile
	 * @param pathTrace
	 * @param pathLog
	 */
	public void updateDTDToolboxLog4jXml(File xmlFile, String pathTrace, String pathLog){
		try {
			// retrieve Document from files 
			Document log4jXml = XmlUtils.getDocumentFromFile(xmlFile.getAbsoluteFile());

			Node nodeParamTrace = XmlUtils.getNode(log4jXml, "//appender[@name='TRACE_APPENDER']//param[@name='File']");	
			// Each appender's File param is rewritten only if it exists; if it is missing, that
			// appender is left as it is.
			if (nodeParamTrace != null){
				Node nodeValueTrace = nodeParamTrace.getAttributes().getNamedItem("value");				
				nodeValueTrace.setNodeValue(pathTrace);
			}
			
			Node nodeParamLog = XmlUtils.getNode(log4jXml, "//appender[@name='LOG_APPENDER']//param[@name='File']");	
			if(nodeParamLog != null) {
				Node nodeValueLog = nodeParamLog.getAttributes().getNamedItem("value");		
				nodeValueLog.setNodeValue(pathLog);
			}
			Map<String, String> outputProperties = new HashMap<String, String>();
			// The system id is handed to the save step with the document. For a file with no
			// DOCTYPE, getDoctype() is null; the exception is printed and nothing is saved.
			outputProperties.put(OutputKeys.DOCTYPE_SYSTEM, log4jXml.getDoctype().getSystemId());
			//save modifications on document into file
			XmlUtils.saveDocumentIntoFile(log4jXml, xmlFile, outputProperties);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}	


}
