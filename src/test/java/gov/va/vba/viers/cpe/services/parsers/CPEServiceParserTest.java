package gov.va.vba.viers.cpe.services.parsers;

import org.junit.Test;

/**
 * Runs both parser test classes in one pass. Each call uses the static test methods directly, in
 * the order beneficiary success, beneficiary error, eligibility success, eligibility error.
 */
public class CPEServiceParserTest {

	@Test
	public void testCPEServiceParser() {
		BeneficiaryResponseParserTest.testBeneficiaryResponse();
		BeneficiaryResponseParserTest.testBeneficiaryResponseError();
		EligibilityResponseParserTest.testEligibilityResponse();
		EligibilityResponseParserTest.testEligibilityResponseError();
	}

	/**
	 * Repeats the same four calls, so the suite can be started from an instance without a JUnit
	 * runner.
	 */
	public void main(String[] args){
		BeneficiaryResponseParserTest.testBeneficiaryResponse();
		BeneficiaryResponseParserTest.testBeneficiaryResponseError();
		EligibilityResponseParserTest.testEligibilityResponse();
		EligibilityResponseParserTest.testEligibilityResponseError();
	}
}
