/*
 * Builds one shared OkHttp client and turns it into a Retrofit ServiceApi with Gson and RxJava
 * support. The client keeps cookies and retries failed connections. It logs full traffic, can
 * point ServiceApi.domain URLs at another server and stores responses in a disk cache. The
 * constructor fills the static client only through getInstance, so getInstance must run before
 * getDefault, which reads that client.
 */
package com.rennorex.android.http;

import android.content.Context;

import com.rennorex.android.global.QiApplication;
import com.rennorex.android.utils.HttpUtils;
import com.rennorex.android.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetManager {

    private static volatile NetManager instance = null;
    public static final String TAG = "Test";

    private NetManager(Context context) {

        File httpCacheDirectory = new File(QiApplication.getInstance().getCacheDir().getAbsolutePath(), "HttpCache");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        LogUtils.e("context111"+context);
        builder.cookieJar(new CookieManger(context.getApplicationContext())); //处理cookies
        // Only the connect timeout is set, to 9000 ms; read and write timeouts keep OkHttp's
        // defaults.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.e("======= SampleApp ======= HttpLog ====== " + message);
            }
        });
        // BODY level logs headers and full bodies of every request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // 绝对地址 ServiceApi.domain 可用系统属性 api.domain 改指别的服务器
                String url = request.url().toString();
                // With api.domain set to E, a URL of ServiceApi.domain plus "/user" becomes E plus
                // "/user"; unset, the property lookup returns the same domain and nothing changes.
                if (url.startsWith(ServiceApi.domain)) {
                    request = request.newBuilder().url(System.getProperty("api.domain", ServiceApi.domain) + url.substring(ServiceApi.domain.length())).build();
                }

                // 无网络时，在请求头中设置缓存策略为FORCE_CACHE
                // 有网络时，在请求头中设置缓存策略为FORCE_NETWORK
                boolean network = HttpUtils.isConnected(QiApplication.getInstance());
                // FORCE_CACHE makes OkHttp answer offline requests only from the disk cache,
                // giving a 504 when nothing usable is stored.
                request = request.newBuilder()
                        .cacheControl(network ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                        .build();

                Response originalResponse = chain.proceed(request);

                // 在响应头中设置缓存时间
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + MAXAGE)
                        .build();
            }
        });
        // 缓存写入的是网络响应，响应头的缓存时间要在写入之前设好，所以网络拦截器也设一次
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request()).newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + MAXAGE)
                        .build();
            }
        });

        // The disk cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes under the app cache
        // dir's HttpCache folder.
        Cache cache = new Cache(httpCacheDirectory, MAXCACHE);
        builder.cache(cache);

        mOkHttpClient = builder.build();
    }

    /**
     * Passed as milliseconds, so 9000 ms.
     */
    private static final int DEFAULT_TIMEOUT = 9 * 1000;    //默认超时9秒
    private static final int MAXCACHE = 10 * 1024 * 1024;    //缓存大小10M
    /**
     * Read as seconds in the Cache-Control header, so 3600.
     */
    private static final int MAXAGE = 60 * 60;  //缓存有效时间60分钟

    private static OkHttpClient mOkHttpClient;

    private static String JSESSIONID;


    /**
     * Double-checked locking on the volatile field builds the client once; only the first caller's
     * context is used and later arguments are ignored.
     */
    public static NetManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager(context);
                }
            }
        }
        return instance;
    }


    public ServiceApi sSerViceApi;


    /**
     * The Retrofit proxy is built on first call and reused; the system property api.base.url can
     * override the base URL.
     */
    public ServiceApi getDefault() {
        if (null == sSerViceApi) {
            sSerViceApi = new Retrofit.Builder()
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(System.getProperty("api.base.url", "http://www.sample-app.example/"))
                    .build()
                    .create(ServiceApi.class);
        }
        return sSerViceApi;
    }
}
