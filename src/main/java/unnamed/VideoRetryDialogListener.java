/*
 * Dialog button callback that starts the video fragment's reload through
 * VideoFragment.refreshFragment, the same reload a swipe refresh starts, then closes the dialog.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dalnelia.tamilmeme.video.VideoFragment;

public class VideoRetryDialogListener implements MaterialDialog.SingleButtonCallback {
  final VideoFragment fragment;

  public VideoRetryDialogListener(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    VideoFragment.refreshFragment(this.fragment);

    dialog.dismiss();
  }
}
