// Stand-in for afinal's image loader (net.tsz.afinal.FinalBitmap): loads an image over HTTP or from a
// file off the main thread and shows it (ImageView: image; other View: background).
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalBitmap {

	private static final ExecutorService loaders = Executors.newFixedThreadPool(3, r -> {
		Thread t = new Thread(r, "FinalBitmap");
		t.setDaemon(true);
		return t;
	});
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	// the url each view waits for: a reused row shows only its latest url
	private static final Map<View, String> pending = new WeakHashMap<View, String>();

	final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private int loadingImage;

	FinalBitmap(Context context) {
		this.context = context;
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context);
	}

	/** The picture shown while an image loads. */
	public FinalBitmap configLoadingImage(int resId) {
		loadingImage = resId;
		return this;
	}

	public void display(View view, String url) {
		if (view == null || url == null || url.length() == 0) return;
		Bitmap cached = cache.get(url);
		synchronized (pending) {
			pending.put(view, url);
		}
		if (cached != null) {
			show(view, cached);
			return;
		}
		if (loadingImage != 0) {
			if (view instanceof ImageView) ((ImageView) view).setImageResource(loadingImage);
			else view.setBackgroundResource(loadingImage);
		}
		// Nothing is cached on disk, and a failed load leaves the loading picture shown; afinal
		// also keeps a disk cache and can show a configured failure picture.
		loaders.execute(() -> {
			Bitmap bitmap = load(url);
			if (bitmap == null) return;
			cache.put(url, bitmap);
			mainHandler.post(() -> {
				synchronized (pending) {
					if (!url.equals(pending.get(view))) return;
				}
				show(view, bitmap);
			});
		});
	}

	private void show(View view, Bitmap bitmap) {
		if (view instanceof ImageView) ((ImageView) view).setImageBitmap(bitmap);
		else view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
	}

	private static Bitmap load(String url) {
		try {
			if (url.startsWith("http://") || url.startsWith("https://")) {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				try (InputStream in = conn.getInputStream()) {
					return BitmapFactory.decodeStream(in);
				} finally {
					conn.disconnect();
				}
			}
			try (InputStream in = new BufferedInputStream(new FileInputStream(url.startsWith("file://") ? url.substring(7) : url))) {
				return BitmapFactory.decodeStream(in);
			}
		} catch (Exception e) {
			return null;
		}
	}
}
