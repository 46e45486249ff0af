package org.solmeto.chat.common;

import java.util.Calendar;
import java.util.Date;

import org.a.a.aa;
import org.a.a.ag;
import org.a.a.ao;
import org.a.a.ap;
import org.a.a.aq;
import org.a.a.h;
import org.a.a.k;
import org.a.b.b.ad;
import org.a.b.b.ak;
import org.a.b.c.g;
import org.a.b.c.i;
import org.a.b.c.j;
import org.a.b.c.l;
import org.a.b.c.m;
import org.a.b.c.n;
import org.a.b.c.p;
import org.a.b.f;

public class XmppClient {

	public static String host = "203.0.113.10";
	private static int port = 5222;
	public static String serviceDomain = "@chatserver.example";
	private static ap connection;
	private static k connectionConfig;

	public static ap getConnection() {
    	if (connection == null) {
    		connection = new ap(connectionConfig);
    	}
    	
    	if (!connection.g()) {
    		try {
    			connection.y();
    		}
    		catch (aq e) {
    			e.printStackTrace();
    		}
    	}
    	return connection;
    }

	public static String currentTimestamp() {
		Calendar c = Calendar.getInstance();
		Date d = new Date();
		c.setTime(d);
		return "" + c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1)
				+ "-" + c.get(Calendar.DAY_OF_MONTH) + "-"
				+ c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE)
				+ ":" + c.get(Calendar.SECOND);
	}

	public static void registerProviders(org.a.a.d.c manager) {
		manager.a(
				"query",
				"jabber:iq:private",new org.a.b.h());

		try {
			manager.a("query", "jabber:iq:time",
					Class.forName("org.a.b.b.ap"));
		} catch (ClassNotFoundException ex) {
		}

		manager.b("html",
				"http://jabber.org/protocol/xhtml-im",
				new p());
		manager.b("x",
				"jabber:x:roster", new l());
		manager.b("x", "jabber:x:event",
				new i());
		manager.b("active",
				"http://jabber.org/protocol/chatstates", new org.a.b.b.b());
		manager.b("composing",
				"http://jabber.org/protocol/chatstates", new org.a.b.b.b());
		manager.b("paused",
				"http://jabber.org/protocol/chatstates", new org.a.b.b.b());
		manager.b("inactive",
				"http://jabber.org/protocol/chatstates", new org.a.b.b.b());
		manager.b("gone",
				"http://jabber.org/protocol/chatstates", new org.a.b.b.b());

		manager.a("si", "http://jabber.org/protocol/si",
				new m());

		manager.a(
				"query",
				"http://jabber.org/protocol/bytestreams",
				new org.a.b.a.b.b.a_2());
		manager.a("open",
				"http://jabber.org/protocol/ibb",
				new org.a.b.a.a.b.c());
		manager.a(
				"close",
				"http://jabber.org/protocol/ibb",
				new org.a.b.a.a.b.a_2());
		manager.b("data", "http://jabber.org/protocol/ibb",
				new org.a.b.a.a.b.b());

		manager.b("x", "jabber:x:conference",
				new f());

		manager.a("query", "http://jabber.org/protocol/disco#items",
				new org.a.b.c.e());
		manager.a("query", "http://jabber.org/protocol/disco#info",
				new org.a.b.c.d());
		manager.b("x", "jabber:x:data",
				new org.a.b.c.a_2());
		manager.b("x", "http://jabber.org/protocol/muc#user",
				new org.a.b.c.h());
		manager.a("query",
				"http://jabber.org/protocol/muc#admin", new org.a.b.c.f());
		manager.a("query",
				"http://jabber.org/protocol/muc#owner", new g());

		manager.b("x", "jabber:x:delay",
				new org.a.b.c.b());

		try {
			manager.a("query", "jabber:iq:version",
					Class.forName("org.a.b.b.ba"));
		} catch (ClassNotFoundException ex) {
		}

		manager.a("vCard", "vcard-temp",
				new n());

		manager.a(
				"offline",
				"http://jabber.org/protocol/offline", new org.a.b.b.ag());
		manager.b("offline",
				"http://jabber.org/protocol/offline", new ad());
		manager.a(
				"query",
				"jabber:iq:last", new org.a.b.b.n());
		manager.a(
				"query",
				"jabber:iq:search", new org.a.b.d.c());

		manager.a("sharedgroup",
				"http://www.jivesoftware.org/protocol/sharedgroup",
				new ak());

		manager.b("addresses",
				"http://jabber.org/protocol/address", new j());
	}

	static {
		h.a = false;

		registerProviders(org.a.a.d.c.a());
		ao.b(300000);
		ao.a(10000);
		ao.a(false);

		aa.a(ag.manual);

		connectionConfig = new k(host, port, "gmail.com");
		connectionConfig.b("/system/etc/security/cacerts.bks");
		connectionConfig.d("changeit");
		connectionConfig.c("bks");
		connectionConfig.b(true);
		connectionConfig.c(true);
		aa.a(ag.manual);
	}
}
