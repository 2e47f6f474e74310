// Stand-in for the ad SDK's com.admarvel.android.ads.AdMarvelXMLReader (no served jar): holds an
// ad answer already parsed; nothing is fetched.
package com.admarvel.android.ads;

public class AdMarvelXMLReader {
    private final AdMarvelXMLElement element;

    public AdMarvelXMLReader(AdMarvelXMLElement element) {
        this.element = element;
    }

    public AdMarvelXMLElement getParsedXMLData() {
        return element;
    }
}
