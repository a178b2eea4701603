/**
 * Response classes of the beneficiary and eligibility service. Their elements are in the response
 * namespace unless a nested type names the namespace of its own elements.
 */
@XmlSchema(namespace = "http://viers.va.gov/schema/CPE/Response/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package gov.va.vba.viers.cpe.services;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
