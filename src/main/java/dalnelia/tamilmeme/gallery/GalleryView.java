/*
 * Shows one gallery picture as a grid cell that the adapter inflates and then binds.
 * onViewInflated injects the image view and builds the display options once per cell. Each bind
 * then hands the item's URL to the shared image loader with those options. It also wires one click
 * listener to both the loading listener and the cell's own click.
 */
package dalnelia.tamilmeme.gallery;

import android.content.Context;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.nlopez.smartadapters.views.BindableFrameLayout;

import unnamed.GalleryClickListener;
import unnamed.GalleryImageLoadingListener;

import dalnelia.tamilmeme.R;

/**
 * One grid cell showing a gallery picture.
 */
public class GalleryView extends BindableFrameLayout<GalleryModel> {

    @InjectView(R.id.galleryImage)
    ImageView imageView;
    /**
     * Built in onViewInflated, so bind relies on inflation having run first; the options show a
     * gradient while loading and cache in memory and on disk.
     */
    DisplayImageOptions displayOptions;

    public GalleryView(Context context) {
        super(context);
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.inject(this);
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.gradient)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gallery_item;
    }

    @Override
    public void bind(GalleryModel item) {
        // A new listener on every bind, so a recycled cell never keeps the listener of the item it
        // showed before.
        GalleryClickListener listener = new GalleryClickListener(this);
        ImageLoader.getInstance().displayImage(item.getImageUrl(), imageView, displayOptions,
                new GalleryImageLoadingListener(listener));
        setOnClickListener(listener);
    }
}
