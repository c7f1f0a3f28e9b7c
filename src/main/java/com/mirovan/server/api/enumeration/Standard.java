/*
 * Names the coding standards LOINC, A7 and SNOMED.
 */
package com.mirovan.server.api.enumeration;

public enum Standard
{
	LOINC,
	A7,
	SNOMED;
}
