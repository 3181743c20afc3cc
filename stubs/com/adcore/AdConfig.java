/* Stand-in for the ad service's configuration (ads are not rebuilt here): holds the two key sets. */
package com.adcore;

public class AdConfig {
    private final AdMobConfig adMobConfig;
    private final FacebookConfig facebookConfig;

    public AdConfig(AdMobConfig adMobConfig, FacebookConfig facebookConfig) {
        this.adMobConfig = adMobConfig;
        this.facebookConfig = facebookConfig;
    }
}
