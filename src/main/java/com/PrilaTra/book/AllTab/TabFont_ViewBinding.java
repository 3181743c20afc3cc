/*
 * Generated ButterKnife binding for TabFont. It fills rootTabFont and containerListFont from the
 * source view, throwing if either is missing or of another type, and unbind sets them to null.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.book.photo.frames.R;

public class TabFont_ViewBinding implements Unbinder {
    private TabFont target;

    @UiThread
    public TabFont_ViewBinding(TabFont target, View source) {
        this.target = target;

        target.rootTabFont = Utils.findRequiredViewAsType(source, R.id.rootTabFont, "field 'rootTabFont'", LinearLayout.class);
        target.containerListFont = Utils.findRequiredViewAsType(source, R.id.containerListFont, "field 'containerListFont'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabFont target = this.target;
        // The first unbind clears target, so calling it again throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootTabFont = null;
        target.containerListFont = null;
    }
}
