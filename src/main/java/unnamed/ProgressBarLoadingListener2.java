/*
 * Shows and hides a progress bar around a single image load for ImagePagerActivity's pager
 * adapter. On a failed load it first toasts a message describing the cause, then hides the bar.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dalnelia.tamilmeme.ImagePagerActivity;
import dalnelia.tamilmeme.utils.Message;

public class ProgressBarLoadingListener2 extends SimpleImageLoadingListener {
    final ImagePagerActivity.ImagePagerAdapter adapter;
    final ProgressBar progressBar;

    public ProgressBarLoadingListener2(ImagePagerActivity.ImagePagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        String message = null;
        // The message depends on the failure type: DECODING_ERROR, for example, yields "Image
        // can't be decoded", and a type outside the listed cases gets no message.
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

        // The toast uses the adapter's context, so the adapter must hold a usable context by the
        // time a load fails.
        Message.Toast(this.adapter.context, message);
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A finished load hides the bar, the same end state as a failed one.
        this.progressBar.setVisibility(View.GONE);
    }
}
