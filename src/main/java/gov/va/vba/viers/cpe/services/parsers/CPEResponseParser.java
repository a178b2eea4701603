package gov.va.vba.viers.cpe.services.parsers;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Shared parts of the response parsers: joins a response handed over as lines into one document,
 * and reads or writes a response object with JAXB.
 */
public class CPEResponseParser {

	/**
	 * Joins the lines of a response into one XML document, each line ended by a newline.
	 */
	public String stringArrayToString(String[] lines) {
		StringBuilder document = new StringBuilder();
		// Every line ends with a newline, the last one included. For example, "<a>" and "</a>"
		// give "<a>\n</a>\n". A null array throws NullPointerException.
		for (String line : lines) {
			document.append(line).append('\n');
		}
		return document.toString();
	}

	/**
	 * Reads a response given as lines into an object of the given class. A malformed document, or
	 * one whose root is not that class's element, throws JAXBException.
	 */
	protected <T> T unmarshall(String[] lines, Class<T> responseClass) throws JAXBException {
		// The context is built on each call from this one class, so that class's root is the only
		// root element it knows.
		return responseClass.cast(JAXBContext.newInstance(responseClass).createUnmarshaller()
				.unmarshal(new StringReader(stringArrayToString(lines))));
	}

	/**
	 * Writes a response object as indented XML, encoded as UTF-8 bytes and decoded back to text.
	 */
	protected String marshall(Object response) throws JAXBException, UnsupportedEncodingException {
		// The context comes from the runtime class of the object. A null response throws
		// NullPointerException here.
		Marshaller marshaller = JAXBContext.newInstance(response.getClass()).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		marshaller.marshal(response, out);
		// Decoded with UTF-8, the encoding JAXB writes by default, so non-ASCII text comes back
		// unchanged.
		return out.toString("UTF-8");
	}
}
