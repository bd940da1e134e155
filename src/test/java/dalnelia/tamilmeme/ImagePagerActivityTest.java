/*
 * Tests the full-screen pager on memes taken from the user's own folder. Setup writes three small
 * JPEGs into the memes folder, opens the pager on the second with from set to MYMEMES, and waits
 * until that page holds a decoded bitmap. One test shares the shown picture and checks the copy on
 * disk and the chooser intent. The other walks the storage-permission flow through a denial and a
 * retry before checking the saved file and the media scan.
 */
package dalnelia.tamilmeme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

public class ImagePagerActivityTest extends AppTest {
    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Both the setup and the assertions work inside this folder on the emulated external storage.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Tamil Meme");
    private ImagePagerActivity activity;

    @Before
    public void openTheSecondOfThreeMemes() throws Exception {
        folder.mkdirs();
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // The red channel is 0, 80 and 160 for i = 0, 1, 2, so each page holds a different
            // picture.
            picture.eraseColor(Color.rgb(80 * i, 90, 200));
            File file = new File(folder, "2026_01_02_10_00_0" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths[i] = file.getPath();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("images", paths).putExtra("position", 1).putExtra("from", "MYMEMES");
        activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        assertEquals(1, activity.pager.getCurrentItem());
        // Pages are found by a tag equal to their position, so tag 1 is the page opened through
        // the position extra.
        ImageView shown = activity.pager.findViewWithTag(1).findViewById(R.id.image);
        waitFor("the picture", () -> shown.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Checks only the two-byte JPEG start marker, FF D8, not that the whole file decodes.
     */
    private static void assertJpeg(File file) throws Exception {
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(head);
        }
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
    }

    @Test
    public void sharesTheShownPicture() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // The shared copy is expected in a Share subfolder of the memes folder under a fixed name.
        File share = new File(folder, "Share/share.jpg");
        assertJpeg(share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream must be a file URI pointing at that copy.
        assertEquals(Uri.parse("file://" + share.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void savesTheShownPictureOnceStorageIsAllowed() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The first confirm in the save dialog must request the permission with code 100.
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, first.requestCode);
        activity.onRequestPermissionsResult(100, WRITE, new int[]{PackageManager.PERMISSION_DENIED});
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        PermissionsRequest retry = shadowOf(activity).getLastRequestedPermission();
        // A different request object proves the denial led to a fresh request, not a second look
        // at the first.
        assertNotSame(first, retry);
        assertEquals(200, retry.requestCode);

        // The shadow application is told about the grant as well, so any permission check the
        // activity makes also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        activity.onRequestPermissionsResult(200, WRITE, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant the saved copy is expected as 1.jpg, and it must also be handed to the
        // media scanner.
        File saved = new File(folder, "1.jpg");
        assertJpeg(saved);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
    }
}
