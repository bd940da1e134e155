/*
 * Tests the meme editor in create mode. open starts it with a template URL and an empty key. save
 * types both captions, taps save and runs the main looper so that the save's toast and intent can
 * be checked. The tests cover a good save, captions refused for being empty, a failed write, and a
 * picked caption colour that stays picked across screens.
 */
package dalnelia.tamilmeme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyMemeActivityTest extends AppTest {

    private static MyMemeActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMemeActivity.class)
                .putExtra("current_mode", "current_mode_create").putExtra("image_url", url).putExtra("key", "");
        return Robolectric.buildActivity(MyMemeActivity.class, intent).setup().get();
    }

    private static void save(MyMemeActivity activity, String top, String bottom) {
        activity.topEdit.setText(top);
        activity.bottomEdit.setText(bottom);
        activity.findViewById(R.id.saveMeme).performClick();
        // Idling runs work the save queued on the main looper, so its toast and started activity
        // can be seen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File memes() {
        return new File(Environment.getExternalStorageDirectory(), "Tamil Meme");
    }

    @Test
    public void savesTheCaptionedPictureAsAJpeg() throws Exception {
        // Loads the first picture the seed gave the Vadivelu class and waits until it has been
        // drawn.
        MyMemeActivity activity = open(seededUrls("CreateVadivelu").get(0));
        waitFor("the picture", () -> activity.imageView.getDrawable() != null);
        activity.topEdit.setText("When the code compiles");
        // The top caption must mirror the field as soon as it is typed in.
        assertEquals("When the code compiles", activity.topView.getText().toString());
        save(activity, "When the code compiles", "on the first try");
        assertEquals("on the first try", activity.bottomView.getText().toString());

        File[] saved = memes().listFiles();
        assertEquals(1, saved.length);
        // The name must be four digits, then five underscore-separated pairs of digits, then .jpg.
        assertTrue(saved[0].getName(), saved[0].getName().matches("\\d{4}(_\\d\\d){5}\\.jpg"));
        byte[] head = new byte[3];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            in.read(head);
        }
        // FF D8 FF starts every JPEG, so this shows the saved file is really JPEG data.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, head);
        // A good save toasts the full path, opens the file for viewing and closes the editor.
        assertEquals("Saved as " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(saved[0]), view.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesAnEmptyCaptionAndTellsOfAFailedSave() throws Exception {
        // An empty URL is enough, because these saves never get past the caption checks or the
        // write.
        MyMemeActivity activity = open("");
        save(activity, "", "bottom");
        assertEquals("Top text can't be left empty", ShadowToast.getTextOfLatestToast());
        save(activity, "top", "");
        // The top caption is checked first; an empty bottom is only reported once the top has
        // text.
        assertEquals("Bottom text can't be left empty", ShadowToast.getTextOfLatestToast());
        // File.list returns null when the folder does not exist, so the refused saves created
        // nothing.
        assertNull(memes().list());

        // A file where the folder should be: nothing can be written into it.
        memes().getParentFile().mkdirs();
        // A plain file now sits where the memes folder should be, so the write must fail.
        assertTrue(memes().createNewFile());
        save(activity, "top", "bottom");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not write " + memes().getPath() + "/"));
        // After a failed write the editor stays open so the user can try again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickedColourColoursBothCaptionsAndIsRemembered() {
        MyMemeActivity activity = open("");
        // White is the colour used until one has been saved.
        assertEquals(Color.WHITE, activity.topView.getCurrentTextColor());
        shadowOf(activity).clickMenuItem(R.id.menu_font_color);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second entry in the colour list is expected to be black.
        shadowOf(dialog.getListView()).performItemClick(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLACK, activity.topView.getCurrentTextColor());
        assertEquals(Color.BLACK, activity.bottomView.getCurrentTextColor());
        // A freshly opened editor must read the saved colour back.
        assertEquals(Color.BLACK, open("").bottomView.getCurrentTextColor());
    }
}
