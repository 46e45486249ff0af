// Stand-in for the WeChat SDK's factory under its obfuscated name (com.tencent.mm.sdk.openapi.n,
// WXAPIFactory): a(...) = createWXAPI.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class n {

	public static e a(Context context, String appId, boolean checkSignature) {
		return new WXApi(context);
	}
}
