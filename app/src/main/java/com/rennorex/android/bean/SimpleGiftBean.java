/*
 * A plain holder of five values with getters and setters and no logic. It extends nothing, so
 * unlike the reply beans it has no status or message.
 */
package com.rennorex.android.bean;

/**
 * One gift shown in the live room's gift animation: who sent it, which gift and how many.
 */
public class SimpleGiftBean {

    private String name;
    private String head;
    /**
     * A String here, while ReceiveGiftBean holds giftId as an int, so values must be converted
     * when moving between the two.
     */
    private String giftId;
    private String giftName;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
