/*
 * Carries a watch-history page: a result holding a list of entries, each with an int playInfoId, a
 * live name, an anchor name, a headerApp string and a viewer count. Its field names differ from
 * the other live beans: playInfoId where they have liveId, and lookedNum where they have
 * lookedNumberOn. It also has no userHead.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * One page of the member's watch history.
 */
public class WactchHistoryBean extends BaseRespBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public static class ResultListBean {

            /**
             * Named playInfoId, so code that reads liveId from the other beans finds no such field
             * here.
             */
            private int playInfoId;
            private String liveName;
            private String anchorName;
            private String headerApp;
            /**
             * An int count; 0 when absent.
             */
            private int lookedNum;

            public int getPlayInfoId() {
                return playInfoId;
            }

            public void setPlayInfoId(int playInfoId) {
                this.playInfoId = playInfoId;
            }

            public String getLiveName() {
                return liveName;
            }

            public void setLiveName(String liveName) {
                this.liveName = liveName;
            }

            public String getAnchorName() {
                return anchorName;
            }

            public void setAnchorName(String anchorName) {
                this.anchorName = anchorName;
            }

            public String getHeaderApp() {
                return headerApp;
            }

            public void setHeaderApp(String headerApp) {
                this.headerApp = headerApp;
            }

            public int getLookedNum() {
                return lookedNum;
            }

            public void setLookedNum(int lookedNum) {
                this.lookedNum = lookedNum;
            }
        }
    }
}
