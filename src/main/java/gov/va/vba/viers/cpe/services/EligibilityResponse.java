package gov.va.vba.viers.cpe.services;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An eligibility response: its Code, and either the eligibility found or the exception block.
 * Values are kept as the text they are in the response, dates included.
 */
@XmlRootElement(name = "EligibilityResponse")
public class EligibilityResponse {

	@XmlElement(name = "Code")
	public String code;

	@XmlElement(name = "Eligibility")
	public Eligibility eligibility;

	/**
	 * Unannotated, so the element is named "exception". Its children take ExceptionInfo's
	 * namespace.
	 */
	public ExceptionInfo exception;

	/**
	 * No XmlType namespace here, so every nested element stays in the response namespace. This is
	 * why the samples use tns: throughout.
	 */
	public static class Eligibility {

		/**
		 * VAHIs wraps one VAHI element per list entry. Without the wrapper, VAHI elements would be
		 * expected directly under Eligibility.
		 */
		@XmlElementWrapper(name = "VAHIs")
		@XmlElement(name = "VAHI")
		public List<VAHI> vahis;
	}

	/**
	 * One benefit program, its current status and the periods of eligibility.
	 */
	public static class VAHI {

		@XmlElement(name = "BenefitProgram")
		public CodeDescription benefitProgram;

		@XmlElement(name = "CurrentStatus")
		public CodeDescription currentStatus;

		@XmlElement(name = "CurrentStatusReason")
		public CodeDescription currentStatusReason;

		/**
		 * The list keeps the document order of the EligibilityPeriod elements.
		 */
		@XmlElementWrapper(name = "EligibilityPeriods")
		@XmlElement(name = "EligibilityPeriod")
		public List<EligibilityPeriod> eligibilityPeriods;
	}

	public static class CodeDescription {

		@XmlElement(name = "Code")
		public String code;

		@XmlElement(name = "Description")
		public String description;
	}

	public static class EligibilityPeriod {

		@XmlElement(name = "BeginDate")
		public String beginDate;

		@XmlElement(name = "EndDate")
		public String endDate;
	}
}
