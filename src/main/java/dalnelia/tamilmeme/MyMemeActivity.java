/*
 * Meme editor screen. It shows a background image, puts two caption views over it, lets the user
 * pick a caption color, and saves the composed picture as a JPEG. onCreate binds the views, loads
 * the image chosen by the mode extra and attaches one text watcher to each edit field. saveMeme
 * checks both captions; getFile then renders memeContainer into memeBitmap and picks a timestamped
 * path, and saveFile writes that bitmap. The chosen color lives in textColor and is pushed to both
 * caption views, and the static applyTextColor gives callers outside the class a way in.
 */
package dalnelia.tamilmeme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.BottomTextWatcher;
import unnamed.DismissDialogListener;
import unnamed.MediaScanCompletedListener;
import unnamed.TextColorPickListener;
import unnamed.TopTextWatcher;

import dalnelia.tamilmeme.utils.Globals;
import dalnelia.tamilmeme.utils.OutLineTextView;

public class MyMemeActivity extends AppCompatActivity {
    private String imagePath;
    private String imageUrl;
    private String mode;
    /**
     * Starts as white, but onCreate replaces it with the value Globals.readFontColor returns.
     * showColorPicker opens the picker on this color.
     */
    private int textColor = Color.WHITE;
    /**
     * Only getFile assigns this and only saveFile reads it; it stays null until the first render.
     */
    private Bitmap memeBitmap;
    /**
     * Intent extra key whose value onCreate compares against the gallery and create constants
     * below.
     */
    public static final String CURRENT_MODE_STATUS = "current_mode";
    public static final String CURRENT_MODE_GALLERY = "current_mode_gallery";
    public static final String CURRENT_MODE_CREATE = "current_mode_create";
    public static final String IMAGE_URL = "image_url";
    public static final String IMAGEPATH_KEY = "key";
    /**
     * Appended directly to the external storage root, so both slashes matter: a root of /storage/x
     * gives the folder /storage/x/Tamil Meme/.
     */
    public static final String finishedMeme = "/Tamil Meme/";

    /**
     * Read from the edit fields each time saveMeme runs.
     */
    String topText;
    String bottomText;


    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.imageView)
    ImageView imageView;
    @InjectView(R.id.topView)
    public OutLineTextView topView;
    @InjectView(R.id.topEdit)
    EditText topEdit;
    @InjectView(R.id.bottomEdit)
    EditText bottomEdit;
    @InjectView(R.id.bottomView)
    public OutLineTextView bottomView;
    @InjectView(R.id.memeContainer)
    ViewGroup memeContainer;


    DisplayImageOptions displayOptions;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meme_layout);

        // EXACTLY scaling with ARGB_8888 keeps the loaded image at full color depth.
        // resetViewBeforeLoading clears the old image first, and the new one fades in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        // Must come before setSupportActionBar and before every view access below, because the
        // injected fields are null until it runs.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With no extras at all, no image is loaded and mode stays null.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            imagePath = bundle.getString(IMAGEPATH_KEY);
            imageUrl = bundle.getString(IMAGE_URL);
            mode = bundle.getString(CURRENT_MODE_STATUS);

            // Only these two modes load an image; any other value, or a gallery pick with no file
            // path, leaves the image view empty.
            if (mode.equals(CURRENT_MODE_CREATE)) {
                ImageLoader.getInstance().displayImage(imageUrl, imageView, displayOptions);

            } else if (mode.equals(CURRENT_MODE_GALLERY) && imagePath != null) {
                File imgFile = new File(imagePath);
                ImageLoader.getInstance().displayImage("file://" + imgFile, imageView, displayOptions);

            }
        }
        //Select saved font-color
        applyTextColor(Globals.readFontColor(this));

        // Both captions get size 18 and a shadow of radius 4, offset 2,2, in the primary color.
        topView.setTextSize(18);
        bottomView.setTextSize(18);
        bottomView.setShadowLayer(4, 2, 2, ContextCompat.getColor(this, R.color.primary));
        topView.setShadowLayer(4, 2, 2, ContextCompat.getColor(this, R.color.primary));

        // Each watcher receives this activity as its only argument.
        topEdit.addTextChangedListener(new TopTextWatcher(this));
        bottomEdit.addTextChangedListener(new BottomTextWatcher(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meme_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, which is the up arrow enabled in onCreate, acts as back, and the font color item
        // opens the picker. Any other item is passed to the superclass, and its answer is
        // returned.
        boolean result = true;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();

        } else if (id == R.id.menu_font_color) {
            showColorPicker();

        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void showColorPicker() {


        // The OK listener receives this activity. Because applyTextColor(int) is private, the
        // listener reaches it through the public static applyTextColor.
        ColorPickerDialogBuilder.with(this)
                .setTitle("Select Text Color")
                .initialColor(textColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setPositiveButton("OK", new TextColorPickListener(this))
                .setNegativeButton("Cancel", new DismissDialogListener(this))
                .build()
                .show();

    }


    /**
     * Static bridge to the private applyTextColor for callers outside this class.
     */
    public static void applyTextColor(MyMemeActivity activity, int color) {
        activity.applyTextColor(color);
    }

    /**
     * Storing the color makes the next picker open on it. It is then applied to both captions.
     */
    private void applyTextColor(int color) {
        textColor = color;
        topView.setTextColor(color);
        bottomView.setTextColor(color);
    }


    /**
     * Writes memeBitmap, so getFile must have run first to render it. On success it opens a
     * viewer, asks the media scanner to index the file and closes this screen; when the file can't
     * be written it says so, and on any other exception nothing is shown. Either way the screen
     * stays open.
     */
    public void saveFile(File file) {
        try {
            // The stream is closed even when compressing or flushing fails.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // JPEG at quality 90 out of 100; false when the stream could not take it all.
                if (!memeBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    throw new IOException("JPEG not written");
                }
                fos.flush();
            }

            // This runs only after the stream has been closed, so the viewer opens a complete
            // file.
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/*");
            startActivity(intent);
            Toast.makeText(this, "Saved as " + file.getPath(), Toast.LENGTH_LONG).show();

            // A null MIME type array lets the scanner infer the type from the .jpg extension. The
            // completion listener receives this activity.
            MediaScannerConnection.scanFile(this,
                    new String[]{file.toString()}, null,
                    new MediaScanCompletedListener(this));
            finish();
        } catch (IOException e) {
            Toast.makeText(this, "Could not write " + file.getPath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {

        }
    }

    /**
     * Renders v at its current laid-out size into memeBitmap, makes sure the folder exists, and
     * returns the target path without creating the file. If v has zero width or height,
     * createBitmap throws before any path is built.
     */
    public File getFile(View v, String folderName, String fileName) {
        memeBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(memeBitmap);
        // draw paints v together with all its children into the single bitmap.
        v.draw(c);

        String extStorage = Environment.getExternalStorageDirectory().toString();
        File myPath = new File(extStorage + folderName);
        // Creates any missing folders along the path and leaves an existing folder as it is.
        myPath.mkdirs();
        // The fileName passed in is the yyyy_MM_dd_HH_mm_ss stamp from saveMeme, so the file gets
        // that stamp with .jpg appended.
        return new File(myPath, fileName + ".jpg");
    }

    @OnClick(R.id.saveMeme)
    public void saveMeme() {
        topText = topEdit.getText().toString();
        bottomText = bottomEdit.getText().toString();
        // Top text is checked first, so when both fields are empty only the top message appears.
        // Only the bottom case moves the focus.
        if (TextUtils.isEmpty(topText)) {
            Toast.makeText(MyMemeActivity.this, "Top text can't be left empty", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(bottomText)) {
            bottomEdit.requestFocus();
            Toast.makeText(MyMemeActivity.this, "Bottom text can't be left empty", Toast.LENGTH_SHORT).show();
        } else {
            // Stamps have one-second resolution, so two saves within the same second get the same
            // name, and FileOutputStream then replaces the earlier file.
            SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String timeStamp = dtFormat.format(new Date());
            // getFile has to run before saveFile, because it fills memeBitmap, which saveFile
            // writes.
            saveFile(getFile(memeContainer, finishedMeme, timeStamp));
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font handling to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
