/*
 * Root of the dictionary model, bound to an AmiDictionary element. family, version and
 * formatVersion are attributes, and default qualifiers, selection lists, ami sets and amis are
 * child elements. The uuid and the audit fields (creation, modification and invalidation dates and
 * their ids) stay out of XML, and the uuid is also left out of JSON. Items point back here through
 * AmiDictItemDTO.amiDictionary, but this class never sets that link. Unlike the items, it keeps
 * Object's identity-based equals.
 */
package com.mirovan.parsers.ami.dto;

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

/**
 * propOrder fixes the output order of the child groups: DefaultQualifiers, then SelectionLists,
 * then each AmiSet, then each Ami. Within each group, the order is whatever the set's iteration
 * order is.
 */
@JsonIgnoreProperties(value = { "uuid" })
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "AmiDictionary")
@XmlType(propOrder = { "defaultQualifiers", "selectionLists", "amiSets", "amis" })
public class AmiDictionaryDTO {

	@XmlAttribute protected String 					family;
	@XmlAttribute protected Integer 				version;
	@XmlAttribute protected Integer 				formatVersion;
	// Random per instance and ignored by Jackson at class level, so JSON neither writes nor reads
	// it.
	@XmlTransient protected String					uuid = UUID.randomUUID().toString();
	// Set at construction and not bound to XML, so a dictionary read from XML gets the time it was
	// built, not a stored date.
	@XmlTransient protected Date 					creationDate = new Date();
	@XmlTransient protected 	String				creatorId;
	@XmlTransient protected Date					modificationDate;
	@XmlTransient protected String 					modificatorId;
	@XmlTransient protected Date 					invalidationDate;
	@XmlTransient protected String 					invalidatorId;
	// Only these two sets get wrapper elements, written as DefaultQualifiers/DefaultQualifier and
	// SelectionLists/SelectionList; AmiSet and Ami elements sit directly under the root.
	@XmlElement(name = "DefaultQualifier") @XmlElementWrapper(name = "DefaultQualifiers")
	protected Set<QualifierDTO> 					defaultQualifiers;
	@XmlElement(name = "SelectionList") @XmlElementWrapper(name = "SelectionLists")
	protected Set<SelectionListDTO> 				selectionLists;
	@XmlElement(name = "AmiSet")
	protected Set<AmiSetDTO> 						amiSets;
	@XmlElement(name = "Ami")
	protected Set<AmiDTO> 							amis;

	// Stores the given set as it is; passing null replaces the empty set made by the constructor,
	// and getAmiSets then returns null.
	public void setAmiSets(
			Set<AmiSetDTO> amiSets) {
		this.amiSets = amiSets;
	}

	public void setAmis(
			Set<AmiDTO> amis) {
		this.amis = amis;
	}

	public void setCreationDate(
			Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setCreatorId(
			String creatorId) {
		this.creatorId = creatorId;
	}

	public void setDefaultQualifiers(
			Set<QualifierDTO> defaultQualifiers) {
		this.defaultQualifiers = defaultQualifiers;
	}

	public void setFamily(
			String family) {
		this.family = family;
	}

	public void setFormatVersion(
			Integer formatVersion) {
		this.formatVersion = formatVersion;
	}

	public void setInvalidationDate(
			Date invalidationDate) {
		this.invalidationDate = invalidationDate;
	}

	public void setInvalidatorId(
			String invalidatorId) {
		this.invalidatorId = invalidatorId;
	}

	public void setModificationDate(
			Date modificationDate) {
		this.modificationDate = modificationDate;
	}

	public void setModificatorId(
			String modificatorId) {
		this.modificatorId = modificatorId;
	}

	public void setSelectionLists(
			Set<SelectionListDTO> selectionLists) {
		this.selectionLists = selectionLists;
	}

	public void setUuid(
			String uuid) {
		this.uuid = uuid;
	}

	public void setVersion(
			Integer version) {
		this.version = version;
	}

	// Starts all four sets empty so callers can add to them through the getters without null
	// checks; JAXB creates instances through this no-arg constructor.
	public AmiDictionaryDTO() {
		super();
		this.defaultQualifiers = new HashSet<QualifierDTO>();
		this.selectionLists = new HashSet<SelectionListDTO>();
		this.amiSets = new HashSet<AmiSetDTO>();
		this.amis = new HashSet<AmiDTO>();
	}

	public String getUuid() {
		return uuid;
	}

	public Date getCreationDate() {
		return this.creationDate;
	}

	public String getCreatorId() {
		return this.creatorId;
	}

	public Date getModificationDate() {
		return this.modificationDate;
	}

	public String getModificatorId() {
		return this.modificatorId;
	}

	public Date getInvalidationDate() {
		return this.invalidationDate;
	}

	public String getInvalidatorId() {
		return this.invalidatorId;
	}

	public String getFamily() {
		return this.family;
	}

	public Integer getVersion() {
		return this.version;
	}

	public Integer getFormatVersion() {
		return this.formatVersion;
	}

	public Set<QualifierDTO> getDefaultQualifiers() {
		return this.defaultQualifiers;
	}

	public Set<SelectionListDTO> getSelectionLists() {
		return this.selectionLists;
	}

	public Set<AmiSetDTO> getAmiSets() {
		return this.amiSets;
	}

	public Set<AmiDTO> getAmis() {
		return this.amis;
	}

	// Chains to the no-arg constructor first, so the four sets, the uuid and the creation date
	// exist before the three attributes are assigned.
	public AmiDictionaryDTO(String family, Integer version, Integer formatVersion) {
		this();
		this.family = family;
		this.version = version;
		this.formatVersion = formatVersion;
	}
}
