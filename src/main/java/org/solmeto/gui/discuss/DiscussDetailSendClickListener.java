/*
 * Handles the send button on the detail screen. Guests see a toast and are sent to the personal
 * page with forced_register set. Logged-in users post the typed text through DiscussDetailSendTask
 * on a new thread, and the loading dialog shown here is dismissed when the handler receives code
 * 101.
 */
package org.solmeto.gui.discuss;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.personal.PersonalAct;

class DiscussDetailSendClickListener implements View.OnClickListener {

	final DiscussDetailAct discussDetail;

	DiscussDetailSendClickListener(DiscussDetailAct discussDetail) {
		this.discussDetail = discussDetail;
	}

	@Override
	public void onClick(View v) {
		if (!SolmeToApi.loggedIn) {
			AppUtils.showToast(discussDetail, "");
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("forced_register", "1");
			AppUtils.startActivity(discussDetail, PersonalAct.class, params);
		} else {
			String comment = discussDetail.inputField.getText().toString();
			// Blank or whitespace-only input does nothing; no dialog is shown and no request is
			// made.
			if (comment == null || comment.trim().isEmpty())
				return;
			// The request carries the text, the current user as sender and the topic id, so the
			// topic must already be loaded.
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("content", comment);
			params.put("fromID", SolmeToApi.currentUserId);
			params.put("discussID", discussDetail.topic.id);
			// 显示正在加载
			discussDetail.loadingDialog = LoadingDialog.showLoading(
					discussDetail, "", "");
			// 调用接口，发评论
			new Thread( new DiscussDetailSendTask(this, params) ).start();
		}
	}

}
