package dalnelia.tamilmeme.utils;

import android.content.Context;

/**
 * Short messages shown to the user.
 */
public class Message {

    public static void Toast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
