/*
 * Background thread that runs an Alipay payment with the given order info and waits for the result
 * string that pay returns. It then posts that string to the order screen's handler as message 1,
 * where PayHandler parses it, so the payment never blocks the screen's thread.
 */
package org.solmeto.gui.pay;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;

import org.solmeto.common.AppUtils;

/**
 * 支付宝支付线程
 *
 */
class AlipayThread extends Thread {

	final PayHandler payHandler;
	private final String payInfo;
	
	AlipayThread(PayHandler payHandler, String payInfo) {
		this.payHandler = payHandler;
		this.payInfo = payInfo;
	};
	

	@Override
	public void run() {
		AliPay alipay = new AliPay(payHandler.activity, payHandler.activity.handler);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		AppUtils.log("result" + result);
		payHandler.activity.handler.sendMessage(msg);
	}

}
