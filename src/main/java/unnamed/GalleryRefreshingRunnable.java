/*
 * Switches the gallery's swipe-refresh spinner on when run, so the activity can start it from a
 * posted task.
 */
package unnamed;

import dalnelia.tamilmeme.gallery.GalleryNewActivity;

public class GalleryRefreshingRunnable implements Runnable {
    final GalleryNewActivity activity;

    public GalleryRefreshingRunnable(GalleryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
    }
}
