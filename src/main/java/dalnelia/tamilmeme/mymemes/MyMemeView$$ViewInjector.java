/*
 * Binds MyMemeView's image field to the categoryImage view found in source, and nulls it on reset;
 * ButterKnife's findRequiredView throws if the layout lacks that id.
 */
package dalnelia.tamilmeme.mymemes;

import android.view.View;

import butterknife.ButterKnife.Finder;

import dalnelia.tamilmeme.R;

public class MyMemeView$$ViewInjector {
    public static void inject( Finder finder, final dalnelia.tamilmeme.mymemes.MyMemeView target, Object source ) {
        View view;
        view = finder.findRequiredView( source, R.id.categoryImage, "field 'image'" );
        target.image = (android.widget.ImageView) view;
    }

    public static void reset( dalnelia.tamilmeme.mymemes.MyMemeView target ) {
        target.image = null;
    }
}
