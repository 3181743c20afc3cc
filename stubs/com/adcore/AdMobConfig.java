/* Stand-in for the ad service's AdMob keys (ads are not rebuilt here): it only holds them. */
package com.adcore;

public class AdMobConfig {
    private String keyBanner;
    private String keyFull;
    private String keyAdvanced;

    public void setKeyAdMobBanner(String key) {
        keyBanner = key;
    }

    public void setKeyAdMobFull(String key) {
        keyFull = key;
    }

    public void setKeyAdMobAdvanced(String key) {
        keyAdvanced = key;
    }
}
