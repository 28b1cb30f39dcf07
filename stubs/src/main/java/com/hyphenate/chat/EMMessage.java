// Stand-in for Hyphenate chat's EMMessage: a text chat message.
package com.hyphenate.chat;

public class EMMessage {
    private final String content;
    private final String to;

    private EMMessage(String content, String to) {
        this.content = content;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(content, username);
    }

    @Override
    public String toString() {
        return "to " + to + ": " + content;
    }
}
