package dalnelia.tamilmeme.gallery;

import android.view.View;

import butterknife.ButterKnife.Finder;

import unnamed.OpenGalleryClickListener;

import dalnelia.tamilmeme.R;

/**
 * Binds the activity's views by resource ID; a missing view throws, with the quoted field name in
 * the message.
 */
public class GalleryNewActivity$$ViewInjector {
    public static void inject( Finder finder, final dalnelia.tamilmeme.gallery.GalleryNewActivity target, Object source ) {
        View view;
        view = finder.findRequiredView( source, R.id.toolbar, "field 'toolbar'" );
        target.toolbar = (android.support.v7.widget.Toolbar) view;
        view = finder.findRequiredView( source, R.id.recyclerView, "field 'recyclerView'" );
        target.recyclerView = (android.support.v7.widget.RecyclerView) view;
        view = finder.findRequiredView( source, R.id.refreshLayout, "field 'refreshLayout'" );
        target.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) view;
        view = finder.findRequiredView( source, R.id.progressBar, "field 'progressBar'" );
        target.progressBar = (android.widget.ProgressBar) view;
        view = finder.findRequiredView( source, R.id.ad_layout, "field 'layout'" );
        target.layout = (android.widget.FrameLayout) view;
        view = finder.findRequiredView( source, R.id.fab, "field 'floatingActionButton' and method 'openGallery'" );
        target.floatingActionButton = (android.support.design.widget.FloatingActionButton) view;
        view.setOnClickListener( new OpenGalleryClickListener(target) );
    }

    public static void reset( dalnelia.tamilmeme.gallery.GalleryNewActivity target ) {
        target.toolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.progressBar = null;
        target.layout = null;
        target.floatingActionButton = null;
    }
}
