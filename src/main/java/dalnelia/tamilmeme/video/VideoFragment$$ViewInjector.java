/*
 * Looks up the three required views of a VideoFragment by id in the given source and stores them
 * in its fields, or clears those fields again; the quoted field name becomes part of the error
 * that findRequiredView raises when an id is missing.
 */
package dalnelia.tamilmeme.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;

import dalnelia.tamilmeme.R;

public class VideoFragment$$ViewInjector {
  public static void inject(Finder finder, final VideoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) view;
  }

  /**
   * Nulls exactly the fields inject set, so the fragment stops holding views from a destroyed
   * layout.
   */
  public static void reset(VideoFragment target) {
    target.recyclerView = null;
    target.progressBar = null;
    target.refreshLayout = null;
  }
}
