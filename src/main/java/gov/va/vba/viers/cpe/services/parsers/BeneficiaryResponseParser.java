package gov.va.vba.viers.cpe.services.parsers;

import gov.va.vba.viers.cpe.services.BeneficiaryResponse;

import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBException;

/**
 * Reads a beneficiary response handed over as lines, and writes one back to XML.
 */
public class BeneficiaryResponseParser extends CPEResponseParser {

	/**
	 * Each entry is one line. A null entry is appended as the text "null" when the lines are
	 * joined.
	 */
	public BeneficiaryResponse parseBeneficiaryResponse(String[] xmlMessage) throws JAXBException {
		return unmarshall(xmlMessage, BeneficiaryResponse.class);
	}

	/**
	 * Output is indented and decoded as UTF-8 by CPEResponseParser.marshall.
	 */
	public String marshallBeneficiaryResponse(BeneficiaryResponse response) throws JAXBException, UnsupportedEncodingException {
		return marshall(response);
	}
}
