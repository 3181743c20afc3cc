/*
 * Binds the menu screen's buttons and icons from MenuActivity's window and sizes them as fractions
 * of the screen width. It also loads a native ad into layoutAds that replaces photoMenu once it
 * arrives. Touches on the five buttons go through onCustomClick to onClick. The frame button
 * starts the frame screen for result code 1001 on the activity, collage and gallery call back into
 * MenuActivity, and rate and shopping open store pages. showLoadingAd is a static variant that
 * wraps a container in a bordered layout with a spinning placeholder that is hidden when the ad
 * loads.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.photo.frames.R;
import com.CustomLib.NativeAdSize;
import com.CustomLib.listener.OnAdListener;
import com.CustomLib.listener.OnCustomClickListener;
import com.CustomLib.util.AppUtils;
import com.CustomLib.util.DeviceUtils;
import com.CustomLib.util.LogUtils;
import com.adcore.AdManager;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

public class MenuNative implements View.OnClickListener, OnCustomClickListener {
    private static final String TAG = "MenuNative";

    @BindView(R.id.btnFrameMenu)
    LinearLayout btnFrameMenu;
    @BindView(R.id.btnCollageMenu)
    LinearLayout btnCollageMenu;
    @BindView(R.id.btnGalleryMenu)
    LinearLayout btnGalleryMenu;
    @BindView(R.id.btnRateMenu)
    LinearLayout btnRateMenu;
    @BindView(R.id.btnShoppingMenu)
    FrameLayout btnShoppingMenu;

    @BindView(R.id.layoutAds)
    LinearLayout layoutAds;
    @BindView(R.id.photoMenu)
    LinearLayout photoMenu;

    @BindView(R.id.icon_collage)
    ImageView icon_collage;
    @BindView(R.id.icon_frame_menu)
    ImageView icon_frame_menu;
    @BindView(R.id.icon_share_menu)
    ImageView icon_share_menu;
    @BindView(R.id.icon_feedback)
    ImageView icon_feedback;
    @BindView(R.id.icon_shop)
    ImageView icon_shop;
    @BindView(R.id.icon_ad)
    ImageView icon_ad;

    /**
     * Set before binding and ad loading, because loadNativeAd inflates its ad layout with this
     * field and onClick starts activities on it.
     */
    private MenuActivity activity;

    public static MenuNative newInstance(MenuActivity menuActivity) {
        return new MenuNative(menuActivity);
    }

    private MenuNative(MenuActivity menuActivity) {
        activity = menuActivity;
        ButterKnife.bind(this, menuActivity.getWindow().getDecorView());

        // Example for a 1080 px wide screen: icons are 108 px square, photoMenu is 1080 x 720, the
        // frame and collage buttons are 475 x 332, the three smaller buttons are 316 px square,
        // and icon_ad is 110 px square.
        float w = DeviceUtils.getDisplayMetrics().widthPixels;
        float wImage = w / 100f * 10;

        icon_collage.getLayoutParams().width = (int) wImage;
        icon_collage.getLayoutParams().height = (int) wImage;

        icon_frame_menu.getLayoutParams().width = (int) wImage;
        icon_frame_menu.getLayoutParams().height = (int) wImage;

        icon_share_menu.getLayoutParams().width = (int) wImage;
        icon_share_menu.getLayoutParams().height = (int) wImage;

        icon_feedback.getLayoutParams().width = (int) wImage;
        icon_feedback.getLayoutParams().height = (int) wImage;

        icon_shop.getLayoutParams().width = (int) wImage;
        icon_shop.getLayoutParams().height = (int) wImage;

        AppUtils.getInstance().setOnTouchScaleEffect(btnFrameMenu, this);
        AppUtils.getInstance().setOnTouchScaleEffect(btnCollageMenu, this);
        AppUtils.getInstance().setOnTouchScaleEffect(btnGalleryMenu, this);

        AppUtils.getInstance().setOnTouchScaleEffect(btnRateMenu, this);
        AppUtils.getInstance().setOnTouchScaleEffect(btnShoppingMenu, this);

        photoMenu.getLayoutParams().width = (int) w;
        // The height keeps a 720:480 aspect ratio, e.g. 1080 px wide gives 1080 * 480 / 720 = 720
        // px high.
        photoMenu.getLayoutParams().height = (int) (w * 480 / 720);


        loadNativeAd(menuActivity, NativeAdSize.HEIGHT_LARGER, layoutAds, menuActivity.sessionId);

        // Truncates 44% of the width to whole pixels, then the height is 70% of that, e.g. 475
        // wide gives 332.5, stored as 332.
        w = (int) (w / 100f * 44);
        float h = w / 100f * 70;

        btnFrameMenu.getLayoutParams().width = (int) w;
        btnFrameMenu.getLayoutParams().height = (int) h;
        btnCollageMenu.getLayoutParams().width = (int) w;
        btnCollageMenu.getLayoutParams().height = (int) h;

        // Two thirds of the truncated width, kept as a float until each cast, e.g. 475 * 2 / 3 =
        // 316.67, so 316 px.
        w = w * 2 / 3;
        btnGalleryMenu.getLayoutParams().width = (int) w;
        btnGalleryMenu.getLayoutParams().height = (int) w;

        btnRateMenu.getLayoutParams().width = (int) w;
        btnRateMenu.getLayoutParams().height = (int) w;

        btnShoppingMenu.getLayoutParams().width = (int) w;
        btnShoppingMenu.getLayoutParams().height = (int) w;

        // 35% of the small-button size, e.g. 316.67 * 0.35 = 110.83, truncated to 110 px.
        w = (int) (w / 100f * 35);
        icon_ad.getLayoutParams().width = (int) w;
        icon_ad.getLayoutParams().height = (int) w;
    }

    /**
     * Hides the container and sets its height from sizeKey in dp. When advanced ads are enabled,
     * it requests an ad into it. The cast requires the container's parent to be a FrameLayout, or
     * it throws ClassCastException. If advanced ads are off or loading fails, the container stays
     * hidden and photoMenu stays visible.
     */
    public void loadNativeAd(Activity context, NativeAdSize sizeKey, LinearLayout viewLayoutContainerAds, String sessionID) {
        viewLayoutContainerAds.setVisibility(View.GONE);
        // get height AdContainer
        int heightContainer = (int) DeviceUtils.dpToPx(sizeKey.getValue(), context);

        // set height for ads layout
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewLayoutContainerAds.getLayoutParams();
        layoutParams.height = heightContainer;
        viewLayoutContainerAds.setLayoutParams(layoutParams);

        if (AdManager.getInstance().isAdvancedEnabled()) {
            viewLayoutContainerAds.removeAllViews();
            // Inflated with the activity field rather than the context argument. The resulting
            // view is handed to loadAdvanced as the layout to fill.
            NativeAppInstallAdView adLayoutPrimary = (NativeAppInstallAdView) View.inflate(activity, R.layout.custom_layout_admob_app_install_larger, null);

            AdManager.getInstance().loadAdvanced(context, viewLayoutContainerAds, adLayoutPrimary, null, sizeKey, new OnAdListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdLoaded() {
                    // Swaps the two views only on success, so the ad and photoMenu are never
                    // visible together.
                    photoMenu.setVisibility(View.GONE);
                    viewLayoutContainerAds.setVisibility(View.VISIBLE);
                    LogUtils.logE("loadAdvancedForMenu", "OnLoaded :D");
                }
            }, sessionID);
        }
    }

    /**
     * Builds a bordered container with a spinning placeholder and sizes its inner ad area from
     * sizeKey. When advanced ads are enabled, it puts the border into the given container and
     * loads an ad into the inner area. The placeholder is hidden once the ad loads and stays on
     * failure. The inner layout's parent in the border layout must be a LinearLayout for the cast
     * below.
     */
    public static void showLoadingAd(Activity activity, NativeAdSize sizeKey, LinearLayout viewLayoutContainerAds, String sessionID) {
        LinearLayout layoutBorderAds = (LinearLayout) View.inflate(activity, R.layout.layout_border_for_ads_280dp, null);
        LinearLayout layoutAdsContainer = layoutBorderAds.findViewById(R.id.layoutAds);
        final RelativeLayout defaultAds = (RelativeLayout) View.inflate(activity, R.layout.layout_admob_default_larger, null);
        ImageView iconLoading = defaultAds.findViewById(R.id.iconLoadingLoadAdsDefault);

        Animation animationRotate = AnimationUtils.loadAnimation(activity, R.anim.anin_rotate_icon_loading_ads_default);
        iconLoading.startAnimation(animationRotate);

        // get height AdContainer
        int heightContainer = (int) DeviceUtils.dpToPx(sizeKey.getValue(), activity);

        // set height for ads layout
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutAdsContainer.getLayoutParams();
        layoutParams.height = heightContainer;
        layoutAdsContainer.setLayoutParams(layoutParams);

        // The placeholder is added before loading starts, so it fills the space until the ad
        // replaces it.
        layoutAdsContainer.addView(defaultAds);

        if (AdManager.getInstance().isAdvancedEnabled()) {
            viewLayoutContainerAds.removeAllViews();
            viewLayoutContainerAds.addView(layoutBorderAds);

            AdManager.getInstance().loadAdvanced(activity, layoutAdsContainer, null, null, sizeKey, new OnAdListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdLoaded() {
                    defaultAds.setVisibility(View.GONE);
                    LogUtils.logE("loadAdvancedMenu", "OnLoaded :D");
                }
            }, sessionID);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnFrameMenu:
                // Started on the activity with request code 1001, which
                // MenuActivity.onActivityResult handles as the frame result.
                Intent intent = new Intent(activity, PhotoFrameActivity.class);

                activity.startActivityForResult(intent, 1001);
                break;
            case R.id.btnCollageMenu:
                activity.pickCollagePhotos();
                break;
            case R.id.btnGalleryMenu:
                activity.openGallery();
                break;
            case R.id.btnRateMenu:
                // Opens the store page for this app's own package.
                AppUtils.getInstance().openMarket(activity, activity.getPackageName());
                break;
            case R.id.btnShoppingMenu:
                AppUtils.getInstance().openMarket(activity, "com.example.collage");
                break;
            default:
                break;
        }

    }

    @Override
    public void onCustomClick(View v, MotionEvent event) {

        // Touch-effect clicks are forwarded here so both click paths share one switch.
        onClick(v);
    }
}
