/*
 * Follows a meme from the Create tab to the editor. The test checks the eight template names in
 * order and taps Vadivelu, which opens the gallery for that Parse class. It then opens the gallery
 * with the intent the tap produced, taps its first picture, and checks that the editor is started
 * in create mode with that picture's URL and an empty key.
 */
package dalnelia.tamilmeme.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import dalnelia.tamilmeme.AppTest;
import dalnelia.tamilmeme.MyMemeActivity;
import dalnelia.tamilmeme.R;
import dalnelia.tamilmeme.gallery.GalleryNewActivity;
import dalnelia.tamilmeme.gallery.GalleryNewActivityTest;
import dalnelia.tamilmeme.main.MainPagerActivity;
import dalnelia.tamilmeme.utils.Globals;

public class CreateMemeFragmentTest extends AppTest {

    @Test
    public void listsTheTemplatesAndATappedPictureOpensTheEditor() throws Exception {
        MainPagerActivity main = Robolectric.buildActivity(MainPagerActivity.class).setup().get();
        // Moving to page 1 gets the Create tab's fragment added, so the loop below can find it by
        // type.
        main.viewPager.setCurrentItem(1);
        CreateMemeFragment create = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CreateMemeFragment) {
                create = (CreateMemeFragment) fragment;
            }
        }
        List<String> names = new ArrayList<>();
        for (Object item : create.items) {
            names.add(((CreateMemeModel) item).getStringName());
        }
        assertEquals(Arrays.asList("Actor", "Actress", "Babies", "Goundamani", "Vadivelu", "Santhanam",
                "Other Comedians", "Popular Memes"), names);

        // Child 4 is the fifth template, Vadivelu, counting from zero.
        CreateMemeView vadivelu = (CreateMemeView) create.recyclerView.getChildAt(4);
        assertEquals("Vadivelu", vadivelu.templateName.getText().toString());
        vadivelu.performClick();
        Intent galleryIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryNewActivity.class.getName(), galleryIntent.getComponent().getClassName());
        // The gallery is told which Parse class to read through the img extra.
        assertEquals(Globals.CREATE_MEME_VADIVELU, galleryIntent.getStringExtra("img"));

        GalleryNewActivity gallery = GalleryNewActivityTest.open(galleryIntent);
        ((ViewGroup) gallery.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent editor = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MyMemeActivity.class.getName(), editor.getComponent().getClassName());
        // The first cell of the gallery must carry the first URL the seed gave the Vadivelu class.
        assertEquals(seededUrls(Globals.CREATE_MEME_VADIVELU).get(0), editor.getStringExtra("image_url"));
        assertEquals("", editor.getStringExtra("key"));
        assertEquals("current_mode_create", editor.getStringExtra("current_mode"));
    }
}
