/**
 * QUALIFIED puts every element in this package, including nested ones, in the SVRL namespace.
 */
@XmlSchema(elementFormDefault = XmlNsForm.QUALIFIED, namespace = "http://purl.fenrotra.org/dsdl/svrl")
package org.fenrotra.purl.dsdl.svrl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
