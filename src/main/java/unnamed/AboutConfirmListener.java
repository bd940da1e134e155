/*
 * Material dialog button callback whose click does nothing but dismiss the dialog that delivered
 * it, whichever button was pressed.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dalnelia.tamilmeme.main.MainPagerActivity;

public class AboutConfirmListener implements MaterialDialog.SingleButtonCallback {
  final MainPagerActivity activity;

  public AboutConfirmListener(MainPagerActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
    dialog.dismiss();
  }
}
