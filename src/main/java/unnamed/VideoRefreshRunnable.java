/*
 * Runnable whose only work is switching on the video fragment's refresh spinner when it runs.
 */
package unnamed;

import dalnelia.tamilmeme.video.VideoFragment;

public class VideoRefreshRunnable implements Runnable {
  final VideoFragment fragment;

  public VideoRefreshRunnable(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment.refreshLayout.setRefreshing(true);
  }
}
