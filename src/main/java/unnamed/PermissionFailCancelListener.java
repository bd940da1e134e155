/*
 * Dialog button callback that only closes its dialog and makes no permission request, unlike the
 * confirming callback next to it.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dalnelia.tamilmeme.main.MainPagerActivity;

public class PermissionFailCancelListener implements MaterialDialog.SingleButtonCallback {
  final MainPagerActivity activity;

  public PermissionFailCancelListener(MainPagerActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
    dialog.dismiss();
  }
}
