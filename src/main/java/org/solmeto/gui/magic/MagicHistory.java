/*
 * History list screen. onCreate binds the list, the footer and the navigator, shows a loading
 * dialog, and runs HistoryLoadTask on a new thread. HistoryResultHandler is created with the
 * activity, so it is bound to the thread that builds the activity.
 */
package org.solmeto.gui.magic;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

public class MagicHistory extends UActivity {

	Navigator navigator = null;
	ListView listView;
	TextView emptyView;
	String uid; // 如果使用其他用户的id刷新，则隐藏刷新按钮
	// 对话框对象
	LoadingDialog loadingDialog = null;
	IngredientListAdapter adapter = null;

	Handler handler = new HistoryResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_list);

		this.listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
		emptyView = (TextView) findViewById(R.id.list_footer);
		navigator = (Navigator) findViewById(R.id.result_navigator);
		navigator.getLeftButton()
				.setOnClickListener(new HistoryBackListener(this));
		uid = getIntent().getStringExtra("uID");
		// The refresh listener below is attached even when the button is hidden.
		if (uid != null) {
			navigator.setRightvisiable(false);
		}
		navigator.getRightButton().setOnClickListener(new MagicHistoryRefreshListener(this));

		// The dialog is assigned before the thread starts, so it already exists when the task
		// runs.
		loadingDialog = LoadingDialog.showLoading(this, this.getResources()
				.getString(R.string.History), this.getResources().getString(
				R.string.History_loading));
		Thread thread = new Thread(new HistoryLoadTask(this));
		thread.start();
	}
}
