/*
 * Exercises MyMemesCollection, the fragment on page 2 of MainPagerActivity, against files written
 * under a "Tamil Meme" folder on external storage. It checks that the fragment lists the memes,
 * hides or shows its empty layout, and opens a tapped meme in ImagePagerActivity. open() keeps the
 * activity in main because the pager Intent is started through it.
 */
package dalnelia.tamilmeme.mymemes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

import dalnelia.tamilmeme.AppTest;
import dalnelia.tamilmeme.ImagePagerActivity;
import dalnelia.tamilmeme.main.MainPagerActivity;

public class MyMemesCollectionTest extends AppTest {
    private MainPagerActivity main;

    private MyMemesCollection open() {
        main = Robolectric.buildActivity(MainPagerActivity.class).setup().get();
        main.viewPager.setCurrentItem(2);
        // The tab's fragment is looked up among the support fragment manager's fragments; if none
        // is found, the test fails with an AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyMemesCollection) {
                return (MyMemesCollection) fragment;
            }
        }
        throw new AssertionError("no My Memes tab");
    }

    @Test
    public void listsTheSavedMemesAndOpensTheTappedOneInThePager() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Tamil Meme");
        folder.mkdirs();
        // Three empty files are written but only two rows are expected, so one of these names must
        // not be listed.
        for (String name : new String[]{"2026_01_02_10_00_00.jpg", "2026_01_02_10_00_01.jpg", "3.jpg"}) {
            new FileOutputStream(new File(folder, name)).close();
        }
        MyMemesCollection memes = open();
        // Waits until the grid has laid out exactly two cells.
        waitFor("the grid", () -> memes.recyclerView.getChildCount() == 2);
        assertEquals(2, memes.memePaths.size());
        assertEquals(View.GONE, memes.emptyLayout.getVisibility());

        // Tapping index 1 must pass memePaths whole and start at position 1, with from set to
        // MYMEMES.
        memes.recyclerView.getChildAt(1).performClick();
        Intent pager = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertArrayEquals(memes.memePaths.toArray(), pager.getStringArrayExtra("images"));
        assertEquals(1, pager.getIntExtra("position", -1));
        assertEquals("MYMEMES", pager.getStringExtra("from"));
    }

    @Test
    public void showsTheEmptyLayoutWithoutMemes() {
        // The folder holds only an empty Share subfolder, which must count as no memes.
        new File(Environment.getExternalStorageDirectory(), "Tamil Meme/Share").mkdirs();
        MyMemesCollection memes = open();
        assertEquals(View.VISIBLE, memes.emptyLayout.getVisibility());
        assertEquals(0, memes.recyclerView.getChildCount());
    }
}
