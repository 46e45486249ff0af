/*
 * Runs the home screen. On creation it clears the cache when the installed versionCode differs
 * from the stored one, registers for push, and routes a pending notification to its detail screen.
 * It also wires the search tabs, banner gallery and menu views, and loads the brand index and
 * problem list. Each list comes from ChatRecordStore when it was stored under 7 days ago, and
 * otherwise from a background runnable. Worker threads report back through HomeHandler by message
 * code, and the brand list is built only once its data exists. A second back press within two
 * seconds uploads the session and exits the process.
 */
package org.solmeto.gui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import cn.jpush.android.api.JPushInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.solmeto.chat.service.ChatRecordStore;
import org.solmeto.common.AppUtils;
import org.solmeto.common.FlipperIndicator;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.OneTimeOnePageGallery;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.SliderActivity;
import org.solmeto.gui.discuss.DiscussDetailAct;
import org.solmeto.gui.journal.JournalCommentListAct;
import org.solmeto.gui.journal.JournalListAct;
import org.solmeto.gui.journal.JournalReaderV2;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Event;
import org.solmeto.model.ForumQuestion;
import org.solmeto.R;

public class HomeAct extends SliderActivity {
	
	/**
	 * Static, so other classes can reach the list and search box; each new HomeAct overwrites both
	 * in onCreate.
	 */
	public static ListView homeList;
	public static EditText searchEdit = null;
	
	TextView firstHintText;
	TextView secondHintText;
	TextView cacheSizeText;
	TextView cacheClearHint;
	TextView debugText;
	TextView questionNameText;
	TextView questionText;
	TextView questionCountText;
	OneTimeOnePageGallery bannerGallery;
	HomeKeyReceiver homeKeyReceiver;
	ChatRecordStore localStore;
	
	RelativeLayout searchLayout;
	RelativeLayout introLayout;
	RelativeLayout testLayout;
	LinearLayout hintLayout;
	RadioButton tabRadioOne;
	RadioButton tabRadioTwo;
	RadioButton tabRadioThree;
	FlipperIndicator galleryIndicator;
	
	String brandInitials;
	
	TextView discussHallText;
	TextView journalCateText;
	TextView categoryText;
	
	boolean bannerTouched = false;
	RelativeLayout searchPanelLayout = null;
	String currentPage = "1";
	
	LoadingDialog loadingDialog = null;
	HomeListAdapter homeAdapter = null;
	
	boolean firstRun = true;
	
	SearchPop searchPopTop = null;
	SearchPop searchPopBottom = null;
	
	/**
	 * Set in onCreate and used as the adapter context in showBrandIndex; it refers to the most
	 * recently created home screen.
	 */
	public static Activity currentActivity;
	
	View overlayView = null;

    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and shows the exit
     * toast instead of quitting.
     */
    private long lastBackPressTime = 0;
    
    /**
     * cachedItems receives the stored brand names in loadStoredData; displayItems is the list
     * handed to HomeListAdapter.
     */
    ArrayList<String> cachedItems = new ArrayList<String>();
    ArrayList<String> displayItems = new ArrayList<String>();
    
    /**
     * True while HomeIndexLoadRunnable is fetching the brand index, in which case onCreate skips
     * showBrandIndex.
     */
    boolean brandIndexLoading = false;
    
    boolean testReady = false;
	
	/**
	 * Background runnables post their results here, each tagged with a numeric code.
	 */
	Handler handler = new HomeHandler(this);
    Thread bannerThread = new Thread(new BannerRefreshRunnable(this));
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.umeng.update.c.a(this);
		setContentView(R.layout.home_layout);
		
		if (SolmeToApi.inviteInfo != null) {
			handler.sendEmptyMessage(223);
		}
		
		SharedPreferences app = getSharedPreferences("skiblab_setting",Activity.MODE_PRIVATE);
	    SolmeToApi.appVersion = SolmeToApi.getAppVersion(this);
		
		PackageManager manager = this.getPackageManager();
		PackageInfo info;
		try {
			info = manager.getPackageInfo(this.getPackageName(), 0);
			int version = info.versionCode;
			AppUtils.log(version + "");
			// A missing key reads as -1, so a first launch with no stored version also clears the
			// cache; the new code is then saved so later launches skip the clear.
			int cacheVersion = app.getInt("skiblab_version", -1);
			AppUtils.log(cacheVersion + "");
			if (cacheVersion != version) {
				AppUtils.clearCache(this);
				Editor edit = app.edit();
				edit.putInt("skiblab_version", version);
				edit.commit();
				AppUtils.log("发现新版本，清除了缓存");
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		com.baidu.android.pushservice.e.a(this, true);
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		
		
		// The registration ID is saved under android_push_id in skiblab_setting right after init.
		SolmeToApi.pushId = JPushInterface.getRegistrationID(getBaseContext());
		AppUtils.log("PUSH_ID:" + SolmeToApi.pushId);
		SharedPreferences settings = SolmeToApi.appContext.getSharedPreferences(
				"skiblab_setting", Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("android_push_id", SolmeToApi.pushId);
		editor.commit();
		
	    boolean allowPush = settings.getBoolean("allowPush", true);
	    // HomeSettingRunnable gets the user's allowPush choice, which is true when it was never
	    // set.
	    Thread pushSettingThread = new Thread(new HomeSettingRunnable(this,allowPush));
		pushSettingThread.start();
		
		
		Thread updateThread = new Thread(new HomeUpdateRunnable(this));
		updateThread.start();
		
		// At most one branch runs: the notification type string picks the target screen, and the
		// IDs are read from SolmeToApi statics.
		if (SolmeToApi.fromNotification
				&& SolmeToApi.notificationType.equals("1")) {
			Intent intent = new Intent();
			intent.putExtra("from_notification", true);
			intent.putExtra("ID", SolmeToApi.journalId);
			JournalListAct.addJournalClick(SolmeToApi.journalId);
			intent.setClass(this, JournalReaderV2.class);
			this.startActivity(intent);
		} else if (SolmeToApi.fromNotification
				&& SolmeToApi.notificationType.equals("7")) {
			Intent intent = new Intent(this, ProductDetailAct.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("id", SolmeToApi.productId);
			intent.putExtra("from", "notification");
			this.startActivity(intent);
		} else if (SolmeToApi.fromNotification
				&& SolmeToApi.notificationType.equals("8")) {
			Intent intent = new Intent(this, JournalCommentListAct.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("id", SolmeToApi.journalId);
			intent.putExtra("msgID", SolmeToApi.journalMsgId);
			this.startActivity(intent);
		} else if (SolmeToApi.fromNotification
				&& SolmeToApi.notificationType.equals("9")) {
			// For type 9 the user's own profile opens without extras, while another user's profile
			// gets uID and a from marker.
			if (SolmeToApi.hostId.equals(SolmeToApi.currentUserId)) {
				Intent intent = new Intent(this, PersonalAct.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.startActivity(intent);
			} else {
				Intent intent = new Intent(this, PersonalAct.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("uID", SolmeToApi.hostId);
				intent.putExtra("from", "notification");
				this.startActivity(intent);
			}
		} else if (SolmeToApi.fromNotification
				&& SolmeToApi.notificationType.equals("10")) {
			Intent intent = new Intent(this, DiscussDetailAct.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("id", SolmeToApi.discussId);
			intent.putExtra("from", "notification");
			intent.putExtra("msgID", SolmeToApi.discussMsgId);
			this.startActivity(intent);
		}
		// Cleared after routing so a later creation of the home screen does not open the same
		// notification again.
		SolmeToApi.fromNotification = false;
		
		// localStore must exist before loadStoredData and initCache below, which both read from
		// it.
		localStore = new ChatRecordStore(this);
		currentActivity = this;
		navigator = (Navigator) findViewById(R.id.navigator);
		drawerLayout = (DrawerLayout)this.findViewById(R.id.drawer_layout);
		slider = (XSlider) this.findViewById(R.id.nav_slider);
		searchPanelLayout = (RelativeLayout) findViewById(R.id.search_panel_layout);
		searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
		introLayout = (RelativeLayout) findViewById(R.id.intro_layout);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		homeList = (ListView) findViewById(R.id.home_list);	
		questionNameText = (TextView) findViewById(R.id.title_text_f);
		questionText = (TextView) findViewById(R.id.title_text_g);
		questionCountText = (TextView) findViewById(R.id.title_text_h);
		firstHintText = (TextView)this.findViewById(R.id.first_hint_text);
		secondHintText = (TextView)this.findViewById(R.id.second_hint_text);
		tabRadioOne = (RadioButton)this.findViewById(R.id.tab_search_one);
		tabRadioTwo = (RadioButton)this.findViewById(R.id.tab_search_two);
		tabRadioThree = (RadioButton)this.findViewById(R.id.tab_search_three);
		tabRadioOne.setOnClickListener(new HomeSearchProductClick(this));
		tabRadioTwo.setOnClickListener(new HomeSearchIngredientClick(this));
		tabRadioThree.setOnClickListener(new HomeSearchBrandClick(this));
		firstHintText.setOnClickListener(new HomeMenuClickListener(this));
		secondHintText.setOnClickListener(new HomeMenuClickListenerV2(this));
		
		cacheSizeText = (TextView)this.findViewById(R.id.cache_size_text);
		cacheClearHint = (TextView)this.findViewById(R.id.cache_clear_hint);
		debugText = (TextView)this.findViewById(R.id.debug_text);
		if (!SolmeToApi.debugMode) {
			debugText.setVisibility(View.GONE);
		}

		discussHallText = (TextView)findViewById(R.id.menu_text_x);
		journalCateText = (TextView)findViewById(R.id.menu_text_y);
		testLayout = (RelativeLayout) findViewById(R.id.menu_layout);
		categoryText = (TextView) findViewById(R.id.version_text);
		hintLayout = (LinearLayout) findViewById(R.id.hint_layout);
		searchPopTop = (SearchPop)this.findViewById(R.id.search_pop_one);
		searchPopBottom = (SearchPop)this.findViewById(R.id.search_pop_two);
		
		bannerGallery = (OneTimeOnePageGallery) this.findViewById(R.id.verticalScroll);
	    galleryIndicator = (FlipperIndicator) this.findViewById(R.id.indicatorView);
	    
	    bannerGallery.setOnTouchListener(new HomeTouchListener(this));
	    bannerGallery.setOnItemClickListener(new HomeItemClickListener(this));
	    bannerGallery.setOnItemSelectedListener(new HomeItemSelectedListener(this));
	    
		searchPopTop.home = this;
	    searchPopBottom.home = this;
	    // Both pops get a back-reference to this activity; only the bottom one is set to position
	    // 1.
	    searchPopBottom.position = 1;
	    
	    // Order matters: loadStoredData sets brandIndexLoading, which the check just below reads
	    // to decide whether to build the list now.
	    loadStoredData();
	    
	    initCache();
	   
	    if (!brandIndexLoading) {
	    	showBrandIndex();
	    }
	    searchEdit.setOnTouchListener(new HomeTouchSelectionListener(this));
	    searchEdit.setOnKeyListener(new HomeSearchKeyListener(this));
	    testLayout.setOnClickListener(new HomeTestClickListener(this));
	    discussHallText.setOnClickListener(new DiscussHallClickListener(this));
	    journalCateText.setOnClickListener(new JournalCateClickListener(this));
	    
		updateCacheInfo();
		
		if (!SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		} 
		
		// Registered once per instance; onDestroy unregisters the same receiver.
		if (this.homeKeyReceiver == null) {
			this.homeKeyReceiver = new HomeKeyReceiver();
			AppUtils.log("created a new HomeKeyEventBroadCastReceiver");
			try {
				IntentFilter intentHome = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		        this.registerReceiver(this.homeKeyReceiver, intentHome);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		initSlider();
	}

	/**
	 * Resets pendingAction to an empty list. If the stored problems are under 7 days old, it feeds
	 * each JSON string to SolmeToApi.loadExample, skipping invalid ones, and posts code 123.
	 * Otherwise, or when there is no stamp, it starts HomeResetRunnable. Example: a stamp 6 days
	 * back gives 6.0 and uses the store, and 7 days back reloads.
	 */
	private void initCache() {
		SolmeToApi.pendingAction = new ArrayList<>();
		if (localStore.getProblemTime() != null) {
			// cached problems older than 7 days are reloaded
			if (daysSince(localStore.getProblemTime()) >= 7) {
				AppUtils.log("");
				this.startDataLoad();
			} else {
				ArrayList<String> names = new ArrayList<String>();
				names.addAll(localStore.getProblems());
				for (int i = 0; i < names.size(); i++) {
					try {
						JSONObject current = new JSONObject(names.get(i));
						SolmeToApi.loadExample(current);
						AppUtils.log("");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				handler.sendEmptyMessage(123);
			}
		} else 			
		{
			AppUtils.log("");
			this.startDataLoad();
		}
	}
	
	private void startDataLoad() {
		Thread prob = new Thread(new HomeResetRunnable(this));
		prob.start();
	}
	
	/**
	 * Calls getUserDiscussions for page 1, size 1 on the calling thread, then posts code 999
	 * carrying the first ForumQuestion. The obj is null when the call returns null or an empty
	 * list.
	 */
	void sendLatestItemMessage() {
		HashMap<String,String> param = new HashMap<String,String>();
		param.put("page", "1");
		param.put("size", "1");
		ArrayList<ForumQuestion> items = SolmeToApi.getUserDiscussions(param);
		ForumQuestion top = null;
		if (items != null && items.size() > 0) {
			top = items.get(0);
		}
		Message latest = new Message();
		latest.obj = top;
		latest.what = 999;
		handler.sendMessage(latest);
	}
	
	/**
	 * Uses the stored brand names when their stamp is under 7 days old. Otherwise it sets
	 * brandIndexLoading and starts HomeIndexLoadRunnable, leaving cachedItems as its empty initial
	 * list.
	 */
	private void loadStoredData() {
		if (localStore.getBrandTime() != null) {
			if (daysSince(localStore.getBrandTime()) >= 7) {
				brandIndexLoading = true;
				startRefreshThread();
			} else {
				cachedItems = localStore.getBrandNames();
			}
		} else {
			brandIndexLoading = true;
			startRefreshThread();
		}
	}
	
	/**
	 * Both the stored yyyyMMdd stamp and today's date, formatted the same way, parse to midnight.
	 * The millisecond gap is long-divided by 86,400,000, giving whole days as a double: a stamp
	 * two days back yields 2.0, and the same day yields 0.0.
	 */
	private double daysSince(String time) {
		Date current = null;
		String todayStr = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd"); 
        try { 
               current = sdf.parse(time); 
        } catch (Exception e) { 
               e.printStackTrace(); 
        }
        Date today = null;
        try {
			today = sdf.parse(todayStr);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		GregorianCalendar gc1 = new GregorianCalendar();
		GregorianCalendar gc2 = new GregorianCalendar();
		gc1.setTime(current);
		gc2.setTime(today);
		return ((gc2.getTimeInMillis()-gc1.getTimeInMillis())/(1000*60*60*24));
	}
	
	/** The brand list and the search box's filter, once the brand index is here (stored, or msg 1111). */
	void showBrandIndex() {
	    homeAdapter = new HomeListAdapter(HomeAct.currentActivity, displayItems);
	    homeList.setAdapter(homeAdapter);
	    searchEdit.addTextChangedListener(new HomeSearchTextWatcher(this));
	}
	
	private void startRefreshThread() {
    	Thread loadThread = new Thread(new HomeIndexLoadRunnable(this));
    	loadThread.start();
    }
	
	/**
	 * Only element 0 of getCacheInfo is checked: null or empty shows the clear hint, and anything
	 * else hides it. The size text becomes empty either way.
	 */
	void updateCacheInfo() {
		String[] cacheContent = AppUtils.getCacheInfo(this);
	    
	    if (cacheContent[0] == null || cacheContent[0].isEmpty()) {
	    	 cacheSizeText.setText("");
	    	 cacheClearHint.setVisibility(View.VISIBLE);
	    } else {
	    	 cacheSizeText.setText("");
	    	 cacheClearHint.setVisibility(View.GONE);
	    }
	}
	
@Override
	
	protected void onPause() {
		// interrupt only signals the banner runnable; it stops only if it reacts to the interrupt.
		if (this.bannerThread.isAlive())
			this.bannerThread.interrupt();
		super.onPause();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only result code 1 is handled, and its data string extra goes to AppUtils.handleResult.
		if (1 == resultCode) {
            Bundle extras = data.getExtras();
            String scanResult = extras.getString("data");
            AppUtils.handleResult(this,scanResult);
        }
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Both fetches run again on every resume, each on a new thread, and the brand list is
		// hidden.
		Thread userThread = new Thread(new HomeInitRunnable(this));
		userThread.start();
		Thread noticeThread = new Thread(new HomeDataFetchRunnable(this));
		noticeThread.start();
		if (homeList.getVisibility() == View.VISIBLE)
			homeList.setVisibility(View.GONE);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Wrapped like the registration in onCreate, because unregistering a receiver that was
		// never registered throws.
		try {
			this.unregisterReceiver(this.homeKeyReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	@Override
    protected void onRestart() {
	    // On returning from another screen, reloads the drawer avatar, clears the pending search,
	    // refreshes cache info and collapses the search panel.
	    AppUtils.loadImage(slider.avatar, SolmeToApi.userAvatar,slider.imageLoader);
        SolmeToApi.pendingSearch = "";
        this.updateCacheInfo();
        hideSearchPanel();
        super.onRestart();
    }

	/**
	 * Returns true only when the first hint is visible. In that case the two hints and hint layout
	 * fade out, and introLayout slides from searchPopBottomHeight to 0 over 500 ms. Visibility
	 * itself is not changed here.
	 */
	public boolean hideSearchPanel() {
		boolean changed = false;
		if (firstHintText.getVisibility() == View.VISIBLE) {
			AnimatorSet set = new AnimatorSet();
			ObjectAnimator fadeOut = ObjectAnimator.ofFloat(firstHintText, "alpha", new float[]{1.0f, 0.0f});
			fadeOut.addListener(new HomeAnimatorListener(this));
			set.playTogether(fadeOut,
			   ObjectAnimator.ofFloat(secondHintText, "alpha", new float[]{1.0f, 0.0f}),
			   ObjectAnimator.ofFloat(hintLayout, "alpha", new float[]{1.0f, 0.0f}),
			   ObjectAnimator.ofFloat(introLayout, "translationY", new float[]{SearchPop.searchPopBottomHeight, 0.0f}));
			set.setDuration(500L);
			set.setInterpolator(new DecelerateInterpolator());
			set.start();
			changed = true;
		}
		return changed;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// skipBack swallows exactly one back press and is reset here.
		if (skipBack) {
			skipBack = false;
			return;
		}
		// Each back press undoes one layer: the brand list first, then the search panel, and only
		// then the exit check.
		if (homeList.getVisibility() == View.VISIBLE) {
			homeList.setVisibility(View.GONE);
			return;
		}
		boolean changed = false;
		changed = hideSearchPanel();
		if (!changed) {
    		// Exit needs two presses within 2000 ms. A press 1500 ms after the toast exits, while
    		// one 2500 ms later shows the toast again and restarts the window.
    		if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
    			// Before quitting, a close event is queued and uploaded, appRunning is cleared and
    			// every preference is logged. System.exit then ends the whole process, not just
    			// this activity.
    			SolmeToApi.session.addEvent(new Event
    					("SolmeToClose",""));
    			SolmeToApi.session.upload();
    			SolmeToApi.appRunning = false;
    			
    			SharedPreferences settings = SolmeToApi.appContext.getSharedPreferences(
    					"skiblab_setting", Activity.MODE_PRIVATE);
    			Map<String, ?> keys = settings.getAll();
    			for(Map.Entry<String, ?> entry : keys.entrySet()){
    				AppUtils.log("pref:" + entry);
    			}
    			
    			finish();
        		System.exit(0);
    		} else {
    			AppUtils.showToast(this, "再按一次退出程序");
    			lastBackPressTime = System.currentTimeMillis();
    		}
    	}
	}
}
