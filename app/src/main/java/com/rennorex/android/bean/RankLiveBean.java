/*
 * Describes a paged list response as nested beans. The top level holds one ResultBean, which
 * carries the paging numbers and a list of ResultListBean entries. Each entry groups a
 * PlayInfoBean, a StaticsBean and an AnchorBean, plus a loosely typed code field. All members are
 * plain fields with direct getters and setters, so nothing is computed, validated or copied. A
 * reader walks result, then resultList, then an entry's playInfo, statics or anchor, checking each
 * step for null. Unlike PollingDataBean, none of the nested classes declares Serializable.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * 直播排行榜
 */

public class RankLiveBean extends BaseRespBean {

    /**
     * This is the bean's only field of its own. It stays null until set, so check getResult()
     * before reading page data.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Paging wrapper whose numbers are stored as given and never checked against each other or
     * against resultList. For example, pageNo 3 with pageCount 2, or rowCount 50 with an empty
     * resultList, is held without complaint.
     */
    public static class ResultBean {

        /**
         * Each int here defaults to 0, so a page number or count that was never set reads as 0,
         * the same as an explicit 0.
         */
        private int pageSize;
        private int pageNo;
        private int rowCount;
        private int pageCount;
        /**
         * A List of Integer, so elements are boxed and may be null; unboxing a null element into
         * an int throws NullPointerException.
         */
        private List<Integer> pageSizeList;
        /**
         * Holds the entries of this page; no sorting or filtering happens in this class.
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

        /**
         * Returns the list itself, not a copy, so changes made through it alter this bean; it is
         * null when never set.
         */
        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * Keeps the caller's list reference, so the caller's later edits show here.
         */
        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One entry combining playInfo, statics and anchor. Any of the three can be null on its
         * own, since nothing here ties their presence together.
         */
        public static class ResultListBean {

            private PlayInfoBean playInfo;
            private StaticsBean statics;
            private AnchorBean anchor;
            /**
             * Declared as Object, so check its runtime type before casting or comparing it.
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
             * Record of int counters that read 0 when unset, next to String name and header fields
             * and Object status fields.
             */
            public static class AnchorBean {

                /**
                 * id is a String here while memberId and anchorId are ints. Matching them against
                 * ids in other beans, such as PlayInfoBean's int id or StaticsBean's Object
                 * memberId, needs an explicit conversion.
                 */
                private String id;
                private int memberId;
                private int anchorId;
                private String memName;
                private String memHeader;
                /**
                 * memPresent, followStatus and selfStatus are typed Object, so inspect the runtime
                 * type before casting.
                 */
                private Object memPresent;
                private int fansNum;
                private int likesNum;
                private int visitsNum;
                /**
                 * The int counters accept any int, negatives included, because the setters store
                 * the value unchanged.
                 */
                private int giftNums;
                private int level;
                private int followNum;
                private int giveNums;
                private Object followStatus;
                private Object selfStatus;
                /**
                 * Kept as a plain String with no format check.
                 */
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

                public int getAnchorId() {
                    return anchorId;
                }

                public void setAnchorId(int anchorId) {
                    this.anchorId = anchorId;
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

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public int getFollowNum() {
                    return followNum;
                }

                public void setFollowNum(int followNum) {
                    this.followNum = followNum;
                }

                public int getGiveNums() {
                    return giveNums;
                }

                public void setGiveNums(int giveNums) {
                    this.giveNums = giveNums;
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

                public String getHuanxing() {
                    return huanxing;
                }

                public void setHuanxing(String huanxing) {
                    this.huanxing = huanxing;
                }
            }

            /**
             * Counter block whose counts are ints, while subscribeNums and the member-related
             * fields are loosely typed Objects.
             */
            public static class StaticsBean {

                private int onlineNums;
                private int watchNums;
                private int giftNums;
                private int favorNums;
                private int commentNums;
                private int likeNums;
                private int shareNums;
                /**
                 * Object rather than int, so unlike the counters around it this can be null and
                 * must be type-checked before use.
                 */
                private Object subscribeNums;
                private String id;
                /**
                 * memberId, headerApp, memName, memHeader and memPresent are Object here, while
                 * same-named fields in AnchorBean and PlayInfoBean are String or int. Code that
                 * reads both must not assume matching types.
                 */
                private Object memberId;
                private Object headerApp;
                private Object memName;
                private Object memHeader;
                private Object memPresent;
                /**
                 * isClosed and isRolled are Strings, so a missing value reads as null and any
                 * value given is kept as is, with no boolean conversion.
                 */
                private String isClosed;
                private String isRolled;
                /**
                 * A single int, separate from the playInfo bean on ResultListBean; this class does
                 * not relate the two.
                 */
                private int playinfo;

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

                public Object getSubscribeNums() {
                    return subscribeNums;
                }

                public void setSubscribeNums(Object subscribeNums) {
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
             * Item record with an int id, names and types as Strings, position-related fields as
             * Object, and a primitive double price.
             */
            public static class PlayInfoBean {

                private int id;
                private String name;
                private String playType;
                private String headerApp;
                /**
                 * longtitude, latitude and playSpot are Object, so check their runtime type before
                 * reading them as numbers or text.
                 */
                private Object longtitude;
                private Object latitude;
                private Object playSpot;
                /**
                 * Not interpreted here, and nothing in this bean links it to payViewPrice or
                 * codeViewSet.
                 */
                private String authType;
                private Object codeViewSet;
                /**
                 * Primitive double, so it reads 0.0 when unset and cannot mark a missing price the
                 * way null could.
                 */
                private double payViewPrice;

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

                public Object getLongtitude() {
                    return longtitude;
                }

                public void setLongtitude(Object longtitude) {
                    this.longtitude = longtitude;
                }

                public Object getLatitude() {
                    return latitude;
                }

                public void setLatitude(Object latitude) {
                    this.latitude = latitude;
                }

                public Object getPlaySpot() {
                    return playSpot;
                }

                public void setPlaySpot(Object playSpot) {
                    this.playSpot = playSpot;
                }

                public String getAuthType() {
                    return authType;
                }

                public void setAuthType(String authType) {
                    this.authType = authType;
                }

                public Object getCodeViewSet() {
                    return codeViewSet;
                }

                public void setCodeViewSet(Object codeViewSet) {
                    this.codeViewSet = codeViewSet;
                }

                public double getPayViewPrice() {
                    return payViewPrice;
                }

                public void setPayViewPrice(double payViewPrice) {
                    this.payViewPrice = payViewPrice;
                }
            }
        }
    }
}
