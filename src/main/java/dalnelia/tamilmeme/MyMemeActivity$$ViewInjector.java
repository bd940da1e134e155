package dalnelia.tamilmeme;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.SaveMemeClickListener;

/**
 * Binds the activity's annotated fields and the save click. findRequiredView throws when the
 * layout lacks a view, so a missing one fails here rather than later as a null field.
 */
public class MyMemeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final dalnelia.tamilmeme.MyMemeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558536, "field 'imageView'");
    target.imageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131558538, "field 'topView'");
    target.topView = (dalnelia.tamilmeme.utils.OutLineTextView) view;
    view = finder.findRequiredView(source, 2131558531, "field 'topEdit'");
    target.topEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, 2131558532, "field 'bottomEdit'");
    target.bottomEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, 2131558539, "field 'bottomView'");
    target.bottomView = (dalnelia.tamilmeme.utils.OutLineTextView) view;
    view = finder.findRequiredView(source, 2131558535, "field 'memeContainer'");
    target.memeContainer = (android.view.ViewGroup) view;
    view = finder.findRequiredView(source, 2131558524, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    // The save button is not kept in a field; it only gets a click listener built around the
    // target.
    view = finder.findRequiredView(source, 2131558540, "method 'saveMeme'");
    view.setOnClickListener(
      new SaveMemeClickListener(target)
    );
  }

  /**
   * Clears every bound field. The click listener set on the save button stays on that view.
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
