/*
 * Generated ButterKnife binding for TabColorPhotoEditor. The constructor fills the tab's three
 * package-private view fields from the source view, and unbind clears them again.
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

public class TabColorPhotoEditor_ViewBinding implements Unbinder {
    private TabColorPhotoEditor target;

    @UiThread
    public TabColorPhotoEditor_ViewBinding(TabColorPhotoEditor target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not under the source view or the view is not
        // of the given class. A layout without these ids therefore fails at bind time rather than
        // later.
        target.rootTabColor = Utils.findRequiredViewAsType(source, R.id.rootTabColor, "field 'rootTabColor'", LinearLayout.class);
        target.containerListColor = Utils.findRequiredViewAsType(source, R.id.containerListColor, "field 'containerListColor'", LinearLayout.class);
        target.btnChooseColorTextEditor = Utils.findRequiredViewAsType(source, R.id.btnChooseColorTextEditor, "field 'btnChooseColorTextEditor'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabColorPhotoEditor target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootTabColor = null;
        target.containerListColor = null;
        target.btnChooseColorTextEditor = null;
    }
}
