/*
 * Grid cell for one category. The base layout inflates the layout that getLayoutId names;
 * onViewInflated then binds the views and sets the image options, and bind fills in the title and
 * image from a CategoriesName and sets a click listener. Images are cached in memory and on disk,
 * with a gradient placeholder shown while loading.
 */
package dalnelia.tamilmeme.browse;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.nlopez.smartadapters.views.BindableFrameLayout;

import unnamed.CategoryViewClickListener;

import dalnelia.tamilmeme.R;

public class CategoryView extends BindableFrameLayout<CategoriesName> {


    @InjectView(R.id.tvView)
    TextView tvView;
    @InjectView(R.id.categoryImage)
    ImageView imageView;

    Context context;
    int color;
    ColorGenerator colorGenerator;
    DisplayImageOptions displayOptions;


    public CategoryView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.inject(this);
        colorGenerator = ColorGenerator.MATERIAL;
        // Picked from the Material palette once per cell, when its layout is inflated.
        color = colorGenerator.getRandomColor();

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.gradient)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();


    }

    @Override
    public int getLayoutId() {
        return R.layout.browse_category_item_layout;
    }

    @Override
    public void bind(CategoriesName items) {
        // Every underscore is replaced, so a_b_c shows as "a b c". Names without one are set
        // unchanged.
        if (items.getCategoryName().contains("_")) {
            tvView.setText(items.getCategoryName().replace("_", " "));
        } else {
            tvView.setText(items.getCategoryName());
        }

        ImageLoader.getInstance().displayImage(items.getCategoryUrl(),imageView, displayOptions);
        // Set again on each bind, and the cell passes itself to the listener.
        setOnClickListener(new CategoryViewClickListener(this));
    }

    private void setTextDrawable(String tileText) {
        TextDrawable textDrawable = TextDrawable.builder()
                .beginConfig().width(60).height(60).endConfig()
                .buildRound(tileText, color);
    }


}
