/*
 * Generic dialog button callback whose only effect is dismissing the dialog that delivered the
 * click; the button passed in as which is ignored.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dalnelia.tamilmeme.main.MainPagerActivity;

public class DialogDismissListener implements MaterialDialog.SingleButtonCallback {
  final MainPagerActivity activity;

  public DialogDismissListener(MainPagerActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
    dialog.dismiss();
  }
}
