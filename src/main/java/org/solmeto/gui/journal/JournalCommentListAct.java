/*
 * Shows comments for one article in a ListView with a loading footer, an input box and a send
 * button. onCreate reads the "id" and "msgID" extras, shows a loading dialog and starts the first
 * page load on a background thread. The paging fields are shared with the scroll and load helpers.
 * handleResult reports a like attempt to CommentHandler as message 102 instead of touching views
 * itself.
 */
package org.solmeto.gui.journal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.PlainContent;

public class JournalCommentListAct extends UActivity {

	ListView listView;

	CommentAdapter adapter;
	ArrayList comments;

	Navigator navigator;
	Button sendButton;
	EditText commentInput;

	View footerView;

	/**
	 * Pages are 1-based, with 10 comments requested per page.
	 */
	int currentPage = 1;
	int pageSize = 10;

	String articleId = null;
	String msgId = null;
	LoadingDialog loadingDialog = null;

	/**
	 * Together these stop the scroll listener from starting a second load or loading past the end.
	 */
	boolean isLastPage = false;
	boolean isLoading = false;

	TextView emptyView;

	Handler handler = new CommentHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.journal_comment_list);
		this.comments = new ArrayList();
		this.navigator = (Navigator) findViewById(R.id.post_view_navigator);
		this.listView = (ListView) findViewById(R.id.comment_list);
		this.commentInput = (EditText) findViewById(R.id.comment_input);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.footerView = inflater.inflate(
				R.layout.common_loading, null);
		// The footer is added before setAdapter, which older Android versions require for ListView
		// footers.
		this.listView.addFooterView(this.footerView);
		this.adapter = new CommentAdapter(this, comments);
		this.listView.setAdapter(this.adapter);

		this.navigator.getLeftButton().setOnClickListener(
				new CommentBackListener(this));
		this.listView.setOnScrollListener(new LoadMoreScrollListener(this));

		this.sendButton = ((Button) findViewById(R.id.comment_submit));
		this.sendButton.setOnClickListener(new SubmitClickListener(this));

		this.emptyView = ((TextView) findViewById(R.id.comment_error_title));
		this.articleId = getIntent().getStringExtra("id");
		this.msgId = getIntent().getStringExtra("msgID");
		this.loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");
		loadComments();
	}

	void loadComments() {
		new Thread(new LoadCommentsRunnable(this)).start();
	}

	/**
	 * Encodes the outcome in arg1: 1 means the comment was already liked and no request is sent; 2
	 * means the like request succeeded and obj carries the comment; 3 means the request failed.
	 */
	void handleResult(PlainContent comment) {
		Message message = new Message();
		message.what = 102;

		if (comment.liked) {
			message.arg1 = 1;
		} else {
			HashMap params = new HashMap();
			params.put("id", comment.id);
			AppUtils.log(params);
			if (SolmeToApi.likeJournalComment(params)) {
				message.obj = comment;
				message.arg1 = 2;
			} else {
				message.arg1 = 3;
			}
		}

		this.handler.sendMessage(message);
	}

}
