/*
 * Receives the typeface that a font chooser picked.
 */
package com.PrilaTra.book.listener;

import android.graphics.Typeface;

public interface FontSelectListener {
    void onFontSelected(Typeface typeface);
}
