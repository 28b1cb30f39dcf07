/*
 * Holds one details response as a tree of plain mutable beans. LiveDetails wraps a ResultBean,
 * which wraps one LiveInfoBean; that node's anchor, statics, playInfo and medias fields hold the
 * AnchorBean, StaticsBean, PlayInfoBean and a list of MediasBean. No method computes, validates or
 * copies anything: each getter returns the field as last set and each setter overwrites it. Until
 * set, every reference field reads null and every int or boolean reads 0 or false. A reader walks
 * getResult, then getLiveInfo, then one branch getter, and must null-check at each step.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * Top of the tree, adding only the result field to what BaseRespBean carries. If getResult returns
 * null, no other path here leads to the nested data.
 */
public class LiveDetails  extends BaseRespBean {

    /**
     * Stays null until setResult is called; nothing here builds a default ResultBean.
     */
    private ResultBean result;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of this LiveDetails.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Replaces the whole subtree in one step. Passing null detaches it, and later getResult calls
     * return null.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created with new LiveDetails.ResultBean() without an outer
     * instance; it holds just one LiveInfoBean.
     */
    public static class ResultBean {

        private LiveInfoBean liveInfo;

        /**
         * Second null check on the read path: this returns null until setLiveInfo has stored a
         * value.
         */
        public LiveInfoBean getLiveInfo() {
            return liveInfo;
        }

        public void setLiveInfo(LiveInfoBean liveInfo) {
            this.liveInfo = liveInfo;
        }

        /**
         * Central node grouping four sub-objects and a list with flat flags. None of its fields
         * refer to one another, so setting statics leaves playInfo, anchor and medias as they
         * were.
         */
        public static class LiveInfoBean {

            private AnchorBean anchor;
            /**
             * Typed Object, so any value can be stored. Readers must test with instanceof before
             * casting, and null is a possible result.
             */
            private Object code;
            /**
             * Primitive, so an unset value reads false, and a false cannot be told apart from
             * never having been set; liked, favored and payed behave the same way.
             */
            private boolean subscriberd;
            private StaticsBean statics;
            private PlayInfoBean playInfo;
            private boolean liked;
            private boolean favored;
            private boolean payed;
            /**
             * Null until set. When set, the list object itself is kept, not a copy, so adding or
             * removing elements through getMedias changes what this bean holds. It may also be
             * empty, so readers should check the size before taking index 0.
             */
            private List<MediasBean> medias;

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

            /**
             * Declared after some methods, but where fields sit in a class body does not affect
             * Java behaviour. All six are plain Object slots, and their setters check no type.
             */
            private Object videoAdBefore;
            private Object videoAdAfter;
            private Object syMediaLibrary;
            private Object syPlayInfoMenu;
            private Object syPlayInfoMenuWX;
            private Object syRelatedFlowUrl;

            public Object getVideoAdBefore() {
                return videoAdBefore;
            }

            public void setVideoAdBefore(Object videoAdBefore) {
                this.videoAdBefore = videoAdBefore;
            }

            public Object getVideoAdAfter() {
                return videoAdAfter;
            }

            public void setVideoAdAfter(Object videoAdAfter) {
                this.videoAdAfter = videoAdAfter;
            }

            public Object getSyMediaLibrary() {
                return syMediaLibrary;
            }

            public void setSyMediaLibrary(Object syMediaLibrary) {
                this.syMediaLibrary = syMediaLibrary;
            }

            public Object getSyPlayInfoMenu() {
                return syPlayInfoMenu;
            }

            public void setSyPlayInfoMenu(Object syPlayInfoMenu) {
                this.syPlayInfoMenu = syPlayInfoMenu;
            }

            public Object getSyPlayInfoMenuWX() {
                return syPlayInfoMenuWX;
            }

            public void setSyPlayInfoMenuWX(Object syPlayInfoMenuWX) {
                this.syPlayInfoMenuWX = syPlayInfoMenuWX;
            }

            public Object getSyRelatedFlowUrl() {
                return syRelatedFlowUrl;
            }

            public void setSyRelatedFlowUrl(Object syRelatedFlowUrl) {
                this.syRelatedFlowUrl = syRelatedFlowUrl;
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

            public boolean isSubscriberd() {
                return subscriberd;
            }

            public void setSubscriberd(boolean subscriberd) {
                this.subscriberd = subscriberd;
            }

            public boolean isLiked() {
                return liked;
            }

            public void setLiked(boolean liked) {
                this.liked = liked;
            }

            public boolean isFavored() {
                return favored;
            }

            public void setFavored(boolean favored) {
                this.favored = favored;
            }

            public boolean isPayed() {
                return payed;
            }

            public void setPayed(boolean payed) {
                this.payed = payed;
            }

            public List<MediasBean> getMedias() {
                return medias;
            }

            public void setMedias(List<MediasBean> medias) {
                this.medias = medias;
            }

            /**
             * One media entry. Its id is a primitive int, so it reads 0 when never set, which a
             * caller cannot tell from a real id of 0.
             */
            public static class MediasBean {

                private int id;
                private String title;
                private Object content;
                /**
                 * liveUrl and hlsUrl are independent Strings. Nothing here picks one over the
                 * other or checks that either is non-null, so a caller choosing a source must
                 * decide that itself.
                 */
                private String liveUrl;
                /**
                 * Stored as Object rather than String, unlike the two URL fields, so reading them
                 * needs a cast after an instanceof check.
                 */
                private Object plyerType;
                private Object plyerUrl;
                private String hlsUrl;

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

                public String getLiveUrl() {
                    return liveUrl;
                }

                public void setLiveUrl(String liveUrl) {
                    this.liveUrl = liveUrl;
                }

                public String getHlsUrl() {
                    return hlsUrl;
                }

                public void setHlsUrl(String hlsUrl) {
                    this.hlsUrl = hlsUrl;
                }

                public Object getContent() {
                    return content;
                }

                public void setContent(Object content) {
                    this.content = content;
                }

                public Object getPlyerType() {
                    return plyerType;
                }

                public void setPlyerType(Object plyerType) {
                    this.plyerType = plyerType;
                }

                public Object getPlyerUrl() {
                    return plyerUrl;
                }

                public void setPlyerUrl(Object plyerUrl) {
                    this.plyerUrl = plyerUrl;
                }
            }

            /**
             * One member record. Its id is a String while memberId is an int, so the two cannot be
             * compared directly without converting one side.
             */
            public static class AnchorBean {

                private String id;
                private int memberId;
                private String memName;
                private Object memHeader;
                private String memPresent;
                /**
                 * The counts are ints: they read 0 when unset, and the setters store negatives as
                 * given. The type cannot go above Integer.MAX_VALUE, 2147483647.
                 */
                private int fansNum;
                private int likesNum;
                private int visitsNum;
                private int giftNums;
                /**
                 * An int code; no constants or checks here limit its range.
                 */
                private int followStatus;
                /**
                 * selfStatus and huanxing are Object slots, so use instanceof before any cast.
                 */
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

                public int getFollowStatus() {
                    return followStatus;
                }

                public void setFollowStatus(int followStatus) {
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
            /**
             * Counters and member fields kept apart from AnchorBean. The two classes share names
             * such as giftNums, memName and memHeader, but each keeps its own copy and nothing
             * keeps them in step.
             */
            public static class StaticsBean {

                private int onlineNums;
                /**
                 * Here memberId is Object, whereas AnchorBean.memberId is int, so the same name
                 * needs different handling in each class.
                 */
                private Object memberId;
                /**
                 * An int counter named like LiveInfoBean's playInfo field but unrelated to it;
                 * setPlayinfo changes only this number.
                 */
                private int playinfo;
                private Object memName;
                private Object memHeader;
                private int giftNums;
                private Object memPresent;
                /**
                 * headerApp is Object here but String in PlayInfoBean, so code copying one into
                 * the other needs a conversion.
                 */
                private Object headerApp;
                private String id;
                private int likeNums;
                private int commentNums;
                private int subscribeNums;
                /**
                 * isClosed and isRolled are Strings, not booleans, so their getters return text or
                 * null. Tests must compare content with equals, since == on strings compares
                 * identity.
                 */
                private String isClosed;
                private int favorNums;
                private int shareNums;
                private int watchNums;
                private String isRolled;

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

                /**
                 * Named getIsClosed rather than isClosed because the field is a String; the
                 * is-prefix accessor form is the bean convention only for boolean properties.
                 */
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
             * Largest node, with playback, payment and chat settings held as separate fields and
             * no logic tying them together.
             */
            public static class PlayInfoBean {

                /**
                 * Kept as raw text. No parsing or format check happens here, so callers that need
                 * a time value must parse it and handle failure.
                 */
                private String startTime;
                private String chatControlA;
                private Object auth;
                private String chatControlD;
                /**
                 * An int with no unit, range or sign check here, while payViewTime is an Object,
                 * so price and time need different handling.
                 */
                private int payViewPrice;
                private String chatControlE;
                private String chatControlF;
                private String chatControlG;
                private String chatControlC;
                private String chatControlB;
                private String headerApp;
                private Object payViewTime;
                private String chatControlK;
                private Object mobileViewWord;
                private String chatControlI;
                private Object codeViewWord;
                private String headerWechat;
                /**
                 * Object here, unlike the String liveUrl and hlsUrl of MediasBean, so reading it
                 * needs a cast.
                 */
                private Object url;
                /**
                 * An int code that reads 0 when unset. playType and authType are free Strings, and
                 * nothing here restricts any of the three to a fixed set of values.
                 */
                private int playStatus;
                private Object content;
                private String name;
                /**
                 * An int here, while AnchorBean and StaticsBean use String ids.
                 */
                private int id;
                private Object payViewWord;
                private Object syGiftpkg;
                private String playType;
                private String authType;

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

                public String getHeaderWechat() {
                    return headerWechat;
                }

                public void setHeaderWechat(String headerWechat) {
                    this.headerWechat = headerWechat;
                }

                public Object getUrl() {
                    return url;
                }

                public void setUrl(Object url) {
                    this.url = url;
                }

                public int getPlayStatus() {
                    return playStatus;
                }

                public void setPlayStatus(int playStatus) {
                    this.playStatus = playStatus;
                }

                public Object getContent() {
                    return content;
                }

                public void setContent(Object content) {
                    this.content = content;
                }

                /**
                 * Each chatControl getter returns only its own field. There is no lookup by
                 * letter, so code that picks one by letter must switch on it.
                 */
                public String getChatControlA() {
                    return chatControlA;
                }

                public void setChatControlA(String chatControlA) {
                    this.chatControlA = chatControlA;
                }

                public String getChatControlB() {
                    return chatControlB;
                }

                public void setChatControlB(String chatControlB) {
                    this.chatControlB = chatControlB;
                }

                public String getChatControlC() {
                    return chatControlC;
                }

                public void setChatControlC(String chatControlC) {
                    this.chatControlC = chatControlC;
                }

                public String getChatControlD() {
                    return chatControlD;
                }

                public void setChatControlD(String chatControlD) {
                    this.chatControlD = chatControlD;
                }

                public String getChatControlE() {
                    return chatControlE;
                }

                public void setChatControlE(String chatControlE) {
                    this.chatControlE = chatControlE;
                }

                public String getChatControlF() {
                    return chatControlF;
                }

                public void setChatControlF(String chatControlF) {
                    this.chatControlF = chatControlF;
                }

                public String getChatControlG() {
                    return chatControlG;
                }

                public void setChatControlG(String chatControlG) {
                    this.chatControlG = chatControlG;
                }

                public String getChatControlI() {
                    return chatControlI;
                }

                public void setChatControlI(String chatControlI) {
                    this.chatControlI = chatControlI;
                }

                public String getChatControlK() {
                    return chatControlK;
                }

                public void setChatControlK(String chatControlK) {
                    this.chatControlK = chatControlK;
                }

                public Object getSyGiftpkg() {
                    return syGiftpkg;
                }

                public void setSyGiftpkg(Object syGiftpkg) {
                    this.syGiftpkg = syGiftpkg;
                }

                public String getAuthType() {
                    return authType;
                }

                public void setAuthType(String authType) {
                    this.authType = authType;
                }

                public Object getCodeViewWord() {
                    return codeViewWord;
                }

                public void setCodeViewWord(Object codeViewWord) {
                    this.codeViewWord = codeViewWord;
                }

                public Object getPayViewWord() {
                    return payViewWord;
                }

                public void setPayViewWord(Object payViewWord) {
                    this.payViewWord = payViewWord;
                }

                public int getPayViewPrice() {
                    return payViewPrice;
                }

                public void setPayViewPrice(int payViewPrice) {
                    this.payViewPrice = payViewPrice;
                }

                public Object getPayViewTime() {
                    return payViewTime;
                }

                public void setPayViewTime(Object payViewTime) {
                    this.payViewTime = payViewTime;
                }

                public Object getMobileViewWord() {
                    return mobileViewWord;
                }

                public void setMobileViewWord(Object mobileViewWord) {
                    this.mobileViewWord = mobileViewWord;
                }

                public Object getAuth() {
                    return auth;
                }

                public void setAuth(Object auth) {
                    this.auth = auth;
                }

                /**
                 * Returns the text exactly as it was set, or null.
                 */
                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }
        }
    }

}
