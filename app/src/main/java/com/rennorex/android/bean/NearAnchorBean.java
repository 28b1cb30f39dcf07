/*
 * Models a nearby-lives reply in three nested levels: the reply holds one ResultBean, which holds
 * a list of ResultListBean, one per live. Each entry carries the live id, the anchor's name,
 * avatar and level, a price and a viewer count, all through plain getters and setters. A caller
 * walks getResult().getResultList() and must handle null at either step, because nothing here
 * fills in a default object or list.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * One page of lives near the member's location.
 */
public class NearAnchorBean extends BaseRespBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null unless set; nothing here creates an empty list, so code that loops over it must
         * check first.
         */
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public static class ResultListBean {

            /**
             * Defaults to 0 when unset, so a 0 here cannot be told apart from a missing id.
             */
            private int liveId;
            private String authType;
            /**
             * A double, so a price such as 1.5 keeps its fraction; 0.0 when absent.
             */
            private double payViewPrice;
            private String headerApp;
            private String userHead;
            private String anchorName;
            private int level;
            private String signature;
            private String playSpot;
            /**
             * An int count; 0 when the reply leaves it out, since int fields default to 0.
             */
            private int lookedNumberOn;

            public int getLiveId() {
                return liveId;
            }

            public void setLiveId(int liveId) {
                this.liveId = liveId;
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

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getPlaySpot() {
                return playSpot;
            }

            public void setPlaySpot(String playSpot) {
                this.playSpot = playSpot;
            }

            public int getLookedNumberOn() {
                return lookedNumberOn;
            }

            public void setLookedNumberOn(int lookedNumberOn) {
                this.lookedNumberOn = lookedNumberOn;
            }
        }
    }
}
