/*
 * Binds MyMemesCollection's grid, empty-state layout and progress bar to their views in the
 * fragment's inflated view, and nulls the three fields on reset. onCreateView calls inject and
 * onDestroyView calls reset, so the fields are valid only between those two calls.
 */
package dalnelia.tamilmeme.mymemes;

import android.view.View;

import butterknife.ButterKnife.Finder;

import dalnelia.tamilmeme.R;

public class MyMemesCollection$$ViewInjector {
    public static void inject( Finder finder, final dalnelia.tamilmeme.mymemes.MyMemesCollection target, Object source ) {
        View view;
        view = finder.findRequiredView( source, R.id.recyclerView, "field 'recyclerView'" );
        target.recyclerView = (android.support.v7.widget.RecyclerView) view;
        view = finder.findRequiredView( source, R.id.empty_layout, "field 'emptyLayout'" );
        target.emptyLayout = (android.widget.LinearLayout) view;
        view = finder.findRequiredView( source, R.id.progressBar, "field 'progressBar'" );
        target.progressBar = (fr.castorflex.android.circularprogressbar.CircularProgressBar) view;
    }

    public static void reset( dalnelia.tamilmeme.mymemes.MyMemesCollection target ) {
        target.recyclerView = null;
        target.emptyLayout = null;
        target.progressBar = null;
    }
}
