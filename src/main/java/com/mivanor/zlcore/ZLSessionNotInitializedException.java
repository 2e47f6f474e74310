/*
 * An unchecked exception with a fixed message for a session that is not yet initialized.
 */
package com.mivanor.zlcore;

public class ZLSessionNotInitializedException extends RuntimeException {

    public ZLSessionNotInitializedException() {
        super("ZLSession not in initialized state");
    }
}
