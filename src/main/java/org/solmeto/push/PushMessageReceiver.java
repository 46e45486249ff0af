/*
 * Handles broadcasts identified by fixed push-service action strings. A bind response stores the
 * returned push ID, and a notification click routes to a screen. The routing follows the same
 * pattern as the JPush receiver: pushType selects the target, and a running app gets the activity
 * directly. When the app is not running, the IDs go into SolmeToApi and Launcher is started. Here
 * the click payload is one flat JSON object, and types 8 and 9 launch through
 * AppUtils.startActivity with a string map.
 */
package org.solmeto.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.JSONValue;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.HomeAct;
import org.solmeto.gui.journal.JournalCommentListAct;
import org.solmeto.gui.journal.JournalListAct;
import org.solmeto.gui.journal.JournalReaderV2;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.other.Launcher;

public class PushMessageReceiver extends BroadcastReceiver {
	/** TAG to Log */
	public static final String TAG = PushMessageReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(TAG, "------------------Receive intent: \r\n" + intent);

		// Payload messages are only logged, with no navigation or stored state.
		if (intent.getAction().equals("com.baidu.android.pushservice.action.MESSAGE")) {
			String message = intent.getExtras().getString(
					"message_string");
			Log.i(TAG, "onMessage: " + message);

			String customContentString = intent
					.getStringExtra("extra_extra_custom_content");
			Log.i(TAG, "EXTRA_EXTRA = " + customContentString);

		} else if (intent.getAction().equals("com.baidu.android.pushservice.action.RECEIVE")) {
			final String method = intent
					.getStringExtra("method");
			final int errorCode = intent.getIntExtra(
					"error_msg", 0);
			String content = "";
			// The byte extra is decoded with the platform default charset, and content stays empty
			// when the extra is absent.
			if (intent.getByteArrayExtra("content") != null) {
				content = new String(
						intent.getByteArrayExtra("content"));
			}
			try {
				// The text goes through json-simple and is re-serialised before org.json parses
				// it. Any failure in this block is caught below, including a null method or a
				// missing response_params object (optJSONObject returns null).
				JSONObject object = new JSONObject(
						JSONValue.parseWithException(content).toString());
				System.out.println(object.toString(4));
				// Only the bind response is acted on, and the push ID comes from
				// response_params.user_id.
				if (method.equals("method_bind")) {
					SolmeToApi.pushId = object.optJSONObject("response_params")
							.optString("user_id");
					
					// When appContext is null the ID is kept only in memory. commit writes the
					// preference synchronously, under key "android_push_id" in "skiblab_setting".
					if (SolmeToApi.appContext != null) {
						SharedPreferences shared = SolmeToApi.appContext
								.getSharedPreferences("skiblab_setting",
										Context.MODE_PRIVATE);
						android.content.SharedPreferences.Editor editor = shared
								.edit();
						editor.putString("android_push_id", SolmeToApi.pushId);
						editor.commit();
					}
				}


			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (intent.getAction().equals(
				"com.baidu.android.pushservice.action.notification.CLICK")) {
			System.out.println("");
			Log.i(TAG, "intent=" + intent.toUri(0));
			SolmeToApi.fromNotification = true;
			Intent pushintent = new Intent();
			pushintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Click routing adds FLAG_ACTIVITY_CLEAR_TOP on top of NEW_TASK.
			pushintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			String pushType = "";
			// All fields sit at the top level of this custom content, for example
			// {"pushType":"7","productID":"5"}. Only type 1 reads typeValue.
			String customContentString = intent
					.getStringExtra("extra_extra_custom_content");
			try {
				JSONObject jsonObject = new JSONObject(customContentString);
				pushType = jsonObject.getString("pushType");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			SolmeToApi.notificationType=pushType;
			String title=intent.getStringExtra("notification_title");
			pushintent.putExtra("notification_title", title);
			String content=intent.getStringExtra("notification_content");
			pushintent.putExtra("notification_content", content);
			// The boolean from_notification extra travels with every pushintent, including the one
			// handed to Launcher.
			pushintent.putExtra("from_notification", true);
			pushintent.putExtra("pushType", pushType);

			if(SolmeToApi.appRunning){
				AppUtils.log("pushtype----->"+pushType);
				if(pushType.equals("1")){
					String journalID = null;
					try {
						JSONObject jsonObject = new JSONObject(customContentString);
						journalID = jsonObject.getString("typeValue");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					SolmeToApi.journalId=journalID;
					pushintent.putExtra("ID", journalID);
					pushintent.setClass(context, JournalReaderV2.class);
					JournalListAct.addJournalClick(journalID);
					context.startActivity(pushintent);

				}else if(pushType.equals("7")){
					String msgID = null;
					String productID = null;
					try {
						JSONObject jsonObject = new JSONObject(customContentString);
						msgID = jsonObject.optString("");
						productID = jsonObject.optString("productID");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					Intent productintent = new Intent(context,ProductDetailAct.class);
					productintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					productintent.putExtra("id", productID);
					SolmeToApi.productId=productID;
					productintent.putExtra("from", "notification");
					productintent.putExtra("msgID", msgID);
					context.startActivity(productintent);

				}else if(pushType.equals("8")){
					String msgID = null;
					String journalID = null;
					try {
						JSONObject jsonObject = new JSONObject(customContentString);
						msgID = jsonObject.optString("");
						journalID = jsonObject.optString("journalID");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Type 8 stores the journal ID and msgID in SolmeToApi and also passes them as
					// "id" and "msgID" in the map.
					HashMap<String, String>  params = new HashMap<String, String> ();
					params.put("id", journalID);
					SolmeToApi.journalId=journalID;
					params.put("msgID", msgID);
					SolmeToApi.journalMsgId=msgID;
					AppUtils.startActivity(context, JournalCommentListAct.class, params);
				}else if(pushType.equals("9")){
					String msgID = null;
					String hostId = null;
					try {
						JSONObject jsonObject = new JSONObject(customContentString);
						msgID = jsonObject.optString("");
						hostId = jsonObject.optString("hostID");
						SolmeToApi.hostId=hostId;
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// For the current user's own profile, a null map is passed. Any other host is
					// passed as "uID" with its msgID.
					if(hostId.equals(SolmeToApi.currentUserId)){ 
						AppUtils.startActivity(context, PersonalAct.class, null);
					}else{
						HashMap<String, String>  params = new HashMap<String, String> ();
						params.put("uID", hostId);
						params.put("msgID", msgID);
						AppUtils.startActivity(context, PersonalAct.class, params);
					}

				}else{
					// No type 10 branch exists here, so "10", "" and unknown types all open
					// HomeAct.
					pushintent.setClass(context, HomeAct.class);
					context.startActivity(pushintent);
				}

			}else{
				// app not running: remember the target and start from the launcher
				if(pushType.equals("1")){
					String journalID = null;
					try {
						JSONObject jsonObject = new JSONObject(customContentString);
						journalID = jsonObject.getString("typeValue");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					SolmeToApi.journalId=journalID;
				}else if(pushType.equals("7")){
					String msgID = null;
					String productID = null;
					try {
						JSONObject jsonObject = new JSONObject(customContentString);
						msgID = jsonObject.optString("");
						productID = jsonObject.optString("productID");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					SolmeToApi.productId=productID;
				}else if(pushType.equals("8")){
					String msgID = null;
					String journalID = null;
					try {
						JSONObject jsonObject = new JSONObject(customContentString);
						msgID = jsonObject.optString("");
						journalID = jsonObject.optString("journalID");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Type 8 keeps both the journal ID and its msgID for later use.
					SolmeToApi.journalId=journalID;
					SolmeToApi.journalMsgId=msgID;
				}else if(pushType.equals("9")){
					String msgID = null;
					String hostId = null;
					try {
						JSONObject jsonObject = new JSONObject(customContentString);
						msgID = jsonObject.optString("");
						hostId = jsonObject.optString("hostID");
						SolmeToApi.hostId=hostId;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				AppUtils.log("pushtype----->"+pushType);
				// pushintent carries the title, content, pushType and from_notification flags into
				// Launcher.
				pushintent.setClass(context, Launcher.class);
				context.startActivity(pushintent);
			}

		}

	}
}
