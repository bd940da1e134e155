/*
 * Keeps boolean flags in one private preferences file and checks for a network connection. Each
 * flag has a getter that reads false until something is saved and a setter that stores it with
 * apply(), which returns before the write reaches disk. The same preferences file is also where
 * Globals keeps the caption colour.
 */
package dalnelia.tamilmeme.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Flags kept in the app's preferences, and the network check.
 */
public class Utils {

    private static final String PREFERENCES = "tamilmeme";
    private static final String CATEGORY_REFRESH = "category_refresh";
    private static final String VIDEO_REFRESH = "video_refresh";
    private static final String GALLERY_REFRESH = "gallery_refresh";
    private static final String STORAGE_PERMISSION = "storage_permission";

    /**
     * Package-visible so that Globals in this package reads and writes the same file.
     */
    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isCategoryRefresh(Context context) {
        return preferences(context).getBoolean(CATEGORY_REFRESH, false);
    }

    public static void categoryRefresh(Context context, boolean refresh) {
        preferences(context).edit().putBoolean(CATEGORY_REFRESH, refresh).apply();
    }

    public static boolean isVideoRefresh(Context context) {
        return preferences(context).getBoolean(VIDEO_REFRESH, false);
    }

    public static void videoRefresh(Context context, boolean refresh) {
        preferences(context).edit().putBoolean(VIDEO_REFRESH, refresh).apply();
    }

    public static boolean isGalleryRefresh(Context context) {
        return preferences(context).getBoolean(GALLERY_REFRESH, false);
    }

    public static void galleryRefresh(Context context, boolean refresh) {
        preferences(context).edit().putBoolean(GALLERY_REFRESH, refresh).apply();
    }

    /**
     * The storage flag is only written here; no method in this class reads it back.
     */
    public static void grantPermissionStorage(Context context, boolean granted) {
        preferences(context).edit().putBoolean(STORAGE_PERMISSION, granted).apply();
    }

    /**
     * True when the platform reports a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // before isConnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
