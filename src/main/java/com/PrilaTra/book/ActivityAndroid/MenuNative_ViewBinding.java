/*
 * Fills the thirteen view fields of MenuNative from a view tree and sets them back to null on
 * unbind. Only the two-argument constructor exists, and MenuNative passes its activity's decor
 * view as the root. Each lookup throws when an id is missing or the view has a different type, so
 * a layout lacking any of these views fails when MenuNative is created.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.book.photo.frames.R;

public class MenuNative_ViewBinding implements Unbinder {
    private MenuNative target;

    /**
     * Binding runs in field order. The first missing or mistyped view throws and stops the
     * remaining lookups.
     */
    @UiThread
    public MenuNative_ViewBinding(MenuNative target, View source) {
        this.target = target;

        target.btnFrameMenu = Utils.findRequiredViewAsType(source, R.id.btnFrameMenu, "field 'btnFrameMenu'", LinearLayout.class);
        target.btnCollageMenu = Utils.findRequiredViewAsType(source, R.id.btnCollageMenu, "field 'btnCollageMenu'", LinearLayout.class);
        target.btnGalleryMenu = Utils.findRequiredViewAsType(source, R.id.btnGalleryMenu, "field 'btnGalleryMenu'", LinearLayout.class);
        target.btnRateMenu = Utils.findRequiredViewAsType(source, R.id.btnRateMenu, "field 'btnRateMenu'", LinearLayout.class);
        // The shopping button is looked up as a FrameLayout, unlike the other four buttons, which
        // are LinearLayouts.
        target.btnShoppingMenu = Utils.findRequiredViewAsType(source, R.id.btnShoppingMenu, "field 'btnShoppingMenu'", FrameLayout.class);
        // layoutAds is typed as a LinearLayout here. loadNativeAd also casts its layout params to
        // FrameLayout params, so it must be a LinearLayout placed inside a FrameLayout.
        target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layoutAds, "field 'layoutAds'", LinearLayout.class);
        target.photoMenu = Utils.findRequiredViewAsType(source, R.id.photoMenu, "field 'photoMenu'", LinearLayout.class);
        target.icon_collage = Utils.findRequiredViewAsType(source, R.id.icon_collage, "field 'icon_collage'", ImageView.class);
        target.icon_frame_menu = Utils.findRequiredViewAsType(source, R.id.icon_frame_menu, "field 'icon_frame_menu'", ImageView.class);
        target.icon_share_menu = Utils.findRequiredViewAsType(source, R.id.icon_share_menu, "field 'icon_share_menu'", ImageView.class);
        target.icon_feedback = Utils.findRequiredViewAsType(source, R.id.icon_feedback, "field 'icon_feedback'", ImageView.class);
        target.icon_shop = Utils.findRequiredViewAsType(source, R.id.icon_shop, "field 'icon_shop'", ImageView.class);
        target.icon_ad = Utils.findRequiredViewAsType(source, R.id.icon_ad, "field 'icon_ad'", ImageView.class);
    }

    /**
     * Clears all thirteen fields so no views are kept through this object. A second call throws
     * because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        MenuNative target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFrameMenu = null;
        target.btnCollageMenu = null;
        target.btnGalleryMenu = null;
        target.btnRateMenu = null;
        target.btnShoppingMenu = null;
        target.layoutAds = null;
        target.photoMenu = null;
        target.icon_collage = null;
        target.icon_frame_menu = null;
        target.icon_share_menu = null;
        target.icon_feedback = null;
        target.icon_shop = null;
        target.icon_ad = null;
    }
}
