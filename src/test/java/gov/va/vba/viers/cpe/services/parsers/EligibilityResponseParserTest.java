/*
 * Builds canned eligibility response XML as arrays of single lines, one success message and one
 * error message, and round-trips each through EligibilityResponseParser. parseXml turns the lines
 * into an EligibilityResponse, and a second parser instance turns that object back into text with
 * toXml. A test fails only if either call throws. The marshalled text and the fixture, rejoined by
 * stringArrayToString, are written to the debug log for reading side by side.
 */
package gov.va.vba.viers.cpe.services.parsers;

import gov.va.vba.viers.cpe.services.EligibilityResponse;

import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

/**
 * Parser tests for eligibility responses. It extends CPEResponseParser so the shared helpers are
 * in scope; the tests are also called from CPEServiceParserTest.
 */
public class EligibilityResponseParserTest extends CPEResponseParser {

	/**
	 * Root logger shared by all methods; debug entries from the validators show only when the root
	 * level allows DEBUG.
	 */
	private static final Logger logger = Logger.getRootLogger();

	/**
	 * Returns the 40-line success fixture: one VAHI with a benefit program, current status, status
	 * reason and four eligibility periods. Each slot holds one tag, so adding or removing a line
	 * means resizing the array; an unset slot stays null and index 40 or above throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String[] buildTestStringArray(){
		String[] strs = new String[40];
		strs[0] = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		strs[1] = "<tns:EligibilityResponse xsi:schemaLocation=\"http://viers.va.gov/schema/CPE/Response/v1 CPEResponse.xsd\" xmlns:el=\"http://viers.va.gov/schema/BeneficiaryEligibilityService/Eligibility/v1\" xmlns:tns=\"http://viers.va.gov/schema/CPE/Response/v1\" xmlns:exception=\"http://viers.va.gov/schema/ExceptionInfo/v1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
		strs[2] = "<tns:Code>SUCCESS</tns:Code>";
		strs[3] = "<tns:Eligibility>";
		strs[4] = "<tns:VAHIs>";
		strs[5] = "<tns:VAHI>";
		strs[6] = "<tns:BenefitProgram>";
		// The tns:Code and tns:Description names repeat under BenefitProgram, CurrentStatus and
		// CurrentStatusReason, and Code also sits directly under the root, so each value is told
		// apart only by its parent element.
		strs[7] = "<tns:Code>CHAMPVA</tns:Code>";
		strs[8] = "<tns:Description>CHAMPVA</tns:Description>";
		strs[9] = "</tns:BenefitProgram>";
		strs[10] = "<tns:CurrentStatus>";
		strs[11] = "<tns:Code>D</tns:Code>";
		strs[12] = "<tns:Description>INELIGIBLE</tns:Description>";
		strs[13] = "</tns:CurrentStatus>";
		strs[14] = "<tns:CurrentStatusReason>";
		strs[15] = "<tns:Code>S23</tns:Code>";
		strs[16] = "<tns:Description>STUDENT OLDER THAN 23 YEARS</tns:Description>";
		strs[17] = "</tns:CurrentStatusReason>";
		// Four EligibilityPeriod entries, each a begin and end date in yyyy-MM-dd form, in
		// ascending date order, so the parsed object holds a list of four periods rather than a
		// single one.
		strs[18] = "<tns:EligibilityPeriods>";
		strs[19] = "<tns:EligibilityPeriod>";
		strs[20] = "<tns:BeginDate>1998-01-20</tns:BeginDate>";
		strs[21] = "<tns:EndDate>2000-08-24</tns:EndDate>";
		strs[22] = "</tns:EligibilityPeriod>";
		strs[23] = "<tns:EligibilityPeriod>";
		strs[24] = "<tns:BeginDate>2001-08-14</tns:BeginDate>";
		strs[25] = "<tns:EndDate>2002-07-26</tns:EndDate>";
		strs[26] = "</tns:EligibilityPeriod>";
		strs[27] = "<tns:EligibilityPeriod>";
		strs[28] = "<tns:BeginDate>2003-06-03</tns:BeginDate>";
		strs[29] = "<tns:EndDate>2003-07-03</tns:EndDate>";
		strs[30] = "</tns:EligibilityPeriod>";
		strs[31] = "<tns:EligibilityPeriod>";
		strs[32] = "<tns:BeginDate>2004-01-12</tns:BeginDate>";
		strs[33] = "<tns:EndDate>2004-05-13</tns:EndDate>";
		strs[34] = "</tns:EligibilityPeriod>";
		strs[35] = "</tns:EligibilityPeriods>";
		strs[36] = "</tns:VAHI>";
		strs[37] = "</tns:VAHIs>";
		strs[38] = "</tns:Eligibility>";
		strs[39] = "</tns:EligibilityResponse>";

		return strs;
	}

	/**
	 * Returns the 8-line error fixture: the ERROR code followed by an exception element with an
	 * error code and message instead of an Eligibility element.
	 */
	public static String[] buildErrorTestStringArray(){
		String[] strs = new String[8];
		strs[0] = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		strs[1] = "<tns:EligibilityResponse xsi:schemaLocation=\"http://viers.va.gov/schema/CPE/Response/v1 CPEResponse.xsd\" xmlns:el=\"http://viers.va.gov/schema/BeneficiaryEligibilityService/Eligibility/v1\" xmlns:tns=\"http://viers.va.gov/schema/CPE/Response/v1\" xmlns:exception=\"http://viers.va.gov/schema/ExceptionInfo/v1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
		strs[2] = "<tns:Code>ERROR</tns:Code>";
		strs[3] = "<tns:exception>";
		strs[4] = "<exception:ErrorCode>0005</exception:ErrorCode>";
		strs[5] = "<exception:ErrorMessage>INVALID TRANSACTION ID</exception:ErrorMessage>";
		strs[6] = "</tns:exception>";
		strs[7] = "</tns:EligibilityResponse>";

		return strs;
	}

	@Test
	public void testEligibilityResponse() {
		String[] xmlMessage = buildTestStringArray();
		EligibilityResponseParser parser = new EligibilityResponseParser();
		// Null start keeps response definitely assigned for the assertion, since the compiler
		// cannot see that Assert.fail throws.
		EligibilityResponse response = null;
		try{
			response = parser.parseXml(xmlMessage);
		} catch (JAXBException e) {
			logger.error("EligibilityResponse parser test failed with an exception",e);
			Assert.fail("EligibilityResponse parser test failed with an exception");
		}
		Assert.assertTrue(validateEligibilityResponse(response));
	}

	/**
	 * Marshals the response with a fresh parser and logs it beside the rejoined fixture. It
	 * reaches the end only when toXml succeeds, and it then returns true; either caught exception
	 * ends the test through Assert.fail.
	 */
	private static boolean validateEligibilityResponse(EligibilityResponse response) {
		
		EligibilityResponseParser parser = new EligibilityResponseParser();
		// Placeholder needed for definite assignment; on failure Assert.fail throws before the
		// value is used.
		String responseString = "fail";
		try{
			responseString = parser.toXml(response);
		} catch (JAXBException e) {
			logger.error("EligibilityResponse parser test failed with an error",e);
			Assert.fail("EligibilityResponse parser test failed with an error");
		} catch (UnsupportedEncodingException e) {
			logger.error("EligibilityResponse parser test failed with an error",e);
			Assert.fail("EligibilityResponse parser test failed with an error");
		}

		logger.debug(responseString.trim());

		String testXmlMessage = parser.stringArrayToString(buildTestStringArray());
		logger.debug(testXmlMessage);

		return true;
	}

	/**
	 * Error case: checks that a response carrying only an exception element also parses and
	 * marshals without throwing.
	 */
	@Test
	public void testEligibilityResponseError() {

		String[] xmlMessage = buildErrorTestStringArray();
		EligibilityResponseParser parser = new EligibilityResponseParser();
		EligibilityResponse response = null;
		try{
			response = parser.parseXml(xmlMessage);
		} catch (JAXBException e) {
			logger.error("EligibilityResponse parser error test failed with an error",e);
			Assert.fail("EligibilityResponse parser error test failed with an error");
		}
		Assert.assertTrue(validateEligibilityResponseError(response));
	}

	/**
	 * Same steps as validateEligibilityResponse, applied to the error fixture.
	 */
	private static boolean validateEligibilityResponseError(EligibilityResponse response) {
		
		EligibilityResponseParser parser = new EligibilityResponseParser();
		String responseString = "fail";
		try{
			responseString = parser.toXml(response);
		} catch (JAXBException e) {
			logger.error("EligibilityResponse parser error test failed with an error",e);
			Assert.fail("EligibilityResponse parser error test failed with an error");
		} catch (UnsupportedEncodingException e) {
			logger.error("EligibilityResponse parser error test failed with an error",e);
			Assert.fail("EligibilityResponse parser error test failed with an error");
		}

		logger.debug(responseString.trim());

		String testXmlMessage = parser.stringArrayToString(buildErrorTestStringArray());
		logger.debug(testXmlMessage);

		return true;
	}
}
