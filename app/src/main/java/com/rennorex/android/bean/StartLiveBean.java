/*
 * Holds the start-live reply, whose result has an int live id and a string url, and re-exposes the
 * status and message fields inherited from BaseRespBean.
 */
package com.rennorex.android.bean;

/**
 * Reply to starting a live: its id and the push url.
 */
public class StartLiveBean extends BaseRespBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {

        /**
         * 0 when absent; QiApplication.setLiveId takes a String, so this must be converted with
         * String.valueOf before it is stored there.
         */
        private int liveId;
        private String liveUrl;

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public void setLiveUrl(String liveUrl) {
            this.liveUrl = liveUrl;
        }
    }
}
