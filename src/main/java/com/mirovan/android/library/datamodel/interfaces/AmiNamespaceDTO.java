/*
 * Transfer form of the namespace system/value pair, without the owner-id field constants.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.internal.ManagableObject;

public interface AmiNamespaceDTO extends PrimaryIdentifiedEntity, ManagableObject {

	String FIELD_SYSTEM = "system";
	String FIELD_VALUE = "value";

	String getSystem();
	String getValue();

	void setSystem(String system);
	void setValue(String value);


}
