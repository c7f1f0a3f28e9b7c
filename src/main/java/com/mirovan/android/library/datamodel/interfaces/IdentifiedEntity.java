package com.mirovan.android.library.datamodel.interfaces;

/**
 * Entity identified by a unique UUID
 */
public interface IdentifiedEntity {

	/**
	 * Property name behind getUuid.
	 */
	String FIELD_UUID = "uuid";

    String getUuid();

}
