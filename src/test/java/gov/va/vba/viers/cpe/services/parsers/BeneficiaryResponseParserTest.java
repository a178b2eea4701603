/*
 * Builds canned beneficiary response XML as arrays of single lines, one success message and one
 * error message, and runs each through a round trip. BeneficiaryResponseParser parses the array
 * into a BeneficiaryResponse, then a fresh parser marshals that object back to a string. A test
 * passes when neither step throws. The marshalled string and the rejoined input lines are only
 * written side by side to the debug log.
 */
package gov.va.vba.viers.cpe.services.parsers;

import gov.va.vba.viers.cpe.services.BeneficiaryResponse;

import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

/**
 * Parser tests for beneficiary responses. It extends CPEResponseParser so the shared parser
 * helpers are in scope; CPEServiceParserTest also calls its test methods.
 */
public class BeneficiaryResponseParserTest extends CPEResponseParser {

	/**
	 * Root logger shared by every method here; the debug output of the validators appears only
	 * when the root level admits DEBUG.
	 */
	private static final Logger logger = Logger.getRootLogger();

	/**
	 * Returns the 25-line success fixture: declaration, root element with its namespace
	 * declarations, the SUCCESS code, then one Beneficiary holding an id block and a demographics
	 * block. Each slot holds one tag, so the array size must track any added or removed line; an
	 * unset slot stays null and an index past 24 throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] buildTestStringArray(){
		String[] strs = new String[25];
		strs[0] = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		strs[1] = "<tns:BeneficiaryResponse xsi:schemaLocation=\"http://viers.va.gov/schema/CPE/Response/v1 CPEResponse.xsd\" xmlns:tns=\"http://viers.va.gov/schema/CPE/Response/v1\" xmlns:common=\"http://viers.va.gov/schema/CommonTypes/v1\" xmlns:contact=\"http://viers.va.gov/schema/ContactInfo/v1\" xmlns:country=\"http://viers.va.gov/schema/CountryTypes/v1\" xmlns:demographics=\"http://viers.va.gov/schema/DemographicsInfo/v1\" xmlns:email=\"http://viers.va.gov/schema/EmailInfo/v1\" xmlns:identifier=\"http://viers.va.gov/schema/IdentityInfo/v1\" xmlns:pn=\"http://viers.va.gov/schema/PersonInfo/v1\" xmlns:phone=\"http://viers.va.gov/schema/PhoneInfo/v1\" xmlns:postal=\"http://viers.va.gov/schema/PostalAddressInfo/v1\" xmlns:exception=\"http://viers.va.gov/schema/ExceptionInfo/v1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
		strs[2] = "<tns:Code>SUCCESS</tns:Code>";
		strs[3] = "<tns:Beneficiary>";
		strs[4] = "<pn:ids>";
		strs[5] = "<identifier:idType>PI</identifier:idType>";
		strs[6] = "<identifier:idText>55555555-1</identifier:idText>";
		strs[7] = "<identifier:assigningFacility>741</identifier:assigningFacility>";
		strs[8] = "<identifier:assigningAuthority>USVHA</identifier:assigningAuthority>";
		strs[9] = "</pn:ids>";
		strs[10] = "<pn:demographics>";
		strs[11] = "<demographics:legalName>";
		strs[12] = "<demographics:firstName>MYFIRST</demographics:firstName>";
		strs[13] = "<demographics:lastName>MYLAST</demographics:lastName>";
		strs[14] = "<demographics:middleName>MI</demographics:middleName>";
		strs[15] = "<demographics:suffix></demographics:suffix>";
		strs[16] = "<demographics:type>L</demographics:type>";
		strs[17] = "</demographics:legalName>";
		strs[18] = "<demographics:ssn>000112222</demographics:ssn>";
		strs[19] = "<demographics:dob>1900-01-31</demographics:dob>";
		strs[20] = "<demographics:gender>M</demographics:gender>";
		strs[21] = "<demographics:deceasedTime>1999-01-31</demographics:deceasedTime>";
		strs[22] = "</pn:demographics>";
		strs[23] = "</tns:Beneficiary>";
		strs[24] = "</tns:BeneficiaryResponse>";

		return strs;
	}

	/**
	 * Returns the 8-line error fixture, where the ERROR code is followed by an exception element
	 * with a code and message in place of a Beneficiary.
	 */
	public static String[] buildErrorTestStringArray(){
		String[] strs = new String[8];
		strs[0] = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		strs[1] = "<tns:BeneficiaryResponse xsi:schemaLocation=\"http://viers.va.gov/schema/CPE/Response/v1 CPEResponse.xsd\" xmlns:tns=\"http://viers.va.gov/schema/CPE/Response/v1\" xmlns:common=\"http://viers.va.gov/schema/CommonTypes/v1\" xmlns:contact=\"http://viers.va.gov/schema/ContactInfo/v1\" xmlns:country=\"http://viers.va.gov/schema/CountryTypes/v1\" xmlns:demographics=\"http://viers.va.gov/schema/DemographicsInfo/v1\" xmlns:email=\"http://viers.va.gov/schema/EmailInfo/v1\" xmlns:identifier=\"http://viers.va.gov/schema/IdentityInfo/v1\" xmlns:pn=\"http://viers.va.gov/schema/PersonInfo/v1\" xmlns:phone=\"http://viers.va.gov/schema/PhoneInfo/v1\" xmlns:postal=\"http://viers.va.gov/schema/PostalAddressInfo/v1\" xmlns:exception=\"http://viers.va.gov/schema/ExceptionInfo/v1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
		strs[2] = "<tns:Code>ERROR</tns:Code>";
		strs[3] = "<tns:exception>";
		strs[4] = "<exception:ErrorCode>0003</exception:ErrorCode>";
		strs[5] = "<exception:ErrorMessage>DFN NOT FOUND</exception:ErrorMessage>";
		strs[6] = "</tns:exception>";
		strs[7] = "</tns:BeneficiaryResponse>";

		return strs;
	}

	@Test
	public void testBeneficiaryResponse() {

		String[] xmlMessage = buildTestStringArray();
		BeneficiaryResponseParser parser = new BeneficiaryResponseParser();
		// Set to null because the compiler does not know Assert.fail always throws, and response
		// must be definitely assigned before the assertion.
		BeneficiaryResponse response = null;
		try{
			response = parser.parseBeneficiaryResponse(xmlMessage);
		} catch (JAXBException e) {
			logger.error("BeneficiaryResponse parser test failed with an error",e);
			// Assert.fail throws AssertionError, so a failed parse ends the test here and null
			// never reaches the validator.
			Assert.fail("BeneficiaryResponse parser test failed with an error");
		}
		Assert.assertTrue(validateBeneficiaryResponse(response));
	}
		
	/**
	 * Marshals the parsed response with a new parser and logs the result next to the rejoined
	 * fixture. Every path that reaches the end returns true, and failures leave through
	 * Assert.fail, so the caller's assertTrue holds whenever both steps run without throwing.
	 */
	private static boolean validateBeneficiaryResponse(BeneficiaryResponse response) {
			
		BeneficiaryResponseParser parser = new BeneficiaryResponseParser();
		// Placeholder for definite assignment; a caught exception leads to Assert.fail, which
		// throws before this value could be logged.
		String responseString = "fail";
		try{
			responseString = parser.marshallBeneficiaryResponse(response);
		} catch (JAXBException e) {
			logger.error("BeneficiaryResponse parser test failed with an error",e);
			Assert.fail("BeneficiaryResponse parser test failed with an error");
		} catch (UnsupportedEncodingException e) {
			logger.error("BeneficiaryResponse parser test failed with an error",e);
			Assert.fail("BeneficiaryResponse parser test failed with an error");
		}

		logger.debug(responseString.trim());

		// The fixture is rebuilt because only the parsed object is passed in; the builder returns
		// the same lines on each call.
		String testXmlMessage = parser.stringArrayToString(buildTestStringArray());
		logger.debug(testXmlMessage);

		return true;
	}

	/**
	 * Error case: the same parse and marshal flow applied to a response carrying an exception
	 * element.
	 */
	@Test
	public void testBeneficiaryResponseError() {

		String[] xmlMessage = buildErrorTestStringArray();
		BeneficiaryResponseParser parser = new BeneficiaryResponseParser();
		BeneficiaryResponse response = null;
		try{
			response = parser.parseBeneficiaryResponse(xmlMessage);
		} catch (JAXBException e) {
			logger.error("BeneficiaryResponse parser error test failed with an error",e);
			Assert.fail("BeneficiaryResponse parser error test failed with an error");
		}
		Assert.assertTrue(validateBeneficiaryResponseError(response));
	}

	/**
	 * Same steps as validateBeneficiaryResponse; only the log messages and the fixture it rejoins
	 * differ.
	 */
	private static boolean validateBeneficiaryResponseError(BeneficiaryResponse response) {
		
		BeneficiaryResponseParser parser = new BeneficiaryResponseParser();
		String responseString = "fail";
		try{
			responseString = parser.marshallBeneficiaryResponse(response);
		} catch (JAXBException e) {
			logger.error("BeneficiaryResponse parser error test failed with an error",e);
			Assert.fail("BeneficiaryResponse parser error test failed with an error");
		} catch (UnsupportedEncodingException e) {
			logger.error("BeneficiaryResponse parser error test failed with an error",e);
			Assert.fail("BeneficiaryResponse parser error test failed with an error");
		}

		logger.debug(responseString.trim());

		String testXmlMessage = parser.stringArrayToString(buildErrorTestStringArray());
		logger.debug(testXmlMessage);

		return true;
	}
}
