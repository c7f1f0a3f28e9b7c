/*
 * Receives a throwable to report together with the class it came from.
 */
package com.mirovan.mobile.time;

public interface Logger {
	void logError(Throwable error, Class<?> context);
}
