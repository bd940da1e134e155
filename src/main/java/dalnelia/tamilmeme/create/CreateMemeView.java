package dalnelia.tamilmeme.create;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import io.nlopez.smartadapters.views.BindableFrameLayout;

import unnamed.CreateMemeViewClickListener;

import dalnelia.tamilmeme.R;

/**
 * One row of the Create tab: a round letter tile and the template's name.
 */
public class CreateMemeView extends BindableFrameLayout<CreateMemeModel> {

    @InjectView(R.id.letterTile)
    ImageView letterTile;
    @InjectView(R.id.templateName)
    TextView templateName;
    int color;

    public CreateMemeView(Context context) {
        super(context);
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        ButterKnife.inject(this);
        color = ColorGenerator.MATERIAL.getRandomColor();
    }

    @Override
    public int getLayoutId() {
        return R.layout.create_meme_item;
    }

    @Override
    public void bind(CreateMemeModel item) {
        templateName.setText(item.getStringName());
        letterTile.setImageDrawable(TextDrawable.builder()
                .beginConfig().width(60).height(60).endConfig()
                .buildRound(item.getStringName().substring(0, 1), color));
        setOnClickListener(new CreateMemeViewClickListener(this));
    }
}
