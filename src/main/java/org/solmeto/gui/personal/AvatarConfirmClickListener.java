/*
 * Confirm button of the avatar picker: when a grid cell is selected, it stores the chosen preset
 * avatar, shows a loading dialog and saves it on a background thread.
 */
package org.solmeto.gui.personal;

import android.view.View;

class AvatarConfirmClickListener implements View.OnClickListener {
	
	final AvatarPickerDialog dialog;
	
	AvatarConfirmClickListener(AvatarPickerDialog target){
		this.dialog = target;
	}

	@Override
	public void onClick(View v) {
		// A selectedPosition of -1 means nothing is picked yet, so the click does nothing.
		if(dialog.adapter.selectedPosition != -1) {
			Object itemKey = dialog.avatarGrid.getItemAtPosition(dialog.adapter.selectedPosition);
			org.solmeto.common.SolmeToApi.userAvatar = org.solmeto.common.SolmeToApi.avatarResIds.get(itemKey);
			dialog.progressDialog = org.solmeto.common.LoadingDialog.showLoading(dialog.activity, "正在加载数据", "请稍候...");
			Thread saveThread = new Thread(new AvatarSaveRunnable(this));
			saveThread.start();
		}
		
	}

}
