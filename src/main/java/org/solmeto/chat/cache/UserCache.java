/*
 * Builds a static map of User objects from the connection's roster, keyed by each entry's user id;
 * clear drops the map, so users is null until the next load.
 */
package org.solmeto.chat.cache;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.packet.Presence;
import org.solmeto.chat.model.User;

public class UserCache {
	public static Map users = null;

	public static void load(Connection conn) {
		// A new map replaces the old one on every load, so entries gone from the roster disappear.
		users = new HashMap();

		Collection entries = conn.getRoster().getEntries();
		for (Object entry : entries) {
			RosterEntry e = (RosterEntry) entry;
			users.put(e.getUser(), createUser(e, conn.getRoster()));
		}
	}

	public static void clear() {
		users = null;
	}

	public static User createUser(RosterEntry entry, Roster roster) {
		User u = new User();

		if (entry.getName() == null)
			u.setJid(entry.getUser());
		else {
			u.setJid(entry.getName());
		}
		u.setName(entry.getUser());

		// Presence is read from the roster at load time, so the online state is a snapshot.
		Presence info = roster.getPresence(entry.getUser());
		u.setDepartment(info.getFrom());
		u.setGroup(info.getStatus());

		u.setAge(entry.getGroups().size());
		u.setGender(info.getPriority());
		u.setOnline(info.isAvailable());

		return u;
	}
}
