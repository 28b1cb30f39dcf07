/*
 * Holds one day's page of courses for a store. result wraps resultList, and each entry has an id,
 * a time, a name and two people values. Every field except id is a String, so counts and times
 * arrive as text and any arithmetic needs parsing first.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * One page of a store's activities (courses) on one day.
 */
public class FindByDateBean extends BaseRespBean {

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
             * Course id; it is 0 when unset, so an entry without an id cannot be told apart from
             * an id of 0.
             */
            private int id;
            private String activityTime;
            private String activityName;
            /**
             * Held as a String even when it carries a number. Parse it before comparing: as text,
             * "10" sorts before "9".
             */
            private String holdPeople;
            private String applyPeople;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public void setActivityTime(String activityTime) {
                this.activityTime = activityTime;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getHoldPeople() {
                return holdPeople;
            }

            public void setHoldPeople(String holdPeople) {
                this.holdPeople = holdPeople;
            }

            public String getApplyPeople() {
                return applyPeople;
            }

            public void setApplyPeople(String applyPeople) {
                this.applyPeople = applyPeople;
            }
        }
    }
}
