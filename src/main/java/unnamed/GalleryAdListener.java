/*
 * Ad listener for GalleryNewActivity that makes the activity's layout visible once an ad has
 * loaded, and leaves it unchanged if loading fails.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import dalnelia.tamilmeme.gallery.GalleryNewActivity;

public class GalleryAdListener extends AdListener {
    final GalleryNewActivity activity;

    public GalleryAdListener(GalleryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.layout.setVisibility(View.VISIBLE);
    }
}
