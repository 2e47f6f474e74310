// Stand-in for the social sign-in SDK's com.gigya.socialize.GSObject (no served jar): string
// values by key, kept in the order they were put.
package com.gigya.socialize;

import java.util.LinkedHashMap;
import java.util.Map;

public class GSObject {
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String[] getKeys() {
        return values.keySet().toArray(new String[0]);
    }

    public String getString(String key) throws GSKeyNotFoundException {
        if (!values.containsKey(key)) {
            throw new GSKeyNotFoundException(key);
        }
        return values.get(key);
    }
}
