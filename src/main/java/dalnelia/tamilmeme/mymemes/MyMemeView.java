/*
 * Shows one saved meme as a grid cell in the SmartAdapter list built by MyMemesCollection.
 * onViewInflated binds the inflated meme_view layout and builds the display options once per view;
 * bind then loads the item's file path into the image through Universal Image Loader and sets a
 * click listener on the whole cell, so a recycled cell simply gets the new item's image and
 * listener.
 */
package dalnelia.tamilmeme.mymemes;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.nlopez.smartadapters.views.BindableFrameLayout;

import unnamed.MemeViewClickListener;
import unnamed.MemeImageLoadListener;

import dalnelia.tamilmeme.R;

public class MyMemeView extends BindableFrameLayout< MyMemeModel > {

    DisplayImageOptions displayOptions;

    @InjectView( R.id.categoryImage ) ImageView image;

    Context context;


    public MyMemeView( final Context context ) {
        super( context );
        this.context = context;
    }


    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.inject( this );
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading( R.drawable.ic_stub )
                .cacheOnDisk( true )
                .considerExifParams( true )
                .bitmapConfig( Bitmap.Config.RGB_565 )
                .build();

    }


    @Override
    public int getLayoutId() {
        return R.layout.meme_view;
    }


    @Override
    public void bind( final MyMemeModel item ) {
        ImageLoader.getInstance().displayImage( "file://" + item.getImagePath(), this.image, this.displayOptions, new MemeImageLoadListener( null ) );
        this.setOnClickListener( new MemeViewClickListener( this ) );
    }

}
