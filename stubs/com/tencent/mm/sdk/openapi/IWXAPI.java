// Stand-in for the WeChat SDK's API (com.tencent.mm.sdk.openapi.IWXAPI), as the share dialog and the WeChat
// callback activity use it.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
