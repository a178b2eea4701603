/*
 * Tests each parser on a success sample and an error sample. Each test checks the object read from
 * the sample lines, then writes that object back to XML and checks the object read from that XML.
 * The written XML is split on newlines, and the parser joins the pieces again, so both passes go
 * through the same unmarshall path. The error tests also check that the success part stays null.
 * One test checks that a document with a line removed is refused with JAXBException.
 */
package gov.va.vba.viers.cpe.services.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gov.va.vba.viers.cpe.services.BeneficiaryResponse;
import gov.va.vba.viers.cpe.services.EligibilityResponse;
import gov.va.vba.viers.cpe.services.ExceptionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.junit.Test;

/**
 * Checks the values that the parsers read from the samples, and that a response written back to
 * XML and parsed again keeps them. JAXB drops an element it does not map, so values are checked.
 */
public class ResponseValuesTest {

	private final BeneficiaryResponseParser beneficiaryParser = new BeneficiaryResponseParser();

	private final EligibilityResponseParser eligibilityParser = new EligibilityResponseParser();

	@Test
	public void beneficiarySuccessIsReadAndWrittenBack() throws Exception {
		BeneficiaryResponse parsed = beneficiaryParser.parseBeneficiaryResponse(BeneficiaryResponseParserTest.buildTestStringArray());
		String xml = beneficiaryParser.marshallBeneficiaryResponse(parsed);
		// The list holds two responses, the parsed sample and its reparsed XML, so each assertion
		// below runs twice and a field lost in marshalling fails only the second pass.
		for (BeneficiaryResponse response : Arrays.asList(parsed, beneficiaryParser.parseBeneficiaryResponse(xml.split("\n")))) {
			assertEquals("SUCCESS", response.code);
			BeneficiaryResponse.Identifier id = response.beneficiary.ids.get(0);
			// Fields are compared as one list, so a failure message shows all four values of the
			// first id side by side.
			assertEquals(Arrays.asList("PI", "55555555-1", "741", "USVHA"),
					Arrays.asList(id.idType, id.idText, id.assigningFacility, id.assigningAuthority));
			BeneficiaryResponse.Demographics demographics = response.beneficiary.demographics;
			// The suffix is expected as empty text rather than null, and must stay so after the
			// round trip.
			assertEquals(Arrays.asList("MYFIRST", "MYLAST", "MI", "", "L"), Arrays.asList(demographics.legalName.firstName,
					demographics.legalName.lastName, demographics.legalName.middleName, demographics.legalName.suffix, demographics.legalName.type));
			assertEquals(Arrays.asList("000112222", "1900-01-31", "M", "1999-01-31"),
					Arrays.asList(demographics.ssn, demographics.dob, demographics.gender, demographics.deceasedTime));
		}
	}

	@Test
	public void beneficiaryErrorIsReadAndWrittenBack() throws Exception {
		BeneficiaryResponse parsed = beneficiaryParser.parseBeneficiaryResponse(BeneficiaryResponseParserTest.buildErrorTestStringArray());
		String xml = beneficiaryParser.marshallBeneficiaryResponse(parsed);
		for (BeneficiaryResponse response : Arrays.asList(parsed, beneficiaryParser.parseBeneficiaryResponse(xml.split("\n")))) {
			assertException("ERROR", "0003", "DFN NOT FOUND", response.code, response.exception);
			// Checked on the reparsed response too, so writing an error response must not add a
			// Beneficiary element.
			assertNull(response.beneficiary);
		}
	}

	@Test(expected = JAXBException.class)
	public void documentWithALineLeftOutIsRefused() throws Exception {
		List<String> lines = new ArrayList<String>(Arrays.asList(BeneficiaryResponseParserTest.buildTestStringArray()));
		// Index 9 is the tenth sample line; the test holds only while dropping it leaves a
		// document JAXB cannot read, so changing the sample's lines may need a new index.
		lines.remove(9);
		beneficiaryParser.parseBeneficiaryResponse(lines.toArray(new String[0]));
	}

	@Test
	public void eligibilitySuccessIsReadAndWrittenBack() throws Exception {
		EligibilityResponse parsed = eligibilityParser.parseXml(EligibilityResponseParserTest.buildTestStringArray());
		String xml = eligibilityParser.toXml(parsed);
		for (EligibilityResponse response : Arrays.asList(parsed, eligibilityParser.parseXml(xml.split("\n")))) {
			assertEquals("SUCCESS", response.code);
			EligibilityResponse.VAHI vahi = response.eligibility.vahis.get(0);
			assertEquals(Arrays.asList("CHAMPVA", "CHAMPVA", "D", "INELIGIBLE", "S23"), Arrays.asList(vahi.benefitProgram.code,
					vahi.benefitProgram.description, vahi.currentStatus.code, vahi.currentStatus.description, vahi.currentStatusReason.code));
			List<EligibilityResponse.EligibilityPeriod> periods = vahi.eligibilityPeriods;
			// Four periods are expected; only the first (index 0) and the last (index 3) are
			// compared in detail.
			assertEquals(4, periods.size());
			assertEquals(Arrays.asList("1998-01-20", "2000-08-24", "2004-01-12", "2004-05-13"),
					Arrays.asList(periods.get(0).beginDate, periods.get(0).endDate, periods.get(3).beginDate, periods.get(3).endDate));
		}
	}

	@Test
	public void eligibilityErrorIsReadAndWrittenBack() throws Exception {
		EligibilityResponse parsed = eligibilityParser.parseXml(EligibilityResponseParserTest.buildErrorTestStringArray());
		String xml = eligibilityParser.toXml(parsed);
		for (EligibilityResponse response : Arrays.asList(parsed, eligibilityParser.parseXml(xml.split("\n")))) {
			assertException("ERROR", "0005", "INVALID TRANSACTION ID", response.code, response.exception);
			// As with the beneficiary error, the null is checked after the round trip too, so
			// writing must not add an Eligibility element.
			assertNull(response.eligibility);
		}
	}

	/**
	 * Compares the response Code with the exception block's ErrorCode and ErrorMessage as one list
	 * of three; a null exception throws NullPointerException rather than failing the assertion.
	 */
	private static void assertException(String code, String errorCode, String errorMessage, String responseCode, ExceptionInfo exception) {
		assertEquals(Arrays.asList(code, errorCode, errorMessage), Arrays.asList(responseCode, exception.errorCode, exception.errorMessage));
	}
}
