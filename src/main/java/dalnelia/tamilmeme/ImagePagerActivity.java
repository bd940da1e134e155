package dalnelia.tamilmeme;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.DialogDismissClick;
import unnamed.MediaScanRunnable;
import unnamed.ProgressBarLoadingListener;
import unnamed.RetryStoragePermissionClick;
import unnamed.ShareImageRunnable;
import unnamed.WriteStoragePermissionClick;

import dalnelia.tamilmeme.utils.Message;

/**
 * Pages through the pictures given in the "images" extra, starting at "position". Pictures from
 * MYMEMES are file paths, the others URLs. The shown picture can be shared or saved.
 */
public class ImagePagerActivity extends AppCompatActivity {
    String[] images;
    String from;
    ViewPager pager;
    DisplayImageOptions options;
    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Regular.ttf");

        Bundle bundle = getIntent().getExtras();
        images = bundle.getStringArray("images");
        from = bundle.getString("from");

        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_stub)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(this));
        pager.setCurrentItem(bundle.getInt("position", 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pager_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.menu_share) {
            File folder = new File(Environment.getExternalStorageDirectory() + "/Tamil Meme/Share");
            if (writeShownImage(new File(folder, "share.jpg"))) {
                new ShareImageRunnable(this).run();
            }
        } else if (id == R.id.menu_save) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                askPermission(getResources().getString(R.string.open_settings),
                        new WriteStoragePermissionClick(this));
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void askPermission(String content, MaterialDialog.SingleButtonCallback allow) {
        new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.permission_error))
                .content(content)
                .positiveText(getResources().getString(R.string.open))
                .negativeText("Cancel")
                .typeface(typeface, typeface)
                .titleColor(ContextCompat.getColor(this, R.color.colorAccent))
                .onPositive(allow)
                .onNegative(new DialogDismissClick(this))
                .build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void permissionGranted() {
        saveImage();
    }

    @PermissionFail(requestCode = 100)
    public void permissionRefused() {
        askPermission("Without storage access the picture can't be saved. Ask again?",
                new RetryStoragePermissionClick(this));
    }

    @PermissionSuccess(requestCode = 200)
    public void permissionGrantedOnRetry() {
        saveImage();
    }

    /**
     * Saves the shown picture as "index.jpg" in the Tamil Meme folder, then has it media-scanned.
     */
    private void saveImage() {
        String path = Environment.getExternalStorageDirectory() + "/Tamil Meme";
        int index = pager.getCurrentItem();
        if (writeShownImage(new File(path, index + ".jpg"))) {
            Message.Toast(this, "Saved as " + path + "/" + index + ".jpg");
            new MediaScanRunnable(this, path, index).run();
        }
    }

    /**
     * Writes the picture on the current page as a JPEG; false when it has not loaded or the file
     * can't be written.
     */
    private boolean writeShownImage(File file) {
        View page = pager.findViewWithTag(pager.getCurrentItem());
        ImageView imageView = page == null ? null : (ImageView) page.findViewById(R.id.image);
        if (imageView == null || !(imageView.getDrawable() instanceof BitmapDrawable)) {
            Message.Toast(this, "The picture has not loaded yet");
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("JPEG not written");
            }
            return true;
        } catch (IOException e) {
            Message.Toast(this, "Could not write " + file.getPath());
            return false;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * One page a picture, each shown through the image loader with a spinner while it loads.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public Context context;
        private final LayoutInflater inflater;

        ImagePagerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = inflater.inflate(R.layout.item_pager_image, container, false);
            ImageView imageView = (ImageView) page.findViewById(R.id.image);
            ProgressBar spinner = (ProgressBar) page.findViewById(R.id.loading);
            String uri = "MYMEMES".equals(from) ? "file://" + images[position] : images[position];
            ImageLoader.getInstance().displayImage(uri, imageView, options,
                    new ProgressBarLoadingListener(this, spinner));
            page.setTag(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
