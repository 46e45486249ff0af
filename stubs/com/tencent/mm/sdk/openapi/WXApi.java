// Stand-in for the WeChat SDK's API implementation: WeChat is installed when its package (com.tencent.mm) is;
// a share request goes to it as a plain text share; a callback intent carries the answer's error code
// in the int extra "_wxapi_baseresp_errcode".
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

class WXApi implements IWXAPI {

	static final String WECHAT_PACKAGE = "com.tencent.mm";
	static final String EXTRA_ERRCODE = "_wxapi_baseresp_errcode";

	private final Context context;

	WXApi(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp(String appId) {
		return isWXAppInstalled();
	}

	@Override
	public boolean isWXAppInstalled() {
		try {
			context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException ex) {
			return false;
		}
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (!isWXAppInstalled()) return false;
		WXMediaMessage message = ((SendMessageToWX.Req) req).message;
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setPackage(WECHAT_PACKAGE);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, message.title);
		send.putExtra(Intent.EXTRA_TEXT, message.mediaObject.webpageUrl);
		send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(send);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) return false;
		BaseResp resp = new BaseResp();
		resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, 0);
		handler.onResp(resp);
		return true;
	}
}
