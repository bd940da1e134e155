/*
 * Forwards a click on a create-meme view to its notifyItemAction with id 3000, the id
 * CreateMemeEventListener handles as a create-meme tap.
 */
package unnamed;

import android.view.View;

import dalnelia.tamilmeme.create.CreateMemeView;

public class CreateMemeViewClickListener implements View.OnClickListener {
    final CreateMemeView view;

    public CreateMemeViewClickListener(CreateMemeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View source) {
        // create-meme item tapped
        view.notifyItemAction(3000);
    }
}
