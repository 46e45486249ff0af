/*
 * Shows a journal as flippable pages. onCreate reads the "ID" extra, sets up the disk cache,
 * navigator and page flipper, and shows a loading dialog. It then runs loadTask on a new thread,
 * with results reaching ReaderHandler. loadBitmap serves images from a disk cache file and
 * downloads into that file on a miss. Touch events go to the flipper before normal dispatch.
 */
package org.solmeto.gui.journal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Event;
import org.solmeto.model.Journal;

public class JournalReader extends UActivity {
	Navigator navigator = null;
	org.solmeto.common.MyViewFlipper pageFlipper;
	ImageView coverImage = null;
	org.solmeto.common.MyViewFlipper imageFlipper = null;
	AbsoluteLayout pageContainer = null;
	String journalId = null;
	String journalType = null;
	Button actionButton = null;
	HashMap pageBitmaps = new HashMap();
	Journal journal;
	org.solmeto.common.LoadingDialog loadingDialog = null;
	Handler handler = new ReaderHandler(this);

	private org.solmeto.common.DiskImageCache fileCache;

	org.solmeto.common.BitmapLruCache memoryCache = new org.solmeto.common.BitmapLruCache();

	/**
	 * Blocking network call, so it must run off the main thread. It decodes the cache file for the
	 * url. On a miss it downloads with 30-second connect and read timeouts, following redirects,
	 * writes the file and decodes it again. It returns null on any failure.
	 */
	Bitmap loadBitmap(String url) {
		File file = this.fileCache.getFile(url);
		Bitmap bitmap = decodeBitmap(file);
		if (bitmap == null)
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(
						url).openConnection();
				connection.setConnectTimeout(30000);
				connection.setReadTimeout(30000);
				connection.setInstanceFollowRedirects(true);
				InputStream input = connection
						.getInputStream();
				OutputStream output = new FileOutputStream(file);
				org.solmeto.common.AppUtils.copyStream(input,
						output);
				output.close();
				connection.disconnect();
				return decodeBitmap(file);
			} catch (Throwable e) {
				e.printStackTrace();
				if ((e instanceof OutOfMemoryError))
					this.memoryCache.clear();
				bitmap = null;
			}
		return bitmap;
	}

	/**
	 * Returns null when the file is missing or cannot be decoded; loadBitmap treats that null as a
	 * cache miss.
	 */
	private Bitmap decodeBitmap(File file) {
		Bitmap bitmap = null;
		try (FileInputStream input = new FileInputStream(file)) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = false;
			// Purgeable and input-shareable let older Android reclaim the pixel memory; newer
			// versions ignore these flags. The 32 KB temp storage is the decode buffer.
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inTempStorage = new byte[32768];
			bitmap = BitmapFactory.decodeFileDescriptor(
					input.getFD(), null,
					options);
			return bitmap;
		} catch (FileNotFoundException e) {

		} catch (Exception e) {
		}
		return bitmap;
	}

	/**
	 * Built at field initialisation but started only in onCreate, after fileCache exists, since
	 * loadBitmap needs it.
	 */
	Runnable loadTask = new ReaderLoadRunnable(this);

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.journal);

		this.journalId = getIntent().getStringExtra("ID");

		// Must come before the load thread starts below, because loadBitmap reads fileCache.
		this.fileCache = new org.solmeto.common.DiskImageCache(
				getBaseContext());

		this.navigator = ((Navigator) findViewById(R.id.common_navigator));
		this.navigator.getLeftButton().setOnClickListener(
				new ReaderBackListener(this));
		this.navigator.setRightvisiable(false);

		this.pageFlipper = ((org.solmeto.common.MyViewFlipper) findViewById(R.id.journal_page_flipper));
		this.pageFlipper.flipEnabled = true;
		this.pageFlipper.setOnPageChangeListener(new ReaderPageListener(this));
		this.pageFlipper.styleName = "base";
		this.loadingDialog = LoadingDialog.showLoading(this,
				getResources().getString(R.string.dialog_header),
				getResources().getString(R.string.dialog_loading_text));
		new Thread(this.loadTask).start();
		if (!SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		}
	}

	protected void onPause() {
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "end",
				"journal_read"));
		super.onPause();
	}

	protected void onResume() {
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "begin",
				"journal_read"));
		super.onResume();
	}

	/**
	 * Every touch reaches the flipper first, so swipes turn pages even over child views that
	 * consume them; normal dispatch then follows.
	 */
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		this.pageFlipper.onTouchEvent(motionEvent);
		return super.dispatchTouchEvent(motionEvent);
	}
}
