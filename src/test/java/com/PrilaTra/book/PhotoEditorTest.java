/*
 * Each test first writes ten device photos. It then goes the real way from the home screen through
 * the picker to the editor with the first two photos picked. The filter list fills in the
 * background, so its check waits with settle. photoBackground reads layoutPhoto's colour, which
 * both the swatches and the picker set. The save test then opens the gallery from a new home
 * screen to check its order.
 */
package com.PrilaTra.book;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.PrilaTra.book.ActivityAndroid.MenuActivity;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.ActivityAndroid.PhotoGalleryActivity;
import com.PrilaTra.book.photo.frames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.PrilaTra.book.Helpers.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo editor's filter and colour tabs, the colour picker, and save. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
    private PhotoEditorActivity editor;
    private ImageView filter;

    @Before
    public void start() throws Exception {
        Helpers.devicePhotos();
        editor = Helpers.collage(0, 1);
        filter = editor.findViewById(R.id.imgFilter);
    }

    private int photoBackground() {
        // This expects a plain ColorDrawable background. Any other drawable kind fails here with
        // ClassCastException.
        return ((ColorDrawable) editor.findViewById(R.id.layoutPhoto).getBackground()).getColor();
    }

    @Test
    public void filterTabShowsTheFiltersAndSetsTheirStrength() throws Exception {
        assertTrue(((ImageView) editor.findViewById(R.id.bgOriginFilter)).getDrawable() != null);
        editor.findViewById(R.id.btnFilter).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutListFilter).getVisibility());
        ViewGroup list = editor.findViewById(R.id.listFilter);
        // settle idles the main looper up to 500 times, 10 ms apart (about 5 s), until the list's
        // single row appears.
        Helpers.settle(() -> list.getChildCount() == 1);
        ViewGroup items = (ViewGroup) list.getChildAt(0);
        // The row is expected to hold six thumbnails.
        assertEquals(6, items.getChildCount());

        tap(items.getChildAt(1));
        assertEquals(View.VISIBLE, filter.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutSeekBar).getVisibility());
        ((SeekBar) editor.findViewById(R.id.seekBarAlphaFilter)).setProgress(100);
        // A progress of 100 must give full image alpha 255 and the label 100.
        assertEquals(255, filter.getImageAlpha());
        assertEquals("100", ((TextView) editor.findViewById(R.id.txtAlphaFilter)).getText().toString());

        // Closing the tab keeps the chosen filter; Original takes it off.
        editor.onBackPressed();
        // The first back press closes the open tab instead of leaving the editor.
        assertFalse(editor.isFinishing());
        assertEquals(View.GONE, editor.findViewById(R.id.layoutListFilter).getVisibility());
        assertEquals(View.VISIBLE, filter.getVisibility());
        editor.findViewById(R.id.btnFilter).performClick();
        tap(editor.findViewById(R.id.filterOriginal));
        // Reopening the tab after Original must not bring the filter back.
        assertEquals(View.GONE, filter.getVisibility());
        editor.findViewById(R.id.btnFilter).performClick();
        assertEquals(View.GONE, filter.getVisibility());
    }

    @Test
    public void colourTabSwatchColoursThePhotoBackground() {
        editor.findViewById(R.id.btnColor).performClick();
        ViewGroup swatches = editor.findViewById(R.id.containerListColor);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rootTabColor).getVisibility());
        tap(swatches.getChildAt(2));
        // The third preset is expected to be 0xFFF44336, so this check depends on the preset
        // order.
        assertEquals(0xFFF44336, photoBackground());
    }

    @Test
    public void colourPickerPicksByTouchAndHexAndAppliesOnlyOnApply() {
        editor.findViewById(R.id.btnColor).performClick();
        tap(editor.findViewById(R.id.btnChooseColorTextEditor));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Running the looper lets the dialog lay out, so the picking view has a nonzero size
        // before the touch. At (0, 0) that touch gives red.
        shadowOf(Looper.getMainLooper()).idle();
        View newPanel = dialog.findViewById(R.id.new_color_panel);
        Helpers.touch(dialog.findViewById(R.id.color_picker_view), 0, 0);
        assertEquals(Color.RED, ((ColorDrawable) newPanel.getBackground()).getColor());

        EditText hex = dialog.findViewById(R.id.hex_val);
        hex.setText("00FF00");
        hex.setText("XYZ");
        // "00FF00" sets opaque green. "XYZ" fails to parse, so the panel stays green.
        assertEquals(Color.GREEN, ((ColorDrawable) newPanel.getBackground()).getColor());
        dialog.findViewById(R.id.btnApply).performClick();
        assertFalse(dialog.isShowing());
        // Apply hands green to the editor, which paints the photo background with it.
        assertEquals(Color.GREEN, photoBackground());

        // The old dialog's views are used again, so this part depends on the picker being built
        // once and then reopened. The blue typed here is dropped by Cancel.
        tap(editor.findViewById(R.id.btnChooseColorTextEditor));
        hex.setText("0000FF");
        dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals(Color.GREEN, photoBackground());
    }

    @Test
    public void savedPictureIsListedFirstInTheGallery() throws Exception {
        Helpers.clear(new File(AppConstants.PHOTO_DIRECTORY));
        File older = Helpers.picture(new File(AppConstants.PHOTO_DIRECTORY, "photo_0.jpg"));
        // Putting the older file a minute back makes the new save the newest by modification time.
        older.setLastModified(System.currentTimeMillis() - 60000);
        editor.findViewById(R.id.btnSave).performClick();
        assertEquals(editor.getString(R.string.message_photo_saved), ShadowToast.getTextOfLatestToast());
        File[] saved = new File(AppConstants.PHOTO_DIRECTORY).listFiles();
        assertEquals(2, saved.length);

        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        tap(menu.findViewById(R.id.btnGalleryMenu));
        // The gallery tap must not leave the window blocking touches.
        assertEquals(0, menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        PhotoGalleryActivity gallery = Helpers.open(PhotoGalleryActivity.class, shadowOf(menu).getNextStartedActivity());
        GridView grid = gallery.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        String newest = (String) grid.getAdapter().getItem(0);
        // The first gallery item must be the saved .jpg and not the older file, so the gallery
        // lists newest first.
        assertTrue(newest.endsWith(".jpg") && !newest.equals(older.getPath()));
    }
}
