/*
 * Retry button handler for the gallery. With a network it drops the query's cached result and
 * schedules a fresh load; without one it shows the retry dialog again.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import dalnelia.tamilmeme.gallery.GalleryNewActivity;
import dalnelia.tamilmeme.utils.Utils;

public class GalleryRetryClickListener implements View.OnClickListener {
    final GalleryNewActivity activity;

    public GalleryRetryClickListener(GalleryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Utils.isNetworkAvailable(activity)) {
            GalleryNewActivity.getQuery(activity).clearCachedResult();
            // The cache is cleared first so the reload queries again instead of reusing the cached
            // answer; the load then runs 200 ms later on this thread's looper.
            new Handler().postDelayed(new GalleryRetryRunnable(this), 200);
        } else {
            if (!activity.isFinishing()) {
                GalleryNewActivity.showRetryDialog(activity);
            }
        }
    }
}
