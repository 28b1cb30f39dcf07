/*
 * Carries a received-gifts reply: a result holding a list of entries, each a gift id with today's
 * count and the all-time count. It also adds a getStatus getter for the status inherited from
 * BaseRespBean.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * One page of the gifts a member received, counted per gift.
 */
public class ReceiveGiftBean extends BaseRespBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Reads the inherited status field directly; this class declares no status of its own.
     */
    public String getStatus() {
        return status;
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
             * Only this int identifies the gift, because the entry carries no gift name.
             */
            private int giftId;
            private int todayAmount;
            private int allAmount;

            public int getGiftId() {
                return giftId;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public int getTodayAmount() {
                return todayAmount;
            }

            public void setTodayAmount(int todayAmount) {
                this.todayAmount = todayAmount;
            }

            public int getAllAmount() {
                return allAmount;
            }

            public void setAllAmount(int allAmount) {
                this.allAmount = allAmount;
            }
        }
    }
}
