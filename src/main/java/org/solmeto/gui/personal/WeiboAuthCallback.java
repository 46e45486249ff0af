/*
 * Receives the Weibo SSO authorization result: on completion it shows a sign-in dialog and starts
 * WeiboLoginThread with the returned bundle and code, and LoginResultHandler later dismisses that
 * dialog. The error, cancel and exception callbacks only log, so no dialog is shown for them.
 */
package org.solmeto.gui.personal;

import android.os.Bundle;
import android.os.Handler;

import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;

class WeiboAuthCallback implements WeiboAuthListener {

	WeiboAuthCallback(PersonalAct activity) {
		this.activity = activity;
		this.progressDialog = null;
		// The handler binds to the looper of the thread that builds this callback, the click
		// thread in WeiboLoginClick, so its messages run there.
		handler = new LoginResultHandler(this);
	}
	
	final PersonalAct activity;
	
	LoadingDialog progressDialog;
	
	String accessToken;
	
	String uid;
	
	String expiresIn;
	
	Handler handler;

	@Override
	public void onComplete(Bundle values) {
		// getString returns null when the bundle has no code key, and that value is passed on
		// unchecked.
		String code = values.getString("code");
		AppUtils.log("values:" + values.keySet());
		progressDialog = LoadingDialog.showLoading(activity, activity.getResources().getString(R.string.login_try_signin_title),
				activity.getResources().getString(R.string.login_message_body));
		
		WeiboLoginThread weiboLoginThread = new WeiboLoginThread(this, code, values);
		weiboLoginThread.start();
	}

	@Override
	public void onError(WeiboDialogError e) {
		AppUtils.log("Auth error : " + e.getMessage());
	}

	@Override
	public void onCancel() {
		AppUtils.log("Auth cancel");
	}

	@Override
	public void onWeiboException(WeiboException e) {
		AppUtils.log("Auth exception : " + e.getMessage());
	}
}
