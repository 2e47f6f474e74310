package com.mivanor.app.view.exceptions;

/**
 * This is an exception that is thrown when a view_type is encountered that doesn't
 * match the expected view_type format.
 */
public class IncorrectViewTypeException extends RuntimeException {

	/**
	 * Unchecked, so it can be thrown without being declared; the no-argument form leaves the
	 * message null.
	 */
	private static final long serialVersionUID = -8456987677634893297L;

	public IncorrectViewTypeException() {
		super();
	}

	public IncorrectViewTypeException( String message ) {
		super( message );
	}

}
