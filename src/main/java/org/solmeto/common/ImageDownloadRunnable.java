/*
 * Background task that loads one request's bitmap from disk or the network and stores it in the
 * shared memory cache. It then posts an ImageDisplayRunnable to the loader's handler for display.
 */
package org.solmeto.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageDownloadRunnable implements Runnable {
    ImageRequest request;
    ImageView.ScaleType scaleType;
    int visibility;
    final ImageLoader owner;

    ImageDownloadRunnable(ImageLoader ownerLoader, ImageRequest request, ImageView.ScaleType scaleType, int visibility) {
        this.owner = ownerLoader;
        this.request = request;
        this.scaleType = scaleType;
        this.visibility = visibility;
    }

    public void run() {
        try {
            // Checking staleness before the fetch skips the work for views already rebound;
            // checking again after it avoids posting an image the view no longer wants.
            if(!owner.isRequestStale(request)) {
                Bitmap bitmap = owner.fetchBitmap(request.url);
                synchronized(ImageLoader.memoryCache) {
                    ImageLoader.memoryCache.put(request.url, bitmap);
                }
                if(!owner.isRequestStale(request)) {
                    ImageDisplayRunnable runnable = new ImageDisplayRunnable(this.owner, bitmap, request, scaleType, visibility);
                    owner.handler.post(runnable);
                }
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }
}
