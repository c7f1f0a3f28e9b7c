package com.mirovan.android.library.datamodel.enums;

import java.io.Serializable;

/**
 * Serialized. Do not change any application_specific field!!!
 */
public enum DictType implements Serializable {
	/**
	 * Java serializes enums by name, so renaming GUI or AMI breaks stored data.
	 */
	GUI,
	AMI
}
