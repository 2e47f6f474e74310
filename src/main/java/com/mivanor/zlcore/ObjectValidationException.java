/*
 * Unchecked exception carrying a message, thrown for example by NotificationSource.validate when a
 * source has no name.
 */
package com.mivanor.zlcore;

public class ObjectValidationException extends RuntimeException {
    private static final long serialVersionUID = -4054523878988662812L;

    public ObjectValidationException(String message) {
        super(message);
    }

}
