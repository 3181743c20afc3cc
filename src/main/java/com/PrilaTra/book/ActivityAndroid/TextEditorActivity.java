/*
 * onCreate builds a font tab and a colour tab around the EditText, and the activity takes their
 * callbacks: onFontSelected sets the typeface, applyTextColor sets the colour, and onTabHidden
 * returns focus. Only one tab is opened at a time by the buttons. Done draws the EditText into a
 * bitmap, saves it as a PNG and sets the result before finishing. PhotoEditorActivity decodes that
 * file and lays it over the photo.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.PrilaTra.book.AllTab.TabColor;
import com.PrilaTra.book.AllTab.TabFont;
import com.PrilaTra.book.listener.EditorTabListener;
import com.PrilaTra.book.listener.FontSelectListener;
import com.PrilaTra.book.photo.frames.R;
import com.CustomLib.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Text for the photo: an EditText with a font tab and a colour tab. Done draws the text into a PNG
 * in the cache folder and returns its path as BUNDLE_KEY_TEXT_PATH.
 */
public class TextEditorActivity extends BaseActivity implements EditorTabListener, FontSelectListener, View.OnClickListener {
    private static final String TAG = "TextEditorActivity";

    private EditText editText;
    private TabFont tabFont;
    private TabColor tabColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        editText = findViewById(R.id.editText);
        tabFont = new TabFont(this, editText, this);
        tabColor = new TabColor(this);

        for (int id : new int[]{R.id.btnFont, R.id.btnColorText, R.id.btnDone}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onFontSelected(Typeface typeface) {
        editText.setTypeface(typeface);
    }

    public void applyTextColor(int color) {
        editText.setTextColor(color);
    }

    @Override
    public void onTabHidden() {
        // Focus goes back to the text once a tab closes.
        editText.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFont:
                // TabFont.hideTabIfVisible returns true when the tab was already hidden.
                if (tabFont.hideTabIfVisible()) {
                    // The colour tab is closed before the font tab opens, so only one shows.
                    tabColor.hideTabIfVisible();
                    tabFont.setTabVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnColorText:
                if (!tabColor.hideTabIfVisible()) {
                    // The font tab is closed before the colour tab opens.
                    tabFont.hideTabIfVisible();
                    tabColor.setTabVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnDone:
                done();
                break;
            default:
                break;
        }
    }

    /**
     * An empty text returns nothing.
     */
    private void done() {
        // Trimming makes text that is only spaces count as empty.
        if (editText.getText().toString().trim().length() > 0) {
            // Hiding the cursor keeps it out of the drawn picture.
            editText.setCursorVisible(false);
            // The bitmap takes the EditText's own size, so its padding and background are drawn as
            // they appear on screen.
            Bitmap bitmap = Bitmap.createBitmap(editText.getWidth(), editText.getHeight(), Bitmap.Config.ARGB_8888);
            editText.draw(new Canvas(bitmap));
            File file = new File(getCacheDir(), "text_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG keeps the alpha channel of the ARGB_8888 bitmap.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // A failed write only logs, so the result stays cancelled.
                setResult(RESULT_OK, new Intent().putExtra("BUNDLE_KEY_TEXT_PATH", file.getPath()));
            } catch (IOException e) {
                LogUtils.logE(TAG, "Text not saved: " + e);
            }
        }
        // The screen closes in every case, returning a result only when the file was written.
        finish();
    }

    /**
     * Back first hides an open tab.
     */
    @Override
    public void onBackPressed() {
        if (tabFont.hideTabIfVisible() && !tabColor.hideTabIfVisible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Font loading is stopped once the screen is gone.
        tabFont.cancelLoad();
    }
}
