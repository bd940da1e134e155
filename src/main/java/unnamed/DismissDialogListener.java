/*
 * Click handler for a plain Android dialog in MyMemeActivity that closes the dialog whatever
 * button index it receives.
 */
package unnamed;

import android.content.DialogInterface;

import dalnelia.tamilmeme.MyMemeActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    final MyMemeActivity activity;

    public DismissDialogListener(MyMemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
