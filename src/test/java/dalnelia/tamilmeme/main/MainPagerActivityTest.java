package dalnelia.tamilmeme.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import dalnelia.tamilmeme.AppTest;

public class MainPagerActivityTest extends AppTest {

    @Test
    public void startsWithFourTabsAndHidesTheButtonOnVideosOnly() {
        MainPagerActivity activity = Robolectric.buildActivity(MainPagerActivity.class).setup().get();
        assertEquals(4, activity.tabLayout.getTabCount());
        String[] titles = {"Browse", "Create", "My Memes", "Videos"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], activity.tabLayout.getTabAt(i).getText().toString());
        }
        activity.tabLayout.getTabAt(3).select();
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.floatingActionButton.getVisibility());
        activity.tabLayout.getTabAt(2).select();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.floatingActionButton.getVisibility());
        assertEquals(View.GONE, activity.layout.getVisibility());
    }
}
