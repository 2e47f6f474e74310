/*
 * String constants naming this package's C2D_MESSAGE permission and its RETRY action.
 */
package com.mivanor.app;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.mivanor.app.permission.C2D_MESSAGE";
        public static final java.lang.String RETRY="com.mivanor.app.c2dm.intent.RETRY";
    }
}
