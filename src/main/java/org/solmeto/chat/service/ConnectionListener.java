package org.solmeto.chat.service;

import org.a.a.c_2;
import org.a.a.g_2;
import org.solmeto.chat.cache.MessageCache;

class ConnectionListener implements g_2 {
    final IMChatService service;

    ConnectionListener(IMChatService service) {
        this.service = service;
    }

    /**
     * Every chat reported here gets its own IncomingMessageListener, whatever the value of
     * locally.
     */
    public void a(c_2 chat, boolean locally) {
        MessageCache.messagesByJid.put(chat.b(), chat.a());
        IncomingMessageListener incomingListener = new IncomingMessageListener(this);
        chat.a(incomingListener);
    }
}
