/*
 * Drives the home screen's collage and frame tiles through the picker and frame screens to the
 * editor. Results are passed by hand with receiveResult, in the order Android would deliver them.
 * Ten device photos are written before each test: five in DCIM/Camera and five in Pictures. The
 * tests cover the collage grid, the editor opening when the full ad fails, a single photo given by
 * extras, the picker's minimum and maximum, and frame choice including backing out.
 */
package com.PrilaTra.book;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.ChoosePhoto.ChoosePhotoOnDeviceActivity;
import com.PrilaTra.book.ActivityAndroid.MenuActivity;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.ActivityAndroid.PhotoFrameActivity;
import com.PrilaTra.book.model.PhotoAction;
import com.PrilaTra.book.photo.frames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static com.PrilaTra.book.Helpers.open;
import static com.PrilaTra.book.Helpers.tap;
import static com.PrilaTra.book.Helpers.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collage and frame, from the home screen's tiles to the editor. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFlowTest {
    private MenuActivity menu;
    private ShadowActivity shadow;

    @Before
    public void start() throws Exception {
        Helpers.devicePhotos();
        menu = Robolectric.setupActivity(MenuActivity.class);
        shadow = shadowOf(menu);
    }

    @Test
    public void collageOfPickedPhotosOpensAsAGrid() {
        // Three picks in two columns put the third photo on the second row. A non-null drawable
        // there shows it loaded.
        PhotoEditorActivity editor = Helpers.collage(0, 3, 5);
        GridLayout grid = editor.findViewById(R.id.gridPhotos);
        assertEquals(3, grid.getChildCount());
        assertEquals(2, grid.getColumnCount());
        assertNotNull(((ImageView) grid.getChildAt(2)).getDrawable());
    }

    @Test
    public void editorOpensWhenTheFullAdFails() {
        // A later start allows the full ad, which the stand-in fails as with no network.
        MenuActivity later = Robolectric.setupActivity(MenuActivity.class);
        tap(later.findViewById(R.id.btnCollageMenu));
        Intent pick = shadowOf(later).getNextStartedActivity();
        ChoosePhotoOnDeviceActivity picker = open(ChoosePhotoOnDeviceActivity.class, pick);
        tapItem(picker, 0);
        tapItem(picker, 1);
        picker.findViewById(R.id.btnDone).performClick();
        // A coin flip picks the ad for about half of the results.
        for (int i = 0; i < 20; i++) {
            // The same result is delivered each round, and whichever branch runs, an activity must
            // start and touches must stay enabled. At even odds, twenty rounds miss the ad branch
            // about once in 2^20 = 1,048,576 runs.
            shadowOf(later).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            assertNotNull(shadowOf(later).getNextStartedActivity());
            assertEquals(0, later.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Test
    public void singlePhotoOpensAlone() throws Exception {
        File photo = Helpers.picture(new File(menu.getCacheDir(), "photo.png"));
        // These key strings must match the ones the editor reads.
        Intent intent = new Intent(menu, PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoAction.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo.getPath());
        GridLayout grid = open(PhotoEditorActivity.class, intent).findViewById(R.id.gridPhotos);
        assertEquals(1, grid.getChildCount());
        assertNotNull(((ImageView) grid.getChildAt(0)).getDrawable());
    }

    @Test
    public void pickerKeepsToItsLimits() {
        // KEY_ACTION 0 with a maximum of 9 and a minimum of 2 picks.
        Intent intent = new Intent(menu, ChoosePhotoOnDeviceActivity.class)
                .putExtra("KEY_ACTION", 0).putExtra("KEY_LIMIT_MAX_IMAGE", 9).putExtra("KEY_LIMIT_MIN_IMAGE", 2);
        ChoosePhotoOnDeviceActivity picker = open(ChoosePhotoOnDeviceActivity.class, intent);
        GridView grid = picker.findViewById(R.id.gridView);
        // All ten photos from both folders are listed.
        assertEquals(10, grid.getAdapter().getCount());

        tapItem(picker, 0);
        picker.findViewById(R.id.btnDone).performClick();
        assertFalse(picker.isFinishing());
        // One pick is below the minimum, so Done keeps the picker open and shows the minimum
        // toast.
        assertEquals(picker.getString(R.string.message_min_photos, 2), ShadowToast.getTextOfLatestToast());

        // Tapping position 0 again deselects it, leaving nothing picked. The loop then picks
        // positions 0 to 8, and the tenth tap is refused with the maximum toast.
        tapItem(picker, 0);
        for (int i = 0; i < 10; i++) {
            tapItem(picker, i);
        }
        assertEquals(picker.getString(R.string.message_max_photos, 9), ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.btnDone).performClick();
        ArrayList<String> chosen = shadowOf(picker).getResultIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        assertEquals(9, chosen.size());
        // The refused tenth item must not be in the result.
        assertFalse(chosen.contains(grid.getAdapter().getItem(9)));
    }

    @Test
    public void framedPhotoOpensInTheChosenFrame() {
        tap(menu.findViewById(R.id.btnFrameMenu));
        Intent frameIntent = shadow.getNextStartedActivity();
        PhotoFrameActivity frames = open(PhotoFrameActivity.class, frameIntent);
        frames.onBackPressed();
        // A back press gives a result that starts nothing.
        shadow.receiveResult(frameIntent, shadowOf(frames).getResultCode(), shadowOf(frames).getResultIntent());
        assertNull(shadow.getNextStartedActivity());

        frames = open(PhotoFrameActivity.class, frameIntent);
        // Position 1 is the second frame, which the intent names frames/frame2.png.
        tapItem(frames, 1);
        Intent pick = shadowOf(frames).getNextStartedActivity();
        ChoosePhotoOnDeviceActivity picker = open(ChoosePhotoOnDeviceActivity.class, pick);
        // Done is hidden, so one tap picks the photo and returns it without Done.
        assertEquals(View.GONE, picker.findViewById(R.id.btnDone).getVisibility());
        tapItem(picker, 2);
        shadowOf(frames).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The frame screen finishes as soon as it gets the picker's result and passes that result
        // on.
        assertTrue(frames.isFinishing());

        shadow.receiveResult(frameIntent, shadowOf(frames).getResultCode(), shadowOf(frames).getResultIntent());
        Intent editorIntent = shadow.getNextStartedActivity();
        PhotoEditorActivity editor = open(PhotoEditorActivity.class, editorIntent);
        assertEquals("frames/frame2.png", ((com.PrilaTra.book.data.FrameInfo)
                editorIntent.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED")).getAssetPath());
        ImageView frame = editor.findViewById(R.id.imgFrame);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertNotNull(frame.getDrawable());
        // A framed edit holds exactly one photo.
        assertEquals(1, ((GridLayout) editor.findViewById(R.id.gridPhotos)).getChildCount());
    }
}
