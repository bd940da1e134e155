package dalnelia.tamilmeme.utils;

import android.content.Context;
import android.graphics.Color;

/**
 * Names of the Parse classes the app reads, and the remembered caption colour.
 */
public class Globals {

    /** Parse class holding the Browse categories (name, count, image). */
    public static final String CATEGORIES = "Categories";

    // Parse classes holding the template pictures of the Create tab.
    public static final String CREATE_MEME_ACTOR = "CreateActor";
    public static final String CREATE_MEME_ACTRESS = "CreateActress";
    public static final String CREATE_MEME_BABIES = "CreateBabies";
    public static final String CREATE_MEME_GOUNDAMANI = "CreateGoundamani";
    public static final String CREATE_MEME_VADIVELU = "CreateVadivelu";
    public static final String CREATE_MEME_SANTHANAM = "CreateSanthanam";
    public static final String CREATE_MEME_OTHER_COMEDIANS = "CreateOtherComedians";
    public static final String CREATE_MEME_POPULAR_MEMES = "CreatePopularMemes";

    private static final String FONT_COLOR = "font_color";

    /**
     * White until a colour has been saved.
     */
    public static int readFontColor(Context context) {
        return Utils.preferences(context).getInt(FONT_COLOR, Color.WHITE);
    }

    public static void saveTextColorPref(Context context, int color) {
        Utils.preferences(context).edit().putInt(FONT_COLOR, color).apply();
    }
}
