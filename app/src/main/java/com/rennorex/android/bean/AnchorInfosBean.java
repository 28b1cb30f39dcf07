/*
 * Wraps one page of people shown on a homepage. The result object holds resultList, and each entry
 * carries only an avatar, a nickname and a signature, with no id, so a row cannot be tied back to
 * a member from this data alone.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * One page of the follows or fans shown on a homepage.
 */
public class AnchorInfosBean extends BaseRespBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set; the number of entries is whatever the reply carries.
         */
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public static class ResultListBean {

            private String userHead;
            private String nickname;
            private String signature;

            public String getUserHead() {
                return userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }
        }
    }
}
