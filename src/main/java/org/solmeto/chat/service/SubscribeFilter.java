package org.solmeto.chat.service;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

class SubscribeFilter implements PacketFilter {
	final IMContactService service;

	SubscribeFilter(IMContactService service) {
		this.service = service;
	}

	/**
	 * Accepts only Presence packets whose type is subscribe. All other packets never reach
	 * SubscribeRequestListener.
	 */
	public boolean accept(Packet packet) {
		return (packet instanceof Presence)
				&& ((Presence) packet).getType().equals(
						Presence.Type.subscribe);
	}
}
