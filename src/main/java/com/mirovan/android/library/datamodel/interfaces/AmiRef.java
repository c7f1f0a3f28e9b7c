/*
 * AMI child that points at a referenced AmiBase and carries a default value; both can be read and
 * replaced.
 */
package com.mirovan.android.library.datamodel.interfaces;

public interface AmiRef extends AbstractAmiBaseChild {

	String FIELD_DEFAULTVALUE = "defaultValue";
	String FIELD_AMIBASEREFERENCED = "amiBaseReferenced";

	AmiBase getAmiBaseReferenced();
	void setAmiBaseReferenced(AmiBase amibase);

	String getDefaultValue();
	void setDefaultValue(String defaultValue);

}
