/*
 * Realm-managed system/value pair with getters and setters for both parts.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.internal.ManagableObject;

public interface AmiNamespace extends PrimaryIdentifiedEntity, ManagableObject {

	/**
	 * amiBaseId, amiRefId and qualifierId name columns that have no accessors in this interface.
	 */
	String FIELD_AMIBASE_ID = "amiBaseId";
	String FIELD_AMIREF_ID = "amiRefId";
	String FIELD_QUALIFIER_ID = "qualifierId";
	String FIELD_SYSTEM = "system";
	String FIELD_VALUE = "value";

	String DEFAULT_A7_AMI_NAMESPACE_PREFIX = "com.mirovan.";

	/**
	 * Built from the default prefix, giving "com.mirovan.bug.NO_DEVICE_ID".
	 */
	String BUG_NO_DEVICE_ID_AMI_NAMESPACE = DEFAULT_A7_AMI_NAMESPACE_PREFIX+"bug.NO_DEVICE_ID";

	String getSystem();
	String getValue();

	void setSystem(String system);
	void setValue(String value);


}
