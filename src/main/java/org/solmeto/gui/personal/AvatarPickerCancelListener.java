/*
 * Closes the avatar picker when its root layout, the grey area around the content, is clicked.
 */
package org.solmeto.gui.personal;

import android.view.View;

/**
 * 点击外部关闭弹框
 */
class AvatarPickerCancelListener implements View.OnClickListener{
	
	final AvatarPickerDialog dialog;
	
	AvatarPickerCancelListener(AvatarPickerDialog target){
		this.dialog = target;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
