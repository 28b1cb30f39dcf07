/*
 * Holds the password-login reply as one result object with the member's id, token, nickname,
 * avatar and two easemob strings, each behind a plain getter and setter.
 * QiApplication.setLoginRspBean copies id, token, nickname, userHead and easemobUserName from it
 * into the session. It also stores the token with the password as the login record.
 */
package com.rennorex.android.bean;

/**
 * Reply to a password login: the member and the session token.
 */
public class LoginRspBean extends BaseRespBean {

    /**
     * QiApplication.setLoginRspBean calls getResult() and reads from it with no null check, so
     * this must be set before that call.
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
         * Stored in the session as text: saveSession receives String.valueOf(id), so id 42 becomes
         * "42"; an absent id reads as 0, the int default.
         */
        private int id;
        private String token;
        private String nickname;
        private String userHead;
        private String easemobUserName;
        private String easemobPassword;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public String getEasemobUserName() {
            return easemobUserName;
        }

        public void setEasemobUserName(String easemobUserName) {
            this.easemobUserName = easemobUserName;
        }

        public String getEasemobPassword() {
            return easemobPassword;
        }

        public void setEasemobPassword(String easemobPassword) {
            this.easemobPassword = easemobPassword;
        }
    }
}
