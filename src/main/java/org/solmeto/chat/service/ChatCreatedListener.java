/*
 * Hooks every new chat, whether started here or by the other side, into message handling. It
 * records the chat's thread id under the participant in MessageCache.messagesByJid and attaches a
 * fresh IncomingMessageListener. That listener is given this object, and through its service field
 * it can reach IMChatService.
 */
package org.solmeto.chat.service;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;
import org.solmeto.chat.cache.MessageCache;

class ChatCreatedListener implements ChatManagerListener {
    final IMChatService service;

    ChatCreatedListener(IMChatService service) {
        this.service = service;
    }

    /**
     * Every chat reported here gets its own IncomingMessageListener, whatever the value of
     * locally.
     */
    public void chatCreated(Chat chat, boolean locally) {
        MessageCache.messagesByJid.put(chat.getParticipant(), chat.getThreadID());
        IncomingMessageListener incomingListener = new IncomingMessageListener(this);
        chat.addMessageListener(incomingListener);
    }
}
