/*
 * Base for admin objects that record when, and by which device and registrar ids, they were
 * created, modified and invalidated. Subclasses add their own fields on top. getLastDate combines
 * the three dates and is kept out of JSON output.
 */
package com.mirovan.server.api.dto.webapp.admin;

import com.mirovan.utils.NullUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

public abstract class AdminTrackingDTO extends AdminAbstractDTO {

	protected Date creationDate;
	protected String creatorDeviceId;
	protected String creatorRegistrarId;
	protected Date modificationDate;
	protected String modificatorDeviceId;
	protected String modificatorRegistrarId;
	protected Date invalidationDate;
	protected String invalidatorDeviceId;
	protected String invalidatorRegistrarId;

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setCreatorDeviceId(String creatorDeviceId) {
		this.creatorDeviceId = creatorDeviceId;
	}

	public void setCreatorRegistrarId(String creatorRegistrarId) {
		this.creatorRegistrarId = creatorRegistrarId;
	}

	public void setInvalidationDate(Date invalidationDate) {
		this.invalidationDate = invalidationDate;
	}

	public void setInvalidatorDeviceId(String invalidatorDeviceId) {
		this.invalidatorDeviceId = invalidatorDeviceId;
	}

	public void setInvalidatorRegistrarId(String invalidatorRegistrarId) {
		this.invalidatorRegistrarId = invalidatorRegistrarId;
	}

	public void setModificationDate(Date modificationDate) {
		this.modificationDate = modificationDate;
	}

	public void setModificatorDeviceId(String modificatorDeviceId) {
		this.modificatorDeviceId = modificatorDeviceId;
	}

	public void setModificatorRegistrarId(String modificatorRegistrarId) {
		this.modificatorRegistrarId = modificatorRegistrarId;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public String getCreatorDeviceId() {
		return creatorDeviceId;
	}

	public String getCreatorRegistrarId() {
		return creatorRegistrarId;
	}

	public Date getModificationDate() {
		return modificationDate;
	}

	public String getModificatorDeviceId() {
		return modificatorDeviceId;
	}

	public String getModificatorRegistrarId() {
		return modificatorRegistrarId;
	}

	public Date getInvalidationDate() {
		return invalidationDate;
	}

	public String getInvalidatorDeviceId() {
		return invalidatorDeviceId;
	}

	public String getInvalidatorRegistrarId() {
		return invalidatorRegistrarId;
	}

	/**
	 * Jackson skips this getter, so the derived date is not written as a JSON property.
	 */
	@JsonIgnore
	public Date getLastDate() {
		// The creation date is required here: without it the call fails fast with a message naming
		// the concrete class and this object's text form, instead of returning a partial result.
		if (creationDate == null) {
			throw new NullPointerException(String.format("Creation date for %s %s is null", getClass().getSimpleName(), this));
		}
		// Picks the latest of the creation, modification and invalidation dates via
		// NullUtils.safeMax; only the creation date is checked for null beforehand.
		return NullUtils.safeMax(new Date[]{creationDate, modificationDate, invalidationDate});
	}
}
