/*
 * Single-constant enum naming the TYPE field of a registrar.
 */
package com.mirovan.android.library.datamodel.enums;

public enum RegistrarField {
	TYPE
}
