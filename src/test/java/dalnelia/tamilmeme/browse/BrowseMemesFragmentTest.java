/*
 * Tests the Browse tab of the main pager. Setup opens the pager, takes the first fragment and
 * waits until the three seeded categories are drawn. The tests check the order by count and the
 * intent a tap starts. They also check the retry dialog after an offline refresh, and how the find
 * callback handles the quota code against other errors. The last test shows that answers arriving
 * after the screen is destroyed are ignored.
 */
package dalnelia.tamilmeme.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BrowseCategoriesFindCallback;
import unnamed.BrowseRefreshListener;

import dalnelia.tamilmeme.AppTest;
import dalnelia.tamilmeme.R;
import dalnelia.tamilmeme.gallery.GalleryNewActivity;
import dalnelia.tamilmeme.main.MainPagerActivity;

public class BrowseMemesFragmentTest extends AppTest {
    private ActivityController<MainPagerActivity> controller;
    private MainPagerActivity activity;
    private BrowseMemesFragment browse;

    @Before
    public void openBrowseTab() {
        controller = Robolectric.buildActivity(MainPagerActivity.class).setup();
        activity = controller.get();
        // Browse is the first fragment in the manager's list.
        browse = (BrowseMemesFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor("the categories", () -> browse.recyclerView.getChildCount() == 3);
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < browse.recyclerView.getChildCount(); i++) {
            names.add(((CategoryView) browse.recyclerView.getChildAt(i)).tvView.getText().toString());
        }
        return names;
    }

    @Test
    public void listsCategoriesByCountAndOpensTheTappedOne() {
        assertEquals(Arrays.asList("Reactions", "Tamil Cinema", "Cricket"), shownNames());
        // Child 1 is Tamil Cinema; the extra carries it with an underscore, Tamil_Cinema, where
        // the name has a space.
        browse.recyclerView.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryNewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Tamil_Cinema", intent.getStringExtra("img"));
    }

    @Test
    public void offlineRefreshStopsAndOffersARetryThatReloads() {
        setNetwork(false);
        // Starting in the refreshing state shows that the offline path turns the spinner off
        // again.
        browse.refreshLayout.setRefreshing(true);
        new BrowseRefreshListener(browse).onRefresh();
        assertFalse(browse.refreshLayout.isRefreshing());
        assertEquals("Network Error", latestDialogTitle());

        setNetwork(true);
        // With the list emptied, waiting for three items proves the retry reloaded it and did not
        // just keep the old rows.
        browse.items.clear();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the reload", () -> browse.items.size() == 3);
        assertEquals(Arrays.asList("Reactions", "Tamil Cinema", "Cricket"), shownNames());
    }

    @Test
    public void quotaErrorToastsAndOtherErrorsOfferARetry() {
        // Code 155 is answered with the quota toast and no dialog; code 100 gets the Network Error
        // retry dialog instead.
        new BrowseCategoriesFindCallback(browse).done(null, new ParseException(155, "quota"));
        assertEquals(activity.getString(R.string.exceeded_quota), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
        new BrowseCategoriesFindCallback(browse).done(null, new ParseException(100, "timeout"));
        assertEquals("Network Error", latestDialogTitle());
    }

    @Test
    public void anAnswerAfterTheScreenClosedIsDropped() {
        // The activity is taken through pause, stop and destroy before any answer arrives.
        controller.pause().stop().destroy();
        new BrowseCategoriesFindCallback(browse).done(new ArrayList(), null);
        new BrowseCategoriesFindCallback(browse).done(null, new ParseException(155, "quota"));
        new BrowseCategoriesFindCallback(browse).done(null, new ParseException(100, "timeout"));
        // Neither a result nor an error may toast or open a dialog once the screen is gone.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
