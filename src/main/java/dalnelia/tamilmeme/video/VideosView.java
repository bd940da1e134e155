/*
 * Displays one Videos item as a list row: a thumbnail fetched through the shared ImageLoader and a
 * title. The row is inflated from video_layout, then onViewInflated binds the views and builds the
 * image options, and only after that does bind fill them for each item. Every bind also installs a
 * new VideosClickListener on the row.
 */
package dalnelia.tamilmeme.video;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.nlopez.smartadapters.views.BindableFrameLayout;

import unnamed.VideosClickListener;

import dalnelia.tamilmeme.R;

public class VideosView extends BindableFrameLayout<Videos> {

    @InjectView(R.id.videoImage)
    ImageView imageView;
    @InjectView(R.id.textView)
    TextView textView;
    DisplayImageOptions displayOptions;
    Context context;

    public VideosView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.inject(this);
        // Built once per row view and reused on every bind: a stub drawable shows while loading,
        // images are cached in memory and on disk, and EXIF orientation is respected.
        displayOptions =  new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public void bind(Videos videos) {
        ImageLoader.getInstance().displayImage(videos.getThumbNail(), imageView, displayOptions);
        textView.setText(videos.getVideoTitle());
        setOnClickListener(new VideosClickListener(this));
    }
}
