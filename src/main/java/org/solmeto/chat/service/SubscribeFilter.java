package org.solmeto.chat.service;

import org.a.a.b.c;
import org.a.a.c.l;
import org.a.a.c.n;
import org.a.a.c.p;

class SubscribeFilter implements c {
	final IMContactService service;

	SubscribeFilter(IMContactService service) {
		this.service = service;
	}

	/**
	 * Accepts only packets of type n whose b() equals p.subscribe. All other packets never reach
	 * SubscribeRequestListener.
	 */
	public boolean a(l packet) {
		return (packet instanceof n)
				&& ((n) packet).b().equals(
						p.subscribe);
	}
}
