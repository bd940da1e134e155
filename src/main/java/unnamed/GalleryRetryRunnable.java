/*
 * Delayed task posted by GalleryRetryClickListener; it reaches the activity through the listener
 * and starts a gallery load.
 */
package unnamed;

import dalnelia.tamilmeme.gallery.GalleryNewActivity;

class GalleryRetryRunnable implements Runnable {
    final GalleryRetryClickListener listener;

    GalleryRetryRunnable(GalleryRetryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        GalleryNewActivity.loadGallery(listener.activity);
    }
}
