package com.rennorex.android.bean;

/**
 * One line of the live chat list. msgType 0 is a system message, 1 a chat and 2 a gift.
 */
public class SimpleChatBean {

    private String name;
    private String content;
    /**
     * An int left unset reads as 0, which the numbering in the class comment makes a system
     * message.
     */
    private int msgType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
