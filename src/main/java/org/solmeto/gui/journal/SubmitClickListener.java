/*
 * Posts the text in the comment input as a new journal comment, or sends a user who is not logged
 * in to PersonalAct.
 */
package org.solmeto.gui.journal;

import android.view.View;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.personal.PersonalAct;

class SubmitClickListener implements View.OnClickListener {
	final JournalCommentListAct activity;
	
	SubmitClickListener( JournalCommentListAct act ) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if(SolmeToApi.loggedIn) {
			String comment = activity.commentInput.getText().toString();		
			// Blank or whitespace-only input does nothing.
			if(comment!=null && !comment.trim().isEmpty()) {
				HashMap params = new HashMap();
				params.put("content", comment);
				params.put("fromID", SolmeToApi.currentUserId);
				params.put("journalID", activity.articleId);
				// The loading dialog is stored on the activity, so CommentHandler can dismiss it
				// when the 101 result arrives.
				activity.loadingDialog = LoadingDialog.showLoading(activity, "正在提交", "请稍候...");
				new Thread(new SubmitRunnable(this, params)).start();
			}
		} else {
			AppUtils.showToast(activity, "要先登录哦~");
			HashMap params = new HashMap();
			params.put("forced_register", "1");
			AppUtils.startActivity(activity, PersonalAct.class, params);
		}
	}
}
