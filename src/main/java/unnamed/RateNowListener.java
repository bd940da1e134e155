/*
 * Rating dialog button handler that passes its stored rater, preferences editor and context, plus
 * the clicked dialog, to AppRater.rateNow; unlike the dismiss handlers, it also carries a Context
 * for that call.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import dalnelia.tamilmeme.utils.AppRater;

public class RateNowListener implements DialogInterface.OnClickListener {
  final AppRater rater;
  final SharedPreferences.Editor editor;
  final Context context;

  public RateNowListener(AppRater rater, SharedPreferences.Editor editor, Context context) {
    this.rater = rater;
    this.editor = editor;
    this.context = context;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    AppRater.rateNow(rater, editor, dialog, context);
  }
}
