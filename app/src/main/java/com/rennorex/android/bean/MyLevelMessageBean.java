/*
 * Carries the member's level reply: a result with the current level, the experience still missing
 * and the money still needed, all ints, plus a getter for the status inherited from BaseRespBean.
 */
package com.rennorex.android.bean;

/**
 * The member's level and what is still needed for the next one.
 */
public class MyLevelMessageBean extends BaseRespBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Returns the status field declared in BaseRespBean; this class adds only the getter.
     */
    public String getStatus() {
        return status;
    }

    public static class ResultBean {

        private int level;
        private int remainExp;
        private int needMoney;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getRemainExp() {
            return remainExp;
        }

        public void setRemainExp(int remainExp) {
            this.remainExp = remainExp;
        }

        public int getNeedMoney() {
            return needMoney;
        }

        public void setNeedMoney(int needMoney) {
            this.needMoney = needMoney;
        }
    }
}
