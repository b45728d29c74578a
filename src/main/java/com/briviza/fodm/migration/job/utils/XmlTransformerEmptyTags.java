/*
 * Loads an XSLT stylesheet from the classpath, builds a Transformer that writes indented UTF-8
 * XML, and runs a DOM document through it. processTransformationOnDirectory prepares the
 * transformer and passes it with the document to processXsltTransformation. That method copies the
 * source doctype identifiers onto the output, writes the result to a string and parses it back
 * into a new Document through XmlUtils. A source doctype without a public identifier is rejected
 * before any transformation.
 */
package com.briviza.fodm.migration.job.utils;

import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

/**
 * This class processes the transformation of empty tags of a document
 * with an xslt transformation
 *
 */
public class XmlTransformerEmptyTags  {
	
	/**
	 * Resolved through the class loader, so the stylesheet must sit at the root of the classpath.
	 */
	private static String XSL_TRANSFORM_EMPTY_TAGS = "transformEmptyTags.xslt";
	
	
	/**
	 * This method processes the document transformation (for empty tags)
	 * and returns the resulting document
	 * @param pmdataDocument
	 * @return
	 * @throws Exception
	 */
	public Document processTransformationOnDirectory(Document pmdataDocument) throws Exception{	
			
    	URL url = getClass().getClassLoader().getResource(XSL_TRANSFORM_EMPTY_TAGS);
    	InputStream xslInputStream = url.openConnection().getInputStream();
    	TransformerFactory tFactory = TransformerFactory
					.newInstance();
		Transformer transformer;
		try {
			// The stylesheet is read while the Transformer is built, so the stream can be closed
			// before any transformation runs.
			transformer = tFactory.newTransformer(new StreamSource(
					xslInputStream));
		} finally {
			xslInputStream.close();
		}
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		// Each callback prints and rethrows, so even a warning aborts transform() with a
		// TransformerException.
		transformer.setErrorListener(new ErrorListener() {												

			@Override
			public void error(TransformerException exception)
					throws TransformerException {
			    exception.printStackTrace();
				throw exception;
			}

			@Override
			public void fatalError(TransformerException exception)
					throws TransformerException {
			    exception.printStackTrace();
				throw exception;
				
			}

			@Override
			public void warning(TransformerException exception)
					throws TransformerException {
			    exception.printStackTrace();
				throw exception;
			
			}
		});
		
		return processXsltTransformation(pmdataDocument , transformer);
	}	

	/**
	 * This method gets the doctype of source document 
	 * and uses it to regenerate doctype for output
	 * @param document
	 * @param transformer
	 * @throws Exception
	 */
	public Document processXsltTransformation(Document document, Transformer transformer) throws Exception{		
		DocumentType docType =  document.getDoctype();
	    String systemId = null;
	    String publicId = null;
	    // Without a doctype both identifiers stay null, so the output gets no DOCTYPE declaration.
	    if(docType != null) {
	       	systemId = docType.getSystemId();
	       	if(docType.getPublicId()==null){
	       	    throw new TransformerException(
				"Invalid doctype: the public identifier should not be null");
	       	} else {
	       	    publicId = docType.getPublicId();
	       	}
	    }
		DOMSource source = new DOMSource(document);
		//set doctype
	    if ((publicId != null) && (systemId != null)) {
	       	transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC,publicId);
		    transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM,systemId);
	    }
	    //write result into a StreamResult
   	    StringWriter stringWriter = new StringWriter();
	    transformer.transform(source,new StreamResult(stringWriter));    	    	    
	    stringWriter.close();
		// Parsing the written text yields a new Document; the input document is left unchanged.
		return XmlUtils.getDocumentFromString(stringWriter.toString());
	} 
}
