/*
 * Hands one saved JPEG to MediaScannerWrapper for scanning, building the file name from a folder
 * path and an index.
 */
package unnamed;

import dalnelia.tamilmeme.ImagePagerActivity;
import dalnelia.tamilmeme.utils.MediaScannerWrapper;

public class MediaScanRunnable implements Runnable {
    final ImagePagerActivity activity;
    final String path;
    final int index;

    public MediaScanRunnable(ImagePagerActivity activity, String path, int index) {
        this.activity = activity;
        this.path = path;
        this.index = index;
    }

    @Override
    public void run() {
        new MediaScannerWrapper(activity, path + "/" + index + ".jpg", "image/*").scan();
    }
}
