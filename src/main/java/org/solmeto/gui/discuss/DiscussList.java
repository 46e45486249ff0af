/*
 * Lists discussion topics in one of three modes from the "mode" extra. The modes are all, self
 * (targets SolmeToApi.currentUserId) and other (hides the right button). Topics load page by page
 * on a background thread through DiscussListLoadTask. DiscussListHandler appends them to items,
 * advances page and notifies the FeedAdapter. Posting opens DiscussEditAct with request code 100,
 * and a matching result resets the list.
 */
package org.solmeto.gui.discuss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.FeedAdapter;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

public class DiscussList extends UActivity {
	Navigator navigator;
	String mode = "all";// all/self/other
	int page = 1;
	int pageSize = 10;
	boolean noMore = false;
	String targetUser = null;

	ListView listView;
	View footerView;
	ArrayList items;
	FeedAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discuss_list);

		navigator = (Navigator) findViewById(R.id.navigator);
		listView = (ListView) findViewById(R.id.discuss_list_listView);

		LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = inflator.inflate(
				R.layout.item_last_footer, null);
		// The footer is added before setAdapter, which older Android ListView versions require.
		listView.addFooterView(footerView);

		navigator.getLeftButton().setOnClickListener(
				new DiscussListBackListener(this));
		navigator.getRightButton().setOnClickListener(
				new DiscussListPostListener(this));

		mode = getIntent().getStringExtra("mode");
		// A missing extra falls back to all mode.
		if (mode == null) {
			mode = "all";
		}

		if (mode.equals("all")) {
			if (!SolmeToApi.debugMode) {
				com.umeng.analytics.MobclickAgent.onEvent(this, "");
			}
		} else if (mode.equals("self")) {
			if (!SolmeToApi.debugMode) {
				com.umeng.analytics.MobclickAgent.onEvent(this, "");
			}

			targetUser = SolmeToApi.currentUserId;
		} else if (mode.equals("other")) {
			if (!SolmeToApi.debugMode) {
				com.umeng.analytics.MobclickAgent.onEvent(this, "");
			}

			targetUser = getIntent().getStringExtra("");
			navigator.setRightvisiable(false);
		}

		items = new ArrayList();
		adapter = new FeedAdapter(this, items);
		listView.setAdapter(adapter);

		listView.setOnScrollListener(new DiscussListScrollListener(this));

		listView.setOnItemClickListener(new DiscussListItemClickListener(this));

		loadTopics();
	}

	void loadTopics() {
		loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");

		Thread thr = new Thread(new DiscussListLoadTask(this));
		thr.start();
	}

	Handler handler = new DiscussListHandler(this);

	/**
	 * Declared after onCreate but set at construction, so it stays null until loadTopics shows a
	 * dialog.
	 */
	LoadingDialog loadingDialog = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 是否是发表讨论
		if (requestCode == 100 && resultCode == 0) {
			// requestCode 100 matches DiscussListPostListener, and resultCode 0 equals
			// Activity.RESULT_CANCELED. Page and items are reset first so the reload starts from
			// page 1 instead of appending.
			page = 1;
			items.clear();
			loadTopics();
		}
	}
}
