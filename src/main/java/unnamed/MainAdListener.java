/*
 * Ad listener that runs the base handling and then makes the activity's layout visible each time
 * an ad finishes loading.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import dalnelia.tamilmeme.main.MainPagerActivity;

public class MainAdListener extends AdListener {
  final MainPagerActivity activity;

  public MainAdListener(MainPagerActivity activity) {
    this.activity = activity;
  }

  @Override public void onAdLoaded() {
    super.onAdLoaded();

    activity.layout.setVisibility(View.VISIBLE);
  }
}
