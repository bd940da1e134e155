package dalnelia.tamilmeme.create;

import android.view.View;

import butterknife.ButterKnife.Finder;

import dalnelia.tamilmeme.R;

/**
 * Binds the list by resource ID; a missing view throws.
 */
public class CreateMemeFragment$$ViewInjector {
    public static void inject( Finder finder, final dalnelia.tamilmeme.create.CreateMemeFragment target, Object source ) {
        View view;
        view = finder.findRequiredView( source, R.id.recyclerView, "field 'recyclerView'" );
        target.recyclerView = (android.support.v7.widget.RecyclerView) view;
    }

    public static void reset( dalnelia.tamilmeme.create.CreateMemeFragment target ) {
        target.recyclerView = null;
    }
}
