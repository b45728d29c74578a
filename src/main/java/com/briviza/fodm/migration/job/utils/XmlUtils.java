package com.briviza.fodm.migration.job.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads, queries and writes XML documents. The DTDs that the documents declare are not at hand:
 * parsing keeps the DOCTYPE's public and system ids and never loads the DTD.
 */
public class XmlUtils {

	/**
	 * Builds a parser that does not validate and does not fetch external DTDs.
	 */
	private static DocumentBuilder newDocumentBuilder() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setValidating(false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return factory.newDocumentBuilder();
	}

	/**
	 * Parses an XML string into a document
	 * @param xml
	 * @return document
	 * @throws Exception
	 */
	public static Document getDocumentFromString(String xml) throws Exception {
		return newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/**
	 * Parses an XML file into a document
	 * @param file
	 * @return document
	 * @throws Exception
	 */
	public static Document getDocumentFromFile(File file) throws Exception {
		return newDocumentBuilder().parse(file);
	}

	/**
	 * Serializes a document in UTF-8 with the given doctype ids (each one only when not null)
	 * @param document
	 * @param doctypeSystem
	 * @param doctypePublic
	 * @return xml string
	 * @throws Exception
	 */
	public static String getXmlStringFromDocument(Document document, String doctypeSystem, String doctypePublic)
			throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		if (doctypeSystem != null) {
			transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctypeSystem);
		}
		if (doctypePublic != null) {
			transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctypePublic);
		}
		StringWriter writer = new StringWriter();
		transformer.transform(new DOMSource(document), new StreamResult(writer));
		return writer.toString();
	}

	/**
	 * Returns the first node matching the xpath expression, or null
	 * @param document
	 * @param xpath
	 * @return node
	 * @throws Exception
	 */
	public static Node getNode(Document document, String xpath) throws Exception {
		return (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, document, XPathConstants.NODE);
	}

	/**
	 * Writes a document into a file in UTF-8, with the given output properties
	 * @param document
	 * @param file
	 * @param outputProperties
	 * @throws Exception
	 */
	public static void saveDocumentIntoFile(Document document, File file, Map<String, String> outputProperties)
			throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		for (Map.Entry<String, String> property : outputProperties.entrySet()) {
			transformer.setOutputProperty(property.getKey(), property.getValue());
		}
		try (OutputStream output = new FileOutputStream(file)) {
			transformer.transform(new DOMSource(document), new StreamResult(output));
		}
	}
}
