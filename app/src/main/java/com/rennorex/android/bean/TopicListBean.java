/*
 * Carries a topic page: a result holding a list of topics, each with an int id and a name.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * One page of topics; isSelect is set locally by the topic tabs.
 */
public class TopicListBean extends BaseRespBean {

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

            private int id;
            private String name;
            /**
             * A public field with no getter or setter, written directly. It starts as false on
             * every new entry, because boolean fields default to false, and stays false until
             * something sets it.
             */
            public boolean isSelect;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
