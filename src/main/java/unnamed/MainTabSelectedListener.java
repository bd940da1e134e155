/*
 * Keeps the main view pager in step with the tab bar. It also hides the floating action button on
 * the tab at position 3 and shows it on every other tab.
 */
package unnamed;

import android.support.design.widget.TabLayout;
import android.view.View;

import dalnelia.tamilmeme.main.MainPagerActivity;

public class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
  final MainPagerActivity activity;

  public MainTabSelectedListener(MainPagerActivity activity) {
    this.activity = activity;
  }

  @Override public void onTabReselected(TabLayout.Tab tab) {
    //no-op
  }

  @Override public void onTabSelected(TabLayout.Tab tab) {
    activity.viewPager.setCurrentItem(tab.getPosition());
    // Tab positions count from zero, so this is the fourth tab.
    if (tab.getPosition() == 3) {
      activity.floatingActionButton.setVisibility(View.GONE);
    } else {
      activity.floatingActionButton.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onTabUnselected(TabLayout.Tab tab) {
    //no-op
  }
}
