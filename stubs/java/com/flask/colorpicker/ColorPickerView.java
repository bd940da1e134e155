// Stand-in for the colour picker library, which no registry serves: see README.md.
package com.flask.colorpicker;

/**
 * Holds the wheel styles a picker dialog can be asked for.
 */
public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
