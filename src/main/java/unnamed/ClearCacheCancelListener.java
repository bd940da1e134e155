/*
 * Dialog button callback that closes its dialog and does nothing else, so pressing this button
 * leaves the image loader's caches as they were.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dalnelia.tamilmeme.main.MainPagerActivity;

public class ClearCacheCancelListener implements MaterialDialog.SingleButtonCallback {
  final MainPagerActivity activity;

  public ClearCacheCancelListener(MainPagerActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
    dialog.dismiss();
  }
}
