/*
 * Feeds fragments to a ViewPager from two parallel lists: addFragment appends a fragment and its
 * tab title at the same index, getItem and getPageTitle read by that position, and getCount is the
 * number of fragments. MainPagerActivity adds all four pages before setting the adapter on the
 * pager.
 */
package dalnelia.tamilmeme.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();


    public MainPagerAdapter( final FragmentManager manager ) {
        super( manager );
    }


    public void addFragment( final Fragment fragment, final String title ) {
        this.fragments.add( fragment );
        this.titles.add( title );
    }


    @Override
    public Fragment getItem( final int position ) {
        return this.fragments.get( position );
    }


    @Override
    public int getCount() {
        return this.fragments.size();
    }


    @Override
    public CharSequence getPageTitle( final int position ) {
        return this.titles.get( position );
    }
}
