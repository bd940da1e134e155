/*
 * Switches the fragment's swipe-refresh spinner on when run, so the spinner can be started from a
 * posted task.
 */
package unnamed;

import dalnelia.tamilmeme.browse.BrowseMemesFragment;

public class BrowseRefreshingRunnable implements Runnable {
    final BrowseMemesFragment fragment;

    public BrowseRefreshingRunnable(BrowseMemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);
    }
}
