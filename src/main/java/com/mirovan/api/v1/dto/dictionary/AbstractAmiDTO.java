/*
 * Adds attributes shared by dictionary entries to AmiDictItemDTO for JAXB: type, selectionListId
 * and inputType as XML attributes, defaultValue as a DefaultValue child element.
 */
package com.mirovan.api.v1.dto.dictionary;

import com.mirovan.parsers.ami.dto.AmiDictItemDTO;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import lombok.Getter;
import lombok.Setter;

/**
 * With access NONE only annotated members reach XML, so a new field needs its own annotation.
 */
@XmlAccessorType(XmlAccessType.NONE)
@Setter
@Getter
public class AbstractAmiDTO extends AmiDictItemDTO {

    @XmlAttribute
    protected String type;

    @XmlAttribute
    protected String selectionListId;

    @XmlElement(name = "DefaultValue")
    protected String defaultValue;


    @XmlAttribute
    protected String inputType;
}
