// Stand-in for the Weibo SDK's single sign-on (com.weibo.sdk.android.sso.SsoHandler): there is no Weibo
// app here, so authorize() signs in at once and hands the listener a fresh authorization code ("code").
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;

import java.util.UUID;

public class SsoHandler {

	public SsoHandler(Activity activity, Weibo weibo) {
	}

	public void authorize(WeiboAuthListener listener, String packageName) {
		Bundle values = new Bundle();
		values.putString("code", UUID.randomUUID().toString().replace("-", ""));
		listener.onComplete(values);
	}

	/** No Weibo app screen is opened, so there is no result to pick up. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
