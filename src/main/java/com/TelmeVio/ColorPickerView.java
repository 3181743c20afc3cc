/*
 * Paints a hue gradient across the view, then draws a transparent-to-black gradient from top to
 * bottom over it. A touch maps back to HSV at full saturation: x gives the hue and y gives the
 * value. The result goes to a listener of the dialog's colour type.
 */
package com.TelmeVio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hue runs across and brightness down, at full saturation; a touch picks the colour under it.
 */
public class ColorPickerView extends View {
    /**
     * The list starts and ends with red, so the gradient wraps as hue does at 360.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint();
    private ColorPickerDialog.OnColorChangedListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(ColorPickerDialog.OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        float y = Math.max(0, Math.min(event.getY(), getHeight()));
        // At x equal to the width the hue would be 360, so it is capped at 359. Touching (0, 0)
        // gives hue 0 and value 1, which is Color.RED.
        float hue = Math.min(359f, 360f * x / getWidth());
        int color = Color.HSVToColor(new float[]{hue, 1f, 1f - y / getHeight()});
        if (listener != null) {
            listener.onColorChanged(color);
        }
        // Returning true for every event keeps the view receiving the rest of the gesture, so
        // dragging reports a colour on each move.
        return true;
    }
}
