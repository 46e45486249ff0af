/*
 * Form for posting a new discussion, with title and content inputs, an attachment layout and a
 * list of tag views. onCreate reads the "type" and "from" extras, wires the back and submit
 * buttons and starts DiscussEditLoadTask on a thread under a loading dialog. submit checks the
 * trimmed inputs and joins the ids of the selected tags. It then hands title, content and tags to
 * DiscussSubmitTask on a new thread.
 */
package org.solmeto.gui.discuss;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.MessLayout;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.gui.SelectableItemView;

public class DiscussEditAct extends UActivity {
	String type;
	String from;
	Navigator navigator;
	EditText titleInput;
	EditText contentInput;
	MessLayout attachLayout;

	/**
	 * Holds SelectableItemView objects; submit casts each element to that type.
	 */
	ArrayList selectedTags; // 话题标签

	LoadingDialog loadingDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discuss_edit);

		type = getIntent().getStringExtra("type");
		from = getIntent().getStringExtra("from");

		navigator = (Navigator) findViewById(R.id.discuss_edit_navigator);

		titleInput = (EditText) findViewById(R.id.discuss_edit_title);
		contentInput = (EditText) findViewById(R.id.discuss_edit_text);
		attachLayout = (MessLayout) findViewById(R.id.discuss_edit_attach);

		selectedTags = new ArrayList();

		// 标题
		navigator.getLeftButton().setOnClickListener(new DiscussEditBackListener(this));
		navigator.getRightButton().setOnClickListener(new DiscussEditSubmitListener(this));

		loadData();
	}

	Handler handler = new DiscussEditHandler(this);

	void loadData() {
		loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");

		Thread thr = new Thread(new DiscussEditLoadTask(this));
		thr.start();
	}

	void submit() {
		String title = titleInput.getText().toString().trim();
		String content = contentInput.getText().toString().trim();
		
		// The analytics event fires before validation, so it is also sent for input that gets
		// rejected.
		if (!SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		}

		if (title.isEmpty()) {
			AppUtils.showToast(this, "标题是必填的哦~");
			return;
		}

		if (content.isEmpty()) {
			AppUtils.showToast(this, "内容是必填的哦~");
			return;
		}

		String tags = "";
		Iterator tagIte = selectedTags.iterator();
		while (tagIte.hasNext()) {
			SelectableItemView tag = (SelectableItemView) tagIte.next();
			if (tag.selected) {
				// Each selected id is followed by @@; with tags a and b selected this builds
				// a@@b@@.
				tags = new StringBuilder(String.valueOf(tags)).append(tag.id)
						.append("@@").toString();
			}
		}

		// Drops the final separator, turning a@@b@@ into a@@b; with nothing selected tags stays
		// empty.
		if (tags.contains("@@")) {
			tags = tags.substring(0, tags.lastIndexOf("@@"));
		}

		loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");
		Thread thr = new Thread(new DiscussSubmitTask(this, title, content,
				tags));
		thr.start();
	}
}
