/*
 * Dialog button callback in GalleryNewActivity that asks for the write-external-storage permission
 * through PermissionGen.
 */
package unnamed;

import android.Manifest;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kr.co.namee.permissiongen.PermissionGen;

import dalnelia.tamilmeme.gallery.GalleryNewActivity;

public class GalleryStoragePermissionClick implements MaterialDialog.SingleButtonCallback{
    final GalleryNewActivity activity;

    public GalleryStoragePermissionClick(GalleryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Request code 100 comes back with the permission result so the activity can match it.
        // WriteStoragePermissionClick uses the same code, while RetryStoragePermissionClick uses
        // 200.
        PermissionGen.with(activity)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }
}
