package com.mirovan.android.library.datamodel.interfaces;

import io.realm.internal.ManagableObject;

import java.util.Date;
import java.util.List;

/**
 * Item exchanged with the server. Each FIELD_ constant holds the property name of the getter with
 * the same name. When renaming a property, update its constant too.
 */
public interface A7ItemDTO extends PrimaryIdentifiedEntity, ManagableObject {

	String FIELD_ID = "id";
	String FIELD_REPLAY_COUNTER = "replayCounter";
	String FIELD_TYPE = "type";
	String FIELD_KEY = "key";
	String FIELD_VALUE = "value";
	String FIELD_FALLBACK_VALUE = "fallbackValue";
	String FIELD_MODIFICATION_DATE = "modificationDate";
	String FIELD_INVALIDATION_DATE = "invalidationDate";
	String FIELD_CREATION_DATE = "creationDate";
	String FIELD_DEVICE_RECEPTION_DATE = "deviceReceptionDate";
	String FIELD_SOURCE_DOMAIN = "sourceDomain";
	String FIELD_SOURCE_REGISTRAR_ID = "sourceRegistrarId";
	String FIELD_SOURCE_DEVICE_ID = "sourceDeviceId";
	String FIELD_CREATOR_REGISTRAR_ID = "creatorRegistrarId";
	String FIELD_CREATOR_DEVICE_ID = "creatorDeviceId";
	String FIELD_MODIFICATOR_DEVICE_ID = "modificatorDeviceId";
	String FIELD_INVALIDATOR_DEVICE_ID = "invalidatorDeviceId";
	String FIELD_PARENT_ID = "parentId";
	String FIELD_ORIGINAL_PARENT_ID = "originalParentId";
	String FIELD_VERSION = "version";
	/**
	 * Same string as AmiBase.FIELD_MULTI_ID.
	 */
	String FIELD_MULTI_ID = "multiId";

	/* Unique identifier (across devices) of the item (server primary key) */
	String getId();

	/* Domain of the device the item is from */
	String getSourceDomain();

	/* Identifier of the Registrar/account the item is from */
	String getSourceRegistrarId();

	/* Identifier of the Device the item is from (within its domain) */
	String getSourceDeviceId();

	/* Counter used by the server to uniquely identify items under the same account */
	Integer getReplayCounter();

	/* Unique identifier of item family (dct/eortc/tami/locale/device/...) */
	String getMultiId();

	/* Type of item (equal to the simple name of the entity class - refer to <item e:key="type" ...> */
	String getType();

	/* Key of the item (often equal to a dictItemID, a tamiID or a dict localeID) */
	String getKey();

	/* Value of the item (often equal to the key (but not always, if so, fallbackValue is null)) */
	String getValue();

	/* Default latin value that can be displayed to user */
	String getFallbackValue();

	/* Creation date of the item (set by the source device) */
	Date getCreationDate();

	/* Reception date of the item by the domain Device */
	Date getDeviceReceptionDate();

	/* Modification date of the item (set by the source device) */
	Date getModificationDate();

	/* Invalidation date of the item (set by the source device) */
	Date getInvalidationDate();

	/* Identifier of the Registrar that created the item */
	String getCreatorRegistrarId();

	/* Identifier of the Device the item was reported to be originally created from (is different from sourceDeviceId when the item is from backup) */
	String getCreatorDeviceId();

	/* Identifier of the Device that modified the item */
	String getModificatorDeviceId();

	/* Identifier of the Device that invalidated the item */
	String getInvalidatorDeviceId();

	/* Gets the Namespaces containing additional item metadata (used mainly by item syncronization to match existing items in database) */
	List<? extends AmiNamespaceDTO> getNamespaces();

	/* Gets the id of the parent item (if any - mainly used for AmiRefs only) */
	String getParentId();


	/**
	 * Kept alongside parentId, and each has its own setter. Changing one leaves the other as it
	 * was.
	 */
	String getOriginalParentId();

	/* Gets the version of the object */
	Integer getVersion();


	//SETTERS
	void setId(String id);

	void setSourceDomain(String sourceDomain);

	void setSourceRegistrarId(String sourceRegistrarId);

	void setSourceDeviceId(String sourceDeviceId);

	/**
	 * Integer wrapper rather than int, so null can be passed here and to setVersion.
	 */
	void setReplayCounter(Integer replayCounter);

	void setMultiId(String multiId);

	void setType(String type);

	void setKey(String key);

	void setValue(String value);

	void setFallbackValue(String fallbackValue);

	void setCreationDate(Date creationDate);

	void setDeviceReceptionDate(Date deviceReceptionDate);

	void setModificationDate(Date modificationDate);

	void setInvalidationDate(Date invalidationDate);

	void setCreatorRegistrarId(String creatorRegistrarId);

	void setCreatorDeviceId(String creatorDeviceId);

	void setModificatorDeviceId(String modificatorDeviceId);

	void setInvalidatorDeviceId(String invalidatorDeviceId);


	void setParentId(String parentId);

	void setOriginalParentId(String originalParentId);

	void setVersion(Integer version);

}
