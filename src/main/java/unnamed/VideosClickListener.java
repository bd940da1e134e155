/*
 * Click handler that reports every click to the videos view as item action 5000, the code
 * VideoItemClickListener acts on.
 */
package unnamed;

import android.view.View;

import dalnelia.tamilmeme.video.VideosView;

public class VideosClickListener implements View.OnClickListener {
  final VideosView videosView;

  public VideosClickListener(VideosView videosView) {
    this.videosView = videosView;
  }

  @Override public void onClick(View v) {
    videosView.notifyItemAction(5000);
  }
}
