/*
 * Shows meme categories from a Parse class in a two-column grid with pull-to-refresh. onCreateView
 * binds the views, sets up the grid and its spacing, and starts loadMemes; when
 * Utils.isCategoryRefresh is set, it also calls refreshData, which clears the cached result and
 * loads again, or shows a retry dialog when offline. loadMemes reads from the cache when one
 * exists and otherwise from the network with a spinner, then hands the results to a callback. The
 * public static methods and public fields let listener classes outside this class trigger loads,
 * rebind items and show the dialog.
 */
package dalnelia.tamilmeme.browse;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseQuery;

import io.nlopez.smartadapters.SmartAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrowseCategoryEventListener;
import unnamed.BrowseCategoriesFindCallback;
import unnamed.BrowseRefreshListener;
import unnamed.BrowseRefreshingRunnable;
import unnamed.BrowseRetryDialogClick;

import dalnelia.tamilmeme.R;
import dalnelia.tamilmeme.utils.Globals;
import dalnelia.tamilmeme.utils.Utils;

public class BrowseMemesFragment extends Fragment {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.progressBar)
    public ProgressBar progressBar;
    @InjectView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Replaced on every loadMemes call; refreshData clears the cached result of whichever query is
     * current.
     */
    ParseQuery query;
    Typeface typeface;
    /**
     * Read once in each onCreateView.
     */
    boolean categoryRefresh;
    int spanCount = 2;
    int spacing = 4; //Pixels
    boolean includeEdge = true;
    /**
     * Raw list that is not filled anywhere in this class. bindAdapter hands it to the adapter, and
     * loadMemes shows the progress bar only while it is empty.
     */
    public List items = new ArrayList();

    // Entry points used by the listener classes outside this package
    public static void loadCategories(BrowseMemesFragment fragment) {
        fragment.refreshData();
    }

    public static void updateCategoryList(BrowseMemesFragment fragment) {
        fragment.bindAdapter();
    }

    public static void showRetryDialog(BrowseMemesFragment fragment) {
        fragment.showNetworkError();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.browse_fragment_layout, container, false);
        ButterKnife.inject(this, view);

        refreshLayout.setColorSchemeResources(R.color.primary);
        refreshLayout.setOnRefreshListener(new BrowseRefreshListener(this));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        // Read before loadMemes because loadMemes uses it to decide how to start the spinner.
        categoryRefresh = Utils.isCategoryRefresh(getActivity());
        loadMemes();

        // Only the network error dialog uses this typeface.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        // With the flag set, loading starts twice: once above, and again from refreshData after
        // the cache is cleared. When offline, the second attempt shows the retry dialog instead.
        if (categoryRefresh) {
            refreshData();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView binds the views again when the fragment comes back.
        ButterKnife.reset(this);
    }

    private void refreshData() {
        // Offline, the pull spinner is stopped so it doesn't keep turning, and the retry dialog is
        // shown.
        if (Utils.isNetworkAvailable(getActivity())) {
            // Drops the cached result for the current query before loadMemes builds a new one.
            query.clearCachedResult();
            loadMemes();
        } else {
            refreshLayout.setRefreshing(false);
            showNetworkError();
        }
    }

    private void loadMemes() {


            // A new query is built on every load; Globals.CATEGORIES is passed as the Parse class name.
            query = new ParseQuery(Globals.CATEGORIES);
            query.orderByAscending("count");


        // With a cached result, the cache is read first and the network is used only if that
        // fails, and no spinner starts. Otherwise the network is tried first with the cache as
        // fallback.
        if (query.hasCachedResult()) {
            query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);

        } else {
            // When categoryRefresh is set, starting the spinner is deferred through a runnable
            // posted to the refresh layout; otherwise it starts at once.
            if (!refreshLayout.isRefreshing()) {
                if (categoryRefresh) {
                    refreshLayout.post(new BrowseRefreshingRunnable(this));
                } else {
                    refreshLayout.setRefreshing(true);
                }
            }
            if (items.isEmpty()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
        }

        // The callback receives this fragment, and results arrive asynchronously.
        query.findInBackground(new BrowseCategoriesFindCallback(this));
    }

    /**
     * Maps each CategoriesName in items to a CategoryView cell and installs a new adapter on every
     * call.
     */
    private void bindAdapter() {
        SmartAdapter.items(items)
                .map(CategoriesName.class, CategoryView.class)
                .listener(new BrowseCategoryEventListener(this))
                .into(recyclerView);
    }

    private void showNetworkError() {
        new MaterialDialog.Builder(getActivity())
                .title("Network Error")
                .content(getResources().getString(R.string.network_error))
                .positiveText("Retry")
                .typeface(typeface, typeface)
                .titleColor(ContextCompat.getColor(getActivity(), R.color.primary))
                .onPositive(new BrowseRetryDialogClick(this))
                .build()
                .show();
    }

    /**
     * Splits the spacing between the columns so that every cell keeps the same width.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 2 and spacing 4, column 0 gets left 4 and right 2, and column 1
                // gets left 2 and right 4. Outer edges are therefore 4 and the inner gap is 2+2=4.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Positions 0 and 1 form the first row, so only they get the top spacing; every
                // cell gets the bottom spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same numbers give column 0 left 0 and right 2, and column 1
                // left 2 and right 0. Only rows after the first get a top gap.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }


}
