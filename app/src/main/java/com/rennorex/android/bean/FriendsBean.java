package com.rennorex.android.bean;

import java.util.List;

/**
 * One page of followed anchors who follow back.
 */
public class FriendsBean extends BaseRespBean {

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

            private AnchorBean anchor;
            private MemberBean member;
            private String both_status;

            public AnchorBean getAnchor() {
                return anchor;
            }

            public void setAnchor(AnchorBean anchor) {
                this.anchor = anchor;
            }

            public MemberBean getMember() {
                return member;
            }

            public void setMember(MemberBean member) {
                this.member = member;
            }

            public String getBoth_status() {
                return both_status;
            }

            public void setBoth_status(String both_status) {
                this.both_status = both_status;
            }

            public static class AnchorBean {

                private int id;
                private String userHead;
                private String nickname;
                private String sex;
                private String signature;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getUserHead() {
                    return userHead;
                }

                public void setUserHead(String userHead) {
                    this.userHead = userHead;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getSignature() {
                    return signature;
                }

                public void setSignature(String signature) {
                    this.signature = signature;
                }
            }

            public static class MemberBean {

                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
