/*
 * Mirrors Smack roster events into UserCache.users and announces each one by a package-restricted
 * broadcast carrying a User under lovesong_user. For presence and update events, the broadcast
 * holds the previously cached User, and the cache then gets a User rebuilt from the current roster
 * entry. Added entries are built and sent as new, and deleted ones send whatever was cached.
 * Entries are taken as jid strings, and the roster comes from the owning IMContactService.
 */
package org.solmeto.chat.service;

import android.content.Intent;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;

import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.packet.Presence;
import org.solmeto.chat.cache.UserCache;
import org.solmeto.chat.model.User;

class RosterListener implements org.jivesoftware.smack.RosterListener {
	final IMContactService service;

	RosterListener(IMContactService service) {
		this.service = service;
	}

	public void presenceChanged(Presence presence) {
		Intent intent = new Intent();
		intent.setAction("lovesong.presence.changed");
		intent.setPackage(service.getPackageName());
		// Keeps only the part before the first slash; a bare address without one is kept whole.
		String jid = presence.getFrom().split("/")[0];
		RosterEntry entry = service.roster.getEntry(jid);
		// Only jids already cached are refreshed; others are broadcast with no user extra.
		if (UserCache.users.containsKey(jid)) {
			intent.putExtra("lovesong_user",
					(Parcelable) UserCache.users.get(jid));
			UserCache.users.remove(jid);
			UserCache.users.put(jid,
					UserCache.createUser(entry, service.roster));
		}
		service.sendBroadcast(intent);
	}

	public void entriesUpdated(Collection entries) {
		for (Iterator it = entries.iterator(); it.hasNext();) {
			String jid = (String) it.next();
			Intent intent = new Intent();
			intent.setAction("lovesong.roster.updated");
			intent.setPackage(service.getPackageName());
			User user = UserCache.createUser(service.roster.getEntry(jid), service.roster);
			// A jid mapped to null counts as uncached here, unlike the containsKey check in
			// presenceChanged.
			if (UserCache.users.get(jid) != null) {
				intent.putExtra("lovesong_user",
						(Parcelable) UserCache.users.get(jid));
				UserCache.users.remove(jid);
				UserCache.users.put(jid, user);
			}
			service.sendBroadcast(intent);
		}
	}

	public void entriesDeleted(Collection entries) {
		for (Iterator it = entries.iterator(); it.hasNext();) {
			String jid = (String) it.next();
			Intent intent = new Intent();
			intent.setAction("lovesong.roster.deleted");
			intent.setPackage(service.getPackageName());
			// Stays null for a jid that was never cached, so the broadcast then carries a null
			// user.
			User user = null;
			if (UserCache.users.containsKey(jid)) {
				 user = (User) UserCache.users.get(jid);
				UserCache.users.remove(jid);
			}
			intent.putExtra("lovesong_user", user);
			service.sendBroadcast(intent);
		}
	}

	public void entriesAdded(Collection entries) {
		for (Iterator it = entries.iterator(); it.hasNext();) {
			String jid = (String) it.next();
			Intent intent = new Intent();
			intent.setAction("lovesong.roster.added");
			intent.setPackage(service.getPackageName());
			User loadedUser = UserCache.createUser(
					service.roster.getEntry(jid), service.roster);
			// Overwrites any entry already stored for this jid.
			UserCache.users.put(jid, loadedUser);
			intent.putExtra("lovesong_user",
					loadedUser);
			service.sendBroadcast(intent);
		}
	}
}
