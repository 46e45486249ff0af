/*
 * Receives WeChat SDK callbacks for this app. onCreate builds an IWXAPI and hands it the launching
 * intent, and the SDK then calls onReq or onResp on this activity. Requests are ignored, while a
 * response becomes a short toast message and the activity closes.
 */
package org.solmeto.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.solmeto.common.AppUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String result;
        // Codes 0, -4 and -2 each pick a fixed message; any other code, such as -1, gets the
        // default one.
        switch (resp.errCode) {
        case 0:
            result = "\u5206\u4eab\u6210\u529f";
            break;
        case -4:
            result = "\u6ca1\u6709\u6743\u9650";
            break;
        case -2:
            result = "\u5206\u4eab\u53d6\u6d88";
            break;
        default:
            result = "\u672a\u77e5";
        }
        AppUtils.showToast(this, result);
        finish();
    }
}
