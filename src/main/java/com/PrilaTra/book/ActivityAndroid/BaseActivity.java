package com.PrilaTra.book.ActivityAndroid;

import android.app.Activity;
import android.os.Bundle;

import com.PrilaTra.book.Other.ScreenConfig;
import com.CustomLib.util.PrefsUtils;
import com.CustomLib.util.ToastUtils;

/**
 * What every screen shares: the Context that prefs and toasts use, and the screen width.
 */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application Context lives past this activity, so the static holders don't keep it
        // alive.
        PrefsUtils.init(getApplicationContext());
        ToastUtils.init(getApplicationContext());
        // Width in the current orientation, set again each time a screen is created; decodePhoto
        // sizes against it.
        ScreenConfig.screenSize = getResources().getDisplayMetrics().widthPixels;
    }
}
