/*
 * Paged response: getResult returns a ResultBean holding paging numbers and a list of entries.
 * Each entry groups a PlayInfoBean, a StaticsBean, an AnchorBean and an untyped code. Every class
 * only stores values through getters and setters, and none derives one field from another. The
 * paging numbers and list contents therefore agree only if whoever sets them makes them agree.
 */
package com.rennorex.android.bean;

import java.util.List;

public class AnchorVideos extends BaseRespBean {

    /**
     * Null until setResult is called.
     */
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Paging values and the entries of one page. pageSize, pageNo, rowCount and pageCount are
     * independent ints that default to 0, with no check that, say, pageNo lies within pageCount.
     */
    public static class ResultBean {
        private int pageSize;
        private int pageNo;
        private int rowCount;
        private int pageCount;
        /**
         * A List of Integer, so elements may be null, and unboxing one into an int would throw.
         */
        private List<Integer> pageSizeList;
        /**
         * Stays null until set, and iterating a null list throws NullPointerException.
         */
        private List<ResultListBean> resultList;

        /**
         * A 0 here means either a real zero or a value never set, since int fields default to 0.
         */
        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * pageNo is stored as given; this class does not fix whether it counts from 0 or 1.
         */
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

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by this
         * bean.
         */
        public List<Integer> getPageSizeList() {
            return pageSizeList;
        }

        public void setPageSizeList(List<Integer> pageSizeList) {
            this.pageSizeList = pageSizeList;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show up here.
         */
        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One entry: play details, statistics and anchor data as separate nested beans, each null
         * until its setter is called.
         */
        public static class ResultListBean {
            private PlayInfoBean playInfo;
            private StaticsBean statics;
            private AnchorBean anchor;
            /**
             * Typed Object, so the stored value can be of any type and is returned unchanged.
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

            /**
             * Returns the Object passed to setCode, or null if none was.
             */
            public Object getCode() {
                return code;
            }

            public void setCode(Object code) {
                this.code = code;
            }

            /**
             * Play details; id is an int here, whereas StaticsBean and AnchorBean keep their id as
             * a String.
             */
            public static class PlayInfoBean {
                private int id;
                private String name;
                private String playType;
                private String headerApp;
                /**
                 * longtitude and latitude are doubles that default to 0.0, so an unset pair cannot
                 * be told apart from a real 0.0, 0.0 value.
                 */
                private double longtitude;
                private double latitude;
                private String playSpot;
                /**
                 * authType, playType and codeViewSet are free-form Strings; no allowed values are
                 * checked.
                 */
                private String authType;
                private String codeViewSet;
                /**
                 * A double, so amounts such as 0.1 are held only approximately in binary floating
                 * point; for example, 0.1 + 0.2 yields 0.30000000000000004.
                 */
                private double payViewPrice;

                /**
                 * Accessors in this class read or write one field each, with no validation.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Accepts any String, null included.
                 */
                public void setName(String name) {
                    this.name = name;
                }

                public String getPlayType() {
                    return playType;
                }

                public void setPlayType(String playType) {
                    this.playType = playType;
                }

                public String getHeaderApp() {
                    return headerApp;
                }

                public void setHeaderApp(String headerApp) {
                    this.headerApp = headerApp;
                }

                public double getLongtitude() {
                    return longtitude;
                }

                public void setLongtitude(double longtitude) {
                    this.longtitude = longtitude;
                }

                public double getLatitude() {
                    return latitude;
                }

                public void setLatitude(double latitude) {
                    this.latitude = latitude;
                }

                public String getPlaySpot() {
                    return playSpot;
                }

                public void setPlaySpot(String playSpot) {
                    this.playSpot = playSpot;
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

                public double getPayViewPrice() {
                    return payViewPrice;
                }

                public void setPayViewPrice(double payViewPrice) {
                    this.payViewPrice = payViewPrice;
                }
            }

            /**
             * Counters for one entry, all ints that default to 0, plus member fields typed Object.
             */
            public static class StaticsBean {
                private String id;
                private int watchNums;
                private int onlineNums;
                private int likeNums;
                private int commentNums;
                private int shareNums;
                private int subscribeNums;
                private int favorNums;
                /**
                 * isClosed and isRolled are Strings rather than booleans, so callers compare text
                 * values; nothing here restricts them.
                 */
                private String isClosed;
                private String isRolled;
                /**
                 * playinfo is an int field, distinct from the playInfo object of the enclosing
                 * entry; nothing links the two.
                 */
                private int playinfo;
                private int giftNums;
                /**
                 * memberId, memName and memHeader are Object here but int and String in
                 * AnchorBean, so the same names carry different types, and readers must check
                 * before casting.
                 */
                private Object memberId;
                private Object memName;
                private Object memHeader;
                private Object memPresent;
                private Object headerApp;

                public String getId() {
                    return id;
                }

                /**
                 * The id is a String, so comparing it with PlayInfoBean's int id needs a
                 * conversion.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public int getWatchNums() {
                    return watchNums;
                }

                public void setWatchNums(int watchNums) {
                    this.watchNums = watchNums;
                }

                /**
                 * Returns the stored count as is; no lower bound is enforced, so a negative value
                 * set earlier comes back unchanged.
                 */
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
             * Anchor data for one entry, close to AnchorInfoBean.ResultBean. Here level is an int,
             * followNum and giveNums are Object, and fields such as anchorId, sex and the exp
             * values are absent.
             */
            public static class AnchorBean {
                private String id;
                private int memberId;
                private String memName;
                private String memHeader;
                private Object memPresent;
                private int fansNum;
                private int likesNum;
                private int visitsNum;
                private int giftNums;
                /**
                 * An int defaulting to 0, so an unset level reads as 0 rather than null as in
                 * AnchorInfoBean.
                 */
                private int level;
                /**
                 * followNum and giveNums are Object, so getFollowNum returns whatever object was
                 * stored, and reading it as a count needs a type check and cast.
                 */
                private Object followNum;
                private Object giveNums;
                /**
                 * followStatus is an int defaulting to 0, while selfStatus is Object.
                 */
                private int followStatus;
                private Object selfStatus;
                private String huanxing;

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

                public String getMemHeader() {
                    return memHeader;
                }

                public void setMemHeader(String memHeader) {
                    this.memHeader = memHeader;
                }

                /**
                 * memPresent is Object here, as in AnchorInfoBean.ResultBean.
                 */
                public Object getMemPresent() {
                    return memPresent;
                }

                public void setMemPresent(Object memPresent) {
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

                /**
                 * Returns the primitive level, so no null check is needed, unlike
                 * AnchorInfoBean.ResultBean.getLevel.
                 */
                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public Object getFollowNum() {
                    return followNum;
                }

                public void setFollowNum(Object followNum) {
                    this.followNum = followNum;
                }

                /**
                 * Returns the stored Object unchanged; no conversion to a number happens here.
                 */
                public Object getGiveNums() {
                    return giveNums;
                }

                public void setGiveNums(Object giveNums) {
                    this.giveNums = giveNums;
                }

                public int getFollowStatus() {
                    return followStatus;
                }

                public void setFollowStatus(int followStatus) {
                    this.followStatus = followStatus;
                }

                /**
                 * selfStatus stays Object, so its type is known only at runtime.
                 */
                public Object getSelfStatus() {
                    return selfStatus;
                }

                public void setSelfStatus(Object selfStatus) {
                    this.selfStatus = selfStatus;
                }

                public String getHuanxing() {
                    return huanxing;
                }

                public void setHuanxing(String huanxing) {
                    this.huanxing = huanxing;
                }
            }
        }
    }
}
