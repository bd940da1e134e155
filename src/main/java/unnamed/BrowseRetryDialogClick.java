/*
 * Retry button handler for the dialog BrowseMemesFragment shows after a failed category load; it
 * starts a fresh load through loadCategories and then closes the dialog.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dalnelia.tamilmeme.browse.BrowseMemesFragment;

public class BrowseRetryDialogClick implements MaterialDialog.SingleButtonCallback {
    final BrowseMemesFragment fragment;

    public BrowseRetryDialogClick(BrowseMemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        BrowseMemesFragment.loadCategories(fragment);
        dialog.dismiss();
    }
}
