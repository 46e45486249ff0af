/*
 * Topic hall screen built on UTabActivity, with two tabs and a grid. It has a pull-to-refresh list
 * of Product2 rows shown through DiscussHallAdapter, and a header view for a featured topic.
 * onCreate shows one loading dialog and starts three loaders at once on separate threads:
 * DiscussHallPageLoader, DiscussHallTopicsLoader and DiscussHallFirstPageTask. Results come back
 * as messages to the handler field; DiscussHallPageLoader tags its messages with what 0 and
 * DiscussHallTopicsLoader with what 1. The page loader reads page, pageSize and items from this
 * activity.
 */
package org.solmeto.gui.discuss;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.HeaderGridView;
import org.solmeto.common.ImageTextButton;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.MessLayout;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UTabActivity;
import org.solmeto.gui.Navigator;

/**
 * 话题大厅
 * 
 */
public class DiscussHall extends UTabActivity {
	Navigator navigator;

	ImageTextButton newPostButton;

	HeaderGridView gridView;

	PullToRefreshListView listView;

	/**
	 * Backing list of the adapter; DiscussHallPageLoader treats an empty list as a fresh load.
	 */
	ArrayList items;

	// 头部
	RelativeLayout headerView;

	ImageView headerImage;
	TextView titleView;
	TextView questionTitleView;
	TextView questionContentView;
	TextView countView;
	TextView authorView;
	TextView summaryView;
	MessLayout contentLayout;
	DiscussHallAdapter adapter;
	TabHost tabHost;
	/**
	 * Epoch seconds captured when page 1 is requested; later pages keep the same value.
	 */
	long lastTime = 0;
	/**
	 * Public page counter read by DiscussHallPageLoader when it builds its request parameters.
	 */
	public int page = 1;
	int pageSize = 10;
	boolean noMore = false;
	String from = null;
	LoadingDialog loadingDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discuss_hall);

		// 标题
		navigator = (Navigator) findViewById(R.id.navigator);

		newPostButton = (ImageTextButton) findViewById(R.id.discuss_hall_newPostButton);
		newPostButton.setOnClickListener(new DiscussHallAskListener(this));

		gridView = (HeaderGridView) findViewById(R.id.discuss_hall_grid);
		listView = (PullToRefreshListView) findViewById(R.id.discuss_hall_list);

		LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = (RelativeLayout) inflator.inflate(
				R.layout.item_hall_topic, null);
		headerView.setOnClickListener(new DiscussHallNewListener(this));

		headerImage = (ImageView) headerView
				.findViewById(R.id.hallTopic_avatar);
		titleView = (TextView) headerView.findViewById(R.id.hallTopic_title);
		questionTitleView = (TextView) headerView.findViewById(R.id.hallTopic_date);
		questionContentView = (TextView) headerView.findViewById(R.id.hallTopic_brand);
		authorView = (TextView) headerView.findViewById(R.id.hallTopic_author);
		summaryView = (TextView) headerView.findViewById(R.id.hallTopic_summary);
		contentLayout = (MessLayout) headerView
				.findViewById(R.id.hallTopic_content);
		countView = (TextView) headerView.findViewById(R.id.hallTopic_count);

		tabHost = getTabHost();

		this.addTab("", R.id.discuss_hall_tab1,
				R.layout.item_gridview, R.id.gridview);

		this.addTab("", R.id.discuss_hall_tab2,
				R.layout.item_gridview, R.id.gridview);

		from = getIntent().getStringExtra("from");

		navigator.getLeftButton().setOnClickListener(
				new DiscussHallBackListener(this));

		if (!SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		}

		items = new ArrayList();
		adapter = new DiscussHallAdapter(this, this, items);
		ListView view = listView.getRefreshableView();
		view.setAdapter(adapter);

		View emptyView = inflator.inflate(R.layout.item_list_empty, null);
		TextView emptyText = (TextView) emptyView.findViewById(R.id.emptyText);
		emptyText.setText("暂无评论\n快来第一个评论吧~");
		listView.setEmptyView(emptyView);

		// 刷新事件
		listView.setOnPullEventListener(new DiscussHallPullListener(this));
		listView.setOnRefreshListener(new DiscussHallRefreshListener(this));
		listView.setOnItemClickListener(new DiscussHallItemListener(this));

		// loadingDialog still holds its initial null here, so onCreate always shows a dialog
		// before the loaders start.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");
		}

		// The three loaders run in parallel, so their results can reach the handler in any order.
		loadPage();
		loadHallTopics();
		loadHotTopics();

	}

	void loadHallTopics() {
		Thread thr = new Thread(new DiscussHallTopicsLoader(this));
		thr.start();
	}

	void loadPage() {
		if (page == 1) {
			lastTime = System.currentTimeMillis();
			// Milliseconds divided by 1000 as a long, so 12,345 ms becomes 12 seconds.
			lastTime = lastTime / 1000;
		}
		Thread thr = new Thread(new DiscussHallPageLoader(this));
		thr.start();
	}

	/**
	 * Starts DiscussHallListTask on its own thread; onCreate does not call this.
	 */
	void loadNewComments() {
		Thread thr = new Thread(new DiscussHallListTask(this));
		thr.start();
	}

	void loadHotTopics() {
		Thread thr = new Thread(new DiscussHallFirstPageTask(this));
		thr.start();
	}

	/**
	 * Created with the activity instance, before onCreate, so it exists when the loader threads
	 * post.
	 */
	Handler handler = new DiscussHallHandler(this);

	
}
