/*
 * Activity that shows product, journal and category recommendations for a skin type, plus a
 * draggable floating button in a separate window. onCreate adds the floating window first, reads
 * the result extras, saves the skin type and answers through AppUtils, wires the lists and
 * navigator, and starts ResultDataLoaderThread. The floating button is shown in onResume, hidden
 * in onPause and its window removed in onDestroy. updateFloatPosition moves that window from the
 * shared touch coordinate fields. dispatchTouchEvent hands touches to the horizontal lists, then
 * the product list, before normal dispatch.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.HorizontalListView;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Product;

public class TestResult extends UActivity {
	Navigator navigator;
	ListView productListView;
	HorizontalListView journalListView, categoryListView;
	ArrayList items;
	Button floatButton;
	private View floatingView;
	WindowManager windowManager = null;
	WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	String skinType = "", answers = "", type;
	boolean floatingShown = false,afterTest = false;
	LoadingDialog loadingDialog = null;
	/**
	 * rawX, rawY, touchStartX and touchStartY are the shared touch coordinates that
	 * updateFloatPosition turns into the floating window's position.
	 */
	float touchStartX,touchStartY, rawX, rawY;
	boolean moved = false, showResultDialog = false;
	String selectedCategory;

	Handler resultHandler = new ResultHandler(this);

	/**
	 * Looks up results with the skin type read from the intent, using the same API call as
	 * TestRecommend.loadProducts.
	 */
	ArrayList[] getResultLists() {
		return SolmeToApi.getProductsAndJournals(skinType);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// floatButton is created by addFloatingWindow in onCreate, which always runs before
		// onResume.
		this.floatButton.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		this.floatButton.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		// the floating button's window, added through the application, outlives the screen unless removed
		this.windowManager.removeView(this.floatingView);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The floating window is added before the content view because it inflates its own
		// separate layout.
		addFloatingWindow();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_recommend_product);

		Intent intent = getIntent();
		String skinType = intent.getStringExtra("skintype");
		this.skinType = skinType;
		this.answers = intent.getStringExtra("answers");
		this.type = intent.getStringExtra("type");
		String afterTest = intent.getStringExtra("afterTest");
		// Only the exact string "1" counts; a missing extra or any other value gives false.
		this.afterTest = (afterTest!=null&&"1".equals(afterTest));
		AppUtils.log("afterTest:"+this.afterTest);
		// The skin type and answers are saved as a pair as soon as the screen opens, before any
		// data loads.
		AppUtils.saveTestResult(new String[] { skinType, this.answers },
				getBaseContext());
		productListView = (ListView) findViewById(R.id.recommendList);
		productListView.setOnItemClickListener(new ResultProductClickListener(this));
		journalListView = (HorizontalListView) findViewById(R.id.journalList);
		journalListView.setOnItemClickListener(new ResultJournalClickListener(this));
		categoryListView = (HorizontalListView) findViewById(R.id.categoryList);
		categoryListView.setOnItemClickListener(new ResultCategoryClickListener(this));
		
		navigator = (Navigator) findViewById(R.id.navigator2);
		items = new ArrayList();

		navigator.getLeftButton().setOnClickListener(new ResultBackListener(this));
		// The right navigator button is hidden on this screen.
		navigator.setRightvisiable(false);

		loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");
		new ResultDataLoaderThread(this).start();

		com.umeng.analytics.MobclickAgent.onEvent(this, "");
	}

	final private void addFloatingWindow() {
		// Uses the application context's window manager for a separate window; the TYPE_PHONE type
		// set below needs the overlay permission on Android.
		this.windowManager = ((WindowManager) getApplicationContext()
			.getSystemService(WINDOW_SERVICE));
		this.floatingView = getLayoutInflater().inflate(R.layout.test_result_hover, null);
		this.floatButton = (Button) this.floatingView.findViewById(R.id.floatButton);

		this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		// FLAG_NOT_FOCUSABLE keeps key input going to the windows behind the floating button.
		this.layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// With TOP|LEFT gravity, x and y are pixel offsets from the top-left corner, so the button
		// starts at (0, 200).
		this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		this.layoutParams.x = 0;
		this.layoutParams.y = 200;
		this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		this.layoutParams.format = PixelFormat.RGBA_8888;

		this.windowManager.addView(this.floatingView, this.layoutParams);

		this.floatButton.setOnTouchListener(new ResultTouchListener(this));

		this.floatButton.setOnClickListener(new ResultRetryListener(this));
	}
	
	final void updateFloatPosition(){
		// Subtracting the press offset keeps the finger on the same spot of the button. For
		// example, rawX=500 and touchStartX=40 put the window's left edge at 460.
		this.layoutParams.x = (int)(this.rawX - this.touchStartX);
		this.layoutParams.y = (int)(this.rawY - this.touchStartY);
		this.windowManager.updateViewLayout(this.floatingView, this.layoutParams);
	}
	

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The hit tests below are strict, so a touch exactly on a list's edge counts as outside
		// it.
		final float x = ev.getX();
		final float y = ev.getY();
		int[] journalAt = new int[2];
		int[] categoryAt = new int[2];
		int[] productAt = new int[2];
		this.journalListView.getLocationOnScreen(journalAt);
		this.categoryListView.getLocationOnScreen(categoryAt);
		this.productListView.getLocationOnScreen(productAt);

		// a horizontal list that is scrolling or under the touch gets the event first
		if ((this.journalListView.isScrolling()) || ((journalAt[0] + this.journalListView.getWidth() > x) && (journalAt[1] + this.journalListView.getHeight() > y) && (journalAt[0] < x) && (journalAt[1] < y))){
				this.journalListView.dispatchTouchEvent(ev);
				ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		else{
			if ((this.categoryListView.isScrolling()) || ((categoryAt[0] + this.categoryListView.getWidth() > x) && (categoryAt[1] + this.categoryListView.getHeight() > y) && (categoryAt[0] < x) && (categoryAt[1] < y))){
					this.categoryListView.dispatchTouchEvent(ev);
					ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			else{
				// The product list gets the real event when it is touched. Normal dispatch then
				// still runs, and it receives the cancelled event when the product list was hit or
				// the original event when it was not.
				if ((productAt[0] + this.productListView.getWidth() > x) && (productAt[1] + this.productListView.getHeight() > y) && (productAt[0] < x) && (productAt[1] < y)){
					this.productListView.dispatchTouchEvent(ev);
					ev.setAction(MotionEvent.ACTION_CANCEL);
				}
				return super.dispatchTouchEvent(ev);					
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Static fields shared by every instance of this activity.
	 */
	public static HashMap<String, ArrayList<Product>> productsByCategory;
	public static ArrayList lessons;
}
