/*
 * Holds the server's gift price list as GiftPriceBean rows of id and price, and exposes the
 * inherited status as a String.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * Gift prices kept by the server; id matches the app's gift id.
 */
public class GiftPriceListBean extends BaseRespBean {

    private List<GiftPriceBean> result;

    public List<GiftPriceBean> getResult() {
        return result;
    }

    public void setResult(List<GiftPriceBean> result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public static class GiftPriceBean {

        private int id;
        /**
         * Price kept as a double. Find a gift's price by matching id, because the list order is
         * whatever the reply gives.
         */
        private double LBprice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getLBprice() {
            return LBprice;
        }

        public void setLBprice(double LBprice) {
            this.LBprice = LBprice;
        }
    }
}
