/*
 * Handles a tap on a notification. It marks the notification read locally at once and on the
 * server through MarkReadTask on a new thread, then opens the screen its type points to. The extra
 * field is parsed as JSON for the message id and a target id. Types 1 to 4 lead to a personal
 * page, product detail, journal comments or discussion detail, and any other type is only marked
 * read.
 */
package org.solmeto.gui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.discuss.DiscussDetailAct;
import org.solmeto.gui.journal.JournalCommentListAct;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.model.Notification;

@SuppressWarnings({"rawtypes", "unchecked"})
class NotificationItemClickListener implements AdapterView.OnItemClickListener {
	final NotificationListAct activity;

	NotificationItemClickListener(NotificationListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Notification notification = (Notification) activity.listView
				.getItemAtPosition(position);
		// The local flag is set at once; the server update runs in the background and nothing
		// waits for its outcome.
		notification.read = true;
		new Thread(new MarkReadTask(this, notification)).start();
		String type = notification.getType();
		// Types are compared as strings, so a type must arrive as "1", "2", "3" or "4" to open
		// anything.
		if (type.equals("1")) {
			// 留言
			String msgId = null;
			String hostId = null;
			try {
				JSONObject obj = new JSONObject(notification.getExtra());
				msgId = obj.optString("id"); // notification message id
				hostId = obj.optString("hostID"); // host id, for user A, it
													// could be user B
			} catch (JSONException e) {
				e.printStackTrace();
			}
			HashMap extras = new HashMap();
			extras.put("scroll_target", "message");
			// Only the other-user branch also passes msgID; both branches open PersonalAct with
			// scroll_target set to message.
			if (hostId.equals(SolmeToApi.currentUserId)) {
				// user A, go to own page
				extras.put("uID", null);
				AppUtils.startActivity(activity, PersonalAct.class, extras);
			} else {
				// user B, specify host user id
				extras.put("uID", hostId);
				extras.put("msgID", msgId);
				AppUtils.startActivity(activity, PersonalAct.class, extras);
			}
		} else if (type.equals("2")) {
			String msgId = null;
			String productId = null;
			try {
				JSONObject obj = new JSONObject(notification.getExtra());
				msgId = obj.optString("id"); // notification message id
				productId = obj.optString("productID");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			AppUtils.log("msgID:" + msgId + "  productID:" + productId);
			Intent intent = new Intent(activity, ProductDetailAct.class);
			// FLAG_ACTIVITY_NEW_TASK is set only on this intent; the other types start through
			// AppUtils helpers.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("id", productId);
			intent.putExtra("from", "notification");
			intent.putExtra("msgID", msgId);
			activity.startActivity(intent);
		} else if (type.equals("3")) {
			String msgId = null;
			String journalId = null;
			try {
				JSONObject obj = new JSONObject(notification.getExtra());
				msgId = obj.optString("id"); // notification message id
				journalId = obj.optString("journalID");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			HashMap extras = new HashMap();
			extras.put("id", journalId);
			extras.put("msgID", msgId);
			AppUtils.startActivity(activity, JournalCommentListAct.class,
					extras);
		} else if (type.equals("4")) {
			String msgId = null;
			String discussId = null;
			try {
				JSONObject obj = new JSONObject(notification.getExtra());
				msgId = obj.optString("id"); // notification message id
				discussId = obj.optString("discussID");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			AppUtils.log("msgID:" + msgId + "  discussID:" + discussId);
			HashMap extras = new HashMap();
			extras.put("id", discussId);
			extras.put("msgID", msgId);
			// Only the discussion type is started for a result, with request code 1031, so the
			// list activity gets a result back when that screen finishes.
			AppUtils.startActivityForResult(activity, DiscussDetailAct.class, extras,
					1031);
		}
	}
}
