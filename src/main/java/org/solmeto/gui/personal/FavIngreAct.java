/*
 * Favorites screen for a user. onCreate reads an optional "uID" extra, wires the navigator's back
 * button and item clicks, shows a loading dialog, and starts a CollectedLoadRunnable on a new
 * thread, passing it favorites and handler, a FavIngreHandler. Without "uID" the current user's
 * favorites are requested and a long-click listener is added. With "uID" that user's favorites are
 * requested, and items get no long-click handling.
 */
package org.solmeto.gui.personal;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.gui.favorite.CollectedLoadRunnable;

public class FavIngreAct extends UActivity {


	Navigator navigator = null;

	LoadingDialog loadingDialog = null;

	ListView listView;
	TextView titleText;
	TextView emptyText;
	
	String userId;
	/**
	 * The loader and FavIngreHandler share this one list object: its reference is passed to
	 * CollectedLoadRunnable, while handler is built from this activity.
	 */
	ArrayList favorites = new ArrayList();
	public Handler handler = new FavIngreHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_fav_item);
		userId = getIntent().getStringExtra("uID");
		navigator = (Navigator) findViewById(R.id.fav_navigator);
		navigator.getLeftButton().setOnClickListener(new FavBackClickListener(FavIngreAct.this));
		titleText = (TextView) findViewById(R.id.title_text);
		emptyText = (TextView) findViewById(R.id.empty_text);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new FavItemClickListener(this));
		if (userId == null)
			listView.setOnItemLongClickListener(new FavItemLongClickListener(this));
		
		loadingDialog = LoadingDialog.showLoading(this, getResources()
				.getString(R.string.act_loading_text), getResources()
				.getString(R.string.wait_text));
		// The user id falls back to SolmeToApi.currentUserId only when no "uID" extra was given.
		new Thread(new CollectedLoadRunnable(favorites, userId == null ? SolmeToApi.currentUserId : userId, handler)).start();

	}

}
