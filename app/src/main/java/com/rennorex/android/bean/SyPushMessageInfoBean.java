/*
 * Carries a system-message page: a result holding a list of messages, each with an int id, a
 * title, a content and an edit time as a string. The ids are ints here, while QiApplication keys
 * its notification map and read marks by a String message id.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * One page of system messages; ResultListBean is also the body of one message.
 */
public class SyPushMessageInfoBean extends BaseRespBean {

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
             * Needs String.valueOf before it is passed to QiApplication.putXgMessageMap or
             * getXgMessageMap, which take a String; id 7 becomes "7".
             */
            private int id;
            private String title;
            private String content;
            /**
             * Kept as raw text; nothing here parses it into a time.
             */
            private String editTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getEditTime() {
                return editTime;
            }

            public void setEditTime(String editTime) {
                this.editTime = editTime;
            }
        }
    }
}
