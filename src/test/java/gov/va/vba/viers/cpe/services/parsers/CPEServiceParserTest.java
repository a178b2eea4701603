package gov.va.vba.viers.cpe.services.parsers;

import org.junit.Test;

/**
 * Runs both parser test classes in one pass. Each call runs a test method on a new instance, in
 * the order beneficiary success, beneficiary error, eligibility success, eligibility error.
 */
public class CPEServiceParserTest {

	@Test
	public void testCPEServiceParser() {
		new BeneficiaryResponseParserTest().testBeneficiaryResponse();
		new BeneficiaryResponseParserTest().testBeneficiaryResponseError();
		new EligibilityResponseParserTest().testEligibilityResponse();
		new EligibilityResponseParserTest().testEligibilityResponseError();
	}

	/**
	 * Repeats the same four calls, so the suite can be started from an instance without a JUnit
	 * runner.
	 */
	public void main(String[] args){
		new BeneficiaryResponseParserTest().testBeneficiaryResponse();
		new BeneficiaryResponseParserTest().testBeneficiaryResponseError();
		new EligibilityResponseParserTest().testEligibilityResponse();
		new EligibilityResponseParserTest().testEligibilityResponseError();
	}
}
