package gov.va.vba.viers.cpe.services.parsers;

import gov.va.vba.viers.cpe.services.EligibilityResponse;

import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBException;

/**
 * Reads an eligibility response handed over as lines, and writes one back to XML.
 */
public class EligibilityResponseParser extends CPEResponseParser {

	/**
	 * The lines are joined with newlines before parsing. A value broken across two lines gains a
	 * newline in its text.
	 */
	public EligibilityResponse parseXml(String[] xmlMessage) throws JAXBException {
		return unmarshall(xmlMessage, EligibilityResponse.class);
	}

	/**
	 * Returns indented UTF-8 XML, which ResponseValuesTest splits on newlines and parses again.
	 */
	public String toXml(EligibilityResponse response) throws JAXBException, UnsupportedEncodingException {
		return marshall(response);
	}
}
