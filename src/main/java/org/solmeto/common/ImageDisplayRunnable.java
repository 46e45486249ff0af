/*
 * Shows a finished download in its ImageView through the loader's fade, as a task posted to the
 * loader's handler. It does nothing if the view was rebound to another URL in the meantime.
 */
package org.solmeto.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.solmeto.R;

class ImageDisplayRunnable implements Runnable {
    Bitmap bitmap;
    ImageRequest request;
    ImageView.ScaleType scaleType;
    int visibility;
    final ImageLoader owner;

    public ImageDisplayRunnable(ImageLoader ownerLoader, Bitmap bitmap, ImageRequest request, ImageView.ScaleType scaleType, int visibility) {
        this.owner = ownerLoader;
        this.bitmap = bitmap;
        this.request = request;
        this.scaleType = scaleType;
        this.visibility = visibility;
    }

    public void run() {
        // Not stale: the view still wants this URL.
        if(!owner.isRequestStale(request)) {
            if(bitmap != null) {
                // The shared loading placeholder is drawn centered rather than with the requested
                // scale type.
                if(bitmap == ImageLoader.loadingBitmap)
                    owner.setImageWithFade(request.imageView, bitmap, 0, ImageView.ScaleType.CENTER, visibility);
                else
                    owner.setImageWithFade(request.imageView, bitmap, 0, scaleType, visibility);
                if(owner.listener != null)
                    owner.listener.run();
            }
            else {
                // A null bitmap, as fetchBitmap returns after running out of memory, falls back to
                // the loading drawable.
                owner.setImageWithFade(request.imageView, null, R.drawable.image_loading, ImageView.ScaleType.CENTER, visibility);
            }
        }
    }
}
