/*
 * Carries a withdrawal-records page: a result holding a list of entries, each with a time, a
 * payment state and an amount. All three are strings, so sorting or summing them requires parsing
 * first.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class SyWithdrawDepositBean extends BaseRespBean {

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

            private String addTime;
            private String paymentState;
            /**
             * A String rather than a number, unlike the double prices in the live beans, so a
             * value such as "10.00" keeps its trailing zeros as parsed.
             */
            private String amount;

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getPaymentState() {
                return paymentState;
            }

            public void setPaymentState(String paymentState) {
                this.paymentState = paymentState;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
