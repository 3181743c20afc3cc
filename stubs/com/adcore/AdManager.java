/*
 * Stand-in for the ad service's manager (ads are not rebuilt here). It reaches no ad network:
 * a full ad never loads, so showFull fails at once as it does with no network, and a native ad
 * never loads, so loadAdvanced fails and the photo banner stays.
 */
package com.adcore;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.CustomLib.NativeAdSize;
import com.CustomLib.listener.OnAdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

public class AdManager {
    private static AdManager instance;
    private AdConfig config;
    private boolean showFullOnStart;
    private boolean showFullInBackground;
    private boolean enableBanner;
    private boolean enableAdvanced;
    private boolean enableFull;

    public static void createInstance() {
        instance = new AdManager();
    }

    public static AdManager getInstance() {
        return instance;
    }

    public void setShowFullOnStart(boolean showFullOnStart) {
        this.showFullOnStart = showFullOnStart;
    }

    public void setShowFullInBackground(boolean showFullInBackground) {
        this.showFullInBackground = showFullInBackground;
    }

    public void setConfig(AdConfig config) {
        this.config = config;
    }

    public void setEnableBanner(boolean enableBanner) {
        this.enableBanner = enableBanner;
    }

    public void setEnableAdvanced(boolean enableAdvanced) {
        this.enableAdvanced = enableAdvanced;
    }

    public void setEnableFull(boolean enableFull) {
        this.enableFull = enableFull;
    }

    /** The stand-in only knows the sample ad units. */
    public boolean isTestMode() {
        return true;
    }

    public void initAds() {
    }

    public void attachActivity(Activity activity) {
    }

    public boolean isAdvancedEnabled() {
        return enableAdvanced;
    }

    public void showFull(OnAdListener listener) {
        listener.onAdFailed();
    }

    public void loadAdvanced(Activity activity, LinearLayout container, NativeAppInstallAdView adView, View otherAdView,
                             NativeAdSize size, OnAdListener listener, String sessionId) {
        listener.onAdFailed();
    }

    public void destroy(String sessionId) {
    }
}
