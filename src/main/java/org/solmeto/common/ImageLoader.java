/*
 * Loads images from URLs into ImageViews using a shared memory cache, a disk cache and a
 * five-thread pool. display records the URL each view now wants, then either shows a cached bitmap
 * at once or shows a loading drawable while an ImageDownloadRunnable fetches in the background.
 * That task posts an ImageDisplayRunnable back through the handler. Both tasks check
 * isRequestStale against the view's latest URL, so a view rebound to a new URL does not get an
 * image fetched for its earlier one. Image changes on a visible view go through a fade out and a
 * fade in.
 */
package org.solmeto.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.solmeto.R;
import org.solmeto.callback.Callback;

public class ImageLoader {
    DiskImageCache diskCache;
    /**
     * Weak keys let a discarded ImageView drop out of the map; values hold the URL each view was
     * last asked to show.
     */
    private Map pendingViews;
    /**
     * Static, so all loader instances share one memory cache.
     */
    static BitmapLruCache memoryCache = new BitmapLruCache();
    ExecutorService executor;
    Handler handler;
    /**
     * Decoded once at class load, so SolmeToApi.appContext must be set before this class is first
     * used. It is also cached under failed URLs and recognised by identity.
     */
    static Bitmap loadingBitmap = BitmapFactory.decodeResource(SolmeToApi.appContext.getResources(), R.drawable.image_loading_bitmap);
    final int loadingResId = R.drawable.image_loading;
    Callback listener;

    public ImageLoader(Context context) {
        pendingViews = Collections.synchronizedMap(new WeakHashMap());
        // The Handler binds to the looper of the thread that constructs the loader, and
        // ImageDisplayRunnable runs there.
        handler = new Handler();
        diskCache = new DiskImageCache(context);
        executor = Executors.newFixedThreadPool(5);
    }

    public void setListener(Callback callback) {
        listener = callback;
    }

    public void display(String url, ImageView imageView) {
        // Clearing first keeps a reused view from showing its previous image while the new one
        // loads.
        imageView.setImageBitmap(null);

        // Recording the URL before any lookup is what lets a later request for the same view mark
        // this one stale.
        pendingViews.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);

        if(bitmap != null) {
            if(bitmap == loadingBitmap) {
                setImageWithFade(imageView, bitmap, 0, ImageView.ScaleType.CENTER, imageView.getVisibility());
            }
            else {
                setImageWithFade(imageView, bitmap, 0, imageView.getScaleType(), imageView.getVisibility());
            }
            if(listener != null)
                listener.run();
        }
        else {
            downloadAsync(url, imageView, imageView.getScaleType(), imageView.getVisibility());
            setImageWithFade(imageView, null, R.drawable.image_loading, ImageView.ScaleType.CENTER, imageView.getVisibility());
        }
    }

    void setImageWithFade(ImageView view, Bitmap bitmap, int resId, ImageView.ScaleType scaleType, int before) {
        // A view that was not visible gets the new image straight away, with no animation; with
        // neither a bitmap nor a resource, it falls through to the fade.
        if(before != View.VISIBLE) {
            view.setScaleType(scaleType);
            if(bitmap != null) {
                view.setImageBitmap(bitmap);
                return;
            }
            if(resId != 0) {
                view.setImageResource(resId);
                return;
            }
        }
        // fade out, then swap the image and fade back in
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0f);
        objectAnimator2.setDuration(250);
        ScaleTypeRestoreListener fadeOutListener = new ScaleTypeRestoreListener(this, view, scaleType);

        objectAnimator2.addListener(fadeOutListener);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1.0f);
        objectAnimator1.setDuration(250);
        BitmapFadeInListener fadeInListener = new BitmapFadeInListener(this, bitmap, view, resId);
        objectAnimator1.addListener(fadeInListener);
        // Fade-out runs first for 250 ms, then fade-in for 250 ms, so the swap happens at the
        // fully transparent midpoint.
        animatorSet.play(objectAnimator1).after(objectAnimator2);
        animatorSet.start();
    }

    private void downloadAsync(String url, ImageView imageView, ImageView.ScaleType scaleType, int before) {
        ImageRequest request = new ImageRequest(this, url, imageView);
        ImageDownloadRunnable runnable = new ImageDownloadRunnable(this, request, scaleType, before);
        executor.submit(runnable);
    }

    public Bitmap fetchBitmap(String url) {
        // The disk file is tried first; only when it does not decode is the URL downloaded into
        // that same file and decoded from there.
        File file = diskCache.getFile(url);
        Bitmap bitmap = decodeFile(file);
        if(bitmap == null) {
            HttpURLConnection conn = null;
            OutputStream os = null;
            try {
                // 下载文件并存在本地
                URL imageUrl = new URL(url);
                conn = (HttpURLConnection)imageUrl.openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                InputStream is = conn.getInputStream();
                os = new FileOutputStream(file);
                AppUtils.copyStream(is, os);
                os.close();
                conn.disconnect();
                bitmap = decodeFile(file);
            } catch(Throwable e) {
                e.printStackTrace();
                // A failed download leaves no partial file behind for a later request to decode.
                try { if(os != null) os.close(); } catch(Exception ignored) {}
                if(conn != null) conn.disconnect();
                file.delete();
                // Running out of memory empties the whole memory cache and returns null; any other
                // failure returns the loading placeholder.
                if(e instanceof OutOfMemoryError) {
                    synchronized (memoryCache) {
                        memoryCache.clear();
                        bitmap = null;
                    }
                }
                else bitmap = ImageLoader.loadingBitmap;
            }
        }
        return bitmap;
    }

    private Bitmap decodeFile(File file) {
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inDither = false;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            // The options ask for a non-dithered, purgeable bitmap and give the decoder a 32 KB
            // scratch buffer.
            opt.inTempStorage = new byte[32 * 1024];
            FileInputStream fis = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, opt);
            fis.close();
            return bitmap;
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
        }
        // Any failure, a missing file included, yields null, which fetchBitmap reads as a cache
        // miss.
        return null;
    }

    // true when the view has meanwhile been bound to another url
    boolean isRequestStale(ImageRequest request) {
        String requestUrl = (String)pendingViews.get(request.imageView);
        // A view with no recorded URL counts as stale too.
        return(requestUrl == null) || (!requestUrl.equals(request.url));
    }
}
