// Stand-in for Hyphenate chat's EMChatManager: keeps the message listeners; messages come only from deliver().
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** 测试用：把收到的消息交给每个监听者（在调用者的线程上）。 */
    public void deliver(List<EMMessage> messages) {
        // Only onMessageReceived is ever called here; unlike Hyphenate, the command, ack and
        // change callbacks never fire.
        for (EMMessageListener l : listeners) {
            l.onMessageReceived(messages);
        }
    }
}
