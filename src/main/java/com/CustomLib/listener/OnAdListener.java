/*
 * Callbacks for an ad closing, failing to load, or loading.
 */
package com.CustomLib.listener;

public interface OnAdListener {
    void onAdClosed();

    void onAdFailed();

    void onAdLoaded();
}
