/* Stand-in for the AdMob SDK's start-up (ads are not rebuilt here): it reaches no server. */
package com.adsetup;

import android.content.Context;

public class AdMobSetup {
    public static void initialize(Context context, String appId) {
    }
}
