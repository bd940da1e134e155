/*
 * Hooks the swipe-to-refresh gesture of BrowseMemesFragment to loadCategories, so each pull starts
 * a new category load.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import dalnelia.tamilmeme.browse.BrowseMemesFragment;

public class BrowseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BrowseMemesFragment fragment;

    public BrowseRefreshListener(BrowseMemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        BrowseMemesFragment.loadCategories(fragment);
    }
}
