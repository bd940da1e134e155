/*
 * Starts a gallery load through GalleryNewActivity.loadGallery when run, so a load can be queued
 * on a handler.
 */
package unnamed;

import dalnelia.tamilmeme.gallery.GalleryNewActivity;

public class GalleryReloadRunnable implements Runnable {
    final GalleryNewActivity activity;

    public GalleryReloadRunnable(GalleryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GalleryNewActivity.loadGallery(activity);
    }
}
