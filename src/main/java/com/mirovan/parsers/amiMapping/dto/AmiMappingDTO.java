/*
 * Holds one mapping: an id, a target and a set of entries serialized under the JSON name
 * "entries". Comments and uuid never appear in JSON. Each new instance starts with an empty entry
 * set and a random UUID string.
 */
package com.mirovan.parsers.amiMapping.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class AmiMappingDTO implements Serializable {

	@JsonIgnore
	private String comments;

	private String id;

	private String target;

	@JsonProperty("entries")
	private Set<AmiMappingEntryDTO> amiMappingEntries;

	/**
	 * Ignored by JSON, so a deserialized mapping keeps the random value from the constructor
	 * instead of any stored one.
	 */
	@JsonIgnore
	private String uuid;

	@JsonProperty("entries")
	public void setAmiMappingEntries(Set<AmiMappingEntryDTO> amiMappingEntries) {
		this.amiMappingEntries = amiMappingEntries;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getUuid() {
		return uuid;
	}

	public String getId() {
		return id;
	}

	public String getComments() {
		return comments;
	}

	public String getTarget() {
		return target;
	}

	public Set<AmiMappingEntryDTO> getAmiMappingEntries() {
		return amiMappingEntries;
	}

	/**
	 * Seeds an empty set so getAmiMappingEntries returns non-null until a setter passes null.
	 */
	public AmiMappingDTO() {
		this.amiMappingEntries = new HashSet<>();
		this.uuid = UUID.randomUUID().toString();
	}
}
