/* Stand-in for the ad service's Facebook keys (ads are not rebuilt here): it only holds them. */
package com.adcore;

public class FacebookConfig {
    private String keyBanner;
    private String keyFull;
    private String keyAdvanced;

    public void setKeyFacebookBanner(String key) {
        keyBanner = key;
    }

    public void setKeyFacebookFull(String key) {
        keyFull = key;
    }

    public void setKeyFacebookAdvanced(String key) {
        keyAdvanced = key;
    }
}
