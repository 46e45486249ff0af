/*
 * Shows the current user's favourites in two swipeable tabs and loads three lists (products in
 * use, wished products and favourite ingredients) on parallel background threads. Each loader
 * appends into a list owned here and messages the handler, which dismisses the loading dialog and
 * attaches an adapter. Remove and clear actions from the long-press popups report back through the
 * same handler. Every touch passes through the gesture detector in dispatchTouchEvent, so a
 * horizontal fling switches tabs.
 */
package org.solmeto.gui.favorite;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;

import com.umeng.analytics.MobclickAgent;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UTabActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Event;
import org.solmeto.model.Ingredient;
import org.solmeto.model.Product2;

public class FavoriteAct extends UTabActivity {

	TabHost tabHost;
	ListView wishList, usingList, collectedList;
	ArrayList<Product2> usingItems, wishItems;
	ArrayList<Ingredient> collectedItems;

	Navigator navigator = null;
	LoadingDialog loadingDialog = null;

	// tap or swipe tabs
	View.OnTouchListener touchListener;
	SwipeGestureListener gestureListener;
	GestureDetector gestureDetector;
	Animation enterNextAnim, exitNextAnim, enterPrevAnim, exitPrevAnim;

	/**
	 * The handler is created while the activity is constructed, so it is bound to the main
	 * thread's looper, and the background runnables hand their view updates back through it.
	 */
	public Handler handler = new FavoriteHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite_layout);

		tabHost = this.getTabHost();
		addTab("", R.id.collectedList);
		addTab("", R.id.wishList);
		tabHost.setCurrentTab(0);

		// Tab changes keep the swipe listener's index equal to the selected tab. The swipe
		// listener is only created further down, but onTabChanged fires on later changes, after
		// onCreate has finished.
		tabHost.setOnTabChangedListener(new TabChangedListener(this));

		// navigator
		navigator = (Navigator) findViewById(R.id.favoriteNav);

		usingList = (ListView) findViewById(R.id.collectedList);
		usingList.setOnItemClickListener(new UsingItemClickListener(this));
		usingList.setOnItemLongClickListener(new UsingItemLongClickListener(this));

		wishList = (ListView) findViewById(R.id.wishList);
		wishList.setOnItemClickListener(new WishItemClickListener(this));
		wishList.setOnItemLongClickListener(new WishItemLongClickListener(this));

		collectedList = (ListView) findViewById(R.id.myFavoriteList);
		collectedList.setOnItemClickListener(new FavoriteItemClickListener(this));
		collectedList.setOnItemLongClickListener(new FavoriteItemLongClickListener(this));

		// These lists must exist before the loader threads below start, because each runnable
		// appends into its list and the handler later wraps that list in an adapter.
		usingItems = new ArrayList<Product2>();
		wishItems = new ArrayList<Product2>();
		collectedItems = new ArrayList<Ingredient>();

		// Animation
		enterNextAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		exitNextAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
		enterPrevAnim = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
		exitPrevAnim = AnimationUtils.loadAnimation(this, R.anim.push_right_out);

		navigator.getLeftButton().setOnClickListener(new BackClickListener(this));

		// load data
		loadingDialog = LoadingDialog.showLoading(FavoriteAct.this, getResources().getString(R.string.tip_loading_title),
				getResources().getString(R.string.tip_loading_message));

		// The three loads run at the same time and report with distinct codes 0, 1 and 2, so the
		// order in which they finish does not matter.
		new Thread(new UsingLoadRunnable(this)).start();
		new Thread(new WishLoadRunnable(this)).start();
		new Thread(new CollectedLoadRunnable(collectedItems, SolmeToApi.currentUserId, handler)).start();

		// swipe gestures flip the tabs
		gestureListener = new SwipeGestureListener(this);
		gestureDetector = new GestureDetector(gestureListener);
		touchListener = new TouchForwardListener(this);

		if (!SolmeToApi.debugMode) {
			MobclickAgent.onEvent(this, "");
		}

	}

	@Override
	protected void onPause() {

		SolmeToApi.session.addEvent(new Event("SolmeToPage", "end", "favourite"));

		super.onPause();
	}

	@Override
	protected void onResume() {

		SolmeToApi.session.addEvent(new Event("SolmeToPage", "begin", "favourite"));

		super.onResume();
	}

	/**
	 * Notice the outer View (tab host) to call the onTouch function of
	 * gestureDetector, flipping the tabs.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector.onTouchEvent(ev)) {
			// When the detector reports the event as handled, for example an accepted fling, the
			// event is turned into a cancel so the list under the finger does not also treat it as
			// a tap or long press.
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}

		return super.dispatchTouchEvent(ev);
	}

	private void addTab(String labelId, int tabId) {
		TabHost.TabSpec spec = this.tabHost.newTabSpec(labelId);
		spec.setIndicator(createTabIndicator(labelId));
		spec.setContent(tabId);
		this.tabHost.addTab(spec);
	}

	private View createTabIndicator(String label) {
		View indicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, null);
		TextView tv = (TextView) indicator.findViewById(R.id.tabTitle);
		tv.setText(label);
		return indicator;
	}

}
