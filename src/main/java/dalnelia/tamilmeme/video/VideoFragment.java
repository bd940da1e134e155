/*
 * Shows the records of the Parse class "Videos", newest first, in a pull-to-refresh list, with a
 * retry dialog when there is no network. onCreateView binds the views and calls loadVideos, which
 * picks a cache policy from whether a cached result exists and starts a background fetch whose
 * VideoQueryCallback receives this fragment. The query field is replaced on every load and shared
 * with refresh, which clears its cache before loading again. The static methods below forward to
 * the private refresh, showVideos and showNetworkError for the listener and callback classes.
 */
package dalnelia.tamilmeme.video;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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

import unnamed.VideoRefreshListener;
import unnamed.VideoRefreshRunnable;
import unnamed.VideoQueryCallback;
import unnamed.VideoItemClickListener;
import unnamed.VideoRetryDialogListener;

import dalnelia.tamilmeme.R;
import dalnelia.tamilmeme.utils.Utils;

public class VideoFragment extends Fragment {

    @InjectView(R.id.progressBar)
    public ProgressBar progressBar;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    public List videos = new ArrayList();
    Typeface typeface;
    ParseQuery query;
    boolean videoRefresh;

    public VideoFragment () {}

    // Entry points used by the listener classes outside this package
    public static void refreshFragment(VideoFragment fragment) {
        fragment.refresh();
    }

    public static void showVideosFragment(VideoFragment fragment) {
        fragment.showVideos();
    }

    public static void showNetworkErrorFragment(VideoFragment fragment) {
        fragment.showNetworkError();
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_fragment,container,false);
        // Binding has to happen first, because loadVideos and the refreshLayout calls below read
        // the injected fields.
        ButterKnife.inject(this, view);
        this.typeface =
                Typeface.createFromAsset(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        // Read once per view creation; it decides both the extra refresh below and, in loadVideos,
        // whether the spinner work is posted or done directly.
        videoRefresh = Utils.isVideoRefresh(getActivity());
        // This first load also assigns query, which refresh dereferences, so refresh must not run
        // before it.
        loadVideos();
        refreshLayout.setColorSchemeResources(R.color.primary);
        refreshLayout.setOnRefreshListener(new VideoRefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With the flag set, a second load follows at once, this time with the cache cleared when
        // the network is available.
        if(videoRefresh){
            refresh();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView binds the views again when the fragment comes back.
        ButterKnife.reset(this);
    }

    private void refresh()
    {
        // Without network the shown list is kept, the spinner is stopped and the retry dialog
        // opens instead of a load.
        if (Utils.isNetworkAvailable(getActivity())) {
            // Clears the cached result for this query's constraints; loadVideos builds a query
            // with the same constraints, so its hasCachedResult check then takes the network-first
            // branch.
            query.clearCachedResult();
            loadVideos();
        } else {
            refreshLayout.setRefreshing(false);
            showNetworkError();
        }
    }

    private void loadVideos () {
        // The ordering and limit are set before hasCachedResult, because the cache lookup depends
        // on the query's constraints.
        query = new ParseQuery("Videos");
        query.orderByDescending("createdAt");
        query.setLimit(1000);
        // A cached result is served from cache without touching the spinner or progress bar;
        // otherwise the network is tried first and the cache is the fallback.
        if (query.hasCachedResult()) {
            query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
        } else {
            // Skipped when a swipe already shows the spinner; with videoRefresh set, the work goes
            // to the layout's queue as a VideoRefreshRunnable instead of a direct setRefreshing
            // call.
            if (!refreshLayout.isRefreshing()) {
                if(videoRefresh) {
                    refreshLayout.post(new VideoRefreshRunnable(this));
                }
                else
                { refreshLayout.setRefreshing(true); }
            }
            // The progress bar appears only while nothing has been loaded yet, so a refresh over
            // an existing list relies on the spinner alone.
            if (videos.isEmpty()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
        }
        query.findInBackground(new VideoQueryCallback(this));
    }

    private void showVideos () {
            // Each call builds a new adapter over the current videos list, mapping every Videos
            // item to a VideosView row, and replaces the list's adapter.
            SmartAdapter.items(videos)
                    .map(Videos.class, VideosView.class)
                    .listener(new VideoItemClickListener(this))
                    .into(recyclerView);
    }

    private void showNetworkError () {
        // Uses the typeface loaded in onCreateView for both of the dialog's typeface slots; the
        // positive Retry button hands this fragment to VideoRetryDialogListener.
        new MaterialDialog.Builder(getActivity()).title("Network Error")
                .content(getResources().getString(R.string.network_error))
                .positiveText("Retry")
                .typeface(typeface,typeface)
                .titleColor(ContextCompat.getColor(getActivity(), R.color.primary))
                .onPositive(new VideoRetryDialogListener(this))
                .build()
                .show();
    }
}
