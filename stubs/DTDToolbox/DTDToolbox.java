// Stand-in for the DTD toolbox, an outside program that can't be had here. Run directly by java
// (java DTDToolbox.java DTD_CHANGE <order properties file>), it converts one DU to the order's
// TARGET_VERSION by rewriting the version in its DOCTYPE's public id, EXCH-VER<old>//, and
// keeping the rest. A DU that is not well-formed or has no such public id is not converted: the
// toolbox writes nothing, prints why and exits with -1.

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.DocumentType;

public class DTDToolbox {

	private static final Pattern VERSION = Pattern.compile("EXCH-VER[^/]*//");

	public static void main(String[] args) throws Exception {
		if (args.length != 2 || !"DTD_CHANGE".equals(args[0])) {
			fail("usage: DTDToolbox DTD_CHANGE <order properties file>");
		}
		Properties order = new Properties();
		try (InputStream input = new FileInputStream(args[1])) {
			order.load(input);
		}
		File du = new File(order.getProperty("INPUT_PATH"));
		String targetVersion = order.getProperty("TARGET_VERSION");

		DocumentType doctype;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			doctype = factory.newDocumentBuilder().parse(du).getDoctype();
		} catch (Exception e) {
			fail(du + " is not well-formed XML: " + e.getMessage());
			return;
		}
		String publicId = doctype == null ? null : doctype.getPublicId();
		Matcher version = VERSION.matcher(publicId == null ? "" : publicId);
		if (!version.find()) {
			fail(du + " has no DOCTYPE with an EXCH-VER public id");
		}
		String upgradedId = publicId.substring(0, version.start()) + "EXCH-VER" + targetVersion + "//"
				+ publicId.substring(version.end());

		String content = new String(Files.readAllBytes(du.toPath()), StandardCharsets.UTF_8);
		String converted = content.replaceFirst(Pattern.quote(publicId), Matcher.quoteReplacement(upgradedId));
		File output = new File(new File(order.getProperty("OUTPUT_PATH"), du.getParentFile().getName()), du.getName());
		output.getParentFile().mkdirs();
		Files.write(output.toPath(), converted.getBytes(StandardCharsets.UTF_8));
		System.out.println("Converted " + du + " into " + output + " (" + upgradedId + ")");
	}

	private static void fail(String why) {
		System.out.println("DTD_CHANGE failed: " + why);
		System.exit(-1);
	}
}
