// Stand-in for the colour picker library, which no registry serves: see README.md.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.flask.colorpicker.ColorPickerView;

/**
 * Builds a dialog listing white, black and `density` hues around the colour wheel, each as a
 * swatch; the user checks one and the positive button hands it to the listener.
 */
public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private int initialColor = Color.WHITE;
    private int density = 10;
    private int selectedColor;
    private String positiveText;
    private ColorPickerClickListener positiveListener;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    /** Every style is offered as the same list of swatches. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * The library shows a colour wheel with a lightness slider. This stub instead offers a
     * single-choice list of density + 2 swatches: white, black, then density hues at full
     * saturation and value, 36 degrees apart at the default density of 10.
     */
    public AlertDialog build() {
        final int[] colors = new int[density + 2];
        colors[0] = Color.WHITE;
        colors[1] = Color.BLACK;
        for (int i = 0; i < density; i++) {
            colors[i + 2] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        CharSequence[] swatches = new CharSequence[colors.length];
        int checked = -1;
        for (int i = 0; i < colors.length; i++) {
            SpannableString swatch = new SpannableString("\u2588\u2588 " + String.format("#%06X", colors[i] & 0xFFFFFF));
            swatch.setSpan(new ForegroundColorSpan(colors[i]), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            swatches[i] = swatch;
            if (colors[i] == initialColor) {
                checked = i;
            }
        }
        selectedColor = initialColor;
        builder.setSingleChoiceItems(swatches, checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedColor = colors[which];
            }
        });
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                positiveListener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
            }
        });
        return builder.create();
    }
}
