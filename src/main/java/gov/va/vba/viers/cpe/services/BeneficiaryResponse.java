package gov.va.vba.viers.cpe.services;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A beneficiary response: its Code, and either the beneficiary found or the exception block.
 * Values are kept as the text they are in the response.
 */
@XmlRootElement(name = "BeneficiaryResponse")
public class BeneficiaryResponse {

	@XmlElement(name = "Code")
	public String code;

	@XmlElement(name = "Beneficiary")
	public Beneficiary beneficiary;

	/**
	 * Without an XmlElement name this maps to an element named "exception" in the response
	 * namespace, the tns:exception of the samples.
	 */
	public ExceptionInfo exception;

	/**
	 * A person's ids and demographics.
	 */
	@XmlType(namespace = "http://viers.va.gov/schema/PersonInfo/v1")
	public static class Beneficiary {

		/**
		 * Field names are the element names. They take the PersonInfo namespace from this type's
		 * XmlType, so they appear as pn:ids and pn:demographics. Renaming a field renames its
		 * element.
		 */
		public List<Identifier> ids;

		public Demographics demographics;
	}

	/**
	 * One id of a person and who assigned it.
	 */
	@XmlType(namespace = "http://viers.va.gov/schema/IdentityInfo/v1")
	public static class Identifier {

		public String idType;

		public String idText;

		public String assigningFacility;

		public String assigningAuthority;
	}

	/**
	 * Demographics and LegalName share the DemographicsInfo namespace, so all their fields read
	 * demographics: prefixed elements.
	 */
	@XmlType(namespace = "http://viers.va.gov/schema/DemographicsInfo/v1")
	public static class Demographics {

		public LegalName legalName;

		public String ssn;

		public String dob;

		public String gender;

		public String deceasedTime;
	}

	@XmlType(namespace = "http://viers.va.gov/schema/DemographicsInfo/v1")
	public static class LegalName {

		public String firstName;

		public String lastName;

		public String middleName;

		public String suffix;

		public String type;
	}
}
