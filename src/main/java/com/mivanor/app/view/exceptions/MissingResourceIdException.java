/*
 * Unchecked exception with an optional message; callers need not declare or catch it.
 */
package com.mivanor.app.view.exceptions;

public class MissingResourceIdException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MissingResourceIdException() {
		super();
	}

	public MissingResourceIdException( String message ) {
		super( message );
	}

}
