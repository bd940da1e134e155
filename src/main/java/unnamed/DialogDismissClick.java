/*
 * Single-button callback for a MaterialDialog in ImagePagerActivity; pressing the button closes
 * the dialog and triggers no other action.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dalnelia.tamilmeme.ImagePagerActivity;

public class DialogDismissClick implements MaterialDialog.SingleButtonCallback {
    final ImagePagerActivity activity;

    public DialogDismissClick(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }
}
