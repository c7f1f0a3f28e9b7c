/*
 * Exception signalling that an entity already exists; each of its three constructors only forwards
 * a message, a cause or both to the base exception.
 */
package com.mirovan.android.library.datamodel.exceptions;

import com.mirovan.android.library.core.exceptions.AndamanException;

public class EntityAlreadyExists extends AndamanException {
	public EntityAlreadyExists(Throwable throwable) { super(throwable); }
	public EntityAlreadyExists(String detailMessage, Throwable throwable) { super(detailMessage, throwable);}
	public EntityAlreadyExists(String detailMessage) { super(detailMessage);}
}
