/*
 * Click handler that asks the main activity to open its gallery; the ButterKnife debouncing base
 * class drops rapid repeat clicks before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import dalnelia.tamilmeme.main.MainPagerActivity;

public final class FloatingButtonClickListener extends DebouncingOnClickListener {
  final MainPagerActivity activity;

  public FloatingButtonClickListener(MainPagerActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.openGallery();
  }
}
