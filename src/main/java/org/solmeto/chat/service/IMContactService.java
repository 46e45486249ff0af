/*
 * Android service that connects XmppClient's XMPP connection to the app. onCreate attaches the
 * subscribe-request listener behind SubscribeFilter, each onStartCommand re-attaches the roster
 * listener and loads UserCache, and onDestroy detaches both and clears the cache.
 */
package org.solmeto.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.Roster;
import org.solmeto.chat.cache.UserCache;
import org.solmeto.chat.common.XmppClient;

public class IMContactService extends Service {
	/**
	 * Null until the first onStartCommand; RosterListener reads it as service.roster.
	 */
	Roster roster = null;

	private PacketListener subscribeListener = new SubscribeRequestListener(this);
	private org.jivesoftware.smack.RosterListener rosterListener = new RosterListener(this);

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients can only start this service, not bind to it.
		return null;
	}

	@Override
	public void onCreate() {
		this.registerSubscribeListener();
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.startRosterSync();
		return super.onStartCommand(intent, flags, startId);
	}

	private void startRosterSync() {
		this.initRoster();
	}

	private void registerSubscribeListener() {
		SubscribeFilter subscribeFilter = new SubscribeFilter(this);
		XmppClient.getConnection().addPacketListener(subscribeListener, subscribeFilter);
	}

	private void initRoster() {
		roster = XmppClient.getConnection().getRoster();
		// Removing before adding keeps a single registration even when the service is started
		// several times.
		roster.removeRosterListener(rosterListener);
		roster.addRosterListener(rosterListener);
		UserCache.load(XmppClient.getConnection());
	}

	@Override
	public void onDestroy() {
		// The same listener instances registered in onCreate and onStartCommand must be passed here.
		XmppClient.getConnection().removePacketListener(subscribeListener);
		XmppClient.getConnection().getRoster().removeRosterListener(rosterListener);
		UserCache.clear();
		super.onDestroy();
	}

}
