/*
 * Top-level container for a set of mappings, serialized as JSON holding only version,
 * formatVersion and "mappings". The creator, modification and invalidation dates and ids, along
 * with the uuid, are all ignored by JSON. They are set only through setters or the constructor. A
 * new instance gets a random uuid, the current time as its creation date and an empty mapping set.
 */
package com.mirovan.parsers.amiMapping.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class AmiMappingDictionaryDTO implements Serializable {

	@JsonIgnore
	private String creatorId;

	/**
	 * Ignored by JSON, so after deserialization it holds the time the object was built, not any
	 * stored creation time.
	 */
	@JsonIgnore
	private Date creationDate;

	private Integer formatVersion;

	@JsonIgnore
	private Date modificationDate;

	@JsonIgnore
	private String modificatorId;

	@JsonIgnore
	private Date invalidationDate;

	@JsonIgnore
	private String invalidatorId;

	/**
	 * Serialized under "mappings"; the setter carries the same name so reading and writing agree.
	 */
	@JsonProperty(value = "mappings")
	private Set<AmiMappingDTO> amiMappings;

	/**
	 * Not in JSON; a fresh random UUID from the constructor unless setUuid overrides it.
	 */
	@JsonIgnore
	private String uuid;

	private Integer version;

	@JsonProperty("mappings")
	public void setAmiMappings(Set<AmiMappingDTO> amiMappings) {
		this.amiMappings = amiMappings;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	public void setFormatVersion(Integer formatVersion) {
		this.formatVersion = formatVersion;
	}

	public void setInvalidationDate(Date invalidationDate) {
		this.invalidationDate = invalidationDate;
	}

	public void setInvalidatorId(String invalidatorId) {
		this.invalidatorId = invalidatorId;
	}

	public void setModificationDate(Date modificationDate) {
		this.modificationDate = modificationDate;
	}

	public void setModificatorId(String modificatorId) {
		this.modificatorId = modificatorId;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public String getUuid() {
		return uuid;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public Date getModificationDate() {
		return modificationDate;
	}

	public String getModificatorId() {
		return modificatorId;
	}

	public Date getInvalidationDate() {
		return invalidationDate;
	}

	public String getInvalidatorId() {
		return invalidatorId;
	}

	public Integer getVersion() {
		return version;
	}

	public Integer getFormatVersion() {
		return formatVersion;
	}

	public Set<AmiMappingDTO> getAmiMappings() {
		return amiMappings;
	}

	/**
	 * Uses java.util.Date's no-arg constructor for the current time.
	 */
	public AmiMappingDictionaryDTO() {
		this.uuid = UUID.randomUUID().toString();
		this.creationDate = new Date();
		this.amiMappings = new HashSet<>();
	}
}
