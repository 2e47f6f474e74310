// Stand-in for the social sign-in SDK's com.gigya.socialize.GSKeyNotFoundException (no served
// jar): a GSObject has no value under the key asked for.
package com.gigya.socialize;

public class GSKeyNotFoundException extends Exception {
    public GSKeyNotFoundException(String key) {
        super("Key not found: " + key);
    }
}
