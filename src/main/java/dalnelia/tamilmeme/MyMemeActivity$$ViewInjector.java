/*
 * Looks up each view the meme screen needs by id in the given source and stores it, cast to its
 * widget type, in the matching field of the activity, then attaches a click listener to the save
 * button. inject has to run before any of those fields are used. reset clears the fields again so
 * the activity no longer holds the views.
 */
package dalnelia.tamilmeme;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.SaveMemeClickListener;

public class MyMemeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final dalnelia.tamilmeme.MyMemeActivity target, Object source) {
    View view;
    // The string names the target field in the error that findRequiredView raises when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = (dalnelia.tamilmeme.utils.OutLineTextView) view;
    view = finder.findRequiredView(source, R.id.topEdit, "field 'topEdit'");
    target.topEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.bottomEdit, "field 'bottomEdit'");
    target.bottomEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    target.bottomView = (dalnelia.tamilmeme.utils.OutLineTextView) view;
    view = finder.findRequiredView(source, R.id.memeContainer, "field 'memeContainer'");
    target.memeContainer = (android.view.ViewGroup) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    // The save button is looked up only to attach its click listener. No field keeps it, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.saveMeme, "method 'saveMeme'");
    view.setOnClickListener(
      new SaveMemeClickListener(target)
    );
  }

  /**
   * Nulls the seven fields that inject filled. The listener set on the save button stays attached
   * to that view.
   */
  public static void reset(dalnelia.tamilmeme.MyMemeActivity target) {
    target.imageView = null;
    target.topView = null;
    target.topEdit = null;
    target.bottomEdit = null;
    target.bottomView = null;
    target.memeContainer = null;
    target.toolbar = null;
  }
}
