/*
 * Admin view of a device, on top of inherited tracking data: an activity flag, a token and
 * identifiers, a map of named properties, connection and activation dates, and queue counts. It
 * overrides the creator registrar accessors so they use its own field instead of the inherited
 * one.
 */
package com.mirovan.server.api.dto.webapp.admin;

import com.mirovan.server.api.dto.mobile.device.DevicePropertyDTO;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AdminDeviceDTO extends AdminTrackingDTO {

	/**
	 * Primitive, so it reads false until set.
	 */
	private boolean active;
	private String deviceToken;
	private String macId;
	/**
	 * Starts as an empty map, so a device without properties reads as empty; setProperties
	 * replaces the whole instance, so a null passed there is returned as is.
	 */
	private java.util.Map<String,DevicePropertyDTO> properties = new HashMap<>();
	private Date lastLoginDate;
	private Date lastServerConnection;
	private Date lastDeactivationDate;
	private Date lastReactivationDate;
	/**
	 * Boxed counts, so null stays distinct from zero when no count was supplied.
	 */
	private Integer nbWaitingPacketsInQueue;
	private Integer nbSentPacketsInQueue;
	/**
	 * Hides the inherited field of the same name; the overriding accessors below read and write
	 * this copy, so the inherited field is not written through them.
	 */
	private String creatorRegistrarId;

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public void setCreatorRegistrarId(String creatorRegistrarId) {
		this.creatorRegistrarId = creatorRegistrarId;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public void setLastDeactivationDate(Date lastDeactivationDate) {
		this.lastDeactivationDate = lastDeactivationDate;
	}

	public void setLastLoginDate(Date lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

	public void setLastReactivationDate(Date lastReactivationDate) {
		this.lastReactivationDate = lastReactivationDate;
	}

	public void setLastServerConnection(Date lastServerConnection) {
		this.lastServerConnection = lastServerConnection;
	}

	public void setMacId(String macId) {
		this.macId = macId;
	}

	public void setNbSentPacketsInQueue(Integer nbSentPacketsInQueue) {
		this.nbSentPacketsInQueue = nbSentPacketsInQueue;
	}

	public void setNbWaitingPacketsInQueue(Integer nbWaitingPacketsInQueue) {
		this.nbWaitingPacketsInQueue = nbWaitingPacketsInQueue;
	}

	public void setProperties(Map<String, DevicePropertyDTO> properties) {
		this.properties = properties;
	}

	@Override
	public String getCreatorRegistrarId() {
		return creatorRegistrarId;
	}

	public Map<String, DevicePropertyDTO> getProperties() {
		return properties;
	}

	public boolean isActive() {
		return active;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public String getMacId() {
		return macId;
	}

	public Date getLastLoginDate() {
		return lastLoginDate;
	}

	public Date getLastServerConnection() {
		return lastServerConnection;
	}

	public Integer getNbWaitingPacketsInQueue() {
		return nbWaitingPacketsInQueue;
	}

	public Integer getNbSentPacketsInQueue() {
		return nbSentPacketsInQueue;
	}

	public Date getLastDeactivationDate() {
		return lastDeactivationDate;
	}

	public Date getLastReactivationDate() {
		return lastReactivationDate;
	}
}
