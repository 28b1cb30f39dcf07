package com.rennorex.android.bean;

import java.util.List;

/**
 * Newest anchors.
 */
public class NewlyPlayInfoBean extends BaseRespBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int anchorId;
        private String userHead;
        private String anchorName;
        private int level;
        private String signature;
        private String playSpot;
        private int lookedNumberOn;

        public int getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(int anchorId) {
            this.anchorId = anchorId;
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
