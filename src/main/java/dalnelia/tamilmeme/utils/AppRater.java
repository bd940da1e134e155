package dalnelia.tamilmeme.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import unnamed.RateDismissListener;
import unnamed.RateNowListener;
import unnamed.RatePromptListener;

/**
 * Asks the user to rate the app once it has been started often enough over enough days, until
 * the user rates it or declines.
 */
public class AppRater {
    static final String PREFERENCES = "apprater";
    static final String DONT_SHOW_AGAIN = "dontshowagain";
    static final String LAUNCH_COUNT = "launch_count";
    static final String FIRST_LAUNCH = "date_firstlaunch";
    static final int DAYS_UNTIL_PROMPT = 3;
    static final int LAUNCHES_UNTIL_PROMPT = 7;
    static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Context context;

    public AppRater(Context context) {
        this.context = context;
    }

    /**
     * Counts this start; shows the prompt when both the starts and the days since the first start
     * are reached.
     */
    public void show() {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        editor.putLong(LAUNCH_COUNT, launchCount);
        long firstLaunch = prefs.getLong(FIRST_LAUNCH, 0);
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong(FIRST_LAUNCH, firstLaunch);
        }
        editor.apply();
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DAY_MILLIS) {
            new AlertDialog.Builder(context)
                    .setTitle("Rate Tamil Memes")
                    .setMessage("If you enjoy Tamil Memes, please take a moment to rate it. Thanks for your support!")
                    .setPositiveButton("Rate Now", new RateNowListener(this, editor, context))
                    .setNeutralButton("Later", new RatePromptListener(this, editor, System.currentTimeMillis()))
                    .setNegativeButton("No, Thanks", new RateDismissListener(this, editor))
                    .show();
        }
    }

    /**
     * Never asks again.
     */
    public static void neverAskAgain(AppRater rater, SharedPreferences.Editor editor, DialogInterface dialog) {
        editor.putBoolean(DONT_SHOW_AGAIN, true).apply();
        dialog.dismiss();
    }

    /**
     * Opens the app's store page and never asks again.
     */
    public static void rateNow(AppRater rater, SharedPreferences.Editor editor,
                               DialogInterface dialog, Context context) {
        editor.putBoolean(DONT_SHOW_AGAIN, true).apply();
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
        dialog.dismiss();
    }

    /**
     * Asks again once the days have passed again, counted from timeMillis.
     */
    public static void remindLater(AppRater rater, SharedPreferences.Editor editor,
                                   DialogInterface dialog, long timeMillis) {
        editor.putLong(FIRST_LAUNCH, timeMillis).apply();
        dialog.dismiss();
    }
}
