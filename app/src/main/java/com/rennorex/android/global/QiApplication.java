/*
 * Holds app-wide state in a single Application object. onCreate stores the instance, opens the
 * login-record storage and makes a first attempt to locate the device. A successful login writes
 * the member's identity through saveSession into SPUtils, and the profile getters read straight
 * back from there. The location getters run locate again on every call and return the last values
 * found, which stay empty strings until a fix succeeds.
 */
package com.rennorex.android.global;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.rennorex.android.bean.LoginRspBean;
import com.rennorex.android.bean.LoginThirdBean;
import com.rennorex.android.hx.ui.ChatActivity;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.SysMsgUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The application. The signed-in session (member id, token, profile, current live) is kept in
 * SPUtils, so SPUtils.getInstance().clear() ends it; the login record with the password is kept in
 * sharedPreferences. Device values (push token, location, shown notifications) stay in memory.
 */
public class QiApplication extends Application {

    /** 登录记录（token_str、userPassword_str）所在的存储 */
    public static final String SP_LOGIN = "userMobile_str";

    /**
     * Assigned in onCreate, so getInstance and getContext return null if called before the
     * Application has been created.
     */
    private static QiApplication instance;

    /**
     * Static and replaced on each password login; a third-party login sets loginRspBeanThird and
     * leaves this one as it was.
     */
    public static LoginRspBean loginRspBean;
    public static LoginThirdBean loginRspBeanThird;

    public SharedPreferences sharedPreferences;

    private String mXgToken;
    /**
     * An empty string rather than null, so callers get "" until locate finds a city.
     */
    private String mCity = "";
    private String mLatitude = "";
    private String mLontitude = "";
    // 系统消息 id -> 推送通知的 id
    private final Map<String, Integer> mXgMessageMap = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPreferences = getSharedPreferences(SP_LOGIN, MODE_PRIVATE);
        locate();
    }

    public static QiApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * 密码登录成功：保存会话和登录记录。
     */
    public void setLoginRspBean(LoginRspBean bean, String password) {
        loginRspBean = bean;
        // Both bean and its result must be non-null; the int id is turned into text, such as "42",
        // for the session.
        LoginRspBean.ResultBean result = bean.getResult();
        saveSession(String.valueOf(result.getId()), result.getToken(), result.getNickname(),
                result.getUserHead(), result.getEasemobUserName());
        // commit() writes synchronously and returns only after the write finishes, unlike apply().
        sharedPreferences.edit()
                .putString("token_str", result.getToken())
                .putString("userPassword_str", password)
                .commit();
    }

    /**
     * 第三方登录成功：保存会话（没有密码）。
     */
    public void setLoginRspBeanThird(LoginThirdBean bean) {
        loginRspBeanThird = bean;
        LoginThirdBean.ResultBean result = bean.getResult();
        // Writes the same session keys as a password login, so later reads cannot tell which kind
        // of login was used; no password record is written.
        saveSession(String.valueOf(result.getId()), result.getToken(), result.getNickname(),
                result.getUserHead(), result.getEasemobUserName());
    }

    /**
     * Writes exactly five keys; sex, introduce, money and liveId are not reset here, so a new
     * login leaves whatever is stored under those keys.
     */
    private void saveSession(String memberId, String token, String nickName, String userHead, String easemobUserName) {
        SPUtils sp = SPUtils.getInstance();
        sp.putString("memberId", memberId);
        sp.putString("token", token);
        sp.putString("nickName", nickName);
        sp.putString("userHead", userHead);
        sp.putString("easemobUserName", easemobUserName);
    }

    /** 未登录时为 null */
    public String getMemberId() {
        return SPUtils.getInstance().getString("memberId");
    }

    public String getToken() {
        return SPUtils.getInstance().getString("token");
    }

    public String getEasemobUserName() {
        return SPUtils.getInstance().getString("easemobUserName");
    }

    public String getNickName() {
        return SPUtils.getInstance().getString("nickName");
    }

    public void setNickName(String nickName) {
        SPUtils.getInstance().putString("nickName", nickName);
    }

    public String getUserHead() {
        return SPUtils.getInstance().getString("userHead");
    }

    public void setUserHead(String userHead) {
        SPUtils.getInstance().putString("userHead", userHead);
    }

    /** 1 男，0 女，3 未填 */
    public int getSex() {
        // Defaults to 3 when the key is missing, for example right after a login, because
        // saveSession never writes sex.
        return SPUtils.getInstance().getInt("sex", 3);
    }

    public void setSex(int sex) {
        SPUtils.getInstance().putInt("sex", sex);
    }

    public String getIntroduce() {
        return SPUtils.getInstance().getString("introduce");
    }

    public void setIntroduce(String introduce) {
        SPUtils.getInstance().putString("introduce", introduce);
    }

    public void setMoney(String money) {
        SPUtils.getInstance().putString("money", money);
    }

    public void setLiveId(String liveId) {
        SPUtils.getInstance().putString("liveId", liveId);
    }

    public String getXgToken() {
        return mXgToken;
    }

    public void setXGToken(String token) {
        // Kept only in memory, so it is null after every process start until it is set again.
        mXgToken = token;
    }

    /**
     * 推送接收器记下某条系统消息弹出的通知。
     */
    public void putXgMessageMap(String msgId, int notifyId) {
        // A second call with the same msgId replaces the earlier notification id.
        mXgMessageMap.put(msgId, notifyId);
    }

    /**
     * 某条系统消息弹出的通知 id（没有时为 0）。详情页打开时调用，这条消息同时记为已读。
     */
    public int getXgMessageMap(String msgId) {
        // Marks the message as read even when no notification was recorded for it.
        SysMsgUtil.markRead(msgId);
        // Uses remove rather than get, so a second call for the same msgId returns 0.
        Integer notifyId = mXgMessageMap.remove(msgId);
        return notifyId == null ? 0 : notifyId;
    }

    public String getCity() {
        // Each getter refreshes first, so it may return a newer value than the previous call, or
        // the same value if locate finds nothing.
        locate();
        return mCity;
    }

    public String getLatitude() {
        locate();
        return mLatitude;
    }

    public String getLontitude() {
        locate();
        return mLontitude;
    }

    /**
     * 定位：取系统最近一次的位置，城市名用 Geocoder 反查；没有定位权限或还没有位置时不变。
     */
    private void locate() {
        // Either fine or coarse permission is enough; the method returns early only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // getProviders(true) lists only enabled providers; the first one with a cached fix is
        // used, in the order the system returns them.
        for (String provider : manager.getProviders(true)) {
            location = manager.getLastKnownLocation(provider);
            if (location != null) {
                break;
            }
        }
        if (location == null) {
            return;
        }
        // The coordinates are stored as decimal text, so 31.23 becomes "31.23". This happens
        // before the geocoder runs, so they update even when the city lookup fails.
        mLatitude = String.valueOf(location.getLatitude());
        mLontitude = String.valueOf(location.getLongitude());
        try {
            // A blocking lookup on the calling thread that asks for at most one address;
            // Locale.CHINA sets the language of the returned names.
            List<Address> addresses = new Geocoder(this, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // Keeps the previous city when no address comes back or the address has no locality.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                mCity = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            // An IOException leaves mCity unchanged; latitude and longitude have already been
            // updated.
            e.printStackTrace();
        }
    }

    /**
     * 打开和某人的私聊页。
     */
    public void toChatActivity(Activity activity, String userId, String userHead, String nickName) {
        // The extras use the keys "userId", "userHead" and "nickName", and the receiving activity
        // must read them under these same names.
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userHead", userHead);
        intent.putExtra("nickName", nickName);
        activity.startActivity(intent);
    }
}
