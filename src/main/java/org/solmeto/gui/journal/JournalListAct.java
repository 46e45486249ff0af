/*
 * Lists journals either for one category or for a search. The "type" and "search" extras choose
 * the loader: a non-empty type wins, otherwise a non-empty search is used, and the chosen loader
 * runs on its own thread and reports to JournalLoadHandler. It also sets SolmeToApi.mode to
 * "advanced".
 */
package org.solmeto.gui.journal;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Event;
import org.solmeto.model.Journal;

public class JournalListAct extends UActivity {

	Navigator navigator;
	ListView listView;

	LoadingDialog loadingDialog = null;

	Handler handler = new JournalLoadHandler(this);
	ArrayList items;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.journallist);
		this.listView = ((ListView) findViewById(R.id.JournalList));
		this.navigator = ((Navigator) findViewById(R.id.journallist_navigator));
		String type = getIntent().getStringExtra("type");
		String search = getIntent().getStringExtra("search");
		SolmeToApi.mode = "advanced";
		this.items = new ArrayList<Journal>();
		this.listView.setAdapter(new JournalListAdapter(this, this.items));
		this.listView.setOnItemClickListener(new JournalItemClickListener(this));

		this.loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");
		// Both extras must be non-null. When both are empty, no loader starts.
		if (!type.equals("")) { // 种类
			new Thread(new JournalTypeLoader(this, type)).start();
		} else if (!search.equals("")) { // 搜索
			new Thread(new JournalSearchRunnable(this, search)).start();
		}

		this.navigator.getLeftButton().setOnClickListener(
				new JournalListBackListener(this));

		if (!SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		}
	}

	/**
	 * Static, so other screens can record a click for a journal id without an instance; the work
	 * runs on its own thread.
	 */
	public static void addJournalClick(String journalId) {
		new Thread(new JournalClickRunnable(journalId)).start();
	}

	protected void onPause() {
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "end",
				"journal_list"));
		super.onPause();
	}

	/**
	 * Redraws the rows on return so each row's unread icon reflects the journal's current isRead
	 * state.
	 */
	protected void onResume() {
		super.onResume();
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "begin",
				"journal_list"));
		((JournalListAdapter) this.listView.getAdapter())
				.notifyDataSetChanged();
	}
}
