package com.rennorex.android.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rennorex.android.AppTest;
import com.rennorex.android.bean.HotLiveBean;
import com.rennorex.android.bean.NearAnchorBean;
import com.rennorex.android.bean.StartLiveBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.widget.V_RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Home-area helpers: anchors going live through ServiceApi, the device's location, rows and pulls. */
@Config(shadows = HomeTest.CityGeocoder.class)
public abstract class HomeTest extends AppTest {
    /**
     * Every account made here shares this password, so account() can sign in again a mobile that
     * is already registered.
     */
    static final String PWD = "pwd123";

    /** The platform geocoder names the city set by locateAt. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, so it holds across tests until locateAt sets it again; null makes the address
         * carry no locality.
         */
        static String city;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // The same single address comes back for any coordinates and any max, so only
            // locateAt's city matters.
            Address a = new Address(Locale.CHINA);
            a.setLocality(city);
            return Collections.singletonList(a);
        }
    }

    /** Registers (first time) and signs in; returns the member id. */
    static String account(String mobile) {
        // Registers only when smsCode gives null for the mobile; after that, repeat calls for the
        // same mobile just sign in.
        if (smsCode(mobile) == null) register(mobile, PWD);
        return "" + signIn(mobile, PWD).getResult().getId();
    }

    /** Signs in as mobile and starts a live with the fields StartLiveActivity sends; returns its id. */
    static String goLive(String mobile, String authType, String name, double lat, double lng, int topicId) {
        String me = account(mobile);
        // authType "2" also sends "8888" and "3" sends "30"; any other type sends "" and "0.0".
        // The live is started as whoever account() just signed in.
        StartLiveBean live = api().startLive(QiApplication.getInstance().getToken(), me, System.getProperty("api.base.url") + "upload/cover.png",
                name, "A", "2", authType, "2".equals(authType) ? "8888" : "", "3".equals(authType) ? "30" : "0.0", "",
                "" + lat, "" + lng, "" + topicId, "测试市").toBlocking().first();
        // The status is the string "200", and the server's message is shown when it differs.
        assertEquals(live.message, "200", live.status);
        return "" + live.getResult().getLiveId();
    }

    /** Hot rows as "id:current viewers". */
    static List<String> hot(List<HotLiveBean.ResultBean.ResultListBean> rows) {
        List<String> out = new ArrayList<>();
        for (HotLiveBean.ResultBean.ResultListBean r : rows) out.add(r.getPlayInfo().getId() + ":" + r.getStatics().getOnlineNums());
        return out;
    }

    /** The server's four hot lives now; lives only lose viewers (others' time out), so the same answer before and after
     *  a load is the one the app got. */
    static List<String> hotNow() {
        // Reads one page of four rows, the size the app's own home request is compared against.
        return hot(api().getHotLives("A", 1, 4).toBlocking().first().getResult().getResultList());
    }

    /** New viewers (phones from mobile on) pay to enter each paid live until it leads the hot list: counted by current
     *  viewers, newest first on ties, whatever lives other tests left watched (their viewers only leave, and before these). */
    static void mostWatched(long mobile, String... paidLives) {
        for (String live : paidLives) {
            // One more paid viewer per loop, checked against the hot list's first row. mobile is a
            // local copy, so the next paid live continues from the next unused phone, but the
            // caller's value never moves.
            while (!live.equals("" + api().getHotLives("A", 1, 1).toBlocking().first().getResult().getResultList().get(0).getPlayInfo().getId())) {
                String viewer = account("" + mobile++);
                assertEquals("200", api().payLive(live, viewer, QiApplication.getInstance().getToken()).toBlocking().first().status);
            }
        }
    }

    /** New members (phones from mobile on) give the live gifts until it leads the live ranking (gift value, newest first
     *  on ties), whatever gifts other tests gave. */
    static void topRanked(long mobile, String live) {
        // One gift per loop until the live heads page 1 of the ranking.
        while (!live.equals("" + api().getLiveRank(1, 1).toBlocking().first().getResult().getResultList().get(0).getPlayInfo().getId())) {
            String giver = account("" + mobile++);
            assertEquals(200, api().giveGift(live, 5, "4", giver, QiApplication.getInstance().getToken()).toBlocking().first().getStatus());
        }
    }

    /**
     * Every value goes in as text, e.g. page(1, 10, 30.5, 114.3) gives pageNo "1", pageSize "10",
     * latitude "30.5", longitude "114.3".
     */
    static Map<String, String> page(int no, int size, double lat, double lng) {
        Map<String, String> m = new HashMap<>();
        m.put("pageNo", "" + no);
        m.put("pageSize", "" + size);
        m.put("latitude", "" + lat);
        m.put("longitude", "" + lng);
        return m;
    }

    /** One id per row. */
    static <T> List<Integer> ids(List<T> rows, Function<T, Integer> id) {
        List<Integer> out = new ArrayList<>();
        for (T r : rows) out.add(id.apply(r));
        return out;
    }

    static List<Integer> nearIds(List<NearAnchorBean.ResultBean.ResultListBean> rows) {
        return ids(rows, r -> r.getLiveId());
    }

    /** The device reports this place (location permission granted). */
    static void locateAt(double lat, double lng, String city) {
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted before the location is set, so a location read that checks it
        // sees it granted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // The provider is marked enabled and given a last known fix, so the app can read this
        // place from GPS.
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        CityGeocoder.city = city;
    }

    /** Lays the view out on a 1080 x 1920 screen so its rows exist. */
    static void layout(View v) {
        // EXACTLY forces the full screen size whatever the view asks for.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Taps the row at pos, as a user would after scrolling to it. */
    static void clickRow(RecyclerView rv, int pos) {
        // A row far down has no view holder until the list is scrolled there and laid out again;
        // without both steps the holder lookup below is null.
        rv.scrollToPosition(pos);
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        h.itemView.performClick();
    }

    /** A pull to refresh (the listener the layout calls when the user pulls). */
    static void pull(SwipeRefreshLayout srl) {
        try {
            // Reads the field named mListener by reflection, so the setter has to have run first
            // and a renamed field ends up as IllegalStateException.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The V_RecyclerView under root whose list has an adapter of that class. */
    static V_RecyclerView listWith(View root, Class<?> adapter) {
        // Checks the view itself before its children, depth first in child order, and returns the
        // first match or null.
        if (root instanceof V_RecyclerView && adapter.isInstance(((V_RecyclerView) root).getRecyclerView().getAdapter())) {
            return (V_RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V_RecyclerView found = listWith(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the list does when the user pulls it or scrolls to its end. */
    static V_RecyclerView.OnSwipeRecyclerViewListener swipe(V_RecyclerView list) {
        try {
            Field f = V_RecyclerView.class.getDeclaredField("mListener");
            f.setAccessible(true);
            return (V_RecyclerView.OnSwipeRecyclerViewListener) f.get(list);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static int indexOf(List<Integer> ids, String id) {
        // Fails the test when the id is absent rather than returning -1.
        int i = ids.indexOf(Integer.valueOf(id));
        assertTrue(id + " listed in " + ids, i >= 0);
        return i;
    }

    /** The next started screen is cls for liveId (BeforeLiveActivity: with that live type); false if none yet. */
    static boolean opens(Activity from, Class<?> cls, String liveId, String type) {
        // next() takes the intent off Robolectric's queue, so each call sees a later start.
        Intent i = next(from);
        if (i == null) return false;
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals(liveId, i.getStringExtra("liveId"));
        // A null type skips the live_type check.
        if (type != null) assertEquals(type, i.getStringExtra("live_type"));
        return true;
    }

    /** Runs the user's steps holding the HTTP requests they send, then answers them last sent first, each handled in turn. */
    static void answerLastFirst(Runnable steps) {
        List<Runnable> requests = new ArrayList<>();
        Func1<Scheduler, Scheduler> io = RxJavaHooks.getOnIOScheduler();
        // Each held request goes to the front of the list, so running the list in order answers
        // the last one sent first; nothing runs while steps do.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.from(request -> requests.add(0, request)));
        try {
            steps.run();
        } finally {
            // Restored in finally, so a failing step does not leave later tests' IO held.
            RxJavaHooks.setOnIOScheduler(io);
        }
        // A copy is looped, so work a request schedules on the held scheduler does not change the
        // list mid-loop; that work is not run here.
        for (Runnable request : new ArrayList<>(requests)) {
            request.run();
            // The main looper drains after each answer, so the app handles it before the next
            // answer arrives.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next activity the app started (null if none). */
    static Intent next(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }
}
