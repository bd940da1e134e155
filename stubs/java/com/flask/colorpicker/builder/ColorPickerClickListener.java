// Stand-in for the colour picker library, which no registry serves: see README.md.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Receives the colour picked when the dialog's positive button is pressed.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
