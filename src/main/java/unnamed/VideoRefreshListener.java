/*
 * Swipe-to-refresh listener that reloads the video fragment through VideoFragment.refreshFragment
 * each time the user pulls down.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import dalnelia.tamilmeme.video.VideoFragment;

public class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final VideoFragment fragment;

  public VideoRefreshListener(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    VideoFragment.refreshFragment(this.fragment);
  }
}
