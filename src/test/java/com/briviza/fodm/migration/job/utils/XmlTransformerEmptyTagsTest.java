/*
 * Checks that XmlTransformerEmptyTags removes elements that have no attributes and no non-blank
 * content, including a parent left empty by such removals. It must keep every element with an
 * attribute or text and the DOCTYPE's public id, and throw TransformerException when the DOCTYPE
 * has no public id.
 */
package com.briviza.fodm.migration.job.utils;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import javax.xml.transform.TransformerException;

import org.junit.Test;
import org.w3c.dom.Document;

public class XmlTransformerEmptyTagsTest {

	@Test
	public void removesEmptyTagsAndKeepsTheRest() throws Exception {
		Document document = XmlUtils.getDocumentFromString("<!DOCTYPE doc PUBLIC \"-//EXAMPLE//DTD DOC//EN\" \"doc.dtd\">"
				+ "<doc><empty/><outer><inner> </inner><inner/></outer><flag on=\"yes\"/><text>kept</text>"
				+ "<holder><flag on=\"no\"/></holder></doc>");

		// The inner elements, one blank and one empty, go; outer, holding only them, goes too.
		// holder stays because it contains a flag with an attribute.
		Document result = new XmlTransformerEmptyTags().processTransformationOnDirectory(document);

		assertEquals("-//EXAMPLE//DTD DOC//EN", result.getDoctype().getPublicId());
		// Passing null for both ids adds no DOCTYPE output properties, so only the element content
		// is checked here.
		String xml = XmlUtils.getXmlStringFromDocument(result, null, null);
		assertThat(xml, not(containsString("empty")));
		assertThat(xml, not(containsString("inner")));
		assertThat(xml, not(containsString("outer")));
		assertThat(xml, containsString("<flag on=\"yes\"/>"));
		assertThat(xml, containsString("<text>kept</text>"));
		assertThat(xml, containsString("<flag on=\"no\"/>"));
	}

	@Test(expected = TransformerException.class)
	public void rejectsADoctypeWithoutPublicId() throws Exception {
		new XmlTransformerEmptyTags().processTransformationOnDirectory(
				XmlUtils.getDocumentFromString("<!DOCTYPE doc SYSTEM \"doc.dtd\"><doc><a/></doc>"));
	}
}
