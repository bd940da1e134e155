/*
 * Applies the colour picked in a colour-picker dialog to MyMemeActivity's text and stores it as a
 * preference; allColors is not consulted.
 */
package unnamed;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import dalnelia.tamilmeme.MyMemeActivity;
import dalnelia.tamilmeme.utils.Globals;

public class TextColorPickListener implements ColorPickerClickListener {
    final MyMemeActivity activity;

    public TextColorPickListener(MyMemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        MyMemeActivity.applyTextColor(activity, selectedColor);
        // The same value is stored through Globals after it has been applied on screen.
        Globals.saveTextColorPref(activity, selectedColor);
    }
}
