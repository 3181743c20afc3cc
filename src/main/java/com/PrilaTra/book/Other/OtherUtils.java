package com.PrilaTra.book.Other;

import android.app.Activity;
import android.app.AlertDialog;

import com.PrilaTra.book.photo.frames.R;

public class OtherUtils {
    /** Tells the tester that this is a debug build. */
    public static void showDialog(Activity activity) {
        // The OK button has no listener, so it only dismisses.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.message_debug_build)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
