/*
 * Reacts to a tap on a gallery image in one of two ways, chosen by GalleryNewActivity's open mode.
 * In BROWSE mode it opens ImagePagerActivity over the whole image array at the tapped position.
 * Otherwise it opens MyMemeActivity in create mode on the single tapped image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import io.nlopez.smartadapters.utils.ViewEventListener;

import dalnelia.tamilmeme.ImagePagerActivity;
import dalnelia.tamilmeme.MyMemeActivity;
import dalnelia.tamilmeme.gallery.GalleryModel;
import dalnelia.tamilmeme.gallery.GalleryNewActivity;

public class GalleryItemEventListener implements ViewEventListener {
    final GalleryNewActivity activity;

    public GalleryItemEventListener(GalleryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewEvent(int eventId, Object item, int position, View sourceView) {
        handleGalleryEvent(eventId, (GalleryModel) item, position, sourceView);
    }

    public void handleGalleryEvent(int eventId, GalleryModel viewModel, int position, final View view) {
        switch (eventId) {
            case 2000: // gallery item tapped
                // The open mode must not be null here; any value other than "BROWSE" goes to the
                // create branch.
                if (GalleryNewActivity.getOpenMode(activity).equals("BROWSE")) {
                    Intent i = new Intent(activity, ImagePagerActivity.class);
                    i.putExtra("images", GalleryNewActivity.getImageArray(activity));
                    // Position indexes the image array: tapping the third cell sends position 2,
                    // which matches images[2] because the array is built in item order.
                    i.putExtra("position", position);
                    i.putExtra("from", "BROWSE");
                    activity.startActivity(i);
                } else {
                    Intent intent = new Intent(activity, MyMemeActivity.class);
                    intent.putExtra("image_url", viewModel.getImageUrl());
                    intent.putExtra("key", "");
                    intent.putExtra("current_mode", "current_mode_create");
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
