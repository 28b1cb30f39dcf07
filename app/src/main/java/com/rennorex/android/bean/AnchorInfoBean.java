/*
 * Response for one anchor: alongside the inherited status and message, getResult returns a
 * ResultBean of profile fields and counters. All members are plain stored values with matching
 * getters and setters. Nothing is computed or checked, so an unset field stays null for reference
 * types and 0 for int.
 */
package com.rennorex.android.bean;

public class AnchorInfoBean extends BaseRespBean{

    /**
     * Null until setResult is called; getResult does not create one.
     */
    private ResultBean result;



    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Profile and counter values with mixed id types: id is a String, while anchorId and memberId
     * are ints.
     */
    public static class ResultBean {
        private String id;
        private int anchorId;
        private int memberId;
        private String memName;
        private String memHeader;
        /**
         * Typed Object, so any value can be stored, and readers must check its type before
         * casting.
         */
        private Object memPresent;
        private int fansNum;
        private int likesNum;
        private int visitsNum;
        private int giftNums;
        /**
         * Integer rather than int, so unlike the other counters it can be null when not set.
         */
        private Integer level;
        private int followNum;
        private int giveNums;
        /**
         * exp, expStart and expEnd are stored independently; nothing here keeps exp between the
         * other two or orders them.
         */
        private int exp;
        private int expStart;
        private int expEnd;
        /**
         * followStatus is an int, while fanStatus and selfStatus are Object, so only it reads 0
         * when unset.
         */
        private int followStatus;
        private Object selfStatus;
        /**
         * Stored as a String with no format check.
         */
        private String huanxing;
        private String playSpot;
        /**
         * Sex is kept as a String; no set of allowed values is enforced.
         */
        private String sex;
        private Object fanStatus;
        /**
         * Accessors only read or write their field, with no validation or conversion.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(int anchorId) {
            this.anchorId = anchorId;
        }

        public String getMemName() {
            return memName;
        }

        public void setMemName(String memName) {
            this.memName = memName;
        }

        public String getMemHeader() {
            return memHeader;
        }

        public void setMemHeader(String memHeader) {
            this.memHeader = memHeader;
        }

        /**
         * Hands back the stored Object unchanged; the caller decides its type.
         */
        public Object getMemPresent() {
            return memPresent;
        }

        public void setMemPresent(Object memPresent) {
            this.memPresent = memPresent;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getLikesNum() {
            return likesNum;
        }

        public void setLikesNum(int likesNum) {
            this.likesNum = likesNum;
        }

        public int getVisitsNum() {
            return visitsNum;
        }

        public void setVisitsNum(int visitsNum) {
            this.visitsNum = visitsNum;
        }

        public int getGiftNums() {
            return giftNums;
        }

        public void setGiftNums(int giftNums) {
            this.giftNums = giftNums;
        }

        /**
         * Returns the Integer as stored; unboxing a null result into an int throws
         * NullPointerException.
         */
        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public Object getFanStatus() {
            return fanStatus;
        }

        public void setFanStatus(Object fanStatus) {
            this.fanStatus = fanStatus;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public int getGiveNums() {
            return giveNums;
        }

        public void setGiveNums(int giveNums) {
            this.giveNums = giveNums;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getExpStart() {
            return expStart;
        }

        public void setExpStart(int expStart) {
            this.expStart = expStart;
        }

        public int getExpEnd() {
            return expEnd;
        }

        public void setExpEnd(int expEnd) {
            this.expEnd = expEnd;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public Object getSelfStatus() {
            return selfStatus;
        }

        public void setSelfStatus(Object selfStatus) {
            this.selfStatus = selfStatus;
        }

        public String getHuanxing() {
            return huanxing;
        }

        public void setHuanxing(String huanxing) {
            this.huanxing = huanxing;
        }

        public String getPlaySpot() {
            return playSpot;
        }

        public void setPlaySpot(String playSpot) {
            this.playSpot = playSpot;
        }
    }
}
