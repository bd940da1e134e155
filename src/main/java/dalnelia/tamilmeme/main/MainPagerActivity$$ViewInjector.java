/*
 * Binds MyMemeView-style views of MainPagerActivity's layout to its fields by id, and clears them
 * again. inject looks up each required view in source, casts it to the field's declared type and
 * stores it on target, and gives the fab a FloatingButtonClickListener built around target. reset
 * nulls the same five fields.
 */
package dalnelia.tamilmeme.main;

import android.view.View;

import butterknife.ButterKnife.Finder;

import unnamed.FloatingButtonClickListener;

import dalnelia.tamilmeme.R;

public class MainPagerActivity$$ViewInjector {
    public static void inject( Finder finder, final dalnelia.tamilmeme.main.MainPagerActivity target, Object source ) {
        View view;
        view = finder.findRequiredView( source, R.id.toolbar, "field 'toolbar'" );
        target.toolbar = (android.support.v7.widget.Toolbar) view;
        view = finder.findRequiredView( source, R.id.viewpager, "field 'viewPager'" );
        target.viewPager = (android.support.v4.view.ViewPager) view;
        view = finder.findRequiredView( source, R.id.tabs, "field 'tabLayout'" );
        target.tabLayout = (android.support.design.widget.TabLayout) view;
        view = finder.findRequiredView( source, R.id.ad_layout, "field 'layout'" );
        target.layout = (android.widget.FrameLayout) view;
        view = finder.findRequiredView( source, R.id.fab, "field 'floatingActionButton' and method 'openGallery'" );
        target.floatingActionButton = (android.support.design.widget.FloatingActionButton) view;
        // The fab lookup's description names method 'openGallery', the method marked with @OnClick
        // for this id; the listener receives the activity itself.
        view.setOnClickListener( new FloatingButtonClickListener(target) );
    }

    public static void reset( dalnelia.tamilmeme.main.MainPagerActivity target ) {
        target.toolbar = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.layout = null;
        target.floatingActionButton = null;
    }
}
