/*
 * Lists the images saved in the app's folder on external storage as a three-column grid.
 * onCreateView binds the views and sets the grid layout and spacing; each onResume calls
 * loadMemes, which gathers file paths into memePaths and hands them to showMemes. showMemes wraps
 * the paths in MyMemeModel items for a SmartAdapter that renders each with MyMemeView, or shows
 * the empty layout when there are none. GridSpacingItemDecoration spaces the cells evenly.
 */
package dalnelia.tamilmeme.mymemes;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.nlopez.smartadapters.SmartAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.MemeItemListener;

import dalnelia.tamilmeme.R;

public class MyMemesCollection extends Fragment {

    @InjectView( R.id.recyclerView ) RecyclerView recyclerView;
    @InjectView( R.id.empty_layout ) LinearLayout emptyLayout;
    @InjectView( R.id.progressBar ) CircularProgressBar progressBar;

    String directoryPath;
    String currentFileName;
    /**
     * Items for the adapter, rebuilt from memePaths on each showMemes call.
     */
    final List memes = new ArrayList();
    public ArrayList<String> memePaths = new ArrayList<>();

    /**
     * Grid geometry shared by the layout manager and the spacing decoration; both must use the
     * same spanCount for the column maths to match.
     */
    int spanCount = 3;
    int spacing = 4;
    boolean includeEdge = true;


    @Override
    @Nullable
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
        final View view = inflater.inflate( R.layout.my_memes_collection, container, false );
        ButterKnife.inject( this, view );
        this.recyclerView.setLayoutManager( new GridLayoutManager( this.getActivity(), this.spanCount ) );
        this.recyclerView.addItemDecoration( new GridSpacingItemDecoration( this.spanCount, this.spacing, this.includeEdge ) );
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView binds the views again when the fragment comes back.
        ButterKnife.reset( this );
    }


    @Override
    public void onResume() {
        super.onResume();
        this.loadMemes();
    }


    private void showMemes() {
        // Rebuilding the items and attaching a fresh adapter on every resume picks up files added
        // or removed since the last visit.
        if ( this.memePaths.size() > 0 ) {
            this.memes.clear();
            for ( int i = 0; i < this.memePaths.size(); i++ ) {
                final MyMemeModel meme = new MyMemeModel( this.memePaths.get( i ) );
                this.memes.add( meme );
            }
            SmartAdapter.items( this.memes ).map( MyMemeModel.class, MyMemeView.class )
                    .listener( new MemeItemListener( this ) )
                    .into( this.recyclerView );

            this.emptyLayout.setVisibility( View.GONE );
            this.recyclerView.setVisibility( View.VISIBLE );
        }
        else {
            this.emptyLayout.setVisibility( View.VISIBLE );
            this.recyclerView.setVisibility( View.GONE );
        }
    }


    private void loadMemes() {
        this.progressBar.setVisibility( View.VISIBLE );
        // Files come from the "Tamil Meme" folder at the root of external storage; the trailing
        // slash lets file names be appended directly.
        this.directoryPath = Environment.getExternalStorageDirectory().toString() + "/Tamil Meme" + "/";
        final long modified = new File( this.directoryPath ).lastModified();
        final File file = new File( this.directoryPath );
        file.setLastModified( modified );
        final File[] imageFiles = file.listFiles();
        // listFiles gives null when the folder is missing or unreadable; then memePaths and the
        // grid keep whatever they showed before.
        if ( imageFiles != null ) {
            this.memePaths.clear();
            for ( final File imageFile : imageFiles ) {
                // Only names longer than 10 characters are listed: "a.png" (5) is skipped,
                // "meme_1234.jpg" (13) is kept.
                if ( imageFile.getName().length() > 10 ) {
                    this.currentFileName = imageFile.getName();
                    this.memePaths.add( this.directoryPath + this.currentFileName );
                }
            }
            this.showMemes();
        }
        // The listing runs synchronously, so the bar is hidden again right after, in both
        // branches.
        this.progressBar.setVisibility( View.GONE );
    }

    // Spreads equal spacing between the grid columns, optionally also along the outer edges.
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;


        public GridSpacingItemDecoration( final int spanCount, final int spacing, final boolean includeEdge ) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }


        @Override
        public void getItemOffsets( final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state ) {
            final int position = parent.getChildAdapterPosition( view );
            // With spanCount 3, position 4 falls in column 1, the middle of the second row.
            final int column = position % this.spanCount;
            if ( this.includeEdge ) {
                // Each cell gives part of a gap on its left and the rest on its right. With
                // spacing 4 and 3 columns, lefts are 4, 3, 2 and rights 1, 2, 4, so every inner
                // gap sums to 4 and both outer edges get 4.
                outRect.left = this.spacing - column * this.spacing / this.spanCount;
                outRect.right = ( column + 1 ) * this.spacing / this.spanCount;
                // Only the first row gets top spacing while every row gets bottom spacing, so each
                // horizontal gap is counted once.
                if ( position < this.spanCount ) {
                    outRect.top = this.spacing;
                }
                outRect.bottom = this.spacing;
            }
            else {
                // Without edges the outer sides get 0: lefts are 0, 1, 2 and rights 3, 2, 0 for
                // spacing 4 and 3 columns, and inner gaps still sum to 4.
                outRect.left = column * this.spacing / this.spanCount;
                outRect.right = this.spacing - ( column + 1 ) * this.spacing / this.spanCount;
                // Rows after the first get top spacing only, leaving no space above the first row
                // or below the last.
                if ( position >= this.spanCount ) {
                    outRect.top = this.spacing;
                }
            }
        }
    }
}
