/*
 * Exercises VideoFragment on page 3 of MainPagerActivity. The @Before step builds the activity,
 * turns to page 3, finds the fragment and waits for two rows. The tests then check the row order
 * and the play Intent, and drive VideoQueryCallback and VideoRefreshListener directly with answers
 * and errors. The last test uses controller to destroy the activity before the answers arrive.
 */
package dalnelia.tamilmeme.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.VideoQueryCallback;
import unnamed.VideoRefreshListener;

import dalnelia.tamilmeme.AppTest;
import dalnelia.tamilmeme.R;
import dalnelia.tamilmeme.main.MainPagerActivity;

public class VideoFragmentTest extends AppTest {
    private ActivityController<MainPagerActivity> controller;
    private MainPagerActivity main;
    private VideoFragment fragment;

    @Before
    public void openVideosTab() {
        controller = Robolectric.buildActivity(MainPagerActivity.class).setup();
        main = controller.get();
        main.viewPager.setCurrentItem(3);
        // Keeps the last VideoFragment found among the support fragment manager's fragments.
        for (Fragment each : main.getSupportFragmentManager().getFragments()) {
            if (each instanceof VideoFragment) {
                fragment = (VideoFragment) each;
            }
        }
        waitFor("the videos", () -> fragment.recyclerView.getChildCount() == 2);
    }

    @Test
    public void listsNewestFirstAndPlaysTheTappedVideo() {
        // Row 0 holds "Second clip" and row 1 "First clip", so the newest comes first.
        VideosView newest = (VideosView) fragment.recyclerView.getChildAt(0);
        assertEquals("Second clip", newest.textView.getText().toString());
        assertEquals("First clip", ((VideosView) fragment.recyclerView.getChildAt(1)).textView.getText().toString());
        // A tap must start ACTION_VIEW with type video/mp4 and data equal to the first item's
        // video URL, which here ends in _clip_2.mp4.
        newest.performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertEquals(((Videos) fragment.videos.get(0)).getVideoUrl(), play.getData().toString());
        assertEquals(true, play.getData().toString().endsWith("_clip_2.mp4"));
    }

    @Test
    public void quotaErrorToastsAndAnOfflineRefreshOffersARetryThatReloads() {
        // A done call with a null list and ParseException code 155 must show the exceeded_quota
        // toast.
        new VideoQueryCallback(fragment).done(null, new ParseException(155, "quota"));
        assertEquals(main.getString(R.string.exceeded_quota), ShadowToast.getTextOfLatestToast());

        setNetwork(false);
        new VideoRefreshListener(fragment).onRefresh();
        assertEquals("Network Error", latestDialogTitle());
        setNetwork(true);
        // Emptying videos first means the wait for two items can pass only after the retry
        // reloads.
        fragment.videos.clear();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the reload", () -> fragment.videos.size() == 2);
    }

    @Test
    public void anAnswerAfterTheScreenClosedIsDropped() {
        // Ends the lifecycle, so the answers below arrive after the activity is destroyed.
        controller.pause().stop().destroy();
        // An empty list, a code 155 error and a code 100 error must each be dropped, with no toast
        // and no dialog.
        new VideoQueryCallback(fragment).done(new ArrayList<>(), null);
        new VideoQueryCallback(fragment).done(null, new ParseException(155, "quota"));
        new VideoQueryCallback(fragment).done(null, new ParseException(100, "timeout"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
