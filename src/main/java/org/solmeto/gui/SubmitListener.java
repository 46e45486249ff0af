/*
 * Submit handler for the user-info dialog. It hides the keyboard and requires a year and a region
 * other than each spinner's first entry. If both are chosen, it shows a loading dialog and runs
 * SettingsSaver on a new thread. The loading dialog is stored on the user-info dialog so
 * LoginHandler can close it later.
 */
package org.solmeto.gui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;

class SubmitListener implements View.OnClickListener {
	private final Context context;
	final UserInfoDialog dialog;

	SubmitListener(UserInfoDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(dialog.nicknameInput, (Activity)dialog.context);
		if(this.dialog.yearSpinner.getSelectedItemPosition() == 0) {
			AppUtils.showToast(this.context, this.context.getResources().getString(R.string.user_info_need_year));
		} else if(this.dialog.regionSpinner.getSelectedItemPosition() == 0) {
			AppUtils.showToast(this.context, this.context.getResources().getString(R.string.user_info_need_region));
		} else {
			this.dialog.loadingDialog = LoadingDialog.showLoading(this.dialog.context, 
					this.context.getResources().getString(R.string.logining),
					this.context.getResources().getString(R.string.pleaseWait));
			new Thread(new SettingsSaver(this)).start();
		}
	}
}
