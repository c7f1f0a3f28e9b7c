/*
 * Realm-managed cached summary of one AmiContainer, found by that container's UUID, holding
 * archive flag, first and last name, country, email, birth date, picture bytes and modification
 * date, each with a getter and setter.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.internal.ManagableObject;

import java.util.Date;

public interface AmiContainerCache extends PrimaryIdentifiedEntity, ManagableObject {

	String FIELD_ARCHIVED = "archived";
	String FIELD_AMI_CONTAINER_UUID = "amiContainerUuid";
	String FIELD_FIRST_NAME = "firstName";
	String FIELD_LAST_NAME = "lastName";
	String FIELD_COUNTRY = "country";
	String FIELD_EMAIL = "email";
	String FIELD_MODIFICATION_DATE = "modificationDate";
	String FIELD_BIRTH_DATE = "birthDate";
	String FIELD_PICTURE = "picture";

	/**
	 * Archived is a primitive boolean, so unlike the object-typed fields it is never null.
	 */
	boolean isArchived();
	void setArchived(boolean archived);

    String getAmiContainerUuid();
	void setAmiContainerUuid(String amiContainerUuid);

	String getFirstName();
	void setFirstName(String firstName);

	String getLastName();
	void setLastName(String lastName);

	String getCountry();
	void setCountry(String country);

	String getEmail();
	void setEmail(String email);

	Date getModificationDate();
	void setModificationDate(Date date);

	Date getBirthDateDate();
	void setBirthDate(Date date);

	/**
	 * Picture is held as a raw byte array, not a file reference.
	 */
	byte[] getPicture();
	void setPicture(byte[] pictureArray);

}
