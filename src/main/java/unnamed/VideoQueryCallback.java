/*
 * Parse query callback that fills the video fragment's list from the returned objects, then shows
 * the videos, a quota toast or the network error screen. If the fragment is still attached, it
 * first stops the refresh spinner and hides the progress bar, whatever the outcome. An object
 * becomes a list entry only if both its video file and its thumbnail file have URLs, and the entry
 * is titled by its title field.
 */
package unnamed;

import android.view.View;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.List;

import dalnelia.tamilmeme.R;
import dalnelia.tamilmeme.utils.Message;
import dalnelia.tamilmeme.utils.Utils;
import dalnelia.tamilmeme.video.VideoFragment;
import dalnelia.tamilmeme.video.Videos;

public class VideoQueryCallback implements FindCallback<ParseObject> {
  final VideoFragment fragment;

  public VideoQueryCallback(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void done(List<ParseObject> parseVideos, ParseException e) {
    // A fragment that has left its activity has no screen to show the answer on.
    if (!this.fragment.isAdded()) {
      return;
    }
    this.fragment.refreshLayout.setRefreshing(false);
    this.fragment.progressBar.setVisibility(View.GONE);
    if (e == null) {
      // Clearing first replaces the old list, so each refresh does not add duplicates.
      this.fragment.videos.clear();
      //Add videos to list and display if there's data
      for (ParseObject parseVideo : parseVideos){
        ParseFile videoFile = parseVideo.getParseFile("video");
        ParseFile thumbFile = parseVideo.getParseFile("thumb");
        if (videoFile != null && videoFile.getUrl() != null && thumbFile != null && thumbFile.getUrl() != null) {
          String videoUrl = videoFile.getUrl();
          String thumbUrl = thumbFile.getUrl();
          // If the title field is missing, getString returns null, which gives the entry a null
          // title instead of skipping it.
          Videos videos = new Videos(videoUrl, parseVideo.getString("title"), thumbUrl);
          this.fragment.videos.add(videos);
        }
      }
      //Display videos fragment
      VideoFragment.showVideosFragment(this.fragment);
      //Set is refresh to false
      Utils.videoRefresh(this.fragment.getActivity(), false);
    } else if (e.getCode() == ParseException.REQUEST_LIMIT_EXCEEDED) {
      // A request limit error only shows a toast and leaves the current list and screen as they
      // were.
      Message.Toast(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.exceeded_quota));
    } else {
      if (!this.fragment.getActivity().isFinishing()) {
        //Display network error fragment
        VideoFragment.showNetworkErrorFragment(this.fragment);
      }
    }
  }
}
