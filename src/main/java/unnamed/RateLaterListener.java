/*
 * Rating dialog button handler that, like the dismiss handler, passes its rater, its preferences
 * editor and the clicked dialog to AppRater.neverAskAgain, whichever button fired.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import dalnelia.tamilmeme.utils.AppRater;

public class RateLaterListener implements DialogInterface.OnClickListener {
  final AppRater rater;
  final SharedPreferences.Editor editor;

  public RateLaterListener(AppRater rater, SharedPreferences.Editor editor) {
    this.rater = rater;
    this.editor = editor;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppRater.neverAskAgain(rater, editor, dialog);
  }
}
