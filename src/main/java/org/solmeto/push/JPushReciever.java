/*
 * Handles broadcasts from the JPush client library and, when the user opens a notification, sends
 * them to the screen named by the payload. The pushType field of the EXTRA_EXTRA JSON picks a
 * handler, and the typeValue field holds the target IDs. If SolmeToApi.appRunning is set, the
 * matching activity is started directly. Otherwise the IDs are left in static fields of SolmeToApi
 * and the Launcher activity is started with the notification's title, message and pushType. Other
 * JPush actions are only logged.
 */
package org.solmeto.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.HomeAct;
import org.solmeto.gui.discuss.DiscussDetailAct;
import org.solmeto.gui.journal.JournalCommentListAct;
import org.solmeto.gui.journal.JournalListAct;
import org.solmeto.gui.journal.JournalReaderV2;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.other.Launcher;

public class JPushReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		AppUtils.log("onReceive - " + intent.getAction());
		// Registration broadcasts fall into this empty branch, so they are neither handled nor
		// logged as unhandled.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// registration needs no handling here
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			AppUtils.log("收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			AppUtils.log("");

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			// The analytics event is sent only when debugMode is false, and carries the current
			// user's ID under "user_id".
			if(SolmeToApi.debugMode==false){
				HashMap<String, String> statsParam = new HashMap<String, String>();
				statsParam.put("user_id", SolmeToApi.currentUserId);
				MobclickAgent.onEvent(context, "", statsParam);
			}

			// Set before any activity is started, so the screens launched below can read it.
			SolmeToApi.fromNotification = true;
			Intent pushintent = new Intent();
			// A receiver's context is not an activity, so every activity started from here needs
			// FLAG_ACTIVITY_NEW_TASK.
			pushintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Stays empty if EXTRA_EXTRA is not JSON or lacks pushType (getString throws), and
			// then no numbered branch matches. A running app goes to HomeAct; otherwise nothing is
			// stored and Launcher starts.
			String pushType = "";
			try {
				JSONObject jsonObject = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
				pushType = jsonObject.getString("pushType");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			SolmeToApi.notificationType=pushType;
			String title=intent.getStringExtra(JPushInterface.EXTRA_TITLE);
			pushintent.putExtra(JPushInterface.EXTRA_TITLE, title);
			String content=intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
			pushintent.putExtra(JPushInterface.EXTRA_MESSAGE, content);
			// pushintent is used only by type 1, the HomeAct fallback and the Launcher path; types
			// 7 to 10 build their own intents.
			pushintent.putExtra("pushType", pushType);

			if(SolmeToApi.appRunning){
				AppUtils.log("pushtype----->"+pushType);
				// For type 1, typeValue is the journal ID as a plain string:
				// {"pushType":"1","typeValue":"42"} gives "42". If typeValue is missing, getString
				// throws and journalID stays null.
				if(pushType.equals("1")){
					String journalID = null;
					try {
						JSONObject jsonObject = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
						journalID = jsonObject.getString("typeValue");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					SolmeToApi.journalId=journalID;
					pushintent.putExtra("ID", journalID);
					pushintent.setClass(context, JournalReaderV2.class);
					// addJournalClick gets the ID before the reader activity is started.
					JournalListAct.addJournalClick(journalID);
					context.startActivity(pushintent);

				}else if(pushType.equals("7")){
					String msgID = null;
					String productID = null;
					try {
						JSONObject jsonObject = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
						// For types 7 to 10, typeValue is itself a JSON-encoded string and is
						// parsed a second time. {"typeValue":"{\"productID\":\"5\"}"} gives
						// productID "5". A missing key gives "" through optString, while an
						// unparsable typeValue leaves the IDs null.
						JSONObject valueObject = new JSONObject(jsonObject.getString("typeValue"));
						msgID = valueObject.optString("");
						productID = valueObject.optString("productID");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					Intent productintent = new Intent(context,ProductDetailAct.class);
					productintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					productintent.putExtra("id", productID);
					// The product ID is kept in SolmeToApi as well as passed as the "id" extra.
					SolmeToApi.productId=productID;
					productintent.putExtra("from", "notification");
					productintent.putExtra("msgID", msgID);
					context.startActivity(productintent);

				}else if(pushType.equals("8")){
					String msgID = null;
					String journalID = null;
					try {
						JSONObject jsonObject = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
						JSONObject valueObject = new JSONObject(jsonObject.getString("typeValue"));
						msgID = valueObject.optString("");
						journalID = valueObject.optString("journalID");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					// On this running path, type 8 passes the journal ID and msgID only as extras
					// and stores neither in SolmeToApi.
					Intent journalintent = new Intent(context,JournalCommentListAct.class);
					journalintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					journalintent.putExtra("id", journalID);
					journalintent.putExtra("from", "notification");
					journalintent.putExtra("msgID", msgID);
					context.startActivity(journalintent);

				}else if(pushType.equals("9")){
					String msgID = null;
					String hostId = null;
					try {
						JSONObject jsonObject = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
						JSONObject valueObject = new JSONObject(jsonObject.getString("typeValue"));
						msgID = valueObject.optString("");
						hostId = valueObject.optString("hostID");
						SolmeToApi.hostId=hostId;

					} catch (JSONException e) {
						e.printStackTrace();
					}
					// If the host is the current user, PersonalAct opens with no extras. Any other
					// host is passed as "uID" along with "from" and "msgID".
					if(hostId.equals(SolmeToApi.currentUserId)){
						Intent personalintent = new Intent(context,PersonalAct.class);
						personalintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(personalintent);
					}else{
						Intent personalintent = new Intent(context,PersonalAct.class);
						personalintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						personalintent.putExtra("uID", hostId);
						personalintent.putExtra("from", "notification");
						personalintent.putExtra("msgID", msgID);
						context.startActivity(personalintent);
					}

				}else if(pushType.equals("10")){
					String msgID = null;
					String discussID = null;
					try {
						JSONObject jsonObject = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
						JSONObject valueObject = new JSONObject(jsonObject.getString("typeValue"));
						msgID = valueObject.optString("");
						discussID = valueObject.optString("discussID");
						// Type 10 stores both the discussion ID and its msgID in SolmeToApi before
						// the detail screen starts.
						SolmeToApi.discussId=discussID;
						SolmeToApi.discussMsgId=msgID;

					} catch (JSONException e) {
						e.printStackTrace();
					}
					Intent discussintent = new Intent(context,DiscussDetailAct.class);
					discussintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					discussintent.putExtra("id", discussID);
					discussintent.putExtra("from", "notification");
					discussintent.putExtra("msgID", msgID);
					context.startActivity(discussintent);

				}else{
					// Reached for any other pushType, including the empty string left by a parse
					// failure.
					pushintent.setClass(context, HomeAct.class);
					context.startActivity(pushintent);
				}

			}else{
				// app not running: remember the target and start from the launcher
				if(pushType.equals("1")){
					String journalID = null;
					try {
						JSONObject jsonObject = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
						journalID = jsonObject.getString("typeValue");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					SolmeToApi.journalId=journalID;
				}else if(pushType.equals("7")){
					String msgID = null;
					String productID = null;
					try {
						JSONObject jsonObject = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
						JSONObject valueObject = new JSONObject(jsonObject.getString("typeValue"));
						msgID = valueObject.optString("");
						productID = valueObject.optString("productID");

					} catch (JSONException e) {
						e.printStackTrace();
					}
					SolmeToApi.productId=productID;
				}else if(pushType.equals("8")){
					String msgID = null;
					String journalID = null;
					try {
						JSONObject jsonObject = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
						JSONObject valueObject = new JSONObject(jsonObject.getString("typeValue"));
						msgID = valueObject.optString("");
						journalID = valueObject.optString("journalID");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Unlike the running path for type 8, both the journal ID and its msgID are
					// stored here.
					SolmeToApi.journalId=journalID;
					SolmeToApi.journalMsgId=msgID;
				}else if(pushType.equals("9")){
					String msgID = null;
					String hostId = null;
					try {
						JSONObject jsonObject = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
						JSONObject valueObject = new JSONObject(jsonObject.getString("typeValue"));
						msgID = valueObject.optString("");
						hostId = valueObject.optString("hostID");
						SolmeToApi.hostId=hostId;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else if(pushType.equals("10")){
					String msgID = null;
					String discussID = null;
					try {
						JSONObject jsonObject = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
						JSONObject valueObject = new JSONObject(jsonObject.getString("typeValue"));
						msgID = valueObject.optString("");
						discussID = valueObject.optString("discussID");
						SolmeToApi.discussId=discussID;
						SolmeToApi.discussMsgId=msgID;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				AppUtils.log("pushtype----->"+pushType);
				// pushintent still carries the title, message and pushType, so Launcher receives
				// them for every type, known or not.
				pushintent.setClass(context, Launcher.class);
				context.startActivity(pushintent);
			}

		} else {
			// Any other action is only logged.
			AppUtils.log("Unhandled intent - " + intent.getAction());
		}
	}

}
