/*
 * Turns a tap on a category row into opening GalleryNewActivity for that category, passing the
 * category name under the "img" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import io.nlopez.smartadapters.utils.ViewEventListener;

import dalnelia.tamilmeme.browse.BrowseMemesFragment;
import dalnelia.tamilmeme.browse.CategoriesName;
import dalnelia.tamilmeme.gallery.GalleryNewActivity;

public class BrowseCategoryEventListener implements ViewEventListener {
    final BrowseMemesFragment fragment;

    public BrowseCategoryEventListener(BrowseMemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewEvent(int eventId, Object item, int position, View sourceView) {
        // The cast throws ClassCastException if the adapter hands over an item that is not a
        // CategoriesName.
        handleCategoryEvent(eventId, (CategoriesName) item, position, sourceView);
    }

    public void handleCategoryEvent(int eventId, CategoriesName viewModel, int position, final View view) {
        switch (eventId) {
            // 1000 is the id CategoryViewClickListener sends; any other id falls through and does
            // nothing.
            case 1000: // category item tapped
                Intent intent = new Intent(fragment.getActivity(), GalleryNewActivity.class);
                intent.putExtra("img", viewModel.getCategoryName());
                fragment.startActivity(intent);
                break;
        }
    }
}
