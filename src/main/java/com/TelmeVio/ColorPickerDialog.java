/*
 * The dialog is built around a colour-picking view, a hex text field and two panels that show the
 * old and the new colour. Picking by touch does not set the colour directly. The view writes the
 * colour into the hex field, and the field's watcher parses it into newColor and paints the new
 * panel, so touch and typing share one path. Apply passes newColor to the listener and then
 * dismisses; Cancel only dismisses. The dialog starts from the given colour, so Apply with no
 * change returns that colour.
 */
package com.TelmeVio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Picks a colour on the picking view or as hex; the old colour stays beside the new one, and
 * Apply hands the new one to the listener.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener, TextWatcher {
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final View newColorPanel;
    private final EditText hexValue;
    private int newColor;
    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int color) {
        super(context);
        setContentView(AppResources.LayoutResources.dialog_color_picker);
        setTitle(AppResources.StringResources.dialog_color_picker);
        newColor = color;
        findViewById(AppResources.IdResources.old_color_panel).setBackgroundColor(color);
        newColorPanel = findViewById(AppResources.IdResources.new_color_panel);
        newColorPanel.setBackgroundColor(color);
        hexValue = findViewById(AppResources.IdResources.hex_val);
        hexValue.addTextChangedListener(this);
        ((ColorPickerView) findViewById(AppResources.IdResources.color_picker_view)).setOnColorChangedListener(
                new OnColorChangedListener() {
                    // Pure red formats as FFFF0000, eight digits with alpha first, and
                    // afterTextChanged reads it back as the same colour.
                    @Override
                    public void onColorChanged(int color) {
                        // The hex field's watcher then takes the colour as the new one.
                        hexValue.setText(String.format("%08X", color));
                    }
                });
        findViewById(AppResources.IdResources.btnApply).setOnClickListener(this);
        findViewById(AppResources.IdResources.btnCancel).setOnClickListener(this);
    }

    public void setOptionEnabled(boolean enabled) {
        // Hiding the wrapper leaves the field and its watcher working, so touch picks still reach
        // newColor through it.
        findViewById(AppResources.IdResources.text_hex_wrapper).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, Apply only closes the dialog.
        if (v.getId() == AppResources.IdResources.btnApply && listener != null) {
            listener.onColorChanged(newColor);
        }
        dismiss();
    }

    /**
     * Takes RRGGBB or AARRGGBB; anything else keeps the last colour.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            // For example, "00FF00" becomes "#00FF00", which is opaque green. "XYZ" makes
            // parseColor throw, so both newColor and the panel stay as they were.
            newColor = Color.parseColor("#" + s);
            newColorPanel.setBackgroundColor(newColor);
        } catch (IllegalArgumentException e) {
            // not a colour (yet)
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
