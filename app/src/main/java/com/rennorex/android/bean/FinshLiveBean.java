/*
 * Holds one result object of counters and member fields on top of the response fields inherited
 * from BaseRespBean. The outer class only wraps a single ResultBean, and all data sits in that
 * nested class. It is read and written through plain getters and setters with no checks,
 * conversion or shared state, so calls may come in any order.
 */
package com.rennorex.android.bean;

public class FinshLiveBean extends BaseRespBean {

    /**
     * Stays null until setResult is called, so a chained read such as getResult().getWatchNums()
     * must handle that case first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Flat record whose setters store exactly what they receive, so setWatchNums(-1) is kept as -1
     * and a later call simply replaces the earlier value.
     */
    public static class ResultBean {

        private String id;
        /**
         * The int counters default to 0 when never set, so an absent value and a real zero look
         * the same to callers.
         */
        private int watchNums;
        /**
         * Declared as Object, unlike the int counters beside it, so any value type can be stored
         * here and callers must check and cast before doing arithmetic.
         */
        private Object onlineNums;
        private int likeNums;
        private int commentNums;
        private int shareNums;
        private int subscribeNums;
        private int favorNums;
        /**
         * Kept as a String rather than a boolean, as is isClosed below, so callers compare text
         * and must handle null when it was never set.
         */
        private String isRolled;
        private int playinfo;
        private int giftNums;
        /**
         * An int here, so an unset member id reads as 0 and cannot be told apart from an id of 0.
         */
        private int memberId;
        private String memName;
        /**
         * Object-typed while memName and memPresent are Strings, so this one needs a runtime type
         * check before it is used as text.
         */
        private Object memHeader;
        private String memPresent;
        private String headerApp;
        private String isClosed;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getWatchNums() {
            return watchNums;
        }

        public void setWatchNums(int watchNums) {
            this.watchNums = watchNums;
        }

        public Object getOnlineNums() {
            return onlineNums;
        }

        public void setOnlineNums(Object onlineNums) {
            this.onlineNums = onlineNums;
        }

        public int getLikeNums() {
            return likeNums;
        }

        public void setLikeNums(int likeNums) {
            this.likeNums = likeNums;
        }

        public int getCommentNums() {
            return commentNums;
        }

        public void setCommentNums(int commentNums) {
            this.commentNums = commentNums;
        }

        public int getShareNums() {
            return shareNums;
        }

        public void setShareNums(int shareNums) {
            this.shareNums = shareNums;
        }

        public int getSubscribeNums() {
            return subscribeNums;
        }

        public void setSubscribeNums(int subscribeNums) {
            this.subscribeNums = subscribeNums;
        }

        public int getFavorNums() {
            return favorNums;
        }

        public void setFavorNums(int favorNums) {
            this.favorNums = favorNums;
        }

        public String getIsClosed() {
            return isClosed;
        }

        public void setIsClosed(String isClosed) {
            this.isClosed = isClosed;
        }

        public String getIsRolled() {
            return isRolled;
        }

        public void setIsRolled(String isRolled) {
            this.isRolled = isRolled;
        }

        public int getPlayinfo() {
            return playinfo;
        }

        public void setPlayinfo(int playinfo) {
            this.playinfo = playinfo;
        }

        public int getGiftNums() {
            return giftNums;
        }

        public void setGiftNums(int giftNums) {
            this.giftNums = giftNums;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getMemName() {
            return memName;
        }

        public void setMemName(String memName) {
            this.memName = memName;
        }

        public Object getMemHeader() {
            return memHeader;
        }

        public void setMemHeader(Object memHeader) {
            this.memHeader = memHeader;
        }

        public String getMemPresent() {
            return memPresent;
        }

        public void setMemPresent(String memPresent) {
            this.memPresent = memPresent;
        }

        public String getHeaderApp() {
            return headerApp;
        }

        public void setHeaderApp(String headerApp) {
            this.headerApp = headerApp;
        }
    }
}
