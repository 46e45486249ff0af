package org.solmeto.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageDownloadRunnable implements Runnable {
    ImageRequest request;
    ImageView.ScaleType scaleType;
    int resId;
    final ImageLoader owner;

    ImageDownloadRunnable(ImageLoader ownerLoader, ImageRequest request, ImageView.ScaleType scaleType, int resId) {
        this.owner = ownerLoader;
        this.request = request;
        this.scaleType = scaleType;
        this.resId = resId;
    }

    public void run() {
        try {
            // Checked twice: here to skip fetching for a stale view, and again after fetching so a
            // view rebound meanwhile is not overwritten.
            if(!owner.isRequestCurrent(request)) {
                Bitmap bitmap = owner.fetchBitmap(request.url);
                synchronized(ImageLoader.memoryCache) {
                    // Failures are cached too, as loadingBitmap, so later display() calls show it
                    // without refetching; a null adds nothing to the size.
                    ImageLoader.memoryCache.put(request.url, bitmap);
                }
                if(!owner.isRequestCurrent(request)) {
                    ImageDisplayRunnable runnable = new ImageDisplayRunnable(this.owner, bitmap, request, scaleType, resId);
                    owner.handler.post(runnable);
                }
            }
        } catch(Throwable e) {
            // Any error is logged only, and nothing is shown for this request.
            e.printStackTrace();
        }
    }
}
