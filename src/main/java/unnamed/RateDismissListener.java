/*
 * Rating dialog button handler that passes the rater and preferences editor it was built with,
 * plus the clicked dialog, to AppRater.neverAskAgain; the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import dalnelia.tamilmeme.utils.AppRater;

public class RateDismissListener implements DialogInterface.OnClickListener {
  final AppRater rater;
  final SharedPreferences.Editor editor;

  public RateDismissListener(AppRater rater, SharedPreferences.Editor editor) {
    this.rater = rater;
    this.editor = editor;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppRater.neverAskAgain(rater, editor, dialog);
  }
}
