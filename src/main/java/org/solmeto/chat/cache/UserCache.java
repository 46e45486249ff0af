package org.solmeto.chat.cache;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.a.a.aa;
import org.a.a.ah;
import org.a.a.c.n;
import org.a.a.h;
import org.solmeto.chat.model.User;

public class UserCache {
	public static Map users = null;

	public static void load(h conn) {
		users = new HashMap();

		Collection entries = conn.l().c();
		for (Object entry : entries) {
			ah e = (ah) entry;
			users.put(e.a(), createUser(e, conn.l()));
		}
	}

	public static void clear() {
		users = null;
	}

	public static User createUser(ah entry, aa roster) {
		User u = new User();

		if (entry.b() == null)
			u.setJid(entry.a());
		else {
			u.setJid(entry.b());
		}
		u.setName(entry.a());

		n info = roster.e(entry.a());
		u.setDepartment(info.k());
		u.setGroup(info.c());

		u.setAge(entry.c().size());
		u.setGender(info.a());
		u.setOnline(entry.d());

		return u;
	}
}
