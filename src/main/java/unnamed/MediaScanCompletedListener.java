/*
 * Completion callback for a media scan started from MyMemeActivity; it receives the scanned path
 * and content URI and takes no action on them.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import dalnelia.tamilmeme.MyMemeActivity;

public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final MyMemeActivity activity;

    public MediaScanCompletedListener(MyMemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
    }
}
