/*
 * Robolectric tests of the home screen. Each test starts from an empty photo folder and a freshly
 * set up MenuActivity. They check tile sizing, every way the more-app panel opens and closes,
 * leaving on a double back press, store links, the empty-gallery toast and the loading-ad
 * placeholder. Store links are checked through the data URI of the next started intent.
 */
package com.PrilaTra.book;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.CustomLib.NativeAdSize;
import com.CustomLib.util.DeviceUtils;
import com.PrilaTra.book.ActivityAndroid.MenuActivity;
import com.PrilaTra.book.ActivityAndroid.MenuNative;
import com.PrilaTra.book.photo.frames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static com.PrilaTra.book.Helpers.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private MenuActivity menu;
    private ShadowActivity shadow;

    @Before
    public void start() {
        // Emptying the folder first makes the gallery test see no photos, even after another test
        // such as the editor's save has written there.
        Helpers.clear(new File(AppConstants.PHOTO_DIRECTORY));
        menu = Robolectric.setupActivity(MenuActivity.class);
        shadow = shadowOf(menu);
        // The home screen opens nothing by itself.
        assertNull(shadow.getNextStartedActivity());
    }

    private static Uri market(String packageName) {
        // Every store link is expected in this market details form.
        return Uri.parse("market://details?id=" + packageName);
    }

    @Test
    public void homeScreenSizesTilesToTheScreenAndShowsTheBanner() {
        int width = DeviceUtils.getDisplayMetrics().widthPixels;
        View frameTile = menu.findViewById(R.id.btnFrameMenu);
        // On a 720 px wide screen the tile is 316 px wide (7.2 × 44 = 316.8, truncated), and
        // photoMenu is 720 × 480 / 720 = 480 px high.
        assertEquals((int) (width / 100f * 44), frameTile.getLayoutParams().width);
        assertEquals(width * 480 / 720, menu.findViewById(R.id.photoMenu).getLayoutParams().height);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.photoMenu).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.layoutAds).getVisibility());
        ImageView moreApp = menu.findViewById(R.id.btnMoreApp);
        assertTrue(((AnimationDrawable) moreApp.getDrawable()).isRunning());
    }

    @Test
    public void moreAppPanelOpensClosesAndOpensAStorePage() {
        View panel = menu.findViewById(R.id.rootLayoutMoreApp);
        View button = menu.findViewById(R.id.btnMoreApp);
        // isShown also checks every ancestor, so it still catches a panel hidden by a parent.
        assertFalse(panel.isShown());
        tap(button);
        assertTrue(panel.isShown());
        tap(button);
        assertFalse(panel.isShown());
        tap(button);
        // The panel can be closed three ways: the same button, the top back button, or a back
        // press. A back press that closes the panel must not also finish the activity.
        tap(menu.findViewById(R.id.btnBackTopMoreApp));
        assertFalse(panel.isShown());
        tap(button);
        menu.onBackPressed();
        assertFalse(panel.isShown());
        assertFalse(menu.isFinishing());

        tap(button);
        ListView list = menu.findViewById(R.id.listViewMoreApp);
        // Position 1 is the list's second entry, so the expected package depends on the order of
        // the list's data.
        list.performItemClick(null, 1, 1);
        assertEquals(market("com.example.editor"), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        menu.onBackPressed();
        assertEquals(menu.getString(R.string.text_message_on_double_back), ShadowToast.getTextOfLatestToast());
        // Moving the clock 2001 ms, just past the two-second window, makes the next press start a
        // new window. Only the press right after it finishes the activity.
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void rateAndShopOpenTheirStorePages() {
        tap(menu.findViewById(R.id.btnRateMenu));
        assertEquals(market(menu.getPackageName()), shadow.getNextStartedActivity().getData());
        tap(menu.findViewById(R.id.btnShoppingMenu));
        assertEquals(market("com.example.collage"), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void galleryWithoutPhotosShowsTheToast() {
        tap(menu.findViewById(R.id.btnGalleryMenu));
        // With no photos, nothing is started and only the toast shows.
        assertNull(shadow.getNextStartedActivity());
        assertEquals(menu.getString(R.string.message_no_photo), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showLoadingAdBuildsTheBorderedPlaceholder() {
        LinearLayout container = new LinearLayout(menu);
        MenuNative.showLoadingAd(menu, NativeAdSize.HEIGHT_LARGER, container, menu.sessionId);
        LinearLayout ads = container.getChildAt(0).findViewById(R.id.layoutAds);
        // HEIGHT_LARGER is expected to give a 280 dp slot, converted to pixels with the device
        // density.
        assertEquals((int) DeviceUtils.dpToPx(280, menu), ads.getLayoutParams().height);
        // An animation attached to the loading icon shows that the placeholder animates.
        assertTrue(ads.getChildAt(0).findViewById(R.id.iconLoadingLoadAdsDefault).getAnimation() != null);
    }
}
