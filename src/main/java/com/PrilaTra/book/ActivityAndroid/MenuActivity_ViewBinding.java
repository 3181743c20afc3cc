/*
 * Fills MenuActivity's four panel fields by looking up their ids in a view tree, and sets them
 * back to null on unbind. The one-argument constructor uses the activity's decor view as the root.
 * findRequiredViewAsType throws when an id is missing or the view has a different type, so a
 * layout without these views fails at bind time rather than later.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.book.photo.frames.R;

public class MenuActivity_ViewBinding implements Unbinder {
    private MenuActivity target;

    @UiThread
    public MenuActivity_ViewBinding(MenuActivity target) {
        // Uses the whole window as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenuActivity_ViewBinding(MenuActivity target, View source) {
        this.target = target;

        target.rootLayoutMoreApp = Utils.findRequiredViewAsType(source, R.id.rootLayoutMoreApp, "field 'rootLayoutMoreApp'", LinearLayout.class);
        target.listViewMoreApp = Utils.findRequiredViewAsType(source, R.id.listViewMoreApp, "field 'listViewMoreApp'", ListView.class);
        target.btnBackTopMoreApp = Utils.findRequiredViewAsType(source, R.id.btnBackTopMoreApp, "field 'btnBackTopMoreApp'", ImageView.class);
        target.btnMoreApp = Utils.findRequiredViewAsType(source, R.id.btnMoreApp, "field 'btnMoreApp'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayoutMoreApp = null;
        target.listViewMoreApp = null;
        target.btnBackTopMoreApp = null;
        target.btnMoreApp = null;
    }
}
