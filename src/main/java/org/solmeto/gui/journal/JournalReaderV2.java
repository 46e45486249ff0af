/*
 * A second reader that uses the same journal layout plus a page indicator, a bottom bar with a
 * next button and a popup menu. It reads the "ID" and "isRecommend" extras, and it attaches an
 * end-of-pages listener only for recommended journals. Loading runs in ReaderV2LoadRunnable on a
 * new thread, with results reaching ReaderV2Handler. onPause clears the SolmeToApi pending flag,
 * key and value.
 */
package org.solmeto.gui.journal;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.common.FlipperIndicator;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Event;

public class JournalReaderV2 extends UActivity {
	Navigator navigator = null;
	org.solmeto.common.MyViewFlipper pageFlipper;
	FlipperIndicator pageIndicator;
	HashMap pageBitmaps = new HashMap();
	org.solmeto.model.Journal journal;
	org.solmeto.common.LoadingDialog loadingDialog = null;
	String journalId = null;
	RelativeLayout bottomBar;
	Button nextButton;
	boolean isRecommend = false;
	Handler handler = new ReaderV2Handler(this);
	FinalBitmap bitmapLoader;
	Button popupButton;
	PopupWindow menuPopup;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.journal);
		
		View menuView = LayoutInflater.from(this).inflate(R.layout.article_menu, null);
		// The popup starts non-focusable and is made focusable below. The empty background
		// drawable lets outside touches dismiss it on older Android versions.
		menuPopup = new PopupWindow(menuView,
				ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
		menuPopup.setBackgroundDrawable(new BitmapDrawable());
		menuPopup.setOutsideTouchable(true);
		menuPopup.setFocusable(true);
		nextButton = (Button) findViewById(R.id.journal_next_walk);
		nextButton.setOnClickListener(new ReaderV2ButtonListener(this));
		popupButton = (Button)menuView.findViewById(R.id.article_refresh_menu);
		popupButton.setOnClickListener(new ReaderV2PopupListener(this));
		this.pageIndicator = ((FlipperIndicator) findViewById(R.id.page_indicator));
		this.bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);

		this.journalId = getIntent().getStringExtra("ID");
		this.isRecommend = getIntent().getBooleanExtra("isRecommend", false);
		this.navigator = ((Navigator) findViewById(R.id.common_navigator));
		this.navigator.getLeftButton().setOnClickListener(
				new ReaderV2BackListener(this));
		this.navigator.getRightButton().setOnClickListener(
				new ReaderV2NextListener(this));

		this.pageFlipper = ((org.solmeto.common.MyViewFlipper) findViewById(R.id.journal_page_flipper));
		this.pageFlipper.flipEnabled = true;

		// Only recommended journals react to reaching the last page.
		if (this.isRecommend) {
			this.pageFlipper.setOnEndListener(new ReaderEndListener(this));
		}
		this.pageFlipper.setOnPageChangeListener(new ReaderV2PageListener(this));
		this.pageFlipper.styleName = "base";
		this.loadingDialog = org.solmeto.common.LoadingDialog.showLoading(this,
				getResources().getString(R.string.dialog_header),
				getResources().getString(R.string.dialog_loading_text));
		new Thread(new ReaderV2LoadRunnable(this)).start();
		if (!org.solmeto.common.SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		}
	}

	protected void onPause() {
		org.solmeto.common.SolmeToApi.session.addEvent(new Event("SolmeToPage", "end",
				"journal_read"));
		super.onPause();
		// Runs on every pause, so the pending values are cleared even when the reader is only
		// covered by another screen.
		org.solmeto.common.SolmeToApi.pendingFlag = false;
		org.solmeto.common.SolmeToApi.pendingKey = "";
		org.solmeto.common.SolmeToApi.pendingValue = "";
	}

	protected void onResume() {
		org.solmeto.common.SolmeToApi.session.addEvent(new Event("SolmeToPage",
				"begin", "journal_read"));
		super.onResume();
	}

	/**
	 * Same as the first reader: the flipper sees each touch before normal dispatch.
	 */
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		this.pageFlipper.onTouchEvent(motionEvent);
		return super.dispatchTouchEvent(motionEvent);
	}
}
