/*
 * Gson binding target for a member profile response: the top-level result object is read into the
 * nested ResultBean, whose fields carry counts, experience values and follow flags as parsed.
 * Getters and setters pass values through unchanged, so missing int keys read as 0, while the
 * boxed level and the Object fields read as null.
 */
package com.rennorex.android.bean;

/**
 * Adds only result; the envelope fields come from BaseRespBean.
 */
public class MemberInfoBean extends BaseRespBean {

    /**
     * Null when the response has no result key, so callers must check it before reading the
     * profile.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so the parser can create it without an enclosing MemberInfoBean.
     */
    public static class ResultBean {

        /**
         * Binds the JSON key huanxing as text; its getter and setter sit at the end of the class,
         * after the other accessors.
         */
        private String huanxing;
        /**
         * id is a String while memberId and anchorId are ints bound to their own keys, so they are
         * three separate values and none is derived from another.
         */
        private String id;
        private String sex;
        private int memberId;
        private int anchorId;
        private String memName;
        private String memHeader;
        private Object memPresent;
        private int fansNum;
        private int likesNum;
        private int visitsNum;
        private int giftNums;
        /**
         * level is the only boxed number here, so a missing level reads as null while a missing
         * fansNum reads as 0. Assigning getLevel() to an int unboxes it and throws
         * NullPointerException when it is null.
         */
        private Integer level;
        private Object fanStatus;
        private int followNum;
        private int giveNums;
        /**
         * exp, expStart and expEnd are independent ints, each 0 when absent; nothing here relates
         * or checks them against one another.
         */
        private int exp;
        private int expStart;
        private int expEnd;
        private int followStatus;
        private Object selfStatus;
        private Object playSpot;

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
         * Can return null; see the field.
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
        /**
         * Returns whatever shape the JSON held for playSpot (String, Double, map, list or null).
         */
        public Object getPlaySpot(){
            return playSpot;
        }
        public void setPlaySpot(Object playSpot){
            this.playSpot=playSpot;
        }
    }
}
