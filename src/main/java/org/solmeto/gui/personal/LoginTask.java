/*
 * Runs on the thread started by LoginClick and either logs in or registers with the email and
 * password stored on the activity, chosen by its registered flag. After success it updates the
 * user info, turns push on, loads the user's messages and sends code 100 to the activity's
 * handler.
 */
package org.solmeto.gui.personal;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

class LoginTask implements Runnable {

	final LoginClick clickListener;
	
	LoginTask(LoginClick clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		if(clickListener.activity.registered) {
			String state=SolmeToApi.loginUser(clickListener.activity.enteredEmail, clickListener.activity.enteredPassword);
			AppUtils.log("state："+state);
			// State "-3" maps to code 101 and "-4" to 105; any other state sends no message.
			if(state.equals("true")){
				HashMap params1 = new HashMap();
				params1.put("uID", SolmeToApi.currentUserId);
				SolmeToApi.updateUserInfo(new HashMap());
				SolmeToApi.updatePushSetting(true);
				SolmeToApi.loadMessages(params1);
				clickListener.activity.handler.sendEmptyMessage(100);
			}else if(state.equals("-3")){
				clickListener.activity.handler.sendEmptyMessage(101);
			}else if(state.equals("-4")){
				clickListener.activity.handler.sendEmptyMessage(105);
			}
		} else {
			
			// A failed registration sends the same code 101 as a rejected login.
			boolean success = SolmeToApi.registerUser(clickListener.activity.enteredEmail, clickListener.activity.enteredPassword);

			
			if(success) {
				SolmeToApi.updateUserInfo(new HashMap());	
				SolmeToApi.updatePushSetting(true);
				HashMap params1 = new HashMap();
				params1.put("uID", SolmeToApi.currentUserId);
				SolmeToApi.loadMessages(params1);
				clickListener.activity.handler.sendEmptyMessage(100);
			} else {
				clickListener.activity.handler.sendEmptyMessage(101);
			}
		}
	}
}
