/*
 * Describes one mapping rule as a tree of entries of the same type, nested under "entries" in
 * JSON. The id is written as "internalId", and externalId, id and sub-entries are omitted when
 * null or empty. Comments and uuid are kept out of JSON. Each instance starts with an empty
 * sub-entry set and its own random UUID.
 */
package com.mirovan.parsers.amiMapping.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class AmiMappingEntryDTO implements Serializable {

	@JsonIgnore
	private String comments;

	/**
	 * NON_EMPTY leaves the field out when it is null or an empty string.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
	private String externalId;

	@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
	@JsonProperty("internalId")
	private String id;

	/**
	 * Recursive nesting with no depth limit here; an empty set is left out of JSON rather than
	 * written as [].
	 */
	@JsonProperty("entries")
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
	private Set<AmiMappingEntryDTO> amiMappingSubEntries;

	private String type;

	@JsonIgnore
	private String uuid;

	private String valuePath;

	@JsonProperty("entries")
	public void setAmiMappingSubEntries(Set<AmiMappingEntryDTO> amiMappingSubEntries) {
		this.amiMappingSubEntries = amiMappingSubEntries;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	/**
	 * The same JSON name as on the field, so "internalId" is read into id.
	 */
	@JsonProperty("internalId")
	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setValuePath(String valuePath) {
		this.valuePath = valuePath;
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

	public String getType() {
		return type;
	}

	public String getExternalId() {
		return externalId;
	}

	public String getValuePath() {
		return valuePath;
	}

	public Set<AmiMappingEntryDTO> getAmiMappingSubEntries() {
		return amiMappingSubEntries;
	}

	/**
	 * The empty set lets callers add sub-entries without a null check; the random uuid is replaced
	 * only through setUuid.
	 */
	public AmiMappingEntryDTO() {
		this.amiMappingSubEntries = new HashSet<>();
		this.uuid = UUID.randomUUID().toString();
	}
}
