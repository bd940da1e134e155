/*
 * Hosts the app's main screen: a toolbar, four tabbed pages in a ViewPager, a banner ad and a
 * floating button that picks a gallery image for editing. onCreate binds views, fills the pager
 * through MainPagerAdapter, then starts ads, the rater and the update check, while onResume,
 * onPause and onDestroy forward to the AdView. The fab asks for storage write permission via
 * PermissionGen; a grant leads to pickImage, whose picker result onActivityResult turns into a
 * file path with getPath and passes to MyMemeActivity. Menu items open MaterialDialogs styled with
 * the typeface loaded in onCreate.
 */
package dalnelia.tamilmeme.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rampo.updatechecker.UpdateChecker;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.MainTabSelectedListener;
import unnamed.MainAdListener;
import unnamed.DialogDismissListener;
import unnamed.AboutConfirmListener;
import unnamed.ClearCacheCancelListener;
import unnamed.ClearCacheConfirmListener;
import unnamed.PermissionFailCancelListener;
import unnamed.PermissionFailConfirmListener;

import dalnelia.tamilmeme.MemeApp;
import dalnelia.tamilmeme.MyMemeActivity;
import dalnelia.tamilmeme.R;
import dalnelia.tamilmeme.browse.BrowseMemesFragment;
import dalnelia.tamilmeme.create.CreateMemeFragment;
import dalnelia.tamilmeme.mymemes.MyMemesCollection;
import dalnelia.tamilmeme.utils.AppRater;
import dalnelia.tamilmeme.utils.Utils;
import dalnelia.tamilmeme.video.VideoFragment;

public class MainPagerActivity extends AppCompatActivity {

    /**
     * Filled in by ButterKnife.inject in onCreate and null until then.
     */
    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.viewpager) public ViewPager viewPager;
    @InjectView(R.id.tabs) TabLayout tabLayout;
    @InjectView(R.id.ad_layout) public FrameLayout layout;
    @InjectView(R.id.fab) public FloatingActionButton floatingActionButton;

    /**
     * Created only in setupAds, so the lifecycle methods below check it for null before use.
     */
    private AdView adView;
    /**
     * Loaded once in onCreate and reused as title and content font for every dialog.
     */
    private Typeface typeface;
    /**
     * File path of the most recently picked image, set in onActivityResult.
     */
    private String selectedPath;


    @Override
    protected void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        this.setContentView( R.layout.main_activity );
        // Must follow setContentView, because the views are looked up in the inflated layout;
        // every field use below depends on it.
        ButterKnife.inject( this );

        this.setSupportActionBar( this.toolbar );
        this.typeface = Typeface.createFromAsset( this.getAssets(), "fonts/RobotoCondensed-Regular.ttf" );
        if ( this.viewPager != null ) {
            this.setupViewPager( this.viewPager );
        }
        // setupWithViewPager builds one tab per adapter page from getPageTitle, so it has to run
        // after setupViewPager has set the adapter.
        this.tabLayout.setupWithViewPager( this.viewPager );
        tabLayout.setTabMode( TabLayout.MODE_FIXED );
        this.tabLayout.setOnTabSelectedListener( new MainTabSelectedListener( this ) );

        // Index 3 is the fourth page added in setupViewPager, the VideoFragment; the page order
        // there and this index must stay in step.
        if ( Utils.isVideoRefresh( this ) ) {
            this.viewPager.setCurrentItem( 3 );
        }

        this.setupAds();
        this.showAppRater();
        this.checkForUpdates();
    }


    private void showAppRater() {
        new AppRater( this ).show();
    }


    private void checkForUpdates() {
        try {
            // The checker is constructed with this activity before the static start call; any
            // exception is only logged, so the screen still opens.
            new UpdateChecker( this );
            UpdateChecker.start();
        }
        catch ( final Exception e ) {
            e.printStackTrace();
        }
    }


    private void setupAds() {
        this.adView = new AdView( this );
        this.adView.setAdSize( AdSize.SMART_BANNER );
        this.adView.setAdUnitId( MemeApp.AD_UNIT );
        // Looks up the same ad_layout view that inject already stored in layout.
        this.layout = ( FrameLayout ) this.findViewById( R.id.ad_layout );
        this.adView.setAdListener( new MainAdListener( this ) );
        // The AdView is placed in the container before the request is sent, so the loaded banner
        // has somewhere to show.
        this.layout.addView( this.adView );
        final AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd( adRequest );
    }


    /**
     * Pages appear in the order added, Browse 0, Create 1, My Memes 2, Videos 3, and each title
     * becomes its tab label.
     */
    private void setupViewPager( final ViewPager viewPager ) {
        final MainPagerAdapter adapter = new MainPagerAdapter( this.getSupportFragmentManager() );
        adapter.addFragment( new BrowseMemesFragment(), "Browse" );
        adapter.addFragment( new CreateMemeFragment(), "Create" );
        adapter.addFragment( new MyMemesCollection(), "My Memes" );
        adapter.addFragment( new VideoFragment(), "Videos" );
        viewPager.setAdapter( adapter );
    }


    @Override
    public boolean onCreateOptionsMenu( final Menu menu ) {
        this.getMenuInflater().inflate( R.menu.main, menu );
        return true;
    }


    @Override
    public boolean onOptionsItemSelected( final MenuItem item ) {
        final int id = item.getItemId();
        // Each recognised item shows a dialog and returns true; any other id falls through to the
        // superclass.
        if ( id == R.id.disclaimer ) {
            new MaterialDialog.Builder( this )
                    .title( "Disclaimer" )
                    .content( this.getResources().getString( R.string.disclaimer_msg ) )
                    .positiveText( "Done" )
                    .titleColor( ContextCompat.getColor( this, R.color.colorAccent ) )
                    .typeface( this.typeface, this.typeface )
                    .onPositive( new DialogDismissListener( this ) )
                    .build().show();
        }
        else if ( id == R.id.about_app ) {
            new MaterialDialog.Builder( this )
                    .title( "About Tamil Memes" )
                    .content( this.getResources().getString( R.string.about_app_msg ) )
                    .positiveText( "Done" )
                    .titleColor( ContextCompat.getColor( this, R.color.colorAccent ) )
                    .typeface( this.typeface, this.typeface )
                    .onPositive( new AboutConfirmListener( this ) )
                    .build().show();
        }
        else if ( id == R.id.clear_cache ) {
            // What Yes and No do is decided by ClearCacheConfirmListener and
            // ClearCacheCancelListener, which both receive this activity.
            new MaterialDialog.Builder( this )
                    .title( "Clear Cache" )
                    .content( this.getResources().getString( R.string.clear_cache_msg ) )
                    .positiveText( "Yes" )
                    .negativeText( "No" )
                    .titleColor( ContextCompat.getColor( this, R.color.colorAccent ) )
                    .typeface( this.typeface, this.typeface )
                    .onPositive( new ClearCacheConfirmListener( this ) )
                    .onNegative( new ClearCacheCancelListener( this ) )
                    .build().show();
        }
        else {
            return super.onOptionsItemSelected( item );
        }
        return true;
    }


    @Override
    protected void attachBaseContext( final Context newBase ) {
        // Wrapping the base context with Calligraphy before the activity attaches lets its font
        // handling apply to the views this activity inflates.
        super.attachBaseContext( CalligraphyContextWrapper.wrap( newBase ) );
    }


    @Override
    public void onResume() {
        super.onResume();
        // The ad resumes after super.onResume, mirroring onPause, which pauses it before
        // super.onPause.
        if ( this.adView != null ) {
            this.adView.resume();
        }

    }


    @Override
    public void onPause() {
        if ( this.adView != null ) {
            this.adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onDestroy() {
        // Releases the ad before the activity is torn down.
        if ( this.adView != null ) {
            this.adView.destroy();
        }
        super.onDestroy();
    }


    @OnClick( R.id.fab )
    public void openGallery() {
        // Request code 100 ties this request to pickImage through @PermissionSuccess and to
        // showPermissionError through @PermissionFail, which carry the same code.
        PermissionGen.with( this )
                .addRequestCode( 100 )
                .permissions( Manifest.permission.WRITE_EXTERNAL_STORAGE )
                .request();
    }


    @Override
    public void onRequestPermissionsResult( final int requestCode, final String[] permissions, final int[] grantResults ) {
        // Hands the system's result to PermissionGen, which calls the annotated method for the
        // matching request code; without this forwarding neither pickImage nor showPermissionError
        // would run.
        PermissionGen.onRequestPermissionsResult( this, requestCode, permissions, grantResults );
    }


    @PermissionSuccess( requestCode = 100 )
    public void pickImage() {
        Utils.grantPermissionStorage( this, true );
        final Intent photoPickerIntent = new Intent( Intent.ACTION_PICK );
        photoPickerIntent.setType( "image/*" );
        // Request code 0 is what onActivityResult checks to recognise this picker's result.
        this.startActivityForResult( photoPickerIntent, 0 );
    }


    @PermissionFail( requestCode = 100 )
    public void showPermissionError() {
        // Shown when storage permission is refused; the confirm and cancel listeners decide what
        // follows.
        new MaterialDialog.Builder( this )
                .title( this.getResources().getString( R.string.permission_error ) )
                .content( this.getResources().getString( R.string.open_settings ) )
                .positiveText( this.getResources().getString( R.string.open ) )
                .typeface( this.typeface, this.typeface )
                .titleColor( ContextCompat.getColor( this, R.color.colorAccent ) )
                .onPositive( new PermissionFailConfirmListener( this ) )
                .onNegative( new PermissionFailCancelListener( this ) ).build().show();

    }


    @Override
    protected void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // A cancelled pick, or any result other than RESULT_OK, is ignored.
        if ( resultCode == Activity.RESULT_OK ) {
            if ( requestCode == 0 ) {
                // A pick that getPath can't resolve to a file gives a null path, and MyMemeActivity
                // then receives null under "key" and opens without a picture.
                this.selectedPath = getPath( this, data.getData() );
                final Intent galleryIntent = new Intent( this, MyMemeActivity.class );
                galleryIntent.putExtra( "key", this.selectedPath );
                // The extras tell MyMemeActivity the image came from the gallery: the path under
                // "key", mode "current_mode_gallery" and an empty "image_url".
                galleryIntent.putExtra( "current_mode", "current_mode_gallery" );
                galleryIntent.putExtra( "image_url", "" );
                this.startActivity( galleryIntent );
            }
        }
    }


    // Resolves a content URI to a file path through its data column; null when the provider gives
    // no cursor, no rows or no data column.
    public static String getPath( final Context context, final Uri uri ) {
        String imgPath = null;
        // Only the DATA column is requested, since it holds the image's file path.
        final String[] projection = { MediaStore.Images.Media.DATA };
        final Cursor cursor = context.getContentResolver().query( uri, projection, null, null, null );
        if ( cursor == null ) {
            return null;
        }
        try {
            // Only the first row is read; an empty cursor leaves imgPath null.
            if ( cursor.moveToFirst() ) {
                final int column_index = cursor
                        .getColumnIndex( MediaStore.Images.Media.DATA );
                // getColumnIndex gives -1 when the column is absent, which also leaves imgPath
                // null.
                if ( column_index >= 0 ) {
                    imgPath = cursor.getString( column_index );
                }
            }
        }
        finally {
            // Closing in finally releases the cursor even if reading it throws.
            cursor.close();
        }
        return imgPath;
    }
}
