/*
 * Finds a VideosView's thumbnail and title views by id in the source and stores them, or clears
 * them; a missing id makes findRequiredView fail, naming the quoted field.
 */
package dalnelia.tamilmeme.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import dalnelia.tamilmeme.R;

public class VideosView$$ViewInjector {
  public static void inject(Finder finder, final VideosView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoImage, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) view;
  }

  public static void reset(VideosView target) {
    target.imageView = null;
    target.textView = null;
  }
}
