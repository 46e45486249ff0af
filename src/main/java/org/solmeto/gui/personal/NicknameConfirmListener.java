/*
 * Confirm button of the nickname dialog. It hides the keyboard and stores the trimmed input on the
 * dialog. If that value is not blank, it shows a loading dialog and saves it with
 * NicknameSaveRunnable on a new thread.
 */
package org.solmeto.gui.personal;

import android.content.Context;
import android.view.View;

import org.solmeto.R;
import org.solmeto.common.AppUtils;

class NicknameConfirmListener implements View.OnClickListener{
	
	final NicknameEditDialog dialog;
	private final Context context;
	
	NicknameConfirmListener(NicknameEditDialog target, Context context){
		this.dialog = target;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(dialog.nicknameInput, dialog.activity);
		// The trimmed value is kept on the dialog because both the save thread and
		// NicknameEditHandler read it from there.
		dialog.nickname = dialog.nicknameInput.getText().toString().trim();
		if(!dialog.nickname.trim().isEmpty()) {
			dialog.progressDialog = org.solmeto.common.LoadingDialog.showLoading(dialog.activity,
					context.getResources().getString(R.string.common_loading_data),
					context.getResources().getString(R.string.common_loading_wait));
			Thread saveThread = new Thread(new NicknameSaveRunnable(this));
			saveThread.start();
		} else {
			// A blank or all-space entry starts no thread and only shows the personal_newname
			// hint.
			AppUtils.showToast(dialog.activity, dialog.activity.getResources().getString(R.string.personal_newname));
		}
		
	}

}
