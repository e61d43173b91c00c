// Stand-in for the Easemob/Hyphenate IM SDK's EMChatManager: message listeners, and sending within
// this process: a message to the user logged in here reaches the listeners registered here.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Delivers the message, synchronously, when its receiver is the user logged in now. */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        message.from = user;
        if (user == null || !user.equals(message.getTo())) return;
        for (EMMessageListener listener : listeners) listener.onMessageReceived(Collections.singletonList(message));
    }
}
