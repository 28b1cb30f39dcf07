/*
 * Models a contributor-ranking reply nested four levels deep: result, then pager, then resultList,
 * then one entry per contributor with an avatar, a nickname and a count. Unlike the flatter list
 * beans, the list sits inside a pager object, so callers reach it through
 * getResult().getPager().getResultList().
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * One page of gift contributors of an anchor or a member.
 */
public class RankBaen extends BaseRespBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * An extra level that the other paged beans do not have; if it is null, no list can be
         * read.
         */
        private PagerBean pager;

        public PagerBean getPager() {
            return pager;
        }

        public void setPager(PagerBean pager) {
            this.pager = pager;
        }

        public static class PagerBean {

            private List<ResultListBean> resultList;

            public List<ResultListBean> getResultList() {
                return resultList;
            }

            public void setResultList(List<ResultListBean> resultList) {
                this.resultList = resultList;
            }

            public static class ResultListBean {

                private String userHead;
                private String nickName;
                /**
                 * A whole number per contributor; a missing value reads as 0, the int default.
                 */
                private int count;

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

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }
        }
    }
}
