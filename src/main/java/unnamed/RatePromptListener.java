/*
 * Rating dialog button handler that passes its rater, its preferences editor, the clicked dialog
 * and a time value to AppRater.remindLater; the time is fixed when the handler is built, not read
 * at click time.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import dalnelia.tamilmeme.utils.AppRater;

public class RatePromptListener implements DialogInterface.OnClickListener {
  final AppRater rater;
  final SharedPreferences.Editor editor;
  final long timeMillis;

  public RatePromptListener(AppRater rater, SharedPreferences.Editor editor, long timeMillis) {
    this.rater = rater;
    this.editor = editor;
    this.timeMillis = timeMillis;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    AppRater.remindLater(rater, editor, dialog, timeMillis);
  }
}
