// Stand-in for the old Alipay SDK (com.alipay.android.app.sdk.AliPay): there is no payment here, so pay()
// answers that the payer cancelled (resultStatus 6001). Only a test's own call to answerPaid(true) makes
// it answer paid (9000).
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

	private static volatile boolean answerPaid;

	public AliPay(Activity activity, Handler handler) {
	}

	/** For tests only. */
	public static void answerPaid(boolean paid) {
		answerPaid = paid;
	}

	public String pay(String orderInfo) {
		if (answerPaid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "}";
		}
		return "resultStatus={6001};memo={};result={}";
	}
}
