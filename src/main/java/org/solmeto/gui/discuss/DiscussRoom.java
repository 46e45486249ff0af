/*
 * Shows the posts of one discussion room, named by the "id" extra, in a pull-to-refresh list. The
 * list is backed by a FeedAdapter and has an empty view and a new-post button. Pages load on new
 * threads through DiscussRoomPageLoadTask, which gets the room id, while page and lastTime here
 * track paging. Results return through the handler field. A result whose request and result codes
 * are both 100 clears the list and reloads from page 1.
 */
package org.solmeto.gui.discuss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.FeedAdapter;
import org.solmeto.common.ImageTextButton;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

public class DiscussRoom extends UActivity {
	Navigator navigator;
	PullToRefreshListView listView;
	ArrayList items;
	String roomId;
	FeedAdapter adapter;
	ImageTextButton newPostButton;
	long lastTime = 0;
	int page = 1;
	int pageSize = 10;
	boolean noMore = false;
	LoadingDialog loadingDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discuss_room);

		navigator = (Navigator) findViewById(R.id.discuss_room_navigator);
		roomId = getIntent().getStringExtra("id");
		listView = (PullToRefreshListView) findViewById(R.id.discuss_room_listView);

		navigator.getLeftButton().setOnClickListener(
				new DiscussRoomBackClickListener(this));
		LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		newPostButton = (ImageTextButton) findViewById(R.id.discuss_room_newPostButton);
		newPostButton.setOnClickListener(new DiscussRoomAskClickListener(this));

		items = new ArrayList();
		adapter = new FeedAdapter(this, items);
		ListView view = listView.getRefreshableView();
		view.setAdapter(adapter);

		View emptyView = inflator.inflate(R.layout.item_list_empty, null);
		TextView emptyText = (TextView) emptyView.findViewById(R.id.emptyText);
		emptyText.setText("暂无提问\n快来第一个提问吧~");
		listView.setEmptyView(emptyView);

		// 刷新事件
		listView.setOnPullEventListener(new DiscussRoomPullEventListener(this));
		listView.setOnRefreshListener(new DiscussRoomRefreshListener(this));

		listView.setOnItemClickListener(new DiscussRoomItemClickListener(this));

		// loadingDialog is still null in onCreate, so the dialog is always shown here.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");
		}

		loadPage(roomId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == 100) {
			// The id is read from the activity's intent again, not from the returned data.
			roomId = getIntent().getStringExtra("id");
			page = 1;
			items.clear();
			loadPage(roomId);
		}
	}

	/**
	 * Starts DiscussRoomTimeLoadTask for the given room on its own thread.
	 */
	void loadRoomPosts(String roomId) {
		Thread thr = new Thread(new DiscussRoomTimeLoadTask(this, roomId));
		thr.start();
	}

	void loadPage(String roomId) {
		// The timestamp is fixed only on page 1 and later pages keep it; 12,345 ms becomes 12
		// seconds.
		if (page == 1) {
			lastTime = System.currentTimeMillis();
			lastTime = lastTime / 1000;
		}

		AppUtils.log("time:" + lastTime);

		Thread thr = new Thread(new DiscussRoomPageLoadTask(this, roomId));
		thr.start();
	}

	/**
	 * Built at construction, before onCreate starts the first load.
	 */
	Handler handler = new DiscussRoomHandler(this);
}
