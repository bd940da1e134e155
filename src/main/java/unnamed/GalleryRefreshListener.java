/*
 * Connects the gallery's swipe-to-refresh gesture to GalleryNewActivity.refreshGallery, so each
 * pull asks the activity to refresh its image list.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import dalnelia.tamilmeme.gallery.GalleryNewActivity;

public class GalleryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GalleryNewActivity activity;

    public GalleryRefreshListener(GalleryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        GalleryNewActivity.refreshGallery(activity);
    }
}
