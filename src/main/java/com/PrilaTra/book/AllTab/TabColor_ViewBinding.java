/*
 * Generated ButterKnife binding for TabColor. It assigns three views by the same ids as the photo
 * editor's color tab binding and clears them again in unbind.
 */
package com.PrilaTra.book.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.book.photo.frames.R;

public class TabColor_ViewBinding implements Unbinder {
    private TabColor target;

    @UiThread
    public TabColor_ViewBinding(TabColor target, View source) {
        this.target = target;

        // Each lookup is required, so a missing or wrongly typed view stops binding with an
        // exception.
        target.rootTabColor = Utils.findRequiredViewAsType(source, R.id.rootTabColor, "field 'rootTabColor'", LinearLayout.class);
        target.containerListColor = Utils.findRequiredViewAsType(source, R.id.containerListColor, "field 'containerListColor'", LinearLayout.class);
        target.btnChooseColorTextEditor = Utils.findRequiredViewAsType(source, R.id.btnChooseColorTextEditor, "field 'btnChooseColorTextEditor'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabColor target = this.target;
        // Target is cleared first, so any later unbind call throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootTabColor = null;
        target.containerListColor = null;
        target.btnChooseColorTextEditor = null;
    }
}
