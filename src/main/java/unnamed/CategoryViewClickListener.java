/*
 * Forwards a click on a category view to its notifyItemAction with id 1000, the id
 * BrowseCategoryEventListener treats as a category tap.
 */
package unnamed;

import android.view.View;

import dalnelia.tamilmeme.browse.CategoryView;

public class CategoryViewClickListener implements View.OnClickListener {
    final CategoryView view;

    public CategoryViewClickListener(CategoryView view) {
        this.view = view;
    }

    @Override
    public void onClick(View source) {
        // category item tapped
        view.notifyItemAction(1000);
    }
}
