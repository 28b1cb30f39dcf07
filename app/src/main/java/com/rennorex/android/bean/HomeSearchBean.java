/*
 * Holds one search reply whose result carries two independent lists: qdMemberList for matching
 * members and qdplayInfoVoList for matching lives. Each member entry wraps a MemberBean profile
 * together with a fanStatus string. Each live entry is flat, carrying the live id and name, two
 * type strings, a view price, two picture fields, the anchor's name and a viewer count. Either
 * list can be null or empty on its own, so a screen that shows both sections must check each one.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * Search results: matching members and matching lives.
 */
public class HomeSearchBean extends BaseRespBean {

    /**
     * Null until set; check it before reaching either list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Member matches. This list does not depend on the live list, which may have a different
         * length.
         */
        private List<QdMemberListBean> qdMemberList;
        private List<QdplayInfoVoListBean> qdplayInfoVoList;

        public List<QdMemberListBean> getQdMemberList() {
            return qdMemberList;
        }

        public void setQdMemberList(List<QdMemberListBean> qdMemberList) {
            this.qdMemberList = qdMemberList;
        }

        public List<QdplayInfoVoListBean> getQdplayInfoVoList() {
            return qdplayInfoVoList;
        }

        public void setQdplayInfoVoList(List<QdplayInfoVoListBean> qdplayInfoVoList) {
            this.qdplayInfoVoList = qdplayInfoVoList;
        }

        public static class QdMemberListBean {

            /**
             * Profile of the matched member, nested one level down, unlike the flat live entries.
             */
            private MemberBean member;
            /**
             * Kept as a raw String; this class gives its values no meaning, so compare it only as
             * text.
             */
            private String fanStatus;

            public MemberBean getMember() {
                return member;
            }

            public void setMember(MemberBean member) {
                this.member = member;
            }

            public String getFanStatus() {
                return fanStatus;
            }

            public void setFanStatus(String fanStatus) {
                this.fanStatus = fanStatus;
            }

            /**
             * Same five fields as the member profiles in FindMyFansBean and the anchor profile in
             * ConcerAnchorsBean, but a separate class, so values do not carry across without
             * copying.
             */
            public static class MemberBean {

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
        }

        /**
         * Flat live entry: the anchor details sit beside the live's own fields instead of in a
         * nested bean.
         */
        public static class QdplayInfoVoListBean {

            /**
             * Live id; it is 0 when unset.
             */
            private int liveId;
            private String liveName;
            /**
             * playType and authType are Strings whose values this class does not check.
             */
            private String playType;
            private String authType;
            /**
             * Kept as a double, so arithmetic drifts: 0.1 * 3 gives 0.30000000000000004. Format
             * the price before showing it.
             */
            private double payViewPrice;
            /**
             * headerApp and userHead are two separate image fields; which one a screen shows is
             * not decided here.
             */
            private String headerApp;
            private String userHead;
            private String anchorName;
            /**
             * Viewer count as an int; it is 0 when unset, the same as a real zero.
             */
            private int lookedNumberOn;

            public int getLiveId() {
                return liveId;
            }

            public void setLiveId(int liveId) {
                this.liveId = liveId;
            }

            public String getLiveName() {
                return liveName;
            }

            public void setLiveName(String liveName) {
                this.liveName = liveName;
            }

            public String getPlayType() {
                return playType;
            }

            public void setPlayType(String playType) {
                this.playType = playType;
            }

            public String getAuthType() {
                return authType;
            }

            public void setAuthType(String authType) {
                this.authType = authType;
            }

            public double getPayViewPrice() {
                return payViewPrice;
            }

            public void setPayViewPrice(double payViewPrice) {
                this.payViewPrice = payViewPrice;
            }

            public String getHeaderApp() {
                return headerApp;
            }

            public void setHeaderApp(String headerApp) {
                this.headerApp = headerApp;
            }

            public String getUserHead() {
                return userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead;
            }

            public String getAnchorName() {
                return anchorName;
            }

            public void setAnchorName(String anchorName) {
                this.anchorName = anchorName;
            }

            public int getLookedNumberOn() {
                return lookedNumberOn;
            }

            public void setLookedNumberOn(int lookedNumberOn) {
                this.lookedNumberOn = lookedNumberOn;
            }
        }
    }
}
