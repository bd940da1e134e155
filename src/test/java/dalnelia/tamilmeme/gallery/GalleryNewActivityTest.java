/*
 * Exercises GalleryNewActivity under Robolectric, opened by an Intent whose "img" extra names the
 * class of pictures to show. Each test first checks the loaded items against seededUrls. It then
 * checks what a row tap or the refresh menu sets off: the ImagePagerActivity Intent, or the
 * "Network Error" dialog whose positive button reloads.
 */
package dalnelia.tamilmeme.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dalnelia.tamilmeme.AppTest;
import dalnelia.tamilmeme.ImagePagerActivity;
import dalnelia.tamilmeme.R;

public class GalleryNewActivityTest extends AppTest {

    /** Opens the gallery of a Parse class as the Browse and Create tabs do, and waits for it. */
    public static GalleryNewActivity open(Intent intent) {
        // setup() drives the activity through create, start and resume, so its views exist before
        // the wait.
        GalleryNewActivity activity = Robolectric.buildActivity(GalleryNewActivity.class, intent).setup().get();
        // Returns only once the list has laid out a row, so callers can read items and click
        // children.
        waitFor("the pictures", () -> activity.recyclerView.getChildCount() > 0);
        return activity;
    }

    private static GalleryNewActivity open(String className) {
        return open(new Intent(RuntimeEnvironment.getApplication(), GalleryNewActivity.class)
                .putExtra("img", className));
    }

    @Test
    public void browseGalleryPagesThroughAllItsPicturesFromTheTappedOne() throws Exception {
        GalleryNewActivity activity = open("Tamil_Cinema");
        List<String> urls = seededUrls("Tamil_Cinema");
        assertEquals(3, activity.recyclerView.getChildCount());
        for (int i = 0; i < urls.size(); i++) {
            // galleryItems is expected in the same order as seededUrls, index for index.
            assertEquals(urls.get(i), ((GalleryModel) activity.galleryItems.get(i)).getImageUrl());
        }
        // Tapping index 2 must hand the pager the whole URL list and start it at 2, rather than
        // open a one-picture list.
        activity.recyclerView.getChildAt(2).performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertArrayEquals(urls.toArray(), pager.getStringArrayExtra("images"));
        assertEquals(2, pager.getIntExtra("position", -1));
        assertEquals("BROWSE", pager.getStringExtra("from"));
    }

    @Test
    public void offlineRefreshOffersARetryThatReloads() {
        GalleryNewActivity activity = open("Reactions");
        setNetwork(false);
        shadowOf(activity).clickMenuItem(R.id.refresh);
        assertFalse(activity.refreshLayout.isRefreshing());
        assertEquals("Network Error", latestDialogTitle());

        setNetwork(true);
        // Emptying the list first means the wait for two items can pass only through a fresh load.
        activity.galleryItems.clear();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the reload", () -> activity.galleryItems.size() == 2);
        // The retry press must also close the dialog.
        assertFalse(dialog.isShowing());
    }
}
