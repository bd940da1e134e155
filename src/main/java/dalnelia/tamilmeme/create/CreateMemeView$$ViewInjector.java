package dalnelia.tamilmeme.create;

import android.view.View;

import butterknife.ButterKnife.Finder;

import dalnelia.tamilmeme.R;

/**
 * Binds the row's tile and name by resource ID; a missing view throws.
 */
public class CreateMemeView$$ViewInjector {
    public static void inject( Finder finder, final dalnelia.tamilmeme.create.CreateMemeView target, Object source ) {
        View view;
        view = finder.findRequiredView( source, R.id.letterTile, "field 'letterTile'" );
        target.letterTile = (android.widget.ImageView) view;
        view = finder.findRequiredView( source, R.id.templateName, "field 'templateName'" );
        target.templateName = (android.widget.TextView) view;
    }

    public static void reset( dalnelia.tamilmeme.create.CreateMemeView target ) {
        target.letterTile = null;
        target.templateName = null;
    }
}
