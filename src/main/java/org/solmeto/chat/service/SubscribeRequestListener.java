package org.solmeto.chat.service;

import android.content.Intent;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.solmeto.chat.common.XmppClient;

class SubscribeRequestListener implements PacketListener {
	final IMContactService service;

	SubscribeRequestListener(IMContactService service) {
		this.service = service;
	}

	/**
	 * When the check holds, a subscribe packet built from the incoming presence is sent at once.
	 * Otherwise the value of presence.getFrom() is broadcast under lovesong.subscribe.from so the app
	 * can decide.
	 */
	public void processPacket(Packet presence) {
		if (Roster.getDefaultSubscriptionMode().equals(Roster.SubscriptionMode.accept_all)) {
			Presence subscription = new Presence(
					Presence.Type.subscribe);
			subscription.setTo(presence
					.getFrom());
			XmppClient.getConnection().sendPacket(subscription);
		} else {
			Intent intent = new Intent();
			intent.setAction("lovesong.subscribe");
			intent.setPackage(service.getPackageName());
			intent.putExtra("lovesong.subscribe.from", presence.getFrom());
			service.sendBroadcast(intent);
		}
	}
}
