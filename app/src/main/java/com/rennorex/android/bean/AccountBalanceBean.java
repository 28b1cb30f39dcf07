/*
 * Holds the account reply: the status fields inherited from BaseRespBean plus one nested
 * ResultBean with the member's profile text, a money total and several counters. Callers read
 * getResult() and then the ResultBean getters. Nothing here checks or converts any value.
 */
package com.rennorex.android.bean;

/**
 * Account summary of the signed-in member: profile, balance and counters.
 */
public class AccountBalanceBean extends BaseRespBean {

    /**
     * Null until setResult runs or the reply fills it, so a reader must check it before calling
     * any ResultBean getter.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Profile and counters of one member, kept as plain fields with one getter and one setter
     * each; no setter checks its argument.
     */
    public static class ResultBean {

        private String userHead;
        private String nickName;
        private String sex;
        private String address;
        private String signature;
        /**
         * Kept as a double, so a sum such as 0.1 + 0.2 reads back as 0.30000000000000004; format
         * it before showing it.
         */
        private double totalMoney;
        private String activityStatus;
        /**
         * Each int counter here defaults to 0 when never set, so an absent value cannot be told
         * apart from a real 0.
         */
        private int level;
        private int movenum;
        private int cornser;
        private int fansnum;

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getMovenum() {
            return movenum;
        }

        public void setMovenum(int movenum) {
            this.movenum = movenum;
        }

        public int getCornser() {
            return cornser;
        }

        public void setCornser(int cornser) {
            this.cornser = cornser;
        }

        public int getFansnum() {
            return fansnum;
        }

        public void setFansnum(int fansnum) {
            this.fansnum = fansnum;
        }
    }
}
