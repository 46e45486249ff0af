/*
 * Replaces the user's avatar by way of activity results. Three rows are bound to dialog, camera
 * and gallery listeners. Request 1 takes an image URI from the result intent, while request 2
 * reuses the file at avatarPath. Both are sent to the system crop activity as request 3, and its
 * 320 by 320 bitmap is written to avatarPath and uploaded on a worker thread by
 * AvatarUploadRunnable. handler holds an AvatarUploadHandler bound to this activity.
 */
package org.solmeto.gui.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

public class PersonalEditAvatarAct extends UActivity
{
	/**
	 * A fixed path under storageDir serves as the crop source in request 2 and the crop output in
	 * request 3; FileOutputStream truncates it, so each new avatar overwrites the previous file.
	 */
	final static String avatarPath = SolmeToApi.storageDir + "avatar.jpg";
	Navigator navigator;
	RelativeLayout presetItem, cameraItem, galleryItem;
	Handler handler = new AvatarUploadHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_avatar_edit);
		
		navigator = (Navigator) findViewById(R.id.avatar_edit_nav);
		presetItem = (RelativeLayout) findViewById(R.id.avatar_edit_camera);
		cameraItem = (RelativeLayout) findViewById(R.id.avatar_edit_gallery);
		galleryItem = (RelativeLayout) findViewById(R.id.avatat_delete);
		
		presetItem.setOnClickListener(new AvatarDialogClickListener(this));
		cameraItem.setOnClickListener(new CameraCaptureClickListener(this));
		galleryItem.setOnClickListener(new GalleryPickClickListener(this));
		
		navigator.getLeftButton().setOnClickListener(new AvatarBackClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled result skips every case, while super.onActivityResult runs for all results.
		if (resultCode != RESULT_CANCELED) 
		{
			switch (requestCode) 
			{
				// Request 3 is the crop result. The bitmap arrives in the "data" extra because
				// return-data is true, and it is saved as JPEG at quality 65. The upload runs even
				// when the extras hold no bitmap or the write failed, using whatever file is at
				// the path.
				case 3:
					if (data != null) 
					{
						Bundle extras = data.getExtras();
						if (extras != null && extras.getParcelable("data") != null) 
						{
							Bitmap photo = extras.getParcelable("data");
							File file = new File(avatarPath);
							try
							{
								file.createNewFile();
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								photo.compress(Bitmap.CompressFormat.JPEG, 65, stream);
								byte[] bytes = stream.toByteArray();
								FileOutputStream fs = new FileOutputStream(file);
								fs.write(bytes);
								fs.close();
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						
						uploadAvatar(avatarPath);					
					}
					break;
				case 1:
					// Request 1 expects the picked image's URI in the result intent's data.
					Uri uri = data.getData();
					startCrop(uri);
					AppUtils.log("file ok");
					break;
				case 2:
					try
					{
						// Request 2 crops the image already stored at avatarPath; a failure shows
						// a toast and logs the trace.
						Uri cropUri = Uri.fromFile(new File(avatarPath));
						startCrop(cropUri);
					}
					catch (Exception e)
					{
						AppUtils.showToast(this, "打开文件失败");
						e.printStackTrace();
					}
					AppUtils.log("camera ok");
					break;				
			}
		}		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Asks for a 1:1 crop scaled to 320 by 320 pixels, with the bitmap returned in the result
	 * extras. Request code 3 sends the result to case 3 of onActivityResult.
	 */
	public void startCrop(Uri uri)
	{
		// 裁切照片的意图
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		// 裁剪框比例
		intent.putExtra("aspectY", 1);
		// 输出图片大小
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}
	
	/**
	 * Each call starts its own upload thread for the given path.
	 */
	void uploadAvatar(String path)
	{
		Thread uploader = new Thread(new AvatarUploadRunnable(this, path));
		uploader.start();		
	}
}
