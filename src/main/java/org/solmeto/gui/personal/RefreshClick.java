/*
 * Loads another page of messages: shows a loading dialog, stores it on the activity, and runs
 * LoadNextPageTask on a new thread, which reaches the activity back through this listener.
 */
package org.solmeto.gui.personal;

import android.view.View;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;

class RefreshClick implements View.OnClickListener {

	RefreshClick(PersonalAct activity) {
		this.activity = activity;
	}
	
	final PersonalAct activity;

	
	@Override
	public void onClick(View v) {
		activity.progressDialog = LoadingDialog.showLoading(activity,
				activity.getResources().getString(R.string.login_message_login_title),
				activity.getResources().getString(R.string.login_message_body));		
		new Thread(new LoadNextPageTask(this)).start();	
	}

}
