/*
 * Dialog button callback that asks again, through PermissionGen, for permission to write to
 * external storage on behalf of the main activity, then closes the dialog.
 */
package unnamed;

import android.Manifest;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kr.co.namee.permissiongen.PermissionGen;

import dalnelia.tamilmeme.main.MainPagerActivity;

public class PermissionFailConfirmListener implements MaterialDialog.SingleButtonCallback {
  final MainPagerActivity activity;

  public PermissionFailConfirmListener(MainPagerActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
    // The result comes back tagged with request code 100, so any handler for it must use the same
    // code.
    PermissionGen.with(activity)
        .addRequestCode(100)
        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .request();

    dialog.dismiss();
  }
}
