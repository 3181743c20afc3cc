/*
 * Runs the text editor's colour tab by binding views straight from the activity's layout, so the
 * activity's content view must be set before this constructor runs; otherwise the fields stay null
 * and the first use fails. Preset swatches come through ColorAdapter, and the custom colour comes
 * through a picker dialog that is built on first touch. Both paths end in onColorSelected, which
 * remembers the colour and applies it to the text through the activity. Visibility changes report
 * a real hide back to the activity.
 */
package com.PrilaTra.book.AllTab;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.Adapter.ColorAdapter;
import com.PrilaTra.book.photo.frames.R;
import com.TelmeVio.ColorPickerDialog;
import com.CustomLib.listener.OnViewTouchListener;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.ResourceUtils;

/**
 * Color tab of the text editor: the same preset list and picker as the photo editor's colour tab,
 * with the chosen colour going to the text.
 */
public class TabColor implements ColorAdapter.ColorSelectListener, OnViewTouchListener {
    @BindView(R.id.rootTabColor)
    LinearLayout rootTabColor;

    @BindView(R.id.containerListColor)
    LinearLayout containerListColor;

    @BindView(R.id.btnChooseColorTextEditor)
    ImageView btnChooseColorTextEditor;

    private ColorPickerDialog colorPicker;
    /**
     * -1 as an ARGB int is 0xFFFFFFFF, opaque white, and the first picker opens on it.
     */
    private int selectedColor = -1;
    private ColorAdapter colorAdapter;
    private TextEditorActivity activity;

    public TabColor(TextEditorActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity);

        rootTabColor.setBackgroundColor(ResourceUtils.getColor(activity, R.color.colorBackgroundTab));
        CommonUtils.getInstance().setTouchEffectListener(btnChooseColorTextEditor, this);

        colorAdapter = new ColorAdapter(activity, containerListColor);
        colorAdapter.setColorSelectListener(this);
    }

    public void setTabVisibility(int visibility) {
        // Only a real change is applied, so hiding a tab that is already GONE does not call
        // onTabHidden a second time.
        if (rootTabColor.getVisibility() != visibility) {
            rootTabColor.setVisibility(visibility);
            if (visibility == View.GONE) {
                activity.onTabHidden();
            }
        }
    }

    /**
     * Opens the colour picker, built once, starting from the last chosen colour.
     */
    @Override
    public void onViewTouched(View v, MotionEvent event) {
        // The dialog reads its old-colour panel only when it is built, so later opens still show
        // the colour from the first open there.
        if (colorPicker == null) {
            colorPicker = new ColorPickerDialog(activity, selectedColor);
            colorPicker.setOptionEnabled(true);
            colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    // Picker colours take the same path as swatch taps, so both update
                    // selectedColor.
                    onColorSelected(color);
                }
            });
        }
        colorPicker.show();
    }

    @Override
    public void onColorSelected(int color) {
        selectedColor = color;
        activity.applyTextColor(color);
    }

    /**
     * Returns true when the tab was visible and got hidden.
     */
    public boolean hideTabIfVisible() {
        // Only VISIBLE counts: a GONE or INVISIBLE tab is left as it is and the method returns
        // false.
        if (rootTabColor.getVisibility() == View.VISIBLE) {
            setTabVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
