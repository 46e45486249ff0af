/*
 * Holds the app's single XMPP connection: configure builds the ConnectionConfiguration from
 * resources, and getConnection lazily creates the connection from it and connects it whenever it
 * is not connected. The static block sets Smack-wide defaults once, when the class loads.
 */
package org.solmeto.chat.common;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.solmeto.R;

public class XmppClient {

	public static String host;
	private static int port;
	public static String serviceDomain = "@chatserver.example";
	private static XMPPConnection connection;
	private static ConnectionConfiguration connectionConfig;

	public static XMPPConnection getConnection() {
    	// Requires configure to have run first, since the connection is built from
    	// connectionConfig.
    	if (connection == null) {
    		connection = new XMPPConnection(connectionConfig);
    	}
    	
    	if (!connection.isConnected()) {
    		try {
    			connection.connect();
    		}
    		catch (XMPPException e) {
    			// A failed connect is only logged, and the unconnected connection is still
    			// returned.
    			e.printStackTrace();
    		}
    	}
    	return connection;
    }

	public static String currentTimestamp() {
		Calendar c = Calendar.getInstance();
		Date d = new Date();
		c.setTime(d);
		// Calendar.MONTH counts from zero, hence the plus one; fields are not zero-padded, so
		// month index 2, hour 9, minute 7 and second 3 print as 3 and 9:7:3.
		return "" + c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1)
				+ "-" + c.get(Calendar.DAY_OF_MONTH) + "-"
				+ c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE)
				+ ":" + c.get(Calendar.SECOND);
	}

	/** Reads the server's address from the settings; called before the first getConnection(). */
	public static void configure(Context context) {
		host = context.getString(R.string.xmpp_host);
		port = context.getResources().getInteger(R.integer.xmpp_port);
		connectionConfig = new ConnectionConfiguration(host, port, context.getString(R.string.xmpp_service));
		connectionConfig.setTruststorePath("/system/etc/security/cacerts.bks");
		connectionConfig.setTruststorePassword("changeit");
		connectionConfig.setTruststoreType("bks");
		connectionConfig.setReconnectionAllowed(true);
		connectionConfig.setSendPresence(true);
	}

	static {
		Connection.DEBUG_ENABLED = false;

		// Keep-alive every 300000 ms, that is five minutes, and replies awaited up to 10000 ms,
		// ten seconds.
		SmackConfiguration.setKeepAliveInterval(300000);
		SmackConfiguration.setPacketReplyTimeout(10000);
		SmackConfiguration.setLocalSocks5ProxyEnabled(false);

		Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);
		Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);
	}
}
