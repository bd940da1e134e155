/*
 * Image loading callback that plays a 500 ms fade-in only the first time a URI loads successfully.
 * Null loads are skipped, and later loads of the same URI show without animation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MemeImageLoadListener extends SimpleImageLoadingListener {
  /**
   * A static list kept apart from the gallery listener's, so the two record their fades
   * independently.
   */
  static final List loadedUrls = Collections.synchronizedList(new LinkedList());

  private MemeImageLoadListener() {
  }

  public MemeImageLoadListener(MemeViewClickListener listener) {
    this();
  }

  @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    if (loadedImage != null) {
      ImageView imageView = (ImageView) view;
      boolean firstDisplay = !loadedUrls.contains(imageUri);
      if (firstDisplay) {
        FadeInBitmapDisplayer.animate(imageView, 500);
        loadedUrls.add(imageUri);
      }
    }
  }
}
