package dalnelia.tamilmeme.gallery;

import android.view.View;

import butterknife.ButterKnife.Finder;

import dalnelia.tamilmeme.R;

/**
 * Binds the cell's image view by resource ID; a missing view throws.
 */
public class GalleryView$$ViewInjector {
    public static void inject( Finder finder, final dalnelia.tamilmeme.gallery.GalleryView target, Object source ) {
        View view;
        view = finder.findRequiredView( source, R.id.galleryImage, "field 'imageView'" );
        target.imageView = (android.widget.ImageView) view;
    }

    public static void reset( dalnelia.tamilmeme.gallery.GalleryView target ) {
        target.imageView = null;
    }
}
