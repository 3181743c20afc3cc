/*
 * Runs the home menu screen. On creation it configures and starts the ad manager, records whether
 * this is the first launch, makes sure the storage folder and file exist, and builds a MenuNative
 * helper that routes the menu buttons back into this activity. The picker and frame screens return
 * through onActivityResult, which stores the returned paths in fields. It then calls launchEditor
 * behind an optional full-screen ad, and launchEditor copies those fields into the editor intent.
 * A slide-up "more apps" panel is toggled by two buttons and by back. Otherwise back needs two
 * presses within doubleBackDelay milliseconds to leave.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.AppConstants;
import com.PrilaTra.book.Other.OtherUtils;
import com.PrilaTra.book.data.FrameInfo;
import com.PrilaTra.book.data.MoreAppAdapter;
import com.PrilaTra.book.data.MoreAppCatalog;
import com.PrilaTra.book.model.PhotoAction;
import com.PrilaTra.book.photo.frames.R;
import com.ChoosePhoto.ChoosePhotoOnDeviceActivity;
import com.CustomLib.listener.OnAdListener;
import com.CustomLib.listener.OnCustomClickListener;
import com.CustomLib.listener.OnDelayListener;
import com.CustomLib.util.AppUtils;
import com.CustomLib.util.DeviceUtils;
import com.CustomLib.util.LogUtils;
import com.CustomLib.util.PrefsUtils;
import com.CustomLib.util.ToastUtils;
import com.adcore.AdConfig;
import com.adcore.AdManager;
import com.adcore.AdMobConfig;
import com.adcore.FacebookConfig;
import com.adsetup.AdMobSetup;
import com.adsetup.AdOptions;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class MenuActivity extends BaseActivity implements View.OnClickListener, OnCustomClickListener {
    private static final String TAG = "MenuActivity";

    @BindView(R.id.rootLayoutMoreApp)
    LinearLayout rootLayoutMoreApp;
    @BindView(R.id.listViewMoreApp)
    ListView listViewMoreApp;

    @BindView(R.id.btnBackTopMoreApp)
    ImageView btnBackTopMoreApp;
    @BindView(R.id.btnMoreApp)
    ImageView btnMoreApp;

    /**
     * The current millisecond count as text with the digit 1 appended. MenuNative passes it to
     * every native ad load, and onDestroy passes the same value to AdManager.destroy, so the two
     * calls refer to one session.
     */
    public final String sessionId = System.currentTimeMillis() + "1";
    /**
     * Reloaded from the "isShowFullWhenActivityResult" preference on each showAdThen call. It is
     * -1-free and false until the first result arrives.
     */
    private boolean fullAdAllowed = false;
    /**
     * Remembers which picker flow was started, because onActivityResult receives only request code
     * 1002 for both. 0 selects the collage branch, 1 the single-image branch, and -1 means no
     * picker has been started.
     */
    private int photoAction = -1;
    /**
     * Result fields: onActivityResult fills them and launchEditor reads them, so they must be set
     * before the matching PhotoAction is launched.
     */
    private String editorImagePath;
    private ArrayList<String> collagePaths;
    private String framePath;
    private FrameInfo selectedFrame;

    /**
     * Set by the first back press and cleared after doubleBackDelay milliseconds, so only a second
     * press inside that 2000 ms window exits.
     */
    private boolean backPressedOnce = false;
    private int doubleBackDelay = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logE("RUN", "MenuActivity");
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);

        // setupAds calls AdManager.createInstance, so it has to run before the
        // AdManager.getInstance calls further down.
        setupAds();

        // A missing key counts as a first launch because the default is true. The first launch
        // stores false for full ads after picker results, and every later launch stores true.
        // showAdThen reads this value.
        if (PrefsUtils.getBoolean("OPEN_FIRST_APP", true)) {
            PrefsUtils.putBoolean("OPEN_FIRST_APP", false);
            PrefsUtils.putBoolean("isShowFullWhenActivityResult", false);
        } else {
            PrefsUtils.putBoolean("isShowFullWhenActivityResult", true);
        }

        ensureStorageFile(AppConstants.STORAGE_FOLDER, AppConstants.STORAGE_FILE);
        // The authority is the package name plus a suffix, e.g. package "a.b" gives
        // "a.b.fileprovider".
        AppConstants.FILE_PROVIDER_AUTHORITY = getPackageName() + ".fileprovider";
        // Binds to this window's decor view, so it must come after setContentView and
        // ButterKnife.bind have populated the layout.
        MenuNative.newInstance(this);

        if (AdManager.getInstance().isTestMode()) {
            AdMobSetup.initialize(this, "ca-app-pub-3940256099942544~3347511713");
        } else {
            AdMobSetup.initialize(this, "YOUR_ADMOB_APP_ID");
        }

        AdManager.getInstance().attachActivity(this);
        rootLayoutMoreApp.setOnClickListener(this);
        // The panel starts hidden. showMoreApp and hideMoreApp decide what to do from isShown, so
        // this initial state picks the first toggle's direction.
        rootLayoutMoreApp.setVisibility(View.GONE);

        MoreAppAdapter adapter = new MoreAppAdapter(this);
        listViewMoreApp.setAdapter(adapter);

        listViewMoreApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each row is a catalog entry, and a tap opens the store page for that entry's
                // package.
                MoreAppCatalog.MoreAppItem app = (MoreAppCatalog.MoreAppItem) adapter.getItem(i);
                AppUtils.getInstance().openMarket(MenuActivity.this, app.getPackage());
            }
        });

        AppUtils.getInstance().setOnTouchEffect(btnBackTopMoreApp, this);
        AppUtils.getInstance().setOnTouchEffect(btnMoreApp, this);
        btnMoreApp.setImageResource(R.drawable.cat_ads);
        // The cast throws ClassCastException if cat_ads is not an animation drawable. The null
        // check only covers a missing drawable. The 10 ms fades keep frame changes nearly instant.
        AnimationDrawable animationDrawable = (AnimationDrawable) btnMoreApp.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.setEnterFadeDuration(10);
            animationDrawable.setExitFadeDuration(10);
            animationDrawable.start();
        }

        LogUtils.logE(TAG, "isShowFullWhenActivityResult = " + fullAdAllowed);
    }

    /**
     * Builds the ad configuration on the AdManager singleton. It creates the instance, sets the
     * show-on-start and background flags, fills the network keys for test or live mode, enables
     * the banner, advanced and full formats, and calls initAds last, once the config and switches
     * are in place. In debug builds it first shows a dialog through OtherUtils.
     */
    private void setupAds() {
        if (LogUtils.isDebug()) {
            OtherUtils.showDialog(this);
        }
        AdManager.createInstance();
        AdManager.getInstance().setShowFullOnStart(false);
        AdManager.getInstance().setShowFullInBackground(true);
        AdOptions.getInstance().setEnabled(true);

        // The same isTestMode check selects both key sets, so the two network configs are always
        // in the same mode.
        AdMobConfig admobScConfig = new AdMobConfig();
        if (AdManager.getInstance().isTestMode()) {
            admobScConfig.setKeyAdMobBanner("ca-app-pub-3940256099942544/6300978111");
            admobScConfig.setKeyAdMobFull("ca-app-pub-3940256099942544/1033173712");
            admobScConfig.setKeyAdMobAdvanced("ca-app-pub-3940256099942544/2247696110");
        } else {
            admobScConfig.setKeyAdMobBanner("YOUR_ADMOB_BANNER_ID");
            admobScConfig.setKeyAdMobFull("YOUR_ADMOB_FULL_ID");
            admobScConfig.setKeyAdMobAdvanced("YOUR_ADMOB_ADVANCED_ID");
        }

        FacebookConfig fbScConfig = new FacebookConfig();
        if (AdManager.getInstance().isTestMode()) {
            fbScConfig.setKeyFacebookBanner("YOUR_PLACEMENT_ID");
            fbScConfig.setKeyFacebookFull("YOUR_PLACEMENT_ID");
            fbScConfig.setKeyFacebookAdvanced("YOUR_PLACEMENT_ID");
        } else {
            fbScConfig.setKeyFacebookBanner("");
            fbScConfig.setKeyFacebookFull("");
            fbScConfig.setKeyFacebookAdvanced("");

        }

        AdManager.getInstance().setConfig(new AdConfig(admobScConfig, fbScConfig));
        AdManager.getInstance().setEnableBanner(true);
        AdManager.getInstance().setEnableAdvanced(true);
        AdManager.getInstance().setEnableFull(true);
        AdManager.getInstance().initAds();
    }

    /**==============...{ CODE FOR SHOW "MORE APP" }...==================
     *
     */
    private void showMoreApp() {
        // HIEN THI
        if (rootLayoutMoreApp != null) {
            // show view more app
            if (!rootLayoutMoreApp.isShown()) {
                // The view is made visible before its slide-in animation starts, so the animation
                // plays on a shown view.
                rootLayoutMoreApp.setVisibility(View.VISIBLE);

                // load animation show view more app
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_show_bottom_to_top);
                rootLayoutMoreApp.startAnimation(anim);
            }
        }
        // Runs whether or not the panel was already open, so opening always scrolls the list back
        // to its first row.
        listViewMoreApp.setSelection(0);
    }

    /**
     * Does nothing when the panel is already hidden or unbound. Otherwise it hides the panel and
     * starts the slide-out animation.
     */
    private void hideMoreApp() {
        // AN
        if (rootLayoutMoreApp != null) {
            if (rootLayoutMoreApp.isShown()) {
                rootLayoutMoreApp.setVisibility(View.GONE);

                Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_hide_top_to_bottom);
                rootLayoutMoreApp.startAnimation(anim);
            }
        }
    }

    /**
     * An unbound panel is treated as hidden, so the call goes to showMoreApp, which also checks
     * for null.
     */
    private void toggleMoreApp() {
        if (rootLayoutMoreApp != null && rootLayoutMoreApp.isShown()) {
            hideMoreApp();
        } else {
            showMoreApp();
        }
    }

    /**
     * Creates the folder through DeviceUtils, then creates an empty file at filename if none
     * exists. filename is used as a full path, not relative to folder. An IOException is printed
     * and swallowed, so onCreate continues without the file.
     */
    private void ensureStorageFile(String folder, String filename) {
        DeviceUtils.createFolder(folder);
        File file = new File(filename);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the editor intent from the result fields that match the action. The action itself is
     * always added under "BUNDLE_KEY_TYPE_PHOTO_EDITOR".
     */
    public void launchEditor(PhotoAction photoAction) {
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        if (photoAction == PhotoAction.PHOTO_EDITOR) {
            intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", editorImagePath);
        } else if (photoAction == PhotoAction.PHOTO_COLLAGE) {
            // The grid style is the number of picked images, e.g. 4 paths give grid style 4, and
            // editing starts at index 0.
            intent.putExtra("BUNDLE_KEY_GRID_STYLE", collagePaths.size());
            intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0);
            intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", collagePaths);
        } else if (photoAction == PhotoAction.PHOTO_FRAME) {
            intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", framePath);
            intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", selectedFrame);
        }

        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", photoAction);
        startActivity(intent);
        // Clears the touch block set by showAdThen or openGallery. Every ad callback in this class
        // ends here or in onAdClosed of openGallery, so input is restored after the ad.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void pickCollagePhotos() {
        startPhotoPicker(0);
    }

    public void openGallery() {
        // Only opens the gallery when at least one saved image exists. A missing folder (null) or
        // an empty one shows the "no photo" toast instead.
        File[] listOfImageFiles = listSavedPhotos();
        if ((listOfImageFiles != null) && (listOfImageFiles.length > 0)) {
            // Blocks touches until the ad closes or fails, so the gallery cannot be opened twice.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            AdManager.getInstance().showFull(new OnAdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(MenuActivity.this, PhotoGalleryActivity.class);
                    startActivity(intent);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                @Override
                public void onAdFailed() {
                    // A failed ad is handled like a closed one, so the gallery still opens and
                    // touches are re-enabled.
                    onAdClosed();
                }

                @Override
                public void onAdLoaded() {

                }
            });

        } else {
            ToastUtils.show(R.string.message_no_photo);
        }
    }

    /**
     * Lists files in PHOTO_DIRECTORY whose names end with one of IMAGE_EXTENSIONS, compared
     * case-sensitively. It returns null when the folder does not exist or listing fails.
     */
    private File[] listSavedPhotos() {
        File[] listFiles = null;

        File appPhotoDir = new File(AppConstants.PHOTO_DIRECTORY);
        if (appPhotoDir.exists()) {
            listFiles = appPhotoDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    boolean matches = false;

                    for (String ext : AppConstants.IMAGE_EXTENSIONS) {
                        if (filename.endsWith(ext)) {
                            matches = true;
                            break;
                        }
                    }

                    return matches;
                }
            });

            // Arrays.asList is backed by the array, so reversing the list reverses listFiles in
            // place. The result is the opposite of whatever order listFiles returned.
            if (listFiles != null)
                Collections.reverse(Arrays.asList(listFiles));
        }

        return listFiles;
    }

    /**
     * Stores the action so onActivityResult can branch on it, then opens the device picker. The
     * picker allows 2 to 9 images and returns under request code 1002.
     */
    private void startPhotoPicker(int action) {
        photoAction = action;

        final int maxCount = 9;
        final int minCount = 2;

        Intent intent = new Intent(MenuActivity.this, ChoosePhotoOnDeviceActivity.class);
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", maxCount);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", minCount);
        intent.putExtra("KEY_ACTION", action);
        startActivityForResult(intent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so the stored fields keep their
        // earlier values.
        if (resultCode == Activity.RESULT_OK) {
            // 1002 comes from startPhotoPicker. 1001 comes from the frame button in MenuNative,
            // which starts the frame screen on this activity.
            if (requestCode == 1002) {
                if (photoAction == 0) {
                    // Assumes the returned intent carries extras; data or its extras being null
                    // would throw here.
                    Bundle b = data.getExtras();
                    collagePaths = b.getStringArrayList("KEY_DATA_RESULT");
                    LogUtils.logD(TAG, "LIST IMG: " + (collagePaths != null ? collagePaths.toString() : "ARR NULL"));
                    // A null or empty selection stops here, and no editor is opened.
                    if (collagePaths != null && !collagePaths.isEmpty()) {
                        showAdThen(new OnAdListener() {
                            @Override
                            public void onAdClosed() {
                                launchEditor(PhotoAction.PHOTO_COLLAGE);
                            }

                            @Override
                            public void onAdFailed() {
                                onAdClosed();
                            }

                            @Override
                            public void onAdLoaded() {

                            }
                        });
                    }
                } else if (photoAction == 1) {
                    editorImagePath = data.getExtras().getString("KEY_PATH_IMAGE_RESULT");
                    showAdThen(new OnAdListener() {
                        @Override
                        public void onAdClosed() {
                            launchEditor(PhotoAction.PHOTO_EDITOR);
                        }

                        @Override
                        public void onAdFailed() {
                            onAdClosed();
                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
                }
            } else if (requestCode == 1001) {
                framePath = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
                selectedFrame = (FrameInfo) data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
                showAdThen(new OnAdListener() {
                    @Override
                    public void onAdClosed() {
                        launchEditor(PhotoAction.PHOTO_FRAME);
                    }

                    @Override
                    public void onAdFailed() {
                        onAdClosed();
                    }

                    @Override
                    public void onAdLoaded() {

                    }
                });
            }
        }
    }

    /**
     * Reloads the preference, then shows a full-screen ad only when randomInt(0, 1) returns 1 and
     * the preference allows it. Otherwise it calls onAdClosed at once. While the ad is up, touches
     * are blocked so the flow cannot start twice, and launchEditor clears the block afterwards.
     * Example: on the first launch the preference is false, so the editor opens with no ad.
     */
    private void showAdThen(OnAdListener callback) {
        fullAdAllowed = PrefsUtils.getBoolean("isShowFullWhenActivityResult", true);
        if (AppUtils.getInstance().randomInt(0, 1) == 1 && fullAdAllowed) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            AdManager.getInstance().showFull(callback);
        } else {
            callback.onAdClosed();
        }
    }

    @Override
    public void onBackPressed() {

        // An open panel takes priority: back closes it and does not count toward the double-press
        // exit.
        if (rootLayoutMoreApp.isShown()) {
            toggleMoreApp();
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, getResources().getString(R.string.text_message_on_double_back), Toast.LENGTH_SHORT).show();
                // Resets the flag after doubleBackDelay (2000 ms). A second press before then
                // reaches super.onBackPressed and leaves the screen.
                AppUtils.getInstance().runDelayed(new OnDelayListener() {
                    @Override
                    public void onDelayFinished() {
                        backPressedOnce = false;
                    }
                }, doubleBackDelay);
            }
        }
    }

    /**
     * Receives clicks on the panel root registered in onCreate. The empty body makes them do
     * nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCustomClick(View v, MotionEvent event) {

        // Both the panel's top button and the animated more-apps button toggle the same panel.
        if (v.getId() == R.id.btnBackTopMoreApp) {
            toggleMoreApp();
        } else if (v.getId() == R.id.btnMoreApp) {
            toggleMoreApp();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad state registered under this activity's sessionId, including the native
        // ad loaded by MenuNative.
        AdManager.getInstance().destroy(sessionId);
    }
}
