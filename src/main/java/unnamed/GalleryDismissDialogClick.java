/*
 * Button callback for a MaterialDialog in GalleryNewActivity; it only closes the dialog, so the
 * gallery state and any pending load stay untouched.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dalnelia.tamilmeme.gallery.GalleryNewActivity;

public class GalleryDismissDialogClick implements MaterialDialog.SingleButtonCallback {
    final GalleryNewActivity activity;

    public GalleryDismissDialogClick(GalleryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }
}
