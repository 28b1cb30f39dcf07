/*
 * Holds one response's worth of counters, status strings, a list of chat entries (the nested
 * ChatsBean) and two loosely typed lists. Each field has a plain getter and setter that read or
 * write it directly, with no checks, copying or derived values, so the bean holds only what a
 * caller or deserializer puts in. Both the outer class and ChatsBean implement Serializable, so a
 * whole instance, chats included, can go through Java serialization as long as the values in its
 * Object and List fields are serializable too.
 */
package com.rennorex.android.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseRespBean, so it also carries that class's members. Implementing Serializable is what
 * lets an instance be written with ObjectOutputStream.
 */
public class PollingDataBean extends BaseRespBean implements Serializable {

    /**
     * legalStatus, closeChat and closeRoll are Strings, not booleans, so any value supplied is
     * kept as is and null means nothing was set.
     */
    private String legalStatus;
    /**
     * The int counters start at 0 when never set, so a missing count cannot be told apart from a
     * real 0.
     */
    private int giftNums;
    /**
     * A boxed Double, so it can be null: double d = getGiftMoney() throws NullPointerException
     * when it was never set, unlike the int counters beside it.
     */
    private Double giftMoney;
    private int playStatus;
    private int onlineNums;
    private int likeNums;
    private int commentNums;
    private String closeChat;
    private String closeRoll;
    private int watchNums;
    /**
     * Declared as Object, so callers must check its runtime type before casting, and serializing
     * the bean fails if the value held here is not serializable.
     */
    private Object syMuteLists;
    /**
     * Typed as ArrayList rather than List, so setChats accepts only an ArrayList; since ChatsBean
     * is Serializable, the list serializes along with the bean.
     */
    private ArrayList<ChatsBean> chats;
    /**
     * Through this wildcard reference, elements can be read only as Object, and nothing but null
     * can be added.
     */
    private List<?> delContents;

    public String getLegalStatus() {
        return legalStatus;
    }

    public void setLegalStatus(String legalStatus) {
        this.legalStatus = legalStatus;
    }

    public int getGiftNums() {
        return giftNums;
    }

    public void setGiftNums(int giftNums) {
        this.giftNums = giftNums;
    }

    public Double getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(Double giftMoney) {
        this.giftMoney = giftMoney;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getOnlineNums() {
        return onlineNums;
    }

    public void setOnlineNums(int onlineNums) {
        this.onlineNums = onlineNums;
    }

    public int getLikeNums() {
        return likeNums;
    }

    public void setLikeNums(int likeNums) {
        this.likeNums = likeNums;
    }

    public String getCloseChat() {
        return closeChat;
    }

    public void setCloseChat(String closeChat) {
        this.closeChat = closeChat;
    }

    public String getCloseRoll() {
        return closeRoll;
    }

    public void setCloseRoll(String closeRoll) {
        this.closeRoll = closeRoll;
    }

    public int getCommentNums() {
        return commentNums;
    }

    public void setCommentNums(int commentNums) {
        this.commentNums = commentNums;
    }

    public int getWatchNums() {
        return watchNums;
    }

    public void setWatchNums(int watchNums) {
        this.watchNums = watchNums;
    }

    public Object getSyMuteLists() {
        return syMuteLists;
    }

    public void setSyMuteLists(Object syMuteLists) {
        this.syMuteLists = syMuteLists;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean; it is null if never set.
     */
    public ArrayList<ChatsBean> getChats() {
        return chats;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show through
     * getChats.
     */
    public void setChats(ArrayList<ChatsBean> chats) {
        this.chats = chats;
    }

    public List<?> getDelContents() {
        return delContents;
    }

    public void setDelContents(List<?> delContents) {
        this.delContents = delContents;
    }

    /**
     * One chat entry. It must be Serializable because serializing the outer bean also serializes
     * each element of chats, and a non-serializable element would throw NotSerializableException.
     */
    public static class ChatsBean implements Serializable {

        private String id;
        private String content;
        /**
         * Primitive long, so it reads 0 rather than null when unset; productPrice behaves the same
         * way as a double.
         */
        private long editTime;
        private String isRetain;
        private String chat;
        private int member;
        private String nickName;
        private String header;
        /**
         * edittor and picUrl are typed Object, so check their runtime type before casting.
         */
        private Object edittor;
        private String blackStatus;
        private String muteStatus;
        private String isManager;
        private Object picUrl;
        /**
         * contentType values are not interpreted here, and nothing enforces which of the product
         * or redPacketCode fields are filled for a given contentType.
         */
        private int contentType;
        private int productId;
        private String productName;
        private double productPrice;
        private String productImage;
        private String redPacketCode;
        private String slogan;

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getRedPacketCode() {
            return redPacketCode;
        }

        public void setRedPacketCode(String redPacketCode) {
            this.redPacketCode = redPacketCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getEditTime() {
            return editTime;
        }

        public void setEditTime(long editTime) {
            this.editTime = editTime;
        }

        public String getIsRetain() {
            return isRetain;
        }

        public void setIsRetain(String isRetain) {
            this.isRetain = isRetain;
        }

        public String getChat() {
            return chat;
        }

        public void setChat(String chat) {
            this.chat = chat;
        }

        public int getMember() {
            return member;
        }

        public void setMember(int member) {
            this.member = member;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public Object getEdittor() {
            return edittor;
        }

        public void setEdittor(Object edittor) {
            this.edittor = edittor;
        }

        public String getBlackStatus() {
            return blackStatus;
        }

        public void setBlackStatus(String blackStatus) {
            this.blackStatus = blackStatus;
        }

        public String getMuteStatus() {
            return muteStatus;
        }

        public void setMuteStatus(String muteStatus) {
            this.muteStatus = muteStatus;
        }

        public String getIsManager() {
            return isManager;
        }

        public void setIsManager(String isManager) {
            this.isManager = isManager;
        }

        public Object getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(Object picUrl) {
            this.picUrl = picUrl;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }
    }
}
