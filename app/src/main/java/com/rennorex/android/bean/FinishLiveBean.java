/*
 * Holds a result object, and through it the counters and flags of one live session. The counters
 * are ints that default to 0, a few values are Object and take any JSON shape, and the rest are
 * text. Every method is a plain getter or setter.
 */
package com.rennorex.android.bean;

public class FinishLiveBean extends BaseRespBean {

    /**
     * Null until set, or when the response carries no result, so reads of the nested counters must
     * check it first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so it can be created on its own through the implicit no-argument constructor with no
     * outer instance.
     */
    public static class ResultBean {

        /**
         * The id is text here while memberId is an int. Comparing the two means converting one of
         * them, for example Integer.parseInt(id), which throws on non-numeric text.
         */
        private String id;
        private int watchNums;
        /**
         * Typed Object, unlike the int counters around it. It may hold any value type or null, so
         * callers must check its runtime type before using it as a number.
         */
        private Object onlineNums;
        private int likeNums;
        private int commentNums;
        private int shareNums;
        private int subscribeNums;
        private int favorNums;
        /**
         * Kept as text rather than a boolean, like isRolled, so tests must compare string
         * contents.
         */
        private String isClosed;
        private String isRolled;
        private int playinfo;
        private int giftNums;
        private int memberId;
        private Object memName;
        private Object memHeader;
        private Object memPresent;
        private String headerApp;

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

        public Object getMemName() {
            return memName;
        }

        public void setMemName(Object memName) {
            this.memName = memName;
        }

        public Object getMemHeader() {
            return memHeader;
        }

        public void setMemHeader(Object memHeader) {
            this.memHeader = memHeader;
        }

        public Object getMemPresent() {
            return memPresent;
        }

        public void setMemPresent(Object memPresent) {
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
