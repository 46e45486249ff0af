// Stand-in for the Weibo SDK's sign-in callback (com.weibo.sdk.android.WeiboAuthListener).
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {

	void onComplete(Bundle values);

	void onError(WeiboDialogError e);

	void onCancel();

	void onWeiboException(WeiboException e);
}
