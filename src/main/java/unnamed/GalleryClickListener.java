/*
 * Click handler that reports every click to the gallery view as item action 2000 and leaves the
 * response to that view.
 */
package unnamed;

import android.view.View;

import dalnelia.tamilmeme.gallery.GalleryView;

public class GalleryClickListener implements View.OnClickListener {
  final GalleryView gallery;

  public GalleryClickListener(GalleryView gallery) {
    this.gallery = gallery;
  }

  @Override public void onClick(View v) {
    gallery.notifyItemAction(2000);
  }
}
