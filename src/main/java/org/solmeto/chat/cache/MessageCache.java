/*
 * Static store of IMMessage objects shared across chat screens; messagesByJid holds, per contact
 * jid, the thread id AChatActivity passes to getThreadChat.
 */
package org.solmeto.chat.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solmeto.chat.model.IMMessage;

public class MessageCache {

	public static List messages = new ArrayList();

	public static Map messagesByJid = new HashMap();

	/**
	 * Returns a fresh list, so adding to it leaves messages unchanged; a null jid yields an empty
	 * list.
	 */
	public static List getMessagesFor(String jid) {
		List messagesOfPerson = new ArrayList();
		if (jid != null) {
			for (Object message : messages) {
				IMMessage   imMessage = (IMMessage)message;
				if (jid.equals(imMessage.getFromSubJid())) {
					messagesOfPerson.add(imMessage);
				}
			}
			return messagesOfPerson;
		}
		return messagesOfPerson;
	}
}
