/*
 * Debounced click listener that calls MyMemeActivity.saveMeme; repeated taps in quick succession
 * are dropped instead of each starting a save.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import dalnelia.tamilmeme.MyMemeActivity;

public final class SaveMemeClickListener extends DebouncingOnClickListener {
    final MyMemeActivity activity;
    public SaveMemeClickListener(MyMemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.saveMeme();
    }
}
