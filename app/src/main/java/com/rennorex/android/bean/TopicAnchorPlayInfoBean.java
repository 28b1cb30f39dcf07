/*
 * Models a topic reply whose result is a list directly, not an object that holds a list, so
 * callers iterate getResult() rather than getResult().getResultList(). Each entry has
 * NearAnchorBean's live fields except level, signature and playSpot, and adds a live name and a
 * play type.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * Lives and replays under one topic.
 */
public class TopicAnchorPlayInfoBean extends BaseRespBean {

    /**
     * Null when absent, so it must be checked before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * 0 when absent, as for every int field here.
         */
        private int liveId;
        private String liveName;
        /**
         * A String; this class defines no values for it and does not interpret it.
         */
        private String playType;
        private String authType;
        /**
         * A double, so fractional prices keep their fraction; 0.0 when absent.
         */
        private double payViewPrice;
        private String headerApp;
        private String userHead;
        private String anchorName;
        private int lookedNumberOn;

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getAuthType() {
            return authType;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public double getPayViewPrice() {
            return payViewPrice;
        }

        public void setPayViewPrice(double payViewPrice) {
            this.payViewPrice = payViewPrice;
        }

        public String getHeaderApp() {
            return headerApp;
        }

        public void setHeaderApp(String headerApp) {
            this.headerApp = headerApp;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public int getLookedNumberOn() {
            return lookedNumberOn;
        }

        public void setLookedNumberOn(int lookedNumberOn) {
            this.lookedNumberOn = lookedNumberOn;
        }
    }
}
