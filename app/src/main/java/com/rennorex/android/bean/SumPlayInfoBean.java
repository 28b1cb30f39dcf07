/*
 * Holds a result with a total count and a list of avatar strings. The count and the list are
 * separate fields, so the list's size need not equal sum.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * How many anchors the member follows, with the first few avatars.
 */
public class SumPlayInfoBean extends BaseRespBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int sum;
        /**
         * Null when absent; nothing here limits its length.
         */
        private List<String> anchorsHeads;

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public List<String> getAnchorsHeads() {
            return anchorsHeads;
        }

        public void setAnchorsHeads(List<String> anchorsHeads) {
            this.anchorsHeads = anchorsHeads;
        }
    }
}
