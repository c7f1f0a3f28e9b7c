/*
 * Realm-managed key/value property; Device.getProperties returns a list of these, and
 * DEVICE_COLUMN_NAME names the 'parent' column.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.internal.ManagableObject;

public interface DeviceProperty extends PrimaryIdentifiedEntity, TrackedEntity, IdentifiedEntity, ManagableObject {

	String KEY_COLUMN_NAME = "key";
	String VALUE_COLUMN_NAME = "value";
	String DEVICE_COLUMN_NAME = "parent";

	String getKey();

	void setKey(String key);

	String getValue();

	void setValue(String value);



}
