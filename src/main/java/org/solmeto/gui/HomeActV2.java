/*
 * Runs the second home screen. onCreate routes a pending notification of type 1, 7, 8 or 9 to its
 * detail screen, then sets up the drawer, DailyView and result list. It then configures and starts
 * the location service and shows a loading dialog while HomeV2LocationRunnable runs.
 * loadHistoryOrRefresh reuses stored brand names under 7 days old or starts HomeV2LoadRunnable.
 * Back handling mirrors HomeAct without the search panel.
 */
package org.solmeto.gui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.chat.service.ChatRecordStore;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.SliderActivity;
import org.solmeto.gui.daily.DailyView;
import org.solmeto.gui.journal.JournalCommentListAct;
import org.solmeto.gui.journal.JournalListAct;
import org.solmeto.gui.journal.JournalReaderV2;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.location.Location;
import org.solmeto.model.Event;
import org.solmeto.R;

public class HomeActV2 extends SliderActivity {

	/**
	 * Static, so it refers to the list of the most recently created HomeActV2.
	 */
	public static ListView listViewV2;
	public static EditText searchEditV2;
	DailyView dailyView;
	String brandInitialsV2;
	com.baidu.location.n locationService;
	ChatRecordStore localStoreV2;

	HomeV2Adapter listAdapterV2 = null;

	ArrayList<String> cachedItemsV2 = new ArrayList<String>();
	ArrayList<String> displayItemsV2 = new ArrayList<String>();

	LoadingDialog loadingDialogV2 = null;
	
	/**
	 * Worker runnables post their results here to be handled on the main thread.
	 */
	Handler uiHandlerV2 = new HomeActV2Handler(this);

	/**
	 * Zero initially, so the first back press always shows the exit toast.
	 */
	private long lastBackPressTimeV2 = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_layout_v2);
		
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
		} 
		// Reset after routing so a later creation does not reopen the notification; type 10 is not
		// routed on this screen.
		SolmeToApi.fromNotification = false;
		localStoreV2 = new ChatRecordStore(this);
		navigator = (Navigator) findViewById(R.id.navigator_home);
		dailyView = (DailyView) findViewById(R.id.daily_view_home);
		listViewV2 = (ListView) findViewById(R.id.home_list_v2);
		listViewV2.setOnItemClickListener(new HomeV2ItemClickListener(this));
		drawerLayout = (DrawerLayout) findViewById(R.id.home_drawer_layout);
		slider = (XSlider) this.findViewById(R.id.nav_slider_home);
		com.umeng.update.c.a(this);
		// configureLocation hands its option object to the service before d() is called on it.
		locationService = ((Location) getApplication()).locationService;
		configureLocation();
		locationService.d();
		showLoadingDialog();
		initSlider();
	}

	/**
	 * Builds a location option object, sets its fields and passes it to locationService; onCreate
	 * calls this before d().
	 */
	private void configureLocation() {
		com.baidu.location.r option = new com.baidu.location.r();
		option.b(true);
		option.a("");
		option.c(false);
		option.a(1);
		option.b(10);
		option.d(true);
		locationService.a(option);
	}

	/**
	 * Keeps the dialog in loadingDialogV2 and starts HomeV2LocationRunnable on a new thread, so
	 * onCreate does not wait for it.
	 */
	void showLoadingDialog() {
		loadingDialogV2 = LoadingDialog.showLoading(this, "正在加载数据", "");
		Thread loadThreadV2 = new Thread(new HomeV2LocationRunnable(this));
		loadThreadV2.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (listViewV2 != null && listViewV2.getVisibility() == View.VISIBLE)
			listViewV2.setVisibility(View.GONE);
		// The avatar is reloaded into DailyView on every resume, using a newly created FinalBitmap
		// each time.
		AppUtils.loadImage(dailyView.imageView, SolmeToApi.userAvatar,FinalBitmap.create(this));
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Follows the same 7-day rule as HomeAct: fresh stored names go into cachedItemsV2, and stale
	 * or missing ones start HomeV2LoadRunnable. There is no loading flag here.
	 */
	final void loadHistoryOrRefresh() {
		if (localStoreV2.getBrandTime() != null) {
			if (daysSince(localStoreV2.getBrandTime()) >= 7) {
				startNetworkLoad();
			} else {
				cachedItemsV2 = localStoreV2.getBrandNames();
			}
		} else {
			startNetworkLoad();
		}
	}
	
	/**
	 * Whole days between the stored yyyyMMdd stamp and today: both parse to midnight and the gap
	 * is long-divided by 86,400,000, so a stamp three days back gives 3.0.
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
	
	private void startNetworkLoad() {
		Thread loadThread = new Thread(new HomeV2LoadRunnable(this));
		loadThread.start();	
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (skipBack) {
			skipBack = false;
			return;
		}
		// An open list is closed first; only otherwise does the two-press exit check run.
		if (listViewV2 != null && listViewV2.getVisibility() == View.VISIBLE) {
			listViewV2.setVisibility(View.GONE);
			return;
		}
		// A press within 2000 ms of the toast uploads a close event, clears appRunning, logs all
		// preferences and ends the process. A later press shows the toast again and restarts the
		// window.
		if (System.currentTimeMillis() - lastBackPressTimeV2 <= 2000) {
			SolmeToApi.session.addEvent(new Event(
					"SolmeToClose",""));
			SolmeToApi.session.upload();
			SolmeToApi.appRunning = false;

			SharedPreferences settings = SolmeToApi.appContext
					.getSharedPreferences("skiblab_setting",
							Activity.MODE_PRIVATE);
			Map<String, ?> keys = settings.getAll();
			for (Map.Entry<String, ?> entry : keys.entrySet()) {
				AppUtils.log("pref:" + entry);
			}

			finish();
			System.exit(0);
		} else {
			AppUtils.showToast(this, "再按一次退出程序");
			lastBackPressTimeV2 = System.currentTimeMillis();
		}
	}
}
