package dalnelia.tamilmeme.create;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import io.nlopez.smartadapters.SmartAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CreateMemeEventListener;

import dalnelia.tamilmeme.R;

/**
 * Lists the template categories a meme can be made from; a tap opens that category's pictures.
 */
public class CreateMemeFragment extends Fragment {

    /** The names CreateMemeEventListener maps to Parse classes, in the order shown. */
    static final String[] TEMPLATES = {"Actor", "Actress", "Babies", "Goundamani", "Vadivelu",
            "Santhanam", "Other Comedians", "Popular Memes"};

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    final List items = new ArrayList();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_meme_fragment, container, false);
        ButterKnife.inject(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        items.clear();
        for (String name : TEMPLATES) {
            items.add(new CreateMemeModel(name));
        }
        SmartAdapter.items(items)
                .map(CreateMemeModel.class, CreateMemeView.class)
                .listener(new CreateMemeEventListener(this))
                .into(recyclerView);
        return view;
    }
}
