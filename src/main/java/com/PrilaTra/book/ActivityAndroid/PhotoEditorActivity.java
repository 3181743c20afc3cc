/*
 * onCreate lays out the intent's photos with showPhotos and gives the first one to TabFilter; the
 * four buttons then route through onClick to the filter tab, the colour tab, the text editor and
 * savePhoto. onFilterSelected, setFilterApplied, onFilterConfirmed and applyColor are public and
 * not called within the class; each tab is handed the activity itself. Text comes back through
 * onActivityResult as a picture added to layoutPhoto, and savePhoto draws layoutPhoto, so that
 * text is part of the saved JPEG.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.PrilaTra.book.AllTab.TabColorPhotoEditor;
import com.PrilaTra.book.AllTab.TabFilter;
import com.PrilaTra.book.AppConstants;
import com.PrilaTra.book.Other.ScreenConfig;
import com.PrilaTra.book.data.FrameInfo;
import com.PrilaTra.book.listener.FilterSelectListener;
import com.PrilaTra.book.model.PhotoAction;
import com.PrilaTra.book.photo.frames.R;
import com.CustomLib.util.DeviceUtils;
import com.CustomLib.util.LogUtils;
import com.CustomLib.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows what MenuActivity.launchEditor sends: one photo, a collage grid, or a photo in a frame,
 * with a filter, a background colour and text on top; Save writes the photo area as shown.
 */
public class PhotoEditorActivity extends BaseActivity implements FilterSelectListener, View.OnClickListener {
    private static final String TAG = "PhotoEditorActivity";
    /**
     * Matches the text editor's answer in onActivityResult.
     */
    private static final int REQUEST_TEXT = 1;

    private FrameLayout layoutPhoto;
    private ImageView imgFilter;
    private TabFilter tabFilter;
    private TabColorPhotoEditor tabColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        layoutPhoto = findViewById(R.id.layoutPhoto);
        imgFilter = findViewById(R.id.imgFilter);

        // Must run before TabFilter is built, which receives the first photo, or null when there
        // is none.
        Bitmap firstPhoto = showPhotos(getIntent());
        tabFilter = new TabFilter(this, imgFilter);
        tabFilter.showOriginBitmap(firstPhoto);
        tabColor = new TabColorPhotoEditor(this);

        // One listener serves all four buttons, and onClick tells them apart by id.
        for (int id : new int[]{R.id.btnFilter, R.id.btnColor, R.id.btnText, R.id.btnSave}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Lays the photos out in a grid of BUNDLE_KEY_GRID_STYLE cells (one for a single photo or a
     * frame) and returns the first photo.
     */
    private Bitmap showPhotos(Intent intent) {
        // A missing or unknown action falls to the single-photo branch.
        PhotoAction action = (PhotoAction) intent.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR");
        ArrayList<String> paths = new ArrayList<>();
        if (action == PhotoAction.PHOTO_COLLAGE) {
            // Collage mode replaces the empty list with the picked paths.
            paths = intent.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK");
        } else if (action == PhotoAction.PHOTO_FRAME) {
            // Frame mode shows one photo with the frame image, loaded from assets, made visible
            // over it.
            paths.add(intent.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
            FrameInfo frame = (FrameInfo) intent.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
            ImageView imgFrame = findViewById(R.id.imgFrame);
            imgFrame.setImageBitmap(loadAsset(frame.getAssetPath()));
            imgFrame.setVisibility(View.VISIBLE);
        } else {
            paths.add(intent.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"));
        }

        GridLayout grid = findViewById(R.id.gridPhotos);
        // Columns are the rounded-up square root of the cell count: 4 gives 2 columns, 6 gives
        // ceil(2.45) = 3, and a missing value gives 1.
        grid.setColumnCount((int) Math.ceil(Math.sqrt(intent.getIntExtra("BUNDLE_KEY_GRID_STYLE", 1))));
        Bitmap first = null;
        for (String path : paths) {
            Bitmap photo = decodePhoto(path);
            // A photo that fails to decode leaves first null, so the first photo that decodes is
            // kept.
            if (first == null) {
                first = photo;
            }
            ImageView cell = new ImageView(this);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The 4 px padding leaves a gap between cells, and cropping to the padding keeps the
            // picture inside it.
            cell.setCropToPadding(true);
            cell.setPadding(4, 4, 4, 4);
            cell.setImageBitmap(photo);
            // Weight 1 in both row and column with a size of 0 makes the cells share the grid's
            // space equally.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = 0;
            grid.addView(cell, params);
        }
        return first;
    }

    /**
     * Decodes at about the screen's width, so large camera photos fit in memory.
     */
    private Bitmap decodePhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills outWidth without decoding any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A 4000 px wide photo on a 1080 px screen gives 4000 / 1080 = 3, which the decoder rounds
        // down to 2. A narrower photo, or an outWidth of -1 when the file can't be read, gives 0,
        // which is raised to 1; the inner max guards against a screen size of 0.
        options.inSampleSize = Math.max(1, options.outWidth / Math.max(1, ScreenConfig.screenSize));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private Bitmap loadAsset(String assetPath) {
        // try-with-resources closes the stream, and a missing asset is logged and gives null.
        try (InputStream in = getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            LogUtils.logE(TAG, "No asset " + assetPath);
            return null;
        }
    }

    /**
     * Shows filter/filter<index>.png over the photo, at the alpha that the seek bar has set.
     */
    @Override
    public void onFilterSelected(int index) {
        // Index 3 loads filter/filter3.png.
        Bitmap filter = loadAsset("filter/filter" + index + ".png");
        imgFilter.setImageBitmap(filter);
        imgFilter.setVisibility(View.VISIBLE);
        tabFilter.setAppliedBitmap(filter);
    }

    public void setFilterApplied(boolean applied) {
        // Only false clears the overlay; true leaves it as it is.
        if (!applied) {
            imgFilter.setVisibility(View.GONE);
            tabFilter.setAppliedBitmap(null);
        }
    }

    public void onFilterConfirmed() {
        imgFilter.setVisibility(View.VISIBLE);
    }

    public void applyColor(int color) {
        layoutPhoto.setBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFilter:
                // The colour tab is hidden first, and the list is shown only when hideFilterList
                // returns false, the result that onBackPressed treats as nothing having been
                // closed.
                tabColor.hideTabIfVisible();
                if (!tabFilter.hideFilterList()) {
                    tabFilter.setFilterListVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnColor:
                tabFilter.hideFilterList();
                if (!tabColor.hideTabIfVisible()) {
                    tabColor.setTabVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnText:
                startActivityForResult(new Intent(this, TextEditorActivity.class), REQUEST_TEXT);
                break;
            case R.id.btnSave:
                savePhoto();
                break;
            default:
                break;
        }
    }

    /**
     * The text comes back as a picture of the text, which is laid over the middle of the photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TextEditorActivity only sets RESULT_OK after writing its picture, so an empty or failed
        // text changes nothing here.
        if (requestCode == REQUEST_TEXT && resultCode == RESULT_OK) {
            ImageView text = new ImageView(this);
            text.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("BUNDLE_KEY_TEXT_PATH")));
            // Each returned text adds another centred view, so several texts stack on the photo.
            layoutPhoto.addView(text, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    private void savePhoto() {
        // The bitmap takes layoutPhoto's current size, and draw renders every child as laid out.
        Bitmap bitmap = Bitmap.createBitmap(layoutPhoto.getWidth(), layoutPhoto.getHeight(), Bitmap.Config.ARGB_8888);
        layoutPhoto.draw(new Canvas(bitmap));
        // The result is ignored; if the folder is missing, FileOutputStream throws and the catch
        // shows the failure toast.
        DeviceUtils.createFolder(AppConstants.PHOTO_DIRECTORY);
        // A millisecond timestamp gives each save its own name.
        File file = new File(AppConstants.PHOTO_DIRECTORY, "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            ToastUtils.show(R.string.message_photo_saved);
        } catch (IOException e) {
            LogUtils.logE(TAG, "Save failed: " + e);
            ToastUtils.show(R.string.message_save_failed);
        }
    }

    /**
     * Back first hides an open tab.
     */
    @Override
    public void onBackPressed() {
        // With short-circuit evaluation, a closed filter list consumes the press without touching
        // the colour tab, and only when neither tab closes does the screen go back.
        if (!tabFilter.hideFilterList() && !tabColor.hideTabIfVisible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tab work is stopped once the screen is gone.
        tabFilter.cancelLoad();
        tabColor.releaseAdapter();
    }
}
