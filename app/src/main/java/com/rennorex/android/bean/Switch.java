/*
 * Holds a result with two string flags, switch1 and switch3, each with a getter and setter.
 * Because they are strings, they are compared as text, not as numbers.
 */
package com.rennorex.android.bean;

/**
 * Push switches of a member; "0" is off.
 */
public class Switch extends BaseRespBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when the reply leaves it out, so a check against "0" alone does not cover that
         * case.
         */
        private String switch1;
        private String switch3;

        public String getSwitch1() {
            return switch1;
        }

        public void setSwitch1(String switch1) {
            this.switch1 = switch1;
        }

        public String getSwitch3() {
            return switch3;
        }

        public void setSwitch3(String switch3) {
            this.switch3 = switch3;
        }
    }
}
