/* Stand-in for the ad options (ads are not rebuilt here): it only holds the flag. */
package com.adsetup;

public class AdOptions {
    private static final AdOptions instance = new AdOptions();
    private boolean enabled;

    public static AdOptions getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
