/*
 * Holds one page of a ranking list as plain value objects. The outer bean keeps a ResultBean with
 * paging numbers and a list of ResultListBean entries. Each entry groups a PlayInfoBean, a
 * StaticsBean, an AnchorBean and an Object code. Every class only stores and returns values, with
 * no checks, copies or derived data. The nested classes share simple names with those in
 * LiveDetailsBean but are separate types with partly different field types, so objects cannot be
 * passed from one tree to the other.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * 排行榜接口
 */

public class LiveRankAnchorBean extends BaseRespBean {

    /**
     * Null until setResult is called. getResult returns it exactly as stored.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Paging data plus the page's entries. The four int fields are stored as given: nothing here
     * computes pageCount from rowCount and pageSize, or checks that pageNo lies within pageCount.
     * Each reads 0 when unset.
     */
    public static class ResultBean {

        private int pageSize;
        private int pageNo;
        private int rowCount;
        private int pageCount;
        /**
         * Both lists are kept by reference and start as null. The getters return the same list
         * objects, so edits made through them change this bean.
         */
        private List<Integer> pageSizeList;
        /**
         * Entries stay in the order of the list that was set. This class neither sorts nor removes
         * duplicates.
         */
        private List<ResultListBean> resultList;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getRowCount() {
            return rowCount;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public List<Integer> getPageSizeList() {
            return pageSizeList;
        }

        public void setPageSizeList(List<Integer> pageSizeList) {
            this.pageSizeList = pageSizeList;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One ranked entry. Its four members are independent, and any of them may be null until
         * its setter is called.
         */
        public static class ResultListBean {

            private PlayInfoBean playInfo;
            private StaticsBean statics;
            private AnchorBean anchor;
            /**
             * Typed Object and never read here, so the caller must check its runtime type before
             * use.
             */
            private Object code;

            public PlayInfoBean getPlayInfo() {
                return playInfo;
            }

            public void setPlayInfo(PlayInfoBean playInfo) {
                this.playInfo = playInfo;
            }

            public StaticsBean getStatics() {
                return statics;
            }

            public void setStatics(StaticsBean statics) {
                this.statics = statics;
            }

            public AnchorBean getAnchor() {
                return anchor;
            }

            public void setAnchor(AnchorBean anchor) {
                this.anchor = anchor;
            }

            public Object getCode() {
                return code;
            }

            public void setCode(Object code) {
                this.code = code;
            }

            /**
             * A reduced play record. Compared with LiveDetailsBean's PlayInfoBean, it adds
             * codeViewSet and lacks the chatControl, status and time fields. Its payViewPrice is
             * an int rather than a double.
             */
            public static class PlayInfoBean {

                private String headerApp;
                private int id;
                private String name;
                private String authType;
                private String codeViewSet;
                /**
                 * An int, so a fractional price cannot be held here. The default when unset is 0.
                 */
                private int payViewPrice;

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


                public String getHeaderApp() {
                    return headerApp;
                }

                public void setHeaderApp(String headerApp) {
                    this.headerApp = headerApp;
                }



                public String getAuthType() {
                    return authType;
                }

                public void setAuthType(String authType) {
                    this.authType = authType;
                }

                public String getCodeViewSet() {
                    return codeViewSet;
                }

                public void setCodeViewSet(String codeViewSet) {
                    this.codeViewSet = codeViewSet;
                }

                public int getPayViewPrice() {
                    return payViewPrice;
                }

                public void setPayViewPrice(int payViewPrice) {
                    this.payViewPrice = payViewPrice;
                }
            }

            /**
             * The same field set as the counters in LiveDetailsBean, declared in a different
             * order. The ints default to 0 and are not range-checked. isRolled and isClosed are
             * Strings, so they are compared as text.
             */
            public static class StaticsBean {

                private int giftNums;
                private Object headerApp;
                private Object memHeader;
                private Object memName;
                private String id;
                private int commentNums;
                private String isRolled;
                private String isClosed;
                private Object memberId;
                /**
                 * An int named playinfo. Despite the similar name, it is unrelated in type to the
                 * playInfo object in ResultListBean.
                 */
                private int playinfo;
                private Object memPresent;
                private int watchNums;
                private int onlineNums;
                private int likeNums;
                private int favorNums;
                private int subscribeNums;
                private int shareNums;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getWatchNums() {
                    return watchNums;
                }

                public void setWatchNums(int watchNums) {
                    this.watchNums = watchNums;
                }

                public int getOnlineNums() {
                    return onlineNums;
                }

                public void setOnlineNums(int onlineNums) {
                    this.onlineNums = onlineNums;
                }

                public int getLikeNums() {
                    return likeNums;
                }

                public void setLikeNums(int likeNums) {
                    this.likeNums = likeNums;
                }

                public int getCommentNums() {
                    return commentNums;
                }

                public void setCommentNums(int commentNums) {
                    this.commentNums = commentNums;
                }

                public int getShareNums() {
                    return shareNums;
                }

                public void setShareNums(int shareNums) {
                    this.shareNums = shareNums;
                }

                public int getSubscribeNums() {
                    return subscribeNums;
                }

                public void setSubscribeNums(int subscribeNums) {
                    this.subscribeNums = subscribeNums;
                }

                public int getFavorNums() {
                    return favorNums;
                }

                public void setFavorNums(int favorNums) {
                    this.favorNums = favorNums;
                }

                public String getIsClosed() {
                    return isClosed;
                }

                public void setIsClosed(String isClosed) {
                    this.isClosed = isClosed;
                }

                public String getIsRolled() {
                    return isRolled;
                }

                public void setIsRolled(String isRolled) {
                    this.isRolled = isRolled;
                }

                public int getPlayinfo() {
                    return playinfo;
                }

                public void setPlayinfo(int playinfo) {
                    this.playinfo = playinfo;
                }

                public int getGiftNums() {
                    return giftNums;
                }

                public void setGiftNums(int giftNums) {
                    this.giftNums = giftNums;
                }

                public Object getMemberId() {
                    return memberId;
                }

                public void setMemberId(Object memberId) {
                    this.memberId = memberId;
                }

                public Object getMemName() {
                    return memName;
                }

                public void setMemName(Object memName) {
                    this.memName = memName;
                }

                public Object getMemHeader() {
                    return memHeader;
                }

                public void setMemHeader(Object memHeader) {
                    this.memHeader = memHeader;
                }

                public Object getMemPresent() {
                    return memPresent;
                }

                public void setMemPresent(Object memPresent) {
                    this.memPresent = memPresent;
                }

                public Object getHeaderApp() {
                    return headerApp;
                }

                public void setHeaderApp(Object headerApp) {
                    this.headerApp = headerApp;
                }
            }

            /**
             * Unlike LiveDetailsBean's AnchorBean, this class is not Serializable. It also lacks
             * anchorId, level, followNum and giveNums, so those values are unavailable from a rank
             * entry.
             */
            public static class AnchorBean {

                private int memberId;
                private String memName;
                private int fansNum;
                private int visitsNum;
                private String id;
                private int giftNums;
                private int likesNum;
                /**
                 * memHeader is an Object and memPresent a String here, the reverse of their types
                 * in LiveDetailsBean's AnchorBean. Callers must cast memHeader before using it as
                 * text.
                 */
                private Object memHeader;
                private String memPresent;
                /**
                 * followStatus, selfStatus and huanxing are all Objects. A missing value is
                 * therefore null rather than 0, and the caller must check the runtime type before
                 * comparing.
                 */
                private Object followStatus;
                private Object selfStatus;
                private Object huanxing;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getMemberId() {
                    return memberId;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public String getMemName() {
                    return memName;
                }

                public void setMemName(String memName) {
                    this.memName = memName;
                }

                public Object getMemHeader() {
                    return memHeader;
                }

                public void setMemHeader(Object memHeader) {
                    this.memHeader = memHeader;
                }

                public String getMemPresent() {
                    return memPresent;
                }

                public void setMemPresent(String memPresent) {
                    this.memPresent = memPresent;
                }

                public int getFansNum() {
                    return fansNum;
                }

                public void setFansNum(int fansNum) {
                    this.fansNum = fansNum;
                }

                public int getLikesNum() {
                    return likesNum;
                }

                public void setLikesNum(int likesNum) {
                    this.likesNum = likesNum;
                }

                public int getVisitsNum() {
                    return visitsNum;
                }

                public void setVisitsNum(int visitsNum) {
                    this.visitsNum = visitsNum;
                }

                public int getGiftNums() {
                    return giftNums;
                }

                public void setGiftNums(int giftNums) {
                    this.giftNums = giftNums;
                }

                public Object getFollowStatus() {
                    return followStatus;
                }

                public void setFollowStatus(Object followStatus) {
                    this.followStatus = followStatus;
                }

                public Object getSelfStatus() {
                    return selfStatus;
                }

                public void setSelfStatus(Object selfStatus) {
                    this.selfStatus = selfStatus;
                }

                public Object getHuanxing() {
                    return huanxing;
                }

                public void setHuanxing(Object huanxing) {
                    this.huanxing = huanxing;
                }
            }
        }
    }
}
