/*
 * Dialog button callback that empties both the disk cache and the memory cache of the shared
 * Universal Image Loader and then closes the dialog, so images shown afterwards must be loaded
 * again.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import dalnelia.tamilmeme.main.MainPagerActivity;

public class ClearCacheConfirmListener implements MaterialDialog.SingleButtonCallback {
  final MainPagerActivity activity;

  public ClearCacheConfirmListener(MainPagerActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
    //Clear disk cache
    ImageLoader.getInstance().clearDiskCache();

    //Clear memory cache
    ImageLoader.getInstance().clearMemoryCache();

    // Closing comes last, after both clear calls have returned.
    dialog.dismiss();
  }
}
