/*
 * Posts a comment on the viewed profile's message board after checking login and input, then hands
 * the request to SendCommentTask on a new thread.
 */
package org.solmeto.gui.personal;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;

class SendCommentClick implements View.OnClickListener {

	SendCommentClick(PersonalAct activity) {
		this.activity = activity;
	}
	
	final PersonalAct activity;

	
	@Override
	public void onClick(View v) {
		// When logged out on the viewer's own page, focus moves to the email field if the login
		// form shows, or to the password field if the info form shows; on another user's page a
		// forced-registration PersonalAct opens.
		if(!SolmeToApi.loggedIn) {
			AppUtils.showToast(activity,"");
			if(activity.userId == null) {
				if(activity.loginLayout.getVisibility() == View.VISIBLE) {
					activity.emailInput.requestFocus();
				} else if(activity.infoLayout.getVisibility() == View.VISIBLE) {
					activity.passwordInput.requestFocus();
				}				
			} else {
				HashMap params = new HashMap();
				params.put("forced_register", "1");
				AppUtils.startActivity(activity, PersonalAct.class, params);
			}
			return;
		}
		AppUtils.hideKeyboard(activity.messageInput, activity);
		
		String content = activity.messageInput.getText().toString();
		// Blank or whitespace-only text sends nothing and shows no dialog.
		if(content == null || content.trim().isEmpty()) {
			return;
		}
		HashMap params = new HashMap();
		params.put("content", content);
		// A null userId means the viewer's own board, so the host is the current user.
		params.put("hostID", (activity.userId == null)? SolmeToApi.currentUserId : activity.userId);
		params.put("fromID", SolmeToApi.currentUserId);
		activity.progressDialog = LoadingDialog.showLoading(activity,"","");
		new Thread(new SendCommentTask(this, params)).start();
	}
}
