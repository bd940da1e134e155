/*
 * Handles the result of the Parse query behind GalleryNewActivity's image grid. It first stops
 * every loading indicator and clears the loading flag and the refresh-button state. On success it
 * rebuilds the URL list, the gallery items and the image array the pager receives, then refreshes
 * the adapter. On failure it shows a quota toast or a retry dialog.
 */
package unnamed;

import android.view.View;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.List;

import dalnelia.tamilmeme.R;
import dalnelia.tamilmeme.gallery.GalleryModel;
import dalnelia.tamilmeme.gallery.GalleryNewActivity;
import dalnelia.tamilmeme.utils.Message;
import dalnelia.tamilmeme.utils.Utils;

public class GalleryFindCallback implements FindCallback<ParseObject> {
    final GalleryNewActivity activity;

    public GalleryFindCallback(GalleryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        activity.refreshLayout.setRefreshing(false);

        activity.progressBar.setVisibility(View.GONE);
        GalleryNewActivity.setLoading(activity, false);

        activity.setRefreshActionButtonState(false);

        if (e == null) {
            // Both lists are cleared and then filled together, so the URL list and the item list
            // stay index-aligned; the tap handler relies on this when it pairs a grid position
            // with the image array.
            GalleryNewActivity.getUrlList(activity).clear();
            GalleryNewActivity.getGalleryItems(activity).clear();

            for (ParseObject object : list) {
                ParseFile file = object.getParseFile("image");
                if (file != null && file.getUrl() != null) {
                    GalleryNewActivity.getUrlList(activity).add(file.getUrl());
                    GalleryModel viewModel = new GalleryModel(file.getUrl());
                    GalleryNewActivity.getGalleryItems(activity).add(viewModel);
                    // The array is rebuilt after each kept image, so after the loop it holds every
                    // kept URL in query order. If no object has an image, the array keeps its
                    // previous value.
                    GalleryNewActivity.setImageArray(activity, GalleryNewActivity.getUrlList(activity).toArray(new String[GalleryNewActivity.getUrlList(activity).size()]));
                }
            }
            GalleryNewActivity.updateGalleryAdapter(activity);

            Utils.galleryRefresh(activity, false);
        } else {
            if (e.getCode() == ParseException.REQUEST_LIMIT_EXCEEDED) {
                Message.Toast(activity, activity.getResources().getString(R.string.exceeded_quota));
            } else {
                // Any error other than the quota error offers a retry.
                GalleryNewActivity.showRetryDialog(activity);
            }
        }
    }
}
