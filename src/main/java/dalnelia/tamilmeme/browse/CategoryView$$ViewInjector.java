/*
 * Finds a category cell's title text and its image by id in the source and stores them in the
 * cell's fields; reset nulls both. The image field is filled from the categoryImage id.
 */
package dalnelia.tamilmeme.browse;

import android.view.View;

import butterknife.ButterKnife;

import dalnelia.tamilmeme.R;

public class CategoryView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final dalnelia.tamilmeme.browse.CategoryView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvView, "field 'tvView'");
    target.tvView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.categoryImage, "field 'imageView'");
    target.imageView = (android.widget.ImageView) view;
  }

  public static void reset(dalnelia.tamilmeme.browse.CategoryView target) {
    target.tvView = null;
    target.imageView = null;
  }
}
