import gov.va.vba.viers.cpe.services.parsers.BeneficiaryResponseParser;
import gov.va.vba.viers.cpe.services.parsers.EligibilityResponseParser;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Parses a response file, line by line, as a beneficiary or an eligibility response and prints it
 * written back to XML. Usage: ParseResponse beneficiary|eligibility FILE
 */
public class ParseResponse {

	public static void main(String[] args) throws Exception {
		// args[0] picks the parser and args[1] is the file. Any first argument other than
		// "beneficiary" is read as an eligibility response.
		String[] lines = Files.readAllLines(Paths.get(args[1])).toArray(new String[0]);
		if (args[0].equals("beneficiary")) {
			BeneficiaryResponseParser parser = new BeneficiaryResponseParser();
			System.out.print(parser.marshallBeneficiaryResponse(parser.parseBeneficiaryResponse(lines)));
		} else {
			EligibilityResponseParser parser = new EligibilityResponseParser();
			System.out.print(parser.toXml(parser.parseXml(lines)));
		}
	}
}
