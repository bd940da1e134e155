package dalnelia.tamilmeme.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Has the platform's media scanner index one file, so it shows in gallery apps.
 */
public class MediaScannerWrapper {
    private final Context context;
    private final String path;
    private final String mimeType;

    public MediaScannerWrapper(Context context, String path, String mimeType) {
        this.context = context;
        this.path = path;
        this.mimeType = mimeType;
    }

    public void scan() {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{mimeType}, null);
    }
}
