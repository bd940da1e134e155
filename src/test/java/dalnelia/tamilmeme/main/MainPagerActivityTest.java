/*
 * Exercises MainPagerActivity under Robolectric, starting with its four tabs and the floating
 * button that is hidden on Videos. It follows the button's flow from the storage permission
 * through an ACTION_PICK result to a MyMemeActivity Intent that carries the picked file path. It
 * also covers the dialog shown when storage is refused and the menu dialogs, including cache
 * clearing. PhotoProvider, registered under the authority "photos", answers the query made for the
 * picked content URI.
 */
package dalnelia.tamilmeme.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import dalnelia.tamilmeme.AppTest;
import dalnelia.tamilmeme.MyMemeActivity;
import dalnelia.tamilmeme.R;

public class MainPagerActivityTest extends AppTest {
    /**
     * The one permission the tests grant up front or refuse in a permissions answer.
     */
    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static MainPagerActivity start() {
        return Robolectric.buildActivity(MainPagerActivity.class).setup().get();
    }

    /**
     * Presses one button and asserts that the dialog closed, so every press made through here also
     * checks the dismissal.
     */
    private static void press(MaterialDialog dialog, DialogAction action) {
        dialog.getActionButton(action).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startsWithFourTabsAndHidesTheButtonOnVideosOnly() {
        MainPagerActivity activity = start();
        assertEquals(4, activity.tabLayout.getTabCount());
        String[] titles = {"Browse", "Create", "My Memes", "Videos"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], activity.tabLayout.getTabAt(i).getText().toString());
        }
        // Tab 3 (Videos) hides the button and tab 2 (My Memes) shows it again, so visibility is
        // shown to follow the page.
        activity.tabLayout.getTabAt(3).select();
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.floatingActionButton.getVisibility());
        activity.tabLayout.getTabAt(2).select();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.floatingActionButton.getVisibility());
        // The banner waits hidden for an ad; the update check and a first start show nothing.
        assertTrue(activity.layout.getChildAt(0) instanceof AdView);
        // layout, the AdView's container, must still be GONE right after start.
        assertEquals(View.GONE, activity.layout.getVisibility());
        // A null latest dialog means no dialog of any kind was shown during startup.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Answers a picked image's content URI with its file path, as the media store does, or with
     * its display name alone when the URI asks for nameOnly.
     */
    public static class PhotoProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{uri.getBooleanQueryParameter("nameOnly", false)
                    ? OpenableColumns.DISPLAY_NAME : MediaStore.Images.Media.DATA});
            // The same single row answers every query; projection, selection, arguments and order
            // are ignored.
            cursor.addRow(new Object[]{"/sdcard/DCIM/photo.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not served: insert gives null, and delete and update report no rows
            // changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void floatingButtonPicksAPhotoToCaption() {
        // Granting storage before the click lets it go straight to the pick; without it the click
        // asks for permission, as the refusal test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        Robolectric.setupContentProvider(PhotoProvider.class, "photos");
        MainPagerActivity activity = start();
        activity.floatingActionButton.performClick();
        // Runs whatever the click posted to the main looper before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Request code 0 is the one that the direct onActivityResult calls in the next test reuse.
        assertEquals(0, pick.requestCode);

        // Delivers RESULT_OK with the picked URI to the request recorded above, as the picker
        // would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://photos/1")));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyMemeActivity.class.getName(), editor.getComponent().getClassName());
        // The key extra is the DATA value the provider returned, and current_mode marks the
        // gallery path.
        assertEquals("/sdcard/DCIM/photo.jpg", editor.getStringExtra("key"));
        assertEquals("current_mode_gallery", editor.getStringExtra("current_mode"));
    }

    @Test
    public void aPickWithNoFilePathStillOpensTheEditor() {
        Robolectric.setupContentProvider(PhotoProvider.class, "photos");
        MainPagerActivity activity = start();
        // No provider answers the first URI; the second one's answer has no data column.
        for (String picked : new String[]{"content://elsewhere/1", "content://photos/1?nameOnly=true"}) {
            // Calling onActivityResult directly skips the permission and pick steps. The first URI
            // has no provider and the second's cursor lacks DATA, so both give a null key.
            activity.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));
            Intent editor = shadowOf(activity).getNextStartedActivity();
            assertNull(editor.getStringExtra("key"));
            // Building the editor from that Intent must not make it finish, so a null path is
            // accepted.
            assertFalse(Robolectric.buildActivity(MyMemeActivity.class, editor).setup().get().isFinishing());
        }
    }

    @Test
    public void refusedStorageShowsADialogThatAsksAgain() {
        // No permission is granted here, so the click ends in a runtime request with code 100.
        MainPagerActivity activity = start();
        activity.floatingActionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, first.requestCode);
        // A single DENIED answer for code 100 must bring up the permission_error dialog.
        activity.onRequestPermissionsResult(100, WRITE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_error), latestDialogTitle());
        press((MaterialDialog) ShadowDialog.getLatestDialog(), DialogAction.POSITIVE);
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // A new request object, rather than the first one read twice, shows that the positive
        // button asked again.
        assertNotSame(first, again);
        assertEquals(100, again.requestCode);
    }

    @Test
    public void menuDialogsCloseAndClearCacheEmptiesTheImageCachesOnYesOnly() throws Exception {
        MainPagerActivity activity = start();
        String[] titles = {"Disclaimer", "About Tamil Memes"};
        int[] items = {R.id.disclaimer, R.id.about_app};
        // Each info dialog is matched by its title, then closed with its positive button.
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(titles[i], latestDialogTitle());
            press((MaterialDialog) ShadowDialog.getLatestDialog(), DialogAction.POSITIVE);
        }

        ImageLoader loader = ImageLoader.getInstance();
        // One entry in the memory cache (a 4x4 bitmap) and one in the disk cache (two bytes under
        // a URL key) make clearing observable in both.
        loader.getMemoryCache().put("picture", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        loader.getDiskCache().save("http://127.0.0.1/picture.png", new ByteArrayInputStream(new byte[]{1, 2}), null);
        shadowOf(activity).clickMenuItem(R.id.clear_cache);
        assertEquals("Clear Cache", latestDialogTitle());
        // Negative must leave both caches untouched.
        press((MaterialDialog) ShadowDialog.getLatestDialog(), DialogAction.NEGATIVE);
        assertNotNull(loader.getMemoryCache().get("picture"));
        assertTrue(loader.getDiskCache().get("http://127.0.0.1/picture.png").exists());

        shadowOf(activity).clickMenuItem(R.id.clear_cache);
        // Positive empties both: the memory key gives null and the disk file no longer exists.
        press((MaterialDialog) ShadowDialog.getLatestDialog(), DialogAction.POSITIVE);
        assertNull(loader.getMemoryCache().get("picture"));
        assertFalse(loader.getDiskCache().get("http://127.0.0.1/picture.png").exists());
    }
}
