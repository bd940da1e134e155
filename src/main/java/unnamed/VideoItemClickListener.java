/*
 * Adapter event listener that plays a tapped video by handing its URL to whichever app views MP4
 * content, and it acts only on action code 5000.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.nlopez.smartadapters.utils.ViewEventListener;

import dalnelia.tamilmeme.video.VideoFragment;
import dalnelia.tamilmeme.video.Videos;

public class VideoItemClickListener implements ViewEventListener<Videos> {
  final VideoFragment fragment;

  public VideoItemClickListener(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onViewEvent(int clickAction, Videos videos, int pos, View view) {
    this.playVideo(clickAction, videos, pos, view);
  }

  /**
   * Launch media player to play the video
   */
  public void playVideo(int clickAction, Videos videos, int pos, View view) {
    Uri uri = Uri.parse(videos.getVideoUrl());

    // 5000 is the code the videos view sends on a click; for any other code the URL is parsed but
    // nothing is launched.
    if (clickAction == 5000){

      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      // setDataAndType sets the URI again together with the MIME type, because setting the type
      // alone would clear the data.
      intent.setDataAndType(uri, "video/mp4");
      this.fragment.startActivity(intent);
    }
  }
}
