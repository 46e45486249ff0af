/*
 * Notification list screen. onCreate wires the navigator's back button, sends its right button to
 * ClearClickListener, sets the item-click listener, creates the notifications list and calls
 * loadData. loadData shows a loading dialog and starts LoadNotificationsTask on a new thread,
 * which is given this activity and whose results return through handler, a
 * NotificationListHandler. adapter is never assigned in this class, and onResume refreshes it only
 * when it is set.
 */
package org.solmeto.gui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

public class NotificationListAct extends UActivity {

	Navigator navigator;
	ListView listView;
	NotificationAdapter adapter;
	LoadingDialog loadingDialog = null;
	ArrayList notifications;
	Handler handler = new NotificationListHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_notification_list);
		navigator = (Navigator) findViewById(R.id.notification_navigator);
		navigator.getLeftButton().setOnClickListener(new NotificationBackListener(NotificationListAct.this));
		navigator.getRightButton().setOnClickListener(new ClearClickListener(NotificationListAct.this));
		
		listView = (ListView) findViewById(R.id.notification_list);
		listView.setOnItemClickListener(new NotificationItemClickListener(NotificationListAct.this));
		notifications = new ArrayList();
		
		loadData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1031 combined with result code 1 shows a toast saying the content has
		// been deleted; any other result is ignored.
		if(requestCode == 1031 && resultCode == 1) {
			AppUtils.showToast(this, "内容已被删除");
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the rows every time the screen comes back to the front; the refresh is skipped
		// while adapter is still null.
		if(adapter != null)
			adapter.notifyDataSetChanged();
	}
	
	
	void loadData() {
		
		loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "请稍候...");
		new Thread(new LoadNotificationsTask(NotificationListAct.this)).start(); 
	}
	
	
}
