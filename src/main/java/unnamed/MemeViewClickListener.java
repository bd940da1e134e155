/*
 * Click handler that reports every click to the meme view as item action 4000 and leaves the
 * response to that view.
 */
package unnamed;

import android.view.View;

import dalnelia.tamilmeme.mymemes.MyMemeView;

public class MemeViewClickListener implements View.OnClickListener {
  final MyMemeView memeView;

  public MemeViewClickListener(MyMemeView memeView) {
    this.memeView = memeView;
  }

  @Override public void onClick(View v) {
    memeView.notifyItemAction(4000);
  }
}
