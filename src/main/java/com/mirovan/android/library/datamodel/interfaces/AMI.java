package com.mirovan.android.library.datamodel.interfaces;

import com.mirovan.utils.ObjectWithValueInterface;

import java.util.Date;
import java.util.regex.Pattern;

/**
 * AMI combines identity, user tracking, sync and invalidation contracts. Its payload is the string
 * value from ObjectWithValueInterface<String>.
 */
public interface AMI extends IdentifiedEntity, TimedAndUserTrackedEntity, SynchronizedData, InvalidatableEntity, ObjectWithValueInterface<String> {



	String FIELD_VALUE = "value";
	String FIELD_FIRST_VALUE = "firstValue";
	String FIELD_TAMI_VERSION = "tamiVersion";
	String FIELD_TAMI_ID = "tamiId";
	String FIELD_DEVICE_RECEPTION_DATE = "deviceReceptionDate";
	String FIELD_REGISTRAR_CREATOR_ID = "registrarCreatorId";

	/**
	 * This works even though it is declared above multiValueSeparator, because the separator is a
	 * compile-time constant and its value is inlined. LITERAL makes "#" match as plain text, so
	 * "a#b" splits into "a" and "b".
	 */
	Pattern multiValueSeparatorPattern = Pattern.compile(AMI.multiValueSeparator,Pattern.LITERAL);
	String multiValueSeparator = "#";

	/**
	 * String forms of booleans for the string-typed value: "true" and "false".
	 */
	String BOOL_VALUE_TRUE = Boolean.toString(true);
	String BOOL_VALUE_FALSE = Boolean.toString(false);


	void setFirstValue(boolean firstValue);
	boolean isFirstValue();

	Integer getTamiVersion();
	void setTamiVersion(Integer tamiVersion);


	/* Gets Realm Id (UUID) of related TAMI */
	String getTamiId();
	void setTamiId(String tamiId);

	// *** Contract ***
	@Override
	String getValue();
	void setValue(String value);

	/* Gets the date this entry was received by the device */
	Date getDeviceReceptionDate();
	void setDeviceReceptionDate(Date receptionDate);

	/* Gets the identifier of the registrar that originally created this entry (used to filter remote items and not have to sync it with remote entries) */
	String getRegistrarCreatorId();
	void setRegistrarCreatorId(String registrarCreatorId);

	/* Gets the identifier of the domain the original AMIBase was sent from */
	@Override
	String getCreatorId();
	void setCreatorId(String creatorId);


	// *** Interface implementations ***
	@Override
	String getUuid();


	// *** Method overrides ***
	/* Gets last modification date (or creation date if item was not modified yet OR last invalidation date if item was invalidated) */
	@Override
	Date getModificationDate();
	@Override
	String getModificatorId();
	/* Make sure we are setting a new date AND object id */
	public void setModificationDateAndId(Date modificationDate, String modificatorId);

	/* Gets date where item was created */
	@Override
	Date getCreationDate();
	/* Set date where entity was created */
	@Override
	public void setCreationDate(Date creationDate);

	/**
	 * The invalidation date and invalidator id are written together through
	 * setInvalidationDateAndId. A null date means not invalidated.
	 */
	@Override
	Date getInvalidationDate();
	@Override
	String getInvalidatorId();
	/* Make sure we are setting a new date AND object id */
	public void setInvalidationDateAndId(Date invalidationDate, String invalidatorId);

}
