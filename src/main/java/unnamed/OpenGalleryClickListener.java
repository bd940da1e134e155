/*
 * Click listener that calls GalleryNewActivity.openGallery. DebouncingOnClickListener drops clicks
 * that arrive in quick succession, so a double tap opens the gallery once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import dalnelia.tamilmeme.gallery.GalleryNewActivity;

public final class OpenGalleryClickListener extends DebouncingOnClickListener {
    final GalleryNewActivity activity;
    public OpenGalleryClickListener(GalleryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openGallery();
    }
}
