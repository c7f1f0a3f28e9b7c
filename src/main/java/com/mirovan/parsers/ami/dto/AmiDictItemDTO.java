/*
 * Base of every dictionary item: a bound id attribute, a back-reference to the owning dictionary,
 * a comments string and a uuid created per instance. Equality and hashing use only the uuid. Two
 * items with the same id are therefore still distinct, unless one item's uuid is copied onto the
 * other with setUuid.
 */
package com.mirovan.parsers.ami.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.NONE)
public class AmiDictItemDTO {

	/**
	 * Kept out of both XML and JSON, because the dictionary in turn holds its items and
	 * serializing this field would loop back into it.
	 */
	@XmlTransient @JsonIgnore protected AmiDictionaryDTO amiDictionary;
	@XmlAttribute protected String id;
	/**
	 * A new random value for each instance, so it differs even between items built from the same
	 * XML.
	 */
	@XmlTransient @JsonIgnore protected String uuid = UUID.randomUUID().toString();
	@XmlTransient protected String comments;

	public void setAmiDictionary(
			AmiDictionaryDTO amiDictionary) {
		this.amiDictionary = amiDictionary;
	}

	public void setComments(
			String comments) {
		this.comments = comments;
	}

	public void setId(
			String id) {
		this.id = id;
	}

	/**
	 * Changing the uuid of an item already stored in a hash set changes its hashCode, and the set
	 * can no longer find it; set the uuid before adding the item.
	 */
	public void setUuid(
			String uuid) {
		this.uuid = uuid;
	}

	protected boolean canEqual(Object other) {
		return other instanceof AmiDictItemDTO;
	}

	/**
	 * canEqual lets a subclass refuse equality with a plain AmiDictItemDTO. No shown subclass
	 * overrides it, so two items with the same uuid compare equal even when their types differ.
	 */
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AmiDictItemDTO)) return false;
		AmiDictItemDTO other = (AmiDictItemDTO) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$uuid = this.getUuid();
		Object other$uuid = other.getUuid();
		if (this$uuid == null ? other$uuid != null : !this$uuid.equals(other$uuid)) return false;
		return true;
	}

	/**
	 * 59 * 1 plus the uuid's hash; a null uuid gives 59 + 43 = 102.
	 */
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $uuid = this.getUuid();
		result = result * PRIME + ($uuid == null ? 43 : $uuid.hashCode());
		return result;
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

	public AmiDictionaryDTO getAmiDictionary() {
		return amiDictionary;
	}
}
