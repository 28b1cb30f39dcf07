/*
 * Holds the detail record of one live item as a tree of plain value objects. The outer bean keeps
 * one ResultBean, which keeps one LiveInfoBean, and that in turn groups a PlayInfoBean, a
 * StaticsBean, an AnchorBean and a list of MediasBean. Every class only stores and returns values
 * through getters and setters, with no validation, copying or derived data, so whoever fills the
 * tree decides what each field holds. Nothing here creates the nested objects, so reads must walk
 * down level by level and check each reference for null. Among the nested classes, only AnchorBean
 * declares Serializable.
 */
package com.rennorex.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播详情
 */

public class LiveDetailsBean extends BaseRespBean {

    /**
     * The single payload of this bean. It is null until setResult is called, so callers of
     * getResult must handle null before going deeper.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be constructed without an outer LiveDetailsBean instance. Its only
     * content is the liveInfo reference, which is null until set.
     */
    public static class ResultBean {

        private LiveInfoBean liveInfo;

        public LiveInfoBean getLiveInfo() {
            return liveInfo;
        }

        public void setLiveInfo(LiveInfoBean liveInfo) {
            this.liveInfo = liveInfo;
        }

        /**
         * Groups everything known about one live item. Object-typed fields carry whatever value is
         * assigned, so a reader must test the runtime type before casting. The four booleans
         * default to false, and that default cannot be told apart from an explicit false.
         */
        public static class LiveInfoBean {

            /**
             * playInfo, statics and anchor start as null and change only through their setters. No
             * getter builds a default object, so each must be null-checked.
             */
            private PlayInfoBean playInfo;
            private StaticsBean statics;
            /**
             * This field and the five below it are held as plain Object. Nothing in this class
             * reads them, so their content is whatever the filler assigned.
             */
            private Object videoAdBefore;
            private Object videoAdAfter;
            private Object syMediaLibrary;
            private Object syPlayInfoMenu;
            private Object syPlayInfoMenuWX;
            private Object syRelatedFlowUrl;
            private AnchorBean anchor;
            /**
             * The four flags below are primitives, so an absent value reads as false rather than
             * null.
             */
            private boolean liked;
            private boolean subscriberd;
            private boolean favored;
            private boolean payed;
            /**
             * Typed Object and never interpreted here. A caller must inspect its runtime type
             * before use.
             */
            private Object code;
            /**
             * Null until setMedias is called. An empty list and a missing list are different
             * states, and callers must handle both.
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

            /**
             * The accessor pair keeps the spelling subscriberd, so any code referring to this
             * property must use that exact spelling.
             */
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

            /**
             * Only reflects the stored flag. Nothing in this class compares it with payViewPrice
             * or authType.
             */
            public boolean isPayed() {
                return payed;
            }

            public void setPayed(boolean payed) {
                this.payed = payed;
            }

            public List<MediasBean> getMedias() {
                return medias;
            }

            /**
             * Keeps the caller's list rather than a copy. Later edits to that list, or to the one
             * returned by getMedias, change this bean too.
             */
            public void setMedias(List<MediasBean> medias) {
                this.medias = medias;
            }

            /**
             * Play settings for the live item. Most fields are Strings or Objects passed through
             * unchanged. id and playStatus are ints and payViewPrice is a double, so each reads 0
             * when never set.
             */
            public static class PlayInfoBean {

                private Object syGiftpkg;
                /**
                 * Held as a String, and no fixed set of values is defined here. The codeViewWord,
                 * payViewWord, payViewTime, mobileViewWord and auth fields beside it are plain
                 * Objects that a caller must type-check.
                 */
                private String authType;
                private Object codeViewWord;
                private Object payViewWord;
                /**
                 * A double here, whereas the rank response's PlayInfoBean keeps the price as an
                 * int. The two classes are distinct types, so a value moved from this one to the
                 * other loses any fractional part when converted.
                 */
                private double payViewPrice;
                private Object payViewTime;
                private Object mobileViewWord;
                private Object auth;
                /**
                 * An int, so 0 is both the default and a storable id. A caller cannot use 0 alone
                 * to detect a missing value.
                 */
                private int id;
                private String name;
                private String playType;
                /**
                 * headerApp and headerWechat are separate String fields. Setting one leaves the
                 * other unchanged.
                 */
                private String headerApp;
                private String headerWechat;
                /**
                 * Typed Object even though named url, so a caller must check for a String before
                 * using it as an address.
                 */
                private Object url;
                /**
                 * No constants for playStatus live in this class, so its meaning is set by
                 * whichever code compares it. The default is 0.
                 */
                private int playStatus;
                private Object content;
                private String chatControlA;
                private String chatControlB;
                private String chatControlC;
                private String chatControlD;
                private String chatControlE;
                private String chatControlF;
                private String chatControlG;
                private String chatControlI;
                private String chatControlK;
                /**
                 * Kept as a String, so no date parsing or format check happens here. Callers that
                 * need a time value must parse it themselves and handle null.
                 */
                private String startTime;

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

                public double getPayViewPrice() {
                    return payViewPrice;
                }

                public void setPayViewPrice(double payViewPrice) {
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

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }

            /**
             * Counters for the live item. The int counts default to 0 and accept any int,
             * including negatives, because no setter checks its argument. isRolled and isClosed
             * are Strings rather than booleans, so tests on them must compare text and allow for
             * null.
             */
            public static class StaticsBean {

                /**
                 * headerApp is an Object here but a String in PlayInfoBean. A value cannot be
                 * assigned between them without a cast or conversion.
                 */
                private Object headerApp;
                /**
                 * The mem fields in this class are all Objects, unlike AnchorBean, where memName
                 * and memHeader are Strings.
                 */
                private Object memberId;
                private Object memHeader;
                private Object memPresent;
                private Object memName;
                /**
                 * This id is a String while PlayInfoBean.id is an int, so comparing the two needs
                 * a conversion.
                 */
                private String id;
                private int commentNums;
                private String isRolled;
                private String isClosed;
                /**
                 * Not the same as LiveInfoBean's playInfo. This one is an int and the other is a
                 * PlayInfoBean; only the case of the name differs.
                 */
                private int playinfo;
                private int watchNums;
                private int onlineNums;
                private int likeNums;
                private int favorNums;
                private int subscribeNums;
                private int giftNums;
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
             * Presenter details. Declared Serializable, so an instance can be written out without
             * the enclosing beans. This works only if the Object fields selfStatus and memPresent
             * hold serializable values or null; otherwise writing throws NotSerializableException.
             * No serialVersionUID is declared, so the JVM derives one from the class shape, and
             * adding or removing a field makes earlier serialized copies unreadable.
             */
            public static class AnchorBean implements Serializable{

                private Object selfStatus;
                private int likesNum;
                private String huanxing;
                /**
                 * memberId and anchorId are ints and id is a String. All three are independent
                 * fields, and none is derived from another.
                 */
                private int memberId;
                private int anchorId;
                private String memName;
                private Object memPresent;
                private int fansNum;
                private int giftNums;
                private int visitsNum;
                private String memHeader;
                private String id;
                /**
                 * followStatus is an int here but an Object in the rank response's AnchorBean, so
                 * code handling both anchor types needs a conversion between them.
                 */
                private int followStatus;
                private int followNum;
                private int level;
                /**
                 * giveNums and giftNums are separate counters whose names differ by one word. Each
                 * has its own accessors, so take care to pick the right one.
                 */
                private int giveNums;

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

                public String getHuanxing() {
                    return huanxing;
                }

                public void setHuanxing(String huanxing) {
                    this.huanxing = huanxing;
                }
            }

            /**
             * One playable source for the live item. liveUrl and hlsUrl are separate Strings, and
             * neither is filled from the other. plyerType and plyerUrl are plain Objects.
             */
            public static class MediasBean {

                private String liveUrl;
                private Object plyerType;
                private Object plyerUrl;
                /**
                 * An int id that reads 0 when never set. The enclosing list imposes no uniqueness,
                 * so duplicates are kept as given.
                 */
                private int id;
                private Object content;
                private String title;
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
        }
    }
}
