/*
 * Starts the system camera for a photo, asking it to write the image to avatarPath, with request
 * code 2 for the activity's result callback.
 */
package org.solmeto.gui.personal;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

import org.solmeto.common.AppUtils;

/**
 * 相机拍照按钮监听器
 */
class CameraCaptureClickListener implements View.OnClickListener {

	final PersonalEditAvatarAct activity;

	CameraCaptureClickListener(PersonalEditAvatarAct target) {
		this.activity = target;
	}

	@Override
	public void onClick(View view) {
		//用于保存调用相机拍照后所生成的文件
		final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PersonalEditAvatarAct.avatarPath))); 
		} catch(Exception ex) {
			AppUtils.showToast(activity, "打开文件失败");
			ex.printStackTrace();  
		}
		// 跳转到调用系统相机
		activity.startActivityForResult(captureIntent, 2);
	}

}
