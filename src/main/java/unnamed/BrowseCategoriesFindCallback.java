/*
 * Receives the result of a Parse query for meme categories on behalf of BrowseMemesFragment. On
 * success it rebuilds the fragment's shared items list from the returned objects, keeping only
 * those whose image file has a URL. It then asks the fragment to redraw the list and clears the
 * category refresh flag. On failure it shows a quota toast or a retry dialog.
 */
package unnamed;

import android.view.View;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.List;

import dalnelia.tamilmeme.R;
import dalnelia.tamilmeme.browse.BrowseMemesFragment;
import dalnelia.tamilmeme.browse.CategoriesName;
import dalnelia.tamilmeme.utils.Message;
import dalnelia.tamilmeme.utils.Utils;

public class BrowseCategoriesFindCallback implements FindCallback<ParseObject> {
    final BrowseMemesFragment fragment;

    public BrowseCategoriesFindCallback(BrowseMemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        // A fragment that has left its activity has no screen to show the answer on.
        if (!fragment.isAdded()) {
            return;
        }
        // The refresh spinner and progress bar are stopped before the success check, so both stop
        // whatever the outcome.
        fragment.refreshLayout.setRefreshing(false);

        fragment.progressBar.setVisibility(View.GONE);

        if (e == null) {
            // Clearing first makes a reload replace the list instead of appending duplicates of
            // categories already shown.
            fragment.items.clear();
            for (ParseObject object : list) {
                ParseFile file = object.getParseFile("image");
                if (file != null && file.getUrl() != null) {
                    CategoriesName viewModel = new CategoriesName(object.getString("name"), file.getUrl());
                    fragment.items.add(viewModel);
                }
            }
            BrowseMemesFragment.updateCategoryList(fragment);

            Utils.categoryRefresh(fragment.getActivity(), false);
        } else {
            if (e.getCode() == ParseException.REQUEST_LIMIT_EXCEEDED) {
                Message.Toast(fragment.getActivity(), fragment.getResources().getString(R.string.exceeded_quota));
            } else {
                if (!fragment.getActivity().isFinishing()) {
                    BrowseMemesFragment.showRetryDialog(fragment);
                }
            }
        }
    }
}
