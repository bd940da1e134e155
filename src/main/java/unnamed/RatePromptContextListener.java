/*
 * Rating dialog button handler with the same effect as RateNowListener: it passes its rater,
 * preferences editor and context, plus the clicked dialog, to AppRater.rateNow and ignores the
 * button index.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import dalnelia.tamilmeme.utils.AppRater;

public class RatePromptContextListener implements DialogInterface.OnClickListener {
  final AppRater rater;
  final SharedPreferences.Editor editor;
  final Context context;

  public RatePromptContextListener(AppRater rater, SharedPreferences.Editor editor,
      Context context) {
    this.rater = rater;
    this.editor = editor;
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppRater.rateNow(rater, editor, dialog, context);
  }
}
