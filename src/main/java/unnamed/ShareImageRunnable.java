/*
 * Opens the system chooser when run, to share one image file from external storage through
 * ACTION_SEND.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import dalnelia.tamilmeme.ImagePagerActivity;

public class ShareImageRunnable implements Runnable {
    final ImagePagerActivity activity;

    public ShareImageRunnable(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String root = Environment.getExternalStorageDirectory().toString();
        // The path is fixed, so this shares whatever image already sits at that location; the file
        // must be written before this runs.
        String strPath = root + "/Tamil Meme/Share/share.jpg";
        Uri imageUri = Uri.parse("file://" + strPath);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        Intent shareIntent = Intent.createChooser(share, "Send Image to..");
        activity.startActivity(shareIntent);
    }
}
