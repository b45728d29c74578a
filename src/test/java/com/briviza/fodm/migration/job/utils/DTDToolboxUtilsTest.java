/*
 * Checks that updateDTDToolboxLog4jXml rewrites, in place, the File param of each of the two
 * appenders in a log4j XML file and keeps the DOCTYPE and everything else. The test writes the
 * file into a temporary folder and reads the saved text back to find the kept parts. It also
 * re-parses the file with XmlUtils and reads the new values by XPath.
 */
package com.briviza.fodm.migration.job.utils;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class DTDToolboxUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheGivenPathsIntoTheFileParamsOfTheToolboxLog4jXml() throws Exception {
		File log4jXml = folder.newFile("log4j.xml");
		// The fixture has two FileAppenders, each with a File param, one Append param elsewhere,
		// and a DOCTYPE with only a system id.
		Files.write(log4jXml.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<!DOCTYPE log4j:configuration SYSTEM \"log4j.dtd\">\n"
				+ "<log4j:configuration xmlns:log4j=\"http://jakarta.apache.org/log4j/\">"
				+ "<appender name=\"TRACE_APPENDER\" class=\"org.apache.log4j.FileAppender\">"
				+ "<param name=\"File\" value=\"trace.txt\"/><param name=\"Append\" value=\"true\"/></appender>"
				+ "<appender name=\"LOG_APPENDER\" class=\"org.apache.log4j.FileAppender\">"
				+ "<param name=\"File\" value=\"log.txt\"/></appender>"
				+ "<root><priority value=\"info\"/><appender-ref ref=\"LOG_APPENDER\"/></root>"
				+ "</log4j:configuration>").getBytes(StandardCharsets.UTF_8));

		// The trace path ends up in TRACE_APPENDER and the log path in LOG_APPENDER, as the
		// assertions below show.
		new DTDToolboxUtils().updateDTDToolboxLog4jXml(log4jXml, "logs/run.trace", "logs/run.log");

		String saved = new String(Files.readAllBytes(log4jXml.toPath()), StandardCharsets.UTF_8);
		// The DOCTYPE line must survive saving, and the untouched Append param and appender-ref
		// must keep their exact text.
		assertThat(saved, containsString("<!DOCTYPE log4j:configuration SYSTEM \"log4j.dtd\">"));
		assertThat(saved, containsString("<param name=\"Append\" value=\"true\"/>"));
		assertThat(saved, containsString("<appender-ref ref=\"LOG_APPENDER\"/>"));
		Document document = XmlUtils.getDocumentFromFile(log4jXml);
		// The appender elements carry no prefix and no default namespace is declared, so these
		// unprefixed XPath steps match them under the prefixed root.
		assertEquals("logs/run.trace", XmlUtils.getNode(document,
				"//appender[@name='TRACE_APPENDER']/param[@name='File']/@value").getNodeValue());
		assertEquals("logs/run.log", XmlUtils.getNode(document,
				"//appender[@name='LOG_APPENDER']/param[@name='File']/@value").getNodeValue());
	}
}
