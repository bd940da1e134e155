/*
 * Ties one image load in ImagePagerActivity's pager to its progress bar. The bar shows while the
 * image loads and hides on completion or failure, and a failure also shows a toast naming the
 * failure type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dalnelia.tamilmeme.ImagePagerActivity;
import dalnelia.tamilmeme.utils.Message;

public class ProgressBarLoadingListener extends SimpleImageLoadingListener {
    final ImagePagerActivity.ImagePagerAdapter adapter;
    final ProgressBar progressBar;

    public ProgressBarLoadingListener(ImagePagerActivity.ImagePagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        String message = null;
        // Each FailReason type listed here maps to a short message for the toast; the default
        // branch assigns none.
        switch (failReason.getType()) {
            case IO_ERROR:
                message = "Input/Output error";
                break;
            case DECODING_ERROR:
                message = "Image can't be decoded";
                break;
            case NETWORK_DENIED:
                message = "Downloads are denied";
                break;
            case OUT_OF_MEMORY:
                message = "Out Of Memory error";
                break;
            case UNKNOWN:
                message = "Unknown error";
                break;
            default:
                break;
        }
        // The toast is shown before the bar is hidden, and both happen on every failure whatever
        // its type.
        Message.Toast(adapter.context, message);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Completion hides the bar just as failure does, so a successful load leaves no spinner
        // over the image.
        progressBar.setVisibility(View.GONE);
    }
}
