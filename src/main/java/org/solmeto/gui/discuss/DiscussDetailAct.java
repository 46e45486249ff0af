/*
 * Shows one forum topic with a header above a DropDownListView, and an input field and send button
 * below. The header holds the avatar, title, date, reply count, brand and content. onCreate wires
 * the listeners, starts loading the topic named by the "id" intent extra, then inflates the header
 * and adds it to the list. Loading runs on new threads (DiscussDetailLoadTask,
 * DiscussDetailMoreTask) while a LoadingDialog shows. onBackPressed clears the shared SolmeToApi
 * detail markers.
 */
package org.solmeto.gui.discuss;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.common.DropDownListView;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.MessLayout;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.ForumQuestion;

/**
 * 讨论详情
 */
public class DiscussDetailAct extends UActivity {
	Navigator navigator;
	DropDownListView listView;
	EditText inputField;
	Button sendButton;
	View headerView;
	ArrayList items;
	FinalBitmap imageLoader;
	ImageView avatar;
	TextView titleView;
	TextView dateView;
	TextView replyCountView;
	TextView brandView;
	MessLayout contentLayout;
	int currentPage = 1;
	int pageSize = 10;
	LoadingDialog loadingDialog = null;
	boolean noMore = false;
	boolean loaded = false;


	ForumQuestion topic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discuss_detail);
		// Global SolmeToApi flag marking that a detail screen has been opened; nothing in this
		// class sets it back.
		SolmeToApi.discussDetailOpened = true;

		imageLoader = FinalBitmap.create(this);
		imageLoader.configLoadingImage(R.drawable.default_product);

		// 标题
		navigator = (Navigator) findViewById(R.id.discussDetail_navigator);

		listView = (DropDownListView) findViewById(R.id.discussDetailListView);
		inputField = (EditText) findViewById(R.id.editText1);
		sendButton = (Button) findViewById(R.id.button1);

		navigator.getLeftButton().setOnClickListener(
				new DiscussDetailBackClickListener (this));
		sendButton.setOnClickListener(new DiscussDetailSendClickListener(this));

		items = new ArrayList();
		String id = getIntent().getStringExtra("id");
		loadTopic(id);

		LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = inflator.inflate(
				R.layout.item_discuss_detail, null);

		avatar = (ImageView) headerView.findViewById(R.id.discussDetail_avatar);
		titleView = (TextView) headerView
				.findViewById(R.id.discussDetail_title);
		dateView = (TextView) headerView.findViewById(R.id.discussDetail_date);
		replyCountView = (TextView) headerView
				.findViewById(R.id.discussDetail_replyCount);
		contentLayout = (MessLayout) headerView
				.findViewById(R.id.discussDetail_content);
		brandView = (TextView) headerView
				.findViewById(R.id.discussDetail_brand);

		avatar.setOnClickListener(new DiscussDetailUserClickListener(this));

		// Added only after its child views are looked up, so those fields are filled for later
		// binding.
		listView.addHeaderView(headerView);

		listView.setOnScrollListener(new DiscussDetailScrollListener(this));

		if (!SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		}
	}



	void loadTopic(String id) {
		loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");
		Thread thr = new Thread(new DiscussDetailLoadTask(this, id));
		thr.start();
	}

	void loadComments() {
		// A failure to show the dialog is caught and printed, so the comment load thread still
		// starts.
		try {
			loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Thread thr = new Thread(new DiscussDetailMoreTask(this));
		thr.start();
	}

	@Override
	public void onBackPressed() {
		// Both shared detail markers are reset to -1 before the activity finishes.
		SolmeToApi.detailPosition = -1;
		SolmeToApi.detailOffset = -1;

		super.onBackPressed();
	}

	/**
	 * Built when the activity is constructed, before onCreate starts any loader thread.
	 */
	Handler handler = new DiscussDetailHandler(this);
}
