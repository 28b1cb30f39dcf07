/*
 * Keeps OkHttp cookies in memory, grouped by request host. saveFromResponse merges a response's
 * cookies into that host's list, replacing any stored cookie with the same name, and
 * loadForRequest returns the unexpired ones that match the URL. Both methods are synchronized on
 * the instance so that concurrent requests do not corrupt the shared map and lists.
 */
package com.rennorex.android.http;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 按域名保存服务器下发的 cookie，之后的请求带上未过期的那些。
 */
public class CookieManger implements CookieJar {

    /**
     * Keyed by the exact host string, and held only in this map, so the cookies vanish with this
     * object.
     */
    private final Map<String, List<Cookie>> mCookies = new HashMap<>();

    public CookieManger(Context context) {
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> saved = mCookies.get(url.host());
        if (saved == null) {
            saved = new ArrayList<>();
            mCookies.put(url.host(), saved);
        }
        for (Cookie cookie : cookies) {
            // 同名 cookie 以新的为准
            for (Iterator<Cookie> it = saved.iterator(); it.hasNext(); ) {
                // Replacement goes by name alone, so a cookie named sid with a different path or
                // domain still replaces the stored sid.
                if (it.next().name().equals(cookie.name())) {
                    it.remove();
                }
            }
            saved.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> saved = mCookies.get(url.host());
        if (saved != null) {
            long now = System.currentTimeMillis();
            for (Iterator<Cookie> it = saved.iterator(); it.hasNext(); ) {
                Cookie cookie = it.next();
                // Expired cookies are pruned lazily here, only when a request to the same host
                // loads them.
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
