package dalnelia.tamilmeme.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dalnelia.tamilmeme.AppTest;
import dalnelia.tamilmeme.main.MainPagerActivity;

public class AppRaterTest extends AppTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(AppRater.PREFERENCES, Context.MODE_PRIVATE);

    /** Records starts and a first start that many days ago; the next start is the one counted. */
    private void started(long starts, int daysAgo) {
        prefs.edit().putLong(AppRater.LAUNCH_COUNT, starts)
                .putLong(AppRater.FIRST_LAUNCH, System.currentTimeMillis() - daysAgo * AppRater.DAY_MILLIS - 1000)
                .apply();
    }

    /** Starts the main screen and returns the rate prompt it shows, or null. */
    private static AlertDialog startMainScreen() {
        ShadowDialog.reset();
        Robolectric.buildActivity(MainPagerActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : (AlertDialog) dialog;
    }

    /** Presses a button of the prompt; the dialog hands the press on through the main looper. */
    private static void press(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptsOnlyOnceBothStartsAndDaysAreDue() {
        started(5, 10);
        assertNull(startMainScreen());
        started(6, 2);
        assertNull(startMainScreen());
        started(6, 3);
        AlertDialog prompt = startMainScreen();
        assertEquals(7, prefs.getLong(AppRater.LAUNCH_COUNT, 0));
        press(prompt, DialogInterface.BUTTON_NEUTRAL);
        // Later: asked again only once the days have passed again.
        assertNull(startMainScreen());
        started(8, 3);
        press(startMainScreen(), DialogInterface.BUTTON_NEGATIVE);
        // No thanks: never again.
        started(20, 30);
        assertNull(startMainScreen());
    }

    @Test
    public void rateNowOpensTheStorePageAndNeverAsksAgain() {
        started(6, 3);
        press(startMainScreen(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=dalnelia.tamilmeme"), store.getData());
        started(20, 30);
        assertNull(startMainScreen());
    }
}
