// Stand-in for the WeChat SDK's API (com.tencent.mm.sdk.openapi.IWXAPI), as the WeChat callback activity
// uses it.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
