package org.solmeto.chat.service;

import android.content.Intent;

import org.a.a.aa;
import org.a.a.ag;
import org.a.a.c.l;
import org.a.a.c.n;
import org.a.a.c.p;
import org.a.a.s;
import org.solmeto.chat.common.XmppClient;

class SubscribeRequestListener implements s {
	final IMContactService service;

	SubscribeRequestListener(IMContactService service) {
		this.service = service;
	}

	/**
	 * When the check holds, a subscribe packet built from the incoming presence is sent at once.
	 * Otherwise the value of presence.k() is broadcast under lovesong.subscribe.from so the app
	 * can decide.
	 */
	public void a(l presence) {
		if (aa.a().equals(ag.accept_all)) {
			n subscription = new n(
					p.subscribe);
			subscription.h(presence
					.k());
			XmppClient.getConnection().a((l) subscription);
		} else {
			Intent intent = new Intent();
			intent.setAction("lovesong.subscribe");
			intent.setPackage(service.getPackageName());
			intent.putExtra("lovesong.subscribe.from", presence.k());
			service.sendBroadcast(intent);
		}
	}
}
