/*
 * Handler of OrderAct that dismisses the loading dialog on every message and then acts on the
 * message code. Code 3 carries the order-submit result and starts an AlipayThread with it; code 1
 * carries the Alipay result. Both codes then have their string parsed by PayResult, while any
 * other code ends the handling right after the dismiss.
 */
package org.solmeto.gui.pay;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.solmeto.common.AppUtils;

class PayHandler extends Handler {
	final OrderAct activity;

	PayHandler(OrderAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 1:
			break;
		case 3:
			String info = (String) msg.obj;
			try {
				AlipayThread payThread = new AlipayThread(this, info);
				payThread.start();
			} catch (Exception e) {
				e.printStackTrace();
				AppUtils.showToast(activity, "Failure calling remote service");
			}
			break;
		default:
			return;
		}
		// 消息 1 与 3 都会走到这里解析结果
		PayResult payResult = new PayResult((String) msg.obj);
		String memo = payResult.getMemo();
		// A memo of "-1" shows nothing. Otherwise the memo is shown as a toast, and status "9000"
		// also shows a payment-success toast and closes the order screen.
		if (!memo.equals("-1")) {
			Toast.makeText(activity, payResult.getMemo(), Toast.LENGTH_SHORT).show();
			AppUtils.log("result.getStatus():" + payResult.getStatus());
			if (payResult.getStatus().equals("9000")) {
				AppUtils.showToast(activity, "支付成功");
				activity.onBackPressed();
			}
		}
	}
}
