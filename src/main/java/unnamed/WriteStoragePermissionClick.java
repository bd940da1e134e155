/*
 * Dialog button callback in ImagePagerActivity that asks for the write-external-storage permission
 * through PermissionGen.
 */
package unnamed;

import android.Manifest;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kr.co.namee.permissiongen.PermissionGen;

import dalnelia.tamilmeme.ImagePagerActivity;

public class WriteStoragePermissionClick implements MaterialDialog.SingleButtonCallback {
    final ImagePagerActivity activity;

    public WriteStoragePermissionClick(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Request code 100 is what the activity sees in the permission result.
        // RetryStoragePermissionClick asks for the same permission under 200, so the two requests
        // can be told apart.
        PermissionGen.with(activity)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }
}
