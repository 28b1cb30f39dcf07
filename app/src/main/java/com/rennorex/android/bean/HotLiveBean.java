/*
 * Holds one page of list entries plus paging counters, on top of the response fields inherited
 * from BaseRespBean. Data runs from the outer wrapper to ResultBean, whose resultList holds
 * ResultListBean entries. Each entry groups a code value, a StaticsBean of counters, an AnchorBean
 * of member figures and a PlayInfoBean of place, type and price values. Every class is a plain
 * holder whose setters store the given value or list reference as is and whose getters return it,
 * so there is no shared state and no required call order.
 */
package com.rennorex.android.bean;

import java.util.List;

public class HotLiveBean extends BaseRespBean {

    /**
     * Null until setResult runs, and every nested read goes through this reference, so it is the
     * first thing to check.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Paging values are stored exactly as set, and nothing here derives pageCount from rowCount
     * and pageSize. With rowCount 45 and pageSize 20, a caller wanting 3 pages (45 / 20 rounded
     * up) must compute it or rely on whatever pageCount was stored.
     */
    public static class ResultBean {

        private int pageSize;
        /**
         * An int, so an unset page number reads as 0; this class does not fix whether numbering
         * starts at 0 or 1.
         */
        private int pageNo;
        private int rowCount;
        private int pageCount;
        /**
         * A list of boxed Integers, so elements can be null. The getter hands back the stored
         * reference itself, so changes made through it show up in later reads.
         */
        private List<Integer> pageSizeList;
        /**
         * Null until set, which differs from an empty list, so loops over getResultList() need a
         * null check first.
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
         * One list entry. Each of its nested parts may be null on its own when it was not set, so
         * code such as getAnchor().getMemName() should check the part first.
         */
        public static class ResultListBean {

            /**
             * Object-typed, so it can hold a number, text or nested value and needs a type check
             * before use.
             */
            private Object code;
            private StaticsBean statics;
            private AnchorBean anchor;
            private PlayInfoBean playInfo;

            /**
             * These accessor pairs only pass references through; a second setter call replaces the
             * first value, and no copy is made.
             */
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
             * Counter record with the same field names as FinshLiveBean.ResultBean plus giftMoney.
             * Several types differ between the two (onlineNums, memberId, memName, memPresent,
             * headerApp), so values cannot move between them without conversion.
             */
            public static class StaticsBean {

                /**
                 * String id here, while PlayInfoBean uses an int id, so comparing the two needs a
                 * conversion such as Integer.parseInt, which throws on non-numeric text.
                 */
                private String id;
                private int watchNums;
                /**
                 * Typed int here but Object in FinshLiveBean.ResultBean, so the same name carries
                 * different types across the two classes.
                 */
                private int onlineNums;
                private int likeNums;
                private int commentNums;
                private int shareNums;
                private int subscribeNums;
                private int favorNums;
                private String isRolled;
                /**
                 * A plain int, separate from the PlayInfoBean object that the enclosing entry
                 * holds under the similar name playInfo.
                 */
                private int playinfo;
                private int giftNums;
                /**
                 * An int like the other counters. Summing it across many entries can pass
                 * Integer.MAX_VALUE (2147483647) and wrap to a negative number unless the sum is
                 * kept in a long.
                 */
                private int giftMoney;
                /**
                 * memberId through headerApp are Object here, while AnchorBean uses int and String
                 * for the same names, so readers must check the runtime type before casting.
                 */
                private Object memberId;
                private Object memName;
                private Object memHeader;
                private Object memPresent;
                private Object headerApp;
                /**
                 * Flag kept as String text, not a boolean, and null when unset, as is isRolled
                 * above.
                 */
                private String isClosed;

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

                public int getGiftMoney() {
                    return giftMoney;
                }

                public void setGiftMoney(int giftMoney) {
                    this.giftMoney = giftMoney;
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
             * Member figures for an entry. Most counters are int and read as 0 when unset, while
             * level, followStatus and selfStatus can be null.
             */
            public static class AnchorBean {

                private String id;
                private String sex;
                /**
                 * memberId and anchorId are separate int fields. Both default to 0 when unset,
                 * which a caller cannot tell apart from a real id of 0.
                 */
                private int memberId;
                private int anchorId;
                private String memName;
                private String memHeader;
                private String memPresent;
                private int fansNum;
                private int likesNum;
                private int visitsNum;
                private int giftNums;
                /**
                 * A boxed Integer, so getLevel() can return null, and unboxing it into an int
                 * without a check throws NullPointerException.
                 */
                private Integer level;
                private int followNum;
                /**
                 * Object-typed like selfStatus below; the allowed values are not fixed here, so
                 * callers check the type before comparing.
                 */
                private Object followStatus;
                private int giveNums;
                private Object selfStatus;

                private String huanxing;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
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

                public Integer getLevel() {
                    return level;
                }

                public void setLevel(Integer level) {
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
             * Place, type and price values for an entry. The numeric fields are primitives, so
             * none of them is ever null, and unset ones read as 0 or 0.0.
             */
            public static class PlayInfoBean {

                private int id;
                private String name;
                /**
                 * playType, authType and codeViewSet are free text that this class does not limit,
                 * so callers compare strings and handle null.
                 */
                private String playType;
                private String headerApp;
                /**
                 * longtitude and latitude default to 0.0 when unset. Because 0.0, 0.0 is also a
                 * valid coordinate, a missing location cannot be told apart from that point.
                 */
                private double longtitude;
                private double latitude;
                private String playSpot;
                private String authType;
                private String codeViewSet;
                /**
                 * A double, so binary floating point applies: 0.1 is not stored exactly, and
                 * summing prices or comparing them with == can give off results unless they are
                 * rounded or converted with BigDecimal.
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
        }
    }
}
