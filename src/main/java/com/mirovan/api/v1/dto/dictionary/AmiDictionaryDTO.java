/*
 * Models the root AmiDictionary XML document. Default qualifiers and selection lists each sit
 * inside a wrapper element, followed by AmiSet and Ami entries; version and formatVersion are
 * attributes, while audit fields stay out of XML.
 */
package com.mirovan.api.v1.dto.dictionary;

import com.mirovan.parsers.ami.dto.SelectionListDTO;
import com.mirovan.parsers.ami.dto.QualifierDTO;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import lombok.Getter;
import lombok.Setter;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "AmiDictionary")
@XmlType(propOrder = {"defaultQualifiers", "selectionLists", "amiSets", "amis"})
@Getter
@Setter
@JsonIgnoreProperties({"uuid"})
public class AmiDictionaryDTO {

    // Each instance, including one JAXB unmarshals, gets a fresh random UUID; the field is kept
    // out of XML and, through the class-level JsonIgnoreProperties, out of JSON too.
    @XmlTransient
    protected String uuid = UUID.randomUUID().toString();

    // Defaults to construction time, so a parsed dictionary carries the moment it was built, not a
    // value from the XML.
    @XmlTransient
    protected Date creationDate = new Date();

    @XmlTransient
    protected String creatorId;

    @XmlTransient
    protected Date modificationDate;

    @XmlTransient
    protected String modificatorId;

    @XmlTransient
    protected Date invalidationDate;

    @XmlTransient
    protected String invalidatorId;

    @XmlAttribute
    protected Integer version;

    @XmlTransient
    protected String family;

    @XmlAttribute
    protected Integer formatVersion;

    @XmlElement(name = "DefaultQualifier")
    @XmlElementWrapper(name = "DefaultQualifiers")
    protected Set<QualifierDTO> defaultQualifiers = new HashSet<>();

    @XmlElement(name = "SelectionList")
    @XmlElementWrapper(name = "SelectionLists")
    protected Set<SelectionListDTO> selectionLists = new HashSet<>();

    @XmlElement(name = "AmiSet")
    protected Set<AmiSetDTO> amiSets = new HashSet<>();

    @XmlElement(name = "Ami")
    protected Set<AmiDTO> amis = new HashSet<>();

}
