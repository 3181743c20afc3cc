/*
 * Drives the color tab of the photo editor. It binds the tab's views from the activity layout,
 * shows a row of color swatches through ColorAdapter, and opens a ColorPickerDialog from the
 * choose-color button. Swatch taps and picker changes follow the same path: each stores the color
 * in selectedColor and passes it to activity.applyColor, so the last color from either source
 * seeds the picker. The tab listener is told only when the tab goes to GONE.
 */
package com.PrilaTra.book.AllTab;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Adapter.ColorAdapter;
import com.PrilaTra.book.listener.EditorTabListener;
import com.PrilaTra.book.photo.frames.R;
import com.TelmeVio.ColorPickerDialog;
import com.CustomLib.listener.OnViewTouchListener;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.ResourceUtils;

public class TabColorPhotoEditor implements ColorAdapter.ColorSelectListener, OnViewTouchListener {
    @BindView(R.id.rootTabColor)
    LinearLayout rootTabColor;

    @BindView(R.id.containerListColor)
    LinearLayout containerListColor;

    @BindView(R.id.btnChooseColorTextEditor)
    ImageView btnChooseColorTextEditor;

    //color picker
    private ColorPickerDialog colorPicker;
    /**
     * Last color picked from either the swatches or the dialog. The dialog reads it as its
     * starting color only when it is first built.
     */
    private int selectedColor = -1;

    //adapter
    private ColorAdapter colorAdapter;

    private PhotoEditorActivity activity;
    private EditorTabListener tabListener;

    public TabColorPhotoEditor(PhotoEditorActivity activity) {
        this.activity = activity;
        // Binding must run before any bound field is used below, because it fills those fields
        // from the activity's own layout.
        ButterKnife.bind(this, activity);

        int colorBgTab = ResourceUtils.getColor(activity, R.color.colorBackgroundTab);
        rootTabColor.setBackgroundColor(colorBgTab);

        CommonUtils.getInstance().setTouchEffectListener(btnChooseColorTextEditor, this);

        colorAdapter = new ColorAdapter(activity, containerListColor);
        colorAdapter.setColorSelectListener(this);
    }

    /**
     * Does nothing when the visibility is unchanged, so onTabHidden fires once per hide rather
     * than on every repeated GONE call.
     */
    public void setTabVisibility(int visibility) {
        if (rootTabColor.getVisibility() != visibility) {
            rootTabColor.setVisibility(visibility);
            if (tabListener != null && visibility == View.GONE) {
                tabListener.onTabHidden();
            }
        }
    }

    public EditorTabListener getListener() {
        return tabListener;
    }

    public void setListener(EditorTabListener listener) {
        this.tabListener = listener;
    }

    public void showColorPicker(Context context, int defaultColor) {
        // The dialog is built once and then reused. The defaultColor and context given here only
        // count on the first call; later opens keep whatever color the dialog last held.
        if (colorPicker == null) {
            selectedColor = defaultColor;
            colorPicker = new ColorPickerDialog(context, selectedColor);
            colorPicker.setOptionEnabled(true);
            colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    selectedColor = color;
                    activity.applyColor(color);
                }
            });
        }
        colorPicker.show();
    }

    @Override
    public void onViewTouched(View v, MotionEvent event) {
        showColorPicker(activity, selectedColor);
    }

    @Override
    public void onColorSelected(int color) {
        selectedColor = color;
        activity.applyColor(color);
    }

    /**
     * Returns true only when it actually hid a visible tab, so the caller knows the event was
     * consumed.
     */
    public boolean hideTabIfVisible() {
        if (rootTabColor.getVisibility() == View.VISIBLE) {
            setTabVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void releaseAdapter() {
        if (colorAdapter != null) {
            colorAdapter.release();
        }
    }
}
