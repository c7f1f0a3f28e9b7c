package com.mirovan.android.library.network.enums;

/**
 * HTTP methods enumeration
 * 
 */
public enum HttpMethod {

	/** Return all the objects present */
	GET, 
	/** Save a new object in the system */
	POST, 
	/** Update the properties of a new object already present in the system */
	PUT, 
	/** Delete properties of the object (or the complete object) from the system */
	DELETE, 
	/** Is this server or service currently available? */
	HEAD,
	/** Partial updates */
	PATCH

}
