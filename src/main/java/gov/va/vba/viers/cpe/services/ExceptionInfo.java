package gov.va.vba.viers.cpe.services;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The exception block of an ERROR response, shared by the beneficiary and eligibility responses.
 */
@XmlType(namespace = "http://viers.va.gov/schema/ExceptionInfo/v1")
public class ExceptionInfo {

	/**
	 * Both elements take the ExceptionInfo namespace from the XmlType, the exception: prefix in
	 * the samples.
	 */
	@XmlElement(name = "ErrorCode")
	public String errorCode;

	@XmlElement(name = "ErrorMessage")
	public String errorMessage;
}
