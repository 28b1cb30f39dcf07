/*
 * Gson binding target for a server response whose result object describes one account record,
 * parsed into the nested ResultBean. Fields match JSON keys by their exact names, except status,
 * which the SerializedName annotation routes into statusX. Data flows one way: the parser fills
 * fields, and plain getters hand them out unchanged, with no derivation or checking. Many fields
 * are typed Object, so what a getter returns at runtime depends on the JSON token the server sent.
 * Instances share no state and need no call order beyond being populated before they are read.
 */
package com.rennorex.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only the result key is added here; every other top-level key binds to whatever BaseRespBean
 * declares, so envelope handling is shared with the sibling response beans.
 */
public class LoginThirdBean extends BaseRespBean {

    /**
     * Stays null when the JSON has no result key or sends result as null, so callers must check
     * getResult() before chaining into a ResultBean getter.
     */
    private ResultBean result;

    /**
     * Returns the parsed instance itself, so changes made through its setters are seen by every
     * holder of this response.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declared static so the parser can build it without an enclosing LoginThirdBean instance; a
     * non-static inner class would carry a hidden outer reference the JSON cannot supply.
     */
    public static class ResultBean {

        /**
         * A primitive int falls back to 0 when the key is missing or JSON null, so a real id of 0
         * cannot be told apart from an absent one. A fractional value such as 2.5 fails the whole
         * parse rather than being truncated.
         */
        private int id;
        /**
         * Fields typed Object take whatever shape the JSON token has: a string becomes String, any
         * number becomes Double (so 3 arrives as 3.0), an object becomes a map, and an array
         * becomes a list. Callers must check the runtime type before casting.
         */
        private Object username;
        private String nickname;
        private Object sex;
        private Object realName;
        private String userHead;
        private Object birthday;
        private Object memberPaypwd;
        private Object email;
        private Object memberEmailBind;
        private String mobile;
        private Object memberMobileBind;
        private Object qq;
        private Object memberWw;
        /**
         * Same int rules as id: 0 when missing or null.
         */
        private int loginNums;
        /**
         * Binds the JSON key loginToken only, and is independent of the String token field further
         * down, which binds the key token. Reading one never yields the other.
         */
        private Object loginToken;
        /**
         * Kept as the raw server text with no date parsing, so any ordering or formatting is left
         * to the caller; regisTime and lastVisitTime are the only String time fields here, and the
         * other time-like fields are Object.
         */
        private String regisTime;
        private String lastVisitTime;
        private Object memberOldLoginTime;
        private Object memberLoginIp;
        private Object memberOldLoginIp;
        private Object qqOpenId;
        private Object memberQqinfo;
        private Object weiboOpenId;
        private Object memberSinainfo;
        private Object giftPoints;
        private Object allGiftPoints;
        private Object availablePredeposit;
        private Object freezePredeposit;
        private Object allPredeposit;
        private Object informAllow;
        private Object isBuy;
        private Object isAllowtalk;
        /**
         * The annotation makes the JSON key status land in statusX, so the field can be renamed
         * freely as long as the annotation stays. Removing it would make the parser look for a key
         * named statusX and leave this field null.
         */
        @SerializedName("status")
        private String statusX;
        private Object memberSnsvisitnum;
        private Object memberAreaid;
        private Object memberCityid;
        private Object memberProvinceid;
        /**
         * A String field accepts a JSON number or boolean and stores its text form, so 5 becomes
         * "5" and true becomes "true".
         */
        private String address;
        private Object memberPrivacy;
        private Object memberQuicklink;
        private Object memberExppoints;
        private Object inviterId;
        private Object skr;
        private Object skphone;
        private Object skyh;
        private Object khd;
        private Object memberCardNo;
        private Object memberIdCard;
        private Object yhzh;
        private Object memberGrade;
        private Object editorUserId;
        private Object updateTime;
        private Object signState;
        private Object payQuestion;
        private Object answer;
        private Object xgPush;
        private Object switch1;
        private Object switch2;
        private Object switch3;
        private Object isRealName;
        private Object signature;
        /**
         * Binds the JSON key token as text. It stays null when the key is absent, so getToken()
         * may return null even on a response that otherwise parsed.
         */
        private String token;
        /**
         * Defaults to 0 when absent, like the other int fields.
         */
        private int num;
        private Object recommendTimes;
        private Object type;
        private Object idCardStatus;
        /**
         * With the parser's default naming, this binds the key openId exactly as spelled;
         * openIdApp and unionid are separate Object fields bound to their own keys.
         */
        private String openId;
        private Object idCardImage;
        private Object resume;
        private Object anchorHeader;
        private Object anchorNickName;
        private Object anchorPhone;
        private Object anchorRemarks;
        private Object postcode;
        /**
         * regisFrom, isBlock, thirdFrom, view1 and view2 are Strings, so any flag-like value in
         * them has to be compared as text, not as a boolean or number.
         */
        private String regisFrom;
        private String isBlock;
        private Object openIdApp;
        private Object unionid;
        private String view1;
        private String view2;
        /**
         * view3 is the only int among the view fields, so a missing value reads as 0 while view1
         * and view2 read as null and view4 to view7 follow the Object rules.
         */
        private int view3;
        private Object view4;
        private Object view5;
        private Object view6;
        private Object view7;
        private Object weiXinPic;
        private Object weiXin;
        private Object weiBo;
        private Object thirdheader;
        private Object thirdAmount;
        private String thirdFrom;
        private Object registrationId;
        private Object robot;
        private Object anchorStatus;
        /**
         * easemobUserName and easemobPassword are plain Strings filled straight from the JSON keys
         * of the same name, and are null when those keys are absent.
         */
        private String easemobUserName;
        private String easemobPassword;
        private Object startTime;
        private Object endTime;
        private Object birth;
        /**
         * The wildcard element type gives the parser no element class, so each entry arrives in
         * the generic shape described for Object fields (map, String, Double or list).
         */
        private List<?> ntRoles;

        /**
         * Every accessor in ResultBean is a plain read or write with no validation or conversion,
         * so a setter accepts null or any value and the matching getter returns it unchanged.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getRealName() {
            return realName;
        }

        public void setRealName(Object realName) {
            this.realName = realName;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getMemberPaypwd() {
            return memberPaypwd;
        }

        public void setMemberPaypwd(Object memberPaypwd) {
            this.memberPaypwd = memberPaypwd;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getMemberEmailBind() {
            return memberEmailBind;
        }

        public void setMemberEmailBind(Object memberEmailBind) {
            this.memberEmailBind = memberEmailBind;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Object getMemberMobileBind() {
            return memberMobileBind;
        }

        public void setMemberMobileBind(Object memberMobileBind) {
            this.memberMobileBind = memberMobileBind;
        }

        public Object getQq() {
            return qq;
        }

        public void setQq(Object qq) {
            this.qq = qq;
        }

        public Object getMemberWw() {
            return memberWw;
        }

        public void setMemberWw(Object memberWw) {
            this.memberWw = memberWw;
        }

        public int getLoginNums() {
            return loginNums;
        }

        public void setLoginNums(int loginNums) {
            this.loginNums = loginNums;
        }

        public Object getLoginToken() {
            return loginToken;
        }

        public void setLoginToken(Object loginToken) {
            this.loginToken = loginToken;
        }

        public String getRegisTime() {
            return regisTime;
        }

        public void setRegisTime(String regisTime) {
            this.regisTime = regisTime;
        }

        public String getLastVisitTime() {
            return lastVisitTime;
        }

        public void setLastVisitTime(String lastVisitTime) {
            this.lastVisitTime = lastVisitTime;
        }

        public Object getMemberOldLoginTime() {
            return memberOldLoginTime;
        }

        public void setMemberOldLoginTime(Object memberOldLoginTime) {
            this.memberOldLoginTime = memberOldLoginTime;
        }

        public Object getMemberLoginIp() {
            return memberLoginIp;
        }

        public void setMemberLoginIp(Object memberLoginIp) {
            this.memberLoginIp = memberLoginIp;
        }

        public Object getMemberOldLoginIp() {
            return memberOldLoginIp;
        }

        public void setMemberOldLoginIp(Object memberOldLoginIp) {
            this.memberOldLoginIp = memberOldLoginIp;
        }

        public Object getQqOpenId() {
            return qqOpenId;
        }

        public void setQqOpenId(Object qqOpenId) {
            this.qqOpenId = qqOpenId;
        }

        public Object getMemberQqinfo() {
            return memberQqinfo;
        }

        public void setMemberQqinfo(Object memberQqinfo) {
            this.memberQqinfo = memberQqinfo;
        }

        public Object getWeiboOpenId() {
            return weiboOpenId;
        }

        public void setWeiboOpenId(Object weiboOpenId) {
            this.weiboOpenId = weiboOpenId;
        }

        public Object getMemberSinainfo() {
            return memberSinainfo;
        }

        public void setMemberSinainfo(Object memberSinainfo) {
            this.memberSinainfo = memberSinainfo;
        }

        public Object getGiftPoints() {
            return giftPoints;
        }

        public void setGiftPoints(Object giftPoints) {
            this.giftPoints = giftPoints;
        }

        public Object getAllGiftPoints() {
            return allGiftPoints;
        }

        public void setAllGiftPoints(Object allGiftPoints) {
            this.allGiftPoints = allGiftPoints;
        }

        public Object getAvailablePredeposit() {
            return availablePredeposit;
        }

        public void setAvailablePredeposit(Object availablePredeposit) {
            this.availablePredeposit = availablePredeposit;
        }

        public Object getFreezePredeposit() {
            return freezePredeposit;
        }

        public void setFreezePredeposit(Object freezePredeposit) {
            this.freezePredeposit = freezePredeposit;
        }

        public Object getAllPredeposit() {
            return allPredeposit;
        }

        public void setAllPredeposit(Object allPredeposit) {
            this.allPredeposit = allPredeposit;
        }

        public Object getInformAllow() {
            return informAllow;
        }

        public void setInformAllow(Object informAllow) {
            this.informAllow = informAllow;
        }

        public Object getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(Object isBuy) {
            this.isBuy = isBuy;
        }

        public Object getIsAllowtalk() {
            return isAllowtalk;
        }

        public void setIsAllowtalk(Object isAllowtalk) {
            this.isAllowtalk = isAllowtalk;
        }

        /**
         * Returns the value the JSON sent under status, not under statusX.
         */
        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public Object getMemberSnsvisitnum() {
            return memberSnsvisitnum;
        }

        public void setMemberSnsvisitnum(Object memberSnsvisitnum) {
            this.memberSnsvisitnum = memberSnsvisitnum;
        }

        public Object getMemberAreaid() {
            return memberAreaid;
        }

        public void setMemberAreaid(Object memberAreaid) {
            this.memberAreaid = memberAreaid;
        }

        public Object getMemberCityid() {
            return memberCityid;
        }

        public void setMemberCityid(Object memberCityid) {
            this.memberCityid = memberCityid;
        }

        public Object getMemberProvinceid() {
            return memberProvinceid;
        }

        public void setMemberProvinceid(Object memberProvinceid) {
            this.memberProvinceid = memberProvinceid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getMemberPrivacy() {
            return memberPrivacy;
        }

        public void setMemberPrivacy(Object memberPrivacy) {
            this.memberPrivacy = memberPrivacy;
        }

        public Object getMemberQuicklink() {
            return memberQuicklink;
        }

        public void setMemberQuicklink(Object memberQuicklink) {
            this.memberQuicklink = memberQuicklink;
        }

        public Object getMemberExppoints() {
            return memberExppoints;
        }

        public void setMemberExppoints(Object memberExppoints) {
            this.memberExppoints = memberExppoints;
        }

        public Object getInviterId() {
            return inviterId;
        }

        public void setInviterId(Object inviterId) {
            this.inviterId = inviterId;
        }

        public Object getSkr() {
            return skr;
        }

        public void setSkr(Object skr) {
            this.skr = skr;
        }

        public Object getSkphone() {
            return skphone;
        }

        public void setSkphone(Object skphone) {
            this.skphone = skphone;
        }

        public Object getSkyh() {
            return skyh;
        }

        public void setSkyh(Object skyh) {
            this.skyh = skyh;
        }

        public Object getKhd() {
            return khd;
        }

        public void setKhd(Object khd) {
            this.khd = khd;
        }

        public Object getMemberCardNo() {
            return memberCardNo;
        }

        public void setMemberCardNo(Object memberCardNo) {
            this.memberCardNo = memberCardNo;
        }

        public Object getMemberIdCard() {
            return memberIdCard;
        }

        public void setMemberIdCard(Object memberIdCard) {
            this.memberIdCard = memberIdCard;
        }

        public Object getYhzh() {
            return yhzh;
        }

        public void setYhzh(Object yhzh) {
            this.yhzh = yhzh;
        }

        public Object getMemberGrade() {
            return memberGrade;
        }

        public void setMemberGrade(Object memberGrade) {
            this.memberGrade = memberGrade;
        }

        public Object getEditorUserId() {
            return editorUserId;
        }

        public void setEditorUserId(Object editorUserId) {
            this.editorUserId = editorUserId;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getSignState() {
            return signState;
        }

        public void setSignState(Object signState) {
            this.signState = signState;
        }

        public Object getPayQuestion() {
            return payQuestion;
        }

        public void setPayQuestion(Object payQuestion) {
            this.payQuestion = payQuestion;
        }

        public Object getAnswer() {
            return answer;
        }

        public void setAnswer(Object answer) {
            this.answer = answer;
        }

        public Object getXgPush() {
            return xgPush;
        }

        public void setXgPush(Object xgPush) {
            this.xgPush = xgPush;
        }

        public Object getSwitch1() {
            return switch1;
        }

        public void setSwitch1(Object switch1) {
            this.switch1 = switch1;
        }

        public Object getSwitch2() {
            return switch2;
        }

        public void setSwitch2(Object switch2) {
            this.switch2 = switch2;
        }

        public Object getSwitch3() {
            return switch3;
        }

        public void setSwitch3(Object switch3) {
            this.switch3 = switch3;
        }

        public Object getIsRealName() {
            return isRealName;
        }

        public void setIsRealName(Object isRealName) {
            this.isRealName = isRealName;
        }

        public Object getSignature() {
            return signature;
        }

        public void setSignature(Object signature) {
            this.signature = signature;
        }

        /**
         * May return null; see the field for how it binds.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public Object getRecommendTimes() {
            return recommendTimes;
        }

        public void setRecommendTimes(Object recommendTimes) {
            this.recommendTimes = recommendTimes;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getIdCardStatus() {
            return idCardStatus;
        }

        public void setIdCardStatus(Object idCardStatus) {
            this.idCardStatus = idCardStatus;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public Object getIdCardImage() {
            return idCardImage;
        }

        public void setIdCardImage(Object idCardImage) {
            this.idCardImage = idCardImage;
        }

        public Object getResume() {
            return resume;
        }

        public void setResume(Object resume) {
            this.resume = resume;
        }

        public Object getAnchorHeader() {
            return anchorHeader;
        }

        public void setAnchorHeader(Object anchorHeader) {
            this.anchorHeader = anchorHeader;
        }

        public Object getAnchorNickName() {
            return anchorNickName;
        }

        public void setAnchorNickName(Object anchorNickName) {
            this.anchorNickName = anchorNickName;
        }

        public Object getAnchorPhone() {
            return anchorPhone;
        }

        public void setAnchorPhone(Object anchorPhone) {
            this.anchorPhone = anchorPhone;
        }

        public Object getAnchorRemarks() {
            return anchorRemarks;
        }

        public void setAnchorRemarks(Object anchorRemarks) {
            this.anchorRemarks = anchorRemarks;
        }

        public Object getPostcode() {
            return postcode;
        }

        public void setPostcode(Object postcode) {
            this.postcode = postcode;
        }

        public String getRegisFrom() {
            return regisFrom;
        }

        public void setRegisFrom(String regisFrom) {
            this.regisFrom = regisFrom;
        }

        public String getIsBlock() {
            return isBlock;
        }

        /**
         * Stores the text unchanged; nothing here normalises case or checks the allowed values.
         */
        public void setIsBlock(String isBlock) {
            this.isBlock = isBlock;
        }

        public Object getOpenIdApp() {
            return openIdApp;
        }

        public void setOpenIdApp(Object openIdApp) {
            this.openIdApp = openIdApp;
        }

        public Object getUnionid() {
            return unionid;
        }

        public void setUnionid(Object unionid) {
            this.unionid = unionid;
        }

        public String getView1() {
            return view1;
        }

        public void setView1(String view1) {
            this.view1 = view1;
        }

        public String getView2() {
            return view2;
        }

        public void setView2(String view2) {
            this.view2 = view2;
        }

        public int getView3() {
            return view3;
        }

        public void setView3(int view3) {
            this.view3 = view3;
        }

        public Object getView4() {
            return view4;
        }

        public void setView4(Object view4) {
            this.view4 = view4;
        }

        public Object getView5() {
            return view5;
        }

        public void setView5(Object view5) {
            this.view5 = view5;
        }

        public Object getView6() {
            return view6;
        }

        public void setView6(Object view6) {
            this.view6 = view6;
        }

        public Object getView7() {
            return view7;
        }

        public void setView7(Object view7) {
            this.view7 = view7;
        }

        public Object getWeiXinPic() {
            return weiXinPic;
        }

        public void setWeiXinPic(Object weiXinPic) {
            this.weiXinPic = weiXinPic;
        }

        public Object getWeiXin() {
            return weiXin;
        }

        public void setWeiXin(Object weiXin) {
            this.weiXin = weiXin;
        }

        public Object getWeiBo() {
            return weiBo;
        }

        public void setWeiBo(Object weiBo) {
            this.weiBo = weiBo;
        }

        public Object getThirdheader() {
            return thirdheader;
        }

        public void setThirdheader(Object thirdheader) {
            this.thirdheader = thirdheader;
        }

        public Object getThirdAmount() {
            return thirdAmount;
        }

        public void setThirdAmount(Object thirdAmount) {
            this.thirdAmount = thirdAmount;
        }

        public String getThirdFrom() {
            return thirdFrom;
        }

        public void setThirdFrom(String thirdFrom) {
            this.thirdFrom = thirdFrom;
        }

        public Object getRegistrationId() {
            return registrationId;
        }

        public void setRegistrationId(Object registrationId) {
            this.registrationId = registrationId;
        }

        public Object getRobot() {
            return robot;
        }

        public void setRobot(Object robot) {
            this.robot = robot;
        }

        public Object getAnchorStatus() {
            return anchorStatus;
        }

        public void setAnchorStatus(Object anchorStatus) {
            this.anchorStatus = anchorStatus;
        }

        /**
         * Returns the stored String reference with no processing.
         */
        public String getEasemobUserName() {
            return easemobUserName;
        }

        public void setEasemobUserName(String easemobUserName) {
            this.easemobUserName = easemobUserName;
        }

        /**
         * Returns the stored String exactly as parsed, or null if the key was missing.
         */
        public String getEasemobPassword() {
            return easemobPassword;
        }

        public void setEasemobPassword(String easemobPassword) {
            this.easemobPassword = easemobPassword;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        /**
         * birth and birthday bind to different keys, so each returns only what its own key held.
         */
        public Object getBirth() {
            return birth;
        }

        public void setBirth(Object birth) {
            this.birth = birth;
        }

        /**
         * Returns the same List instance the field holds, not a copy, so adding or removing
         * entries through the result changes this bean.
         */
        public List<?> getNtRoles() {
            return ntRoles;
        }

        /**
         * Stores the caller's list reference itself; later changes the caller makes to that list
         * show through getNtRoles().
         */
        public void setNtRoles(List<?> ntRoles) {
            this.ntRoles = ntRoles;
        }
    }
}
