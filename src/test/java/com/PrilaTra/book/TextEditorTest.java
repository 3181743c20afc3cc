/*
 * Robolectric tests drive the text editor from a photo editor that is set up on device photos and
 * then opened through its Text button. Each test starts from the intent captured in the setup,
 * checks the font and colour tabs against the edit field, and checks that Done either cancels or
 * returns a text file that the photo editor stacks as a new layer.
 */
package com.PrilaTra.book;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.photo.frames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.PrilaTra.book.Helpers.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The text editor, opened from the photo editor's Text button. */
@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
    private PhotoEditorActivity editor;
    private Intent textIntent;
    private TextEditorActivity textEditor;
    private EditText editText;

    @Before
    public void start() throws Exception {
        Helpers.devicePhotos();
        editor = Helpers.collage(0, 1);
        editor.findViewById(R.id.btnText).performClick();
        // The launch intent is kept so that the Done test can rebuild the editor and can later
        // route its result back to the same request.
        textIntent = shadowOf(editor).getNextStartedActivity();
        textEditor = Robolectric.buildActivity(TextEditorActivity.class, textIntent).setup().get();
        editText = textEditor.findViewById(R.id.editText);
    }

    @Test
    public void fontTabSetsAndResetsTheFont() throws Exception {
        textEditor.findViewById(R.id.btnFont).performClick();
        assertEquals(View.VISIBLE, textEditor.findViewById(R.id.rootTabFont).getVisibility());
        ViewGroup list = textEditor.findViewById(R.id.containerListFont);
        // The font list is read only once settle sees its container holding one child, the inner
        // group of font items.
        Helpers.settle(() -> list.getChildCount() == 1);
        ViewGroup fonts = (ViewGroup) list.getChildAt(0);
        assertEquals(3, fonts.getChildCount());

        // The second item is used so that the applied typeface can be compared with its own sample
        // view.
        View item = fonts.getChildAt(1);
        TextView sample = item.findViewById(R.id.txtFont);
        tap(item);
        assertEquals(sample.getTypeface(), editText.getTypeface());
        assertNotEquals(Typeface.DEFAULT, editText.getTypeface());
        assertEquals(textEditor.getColor(R.color.colorOnTabStyleTextEditor), sample.getCurrentTextColor());
        // A second tap on the selected font resets the field to the default typeface instead of
        // keeping the choice.
        tap(item);
        assertEquals(Typeface.DEFAULT, editText.getTypeface());

        // With the font tab open, back only hides the tab and leaves the activity running.
        textEditor.onBackPressed();
        assertEquals(View.GONE, textEditor.findViewById(R.id.rootTabFont).getVisibility());
        assertFalse(textEditor.isFinishing());
    }

    @Test
    public void colourTabColoursTheText() {
        textEditor.findViewById(R.id.btnColorText).performClick();
        ViewGroup swatches = textEditor.findViewById(R.id.containerListColor);
        tap(swatches.getChildAt(6));
        assertEquals(0xFF2196F3, editText.getCurrentTextColor());

        tap(textEditor.findViewById(R.id.btnChooseColorTextEditor));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.hex_val)).setText("FF9800");
        dialog.findViewById(R.id.btnApply).performClick();
        assertEquals(0xFFFF9800, editText.getCurrentTextColor());
    }

    @Test
    public void doneLaysTheTextOverThePhoto() {
        FrameLayout photo = editor.findViewById(R.id.layoutPhoto);
        int layers = photo.getChildCount();
        textEditor.findViewById(R.id.btnDone).performClick();
        // Pressing Done on an empty field cancels rather than returning a file.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(textEditor).getResultCode());

        textEditor = Robolectric.buildActivity(TextEditorActivity.class, textIntent).setup().get();
        ((EditText) textEditor.findViewById(R.id.editText)).setText("Hello");
        // Idling the main looper runs any work that the text change queued before Done is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        textEditor.findViewById(R.id.btnDone).performClick();
        assertTrue(textEditor.isFinishing());
        Intent result = shadowOf(textEditor).getResultIntent();
        assertTrue(new File(result.getStringExtra("BUNDLE_KEY_TEXT_PATH")).length() > 0);
        // Feeding the result back to the photo editor should add exactly one view to the photo
        // frame.
        shadowOf(editor).receiveResult(textIntent, shadowOf(textEditor).getResultCode(), result);
        assertEquals(layers + 1, photo.getChildCount());
    }
}
