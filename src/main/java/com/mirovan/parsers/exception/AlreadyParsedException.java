/*
 * Checked exception carrying an optional message; callers must catch or declare it.
 */
package com.mirovan.parsers.exception;

public class AlreadyParsedException extends Exception {

	public AlreadyParsedException() {
		super();
	}

	public AlreadyParsedException(String message) {
		super(message);
	}
}
