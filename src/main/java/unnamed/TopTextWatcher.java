package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import dalnelia.tamilmeme.MyMemeActivity;

/**
 * Shows what is typed in the top caption field on the picture at once.
 */
public class TopTextWatcher implements TextWatcher {
    final MyMemeActivity activity;

    public TopTextWatcher(MyMemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.topView.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
