/*
 * Adapter event listener that opens a tapped meme in the image pager activity. It hands over every
 * path in the collection, the tapped position and a source tag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import io.nlopez.smartadapters.utils.ViewEventListener;

import dalnelia.tamilmeme.ImagePagerActivity;
import dalnelia.tamilmeme.mymemes.MyMemeModel;
import dalnelia.tamilmeme.mymemes.MyMemesCollection;

public class MemeItemListener implements ViewEventListener<MyMemeModel> {
  final MyMemesCollection collection;

  public MemeItemListener(MyMemesCollection collection) {
    this.collection = collection;
  }

  @Override public void onViewEvent(int action, MyMemeModel item, int position, View view) {
    // Every action code leads here, so each event opens the image.
    openImage(action, item, position, view);
  }

  /**
   * Open image with ViewPager
   */
  public void openImage(int action, MyMemeModel item, int position, View view) {
    // Takes a snapshot of the collection's meme paths as the String array the images extra holds;
    // the pager gets the tapped position alongside it.
    String[] adapterData = collection.memePaths.toArray(new String[collection.memePaths.size()]);
    //Open image
    Intent pagerIntent = new Intent(collection.getActivity(), ImagePagerActivity.class);
    pagerIntent.putExtra("images", adapterData);
    pagerIntent.putExtra("position", position);
    pagerIntent.putExtra("from", "MYMEMES");
    collection.startActivity(pagerIntent);
  }
}
