/*
 * Image loading callback that fades each image in only once per URI. The first successful load of
 * a URI animates the view over 500 ms, and later loads of that URI appear without animation.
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

public class GalleryImageLoadingListener extends SimpleImageLoadingListener {

  /**
   * Static, so it is shared by every instance: a URI that has faded in once in any view appears
   * without animation everywhere after that.
   */
  static final List loadedUrls = Collections.synchronizedList(new LinkedList());

  private GalleryImageLoadingListener() {
  }

  public GalleryImageLoadingListener(GalleryClickListener listener) {
    this();
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    // A null bitmap means nothing was loaded, so nothing is animated and the URI is not recorded.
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
