/*
 * Holds the details of one course. result is a single ResultBean with a picture, the apply
 * deadline and the activity time as text, a head count, an address and body content. The times are
 * plain Strings, so nothing here parses them or checks their format.
 */
package com.rennorex.android.bean;

/**
 * Details of one store activity (course).
 */
public class CourseDetailsBean extends BaseRespBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String picture;
        /**
         * Kept as text, not as a date, so any comparison must parse it first.
         */
        private String applyTimeup;
        private String activityTime;
        /**
         * Head count as an int; it is 0 when unset, the same as a real zero.
         */
        private int applyNumber;
        private String address;
        private String content;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getApplyTimeup() {
            return applyTimeup;
        }

        public void setApplyTimeup(String applyTimeup) {
            this.applyTimeup = applyTimeup;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public int getApplyNumber() {
            return applyNumber;
        }

        public void setApplyNumber(int applyNumber) {
            this.applyNumber = applyNumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
