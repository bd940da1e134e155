/*
 * Opens GalleryNewActivity when a create-meme item is tapped. The value of the "img" extra is
 * picked from a fixed set of Globals constants by matching the item's display name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import io.nlopez.smartadapters.utils.ViewEventListener;

import dalnelia.tamilmeme.create.CreateMemeFragment;
import dalnelia.tamilmeme.create.CreateMemeModel;
import dalnelia.tamilmeme.gallery.GalleryNewActivity;
import dalnelia.tamilmeme.utils.Globals;

public class CreateMemeEventListener implements ViewEventListener {
    final CreateMemeFragment fragment;

    public CreateMemeEventListener(CreateMemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewEvent(int eventId, Object item, int position, View sourceView) {
        // The cast throws ClassCastException if the item is not a CreateMemeModel.
        handleCreateMemeEvent(eventId, (CreateMemeModel) item, position, sourceView);
    }

    public void handleCreateMemeEvent(int eventId, CreateMemeModel viewModel, int position, final View view) {
        switch (eventId) {
            // 3000 is the id CreateMemeViewClickListener sends; any other id is ignored.
            case 3000: // create-meme item tapped
                Intent intent = new Intent(fragment.getActivity(), GalleryNewActivity.class);
                // Names are compared exactly and case-sensitively, so "actor", or a name not in
                // this chain, matches nothing and the activity still starts without an "img"
                // extra. A null name throws NullPointerException here.
                if (viewModel.getStringName().equals("Actor"))
                    intent.putExtra("img", Globals.CREATE_MEME_ACTOR);
                else if (viewModel.getStringName().equals("Actress"))
                    intent.putExtra("img", Globals.CREATE_MEME_ACTRESS);
                else if (viewModel.getStringName().equals("Babies"))
                    intent.putExtra("img", Globals.CREATE_MEME_BABIES);
                else if (viewModel.getStringName().equals("Goundamani"))
                    intent.putExtra("img", Globals.CREATE_MEME_GOUNDAMANI);
                else if (viewModel.getStringName().equals("Vadivelu"))
                    intent.putExtra("img", Globals.CREATE_MEME_VADIVELU);
                else if (viewModel.getStringName().equals("Santhanam"))
                    intent.putExtra("img", Globals.CREATE_MEME_SANTHANAM);
                else if (viewModel.getStringName().equals("Other Comedians"))
                    intent.putExtra("img", Globals.CREATE_MEME_OTHER_COMEDIANS);
                else if (viewModel.getStringName().equals("Popular Memes"))
                    intent.putExtra("img", Globals.CREATE_MEME_POPULAR_MEMES);
                // The launch comes after the chain, so matched and unmatched names lead to the
                // same start call.
                fragment.startActivity(intent);
                break;
        }
    }}
