/*
 * Looks up the browse screen's grid, progress bar and refresh layout by id in the inflated view
 * and stores them, cast, in the fragment's fields. reset sets all three back to null so the
 * fragment drops them once its view is gone.
 */
package dalnelia.tamilmeme.browse;

import android.view.View;

import butterknife.ButterKnife;

import dalnelia.tamilmeme.R;

public class BrowseMemesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final dalnelia.tamilmeme.browse.BrowseMemesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) view;
  }

  /**
   * Reached through ButterKnife.reset, which onDestroyView calls.
   */
  public static void reset(dalnelia.tamilmeme.browse.BrowseMemesFragment target) {
    target.recyclerView = null;
    target.progressBar = null;
    target.refreshLayout = null;
  }
}
