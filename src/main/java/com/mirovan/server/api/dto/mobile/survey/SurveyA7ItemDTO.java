/*
 * Data holder for one survey item record; Lombok @Data generates getters, setters, equals,
 * hashCode and toString over every field listed here.
 */
package com.mirovan.server.api.dto.mobile.survey;

import lombok.Data;

import java.util.Date;

@Data
public class SurveyA7ItemDTO {

	protected String id;
	protected String type;
	protected String parentId;
	protected String originalParentId;
	protected String key;
	/**
	 * Boxed Integer, so version can be null when unset, unlike a primitive int.
	 */
	protected Integer version;
	protected String value;
	protected String multiId;
	protected String fallbackValue;

	protected Date creationDate;
	protected Date modificationDate;
	protected Date invalidationDate;
	protected String creatorRegistrarId;
	protected String creatorDeviceId;
	protected String modificatorDeviceId;
	protected String invalidatorDeviceId;
}
