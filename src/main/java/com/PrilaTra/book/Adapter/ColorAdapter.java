/*
 * The constructor adds a square swatch for each colour in color_swatches to the container, stores
 * the colour in the swatch's tag and attaches a TouchHandler through CommonUtils. onViewTouched
 * reads the tag back and forwards it to the listener, if one is set. release empties the container
 * and drops the listener.
 */
package com.PrilaTra.book.Adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.PrilaTra.book.photo.frames.R;
import com.CustomLib.listener.OnViewTouchListener;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.DeviceUtils;

/**
 * Fills the container with one swatch per colour of the color_swatches array; a tap on a swatch
 * reports its colour.
 */
public class ColorAdapter implements OnViewTouchListener {
    public interface ColorSelectListener {
        void onColorSelected(int color);
    }

    private LinearLayout container;
    private ColorSelectListener colorSelectListener;

    public ColorAdapter(Context context, LinearLayout container) {
        this.container = container;
        // At density 3, swatches are 108 px square with 12 px margins.
        int size = (int) DeviceUtils.dpToPx(36, context);
        int margin = (int) DeviceUtils.dpToPx(4, context);
        TypedArray colors = context.getResources().obtainTypedArray(R.array.color_swatches);
        for (int i = 0; i < colors.length(); i++) {
            View swatch = new View(context);
            // An entry that can't be read as a colour gives 0.
            int color = colors.getColor(i, 0);
            swatch.setBackgroundColor(color);
            // Storing the colour in the tag lets one listener serve every swatch.
            swatch.setTag(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            container.addView(swatch, params);
            CommonUtils.getInstance().setTouchEffectListener(swatch, this);
        }
        // A TypedArray must be recycled once read.
        colors.recycle();
    }

    public void setColorSelectListener(ColorSelectListener listener) {
        this.colorSelectListener = listener;
    }

    @Override
    public void onViewTouched(View v, MotionEvent event) {
        // Taps before a listener is set, or after release, are dropped.
        if (colorSelectListener != null) {
            // Unboxes the Integer stored in the constructor.
            colorSelectListener.onColorSelected((Integer) v.getTag());
        }
    }

    public void release() {
        // Removing the swatches ends their touch handling along with them.
        container.removeAllViews();
        colorSelectListener = null;
    }
}
