/*
 * Dialog button callback in ImagePagerActivity that requests the write-external-storage permission
 * again through PermissionGen.
 */
package unnamed;

import android.Manifest;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kr.co.namee.permissiongen.PermissionGen;

import dalnelia.tamilmeme.ImagePagerActivity;

public class RetryStoragePermissionClick implements MaterialDialog.SingleButtonCallback {
    final ImagePagerActivity activity;

    public RetryStoragePermissionClick(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Request code 200 sets this request apart in the activity's permission result from
        // WriteStoragePermissionClick, which asks for the same permission under 100.
        PermissionGen.with(activity)
                .addRequestCode(200)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }
}
