package org.solmeto.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.solmeto.R;

/**
 * Runs on the handler's thread after a download and shows the result only if the view still wants
 * this URL.
 */
class ImageDisplayRunnable implements Runnable {
    Bitmap bitmap;
    ImageRequest request;
    ImageView.ScaleType scaleType;
    /**
     * Holds the view's visibility from display(), passed on as before.
     */
    int resId;
    final ImageLoader owner;

    public ImageDisplayRunnable(ImageLoader ownerLoader, Bitmap bitmap, ImageRequest request, ImageView.ScaleType scaleType, int resId) {
        this.owner = ownerLoader;
        this.bitmap = bitmap;
        this.request = request;
        this.scaleType = scaleType;
        this.resId = resId;
    }

    public void run() {
        // isRequestCurrent is true when superseded, so the negation means still current.
        if(!owner.isRequestCurrent(request)) {
            if(bitmap != null) {
                if(bitmap == ImageLoader.loadingBitmap)
                    owner.setImageWithFade(request.imageView, bitmap, 0, ImageView.ScaleType.CENTER, resId);
                else
                    owner.setImageWithFade(request.imageView, bitmap, 0, scaleType, resId);
                if(owner.listener != null)
                    owner.listener.run();
            }
            else {
                // A null bitmap, left after out of memory, shows the placeholder resource centred.
                owner.setImageWithFade(request.imageView, null, R.drawable.image_loading, ImageView.ScaleType.CENTER, resId);
            }
        }
    }
}
