// Stand-in for the ad SDK's com.admarvel.android.ads.AdMarvelXMLElement (no served jar): the
// attributes of an ad answer.
package com.admarvel.android.ads;

import java.util.Map;

public class AdMarvelXMLElement {
    private final Map<String, Object> attributes;

    public AdMarvelXMLElement(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
