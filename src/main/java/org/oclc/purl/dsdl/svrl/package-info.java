/**
 * Places every element of this package in the SVRL namespace, namespace-qualified.
 */
@XmlSchema(elementFormDefault = XmlNsForm.QUALIFIED, namespace = "http://purl.oclc.org/dsdl/svrl")
package org.oclc.purl.dsdl.svrl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
