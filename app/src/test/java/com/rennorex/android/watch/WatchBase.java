package com.rennorex.android.watch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rennorex.android.AppTest;
import com.rennorex.android.bean.LoginRspBean;
import com.rennorex.android.polling.M_PollingService;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Lives started by other accounts; screens opened here are destroyed after each test, the polling service too. */
abstract class WatchBase extends AppTest {
    static final String PWD = "123456";
    /**
     * Screens in the order opened; closeAll destroys the newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ServiceController<M_PollingService> polling;

    /** Signs mobile in on the stand-in (registering it once) without touching the app's session: {id, token, nickname}. */
    static String[] other(String mobile) {
        // A login with no result means the mobile is not registered yet, so it is registered and
        // signed in again.
        if (api().login(mobile, PWD, "").toBlocking().first().getResult() == null) register(mobile, PWD);
        LoginRspBean.ResultBean r = api().login(mobile, PWD, "").toBlocking().first().getResult();
        return new String[]{"" + r.getId(), r.getToken(), r.getNickname()};
    }

    /** The viewer: registered and signed in as the app signs in. */
    static String[] viewer(String mobile) {
        register(mobile, PWD);
        LoginRspBean.ResultBean r = signIn(mobile, PWD).getResult();
        return new String[]{"" + r.getId(), r.getToken(), r.getNickname()};
    }

    /** The anchor goes live with the fields StartLiveActivity sends; returns the live id. */
    static String goLive(String[] anchor, String authType, String code, String price) {
        return "" + api().startLive(anchor[1], anchor[0], "", "宝宝辅食直播", "A", "2", authType, code, price, "宝宝辅食",
                "30.2", "120.1", "2", "杭州").toBlocking().first().getResult().getLiveId();
    }

    /** Another account enters the live (its getLiveDetails), so it counts in the audience. */
    static void enter(String liveId, String[] who) {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", liveId);
        map.put("memberId", who[0]);
        assertEquals("200", api().getLiveDetails(map).toBlocking().first().status);
    }

    /** The live's stream address as the stand-in answers it, made known to Robolectric's media player. */
    static String stream(String liveId) {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", liveId);
        String url = api().getLiveDetails(map).toBlocking().first().getResult().getLiveInfo().getMedias().get(0).getHlsUrl();
        // Without this media info Robolectric's player has nothing for the stream's data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo());
        return url;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity the app asked to start last (null if none). */
    static Intent next() {
        // Takes the intent off Robolectric's record, so a second call does not return it again.
        return Shadows.shadowOf(app()).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start and resume; idling the main looper then
        // runs what those steps posted.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Destroys a screen as the system does once it has finished. */
    void destroy(Activity a) {
        for (ActivityController<?> c : opened) {
            if (c.get() == a) {
                // Returning right after the removal stops the for-each from going on over a
                // changed list, which would throw ConcurrentModificationException.
                opened.remove(c);
                c.pause().stop().destroy();
                return;
            }
        }
    }

    /** Opens the watch screen by its public launcher and starts the polling service the fragment asks for. */
    WatchLiveActivity watch(String liveId) {
        stream(liveId);
        WatchLiveActivity.accessWatchLiveActivity(app(), liveId, "");
        WatchLiveActivity w = open(WatchLiveActivity.class, next());
        // getNextStartedService below takes the intent off the queue, so the peek here only waits
        // for it.
        waitFor("polling started", () -> Shadows.shadowOf(app()).peekNextStartedService() != null);
        Intent service = Shadows.shadowOf(app()).getNextStartedService();
        // A second watch in one test replaces the earlier polling service and destroys it first.
        if (polling != null) polling.destroy();
        // Flags 0 and start id 1 for the first start command.
        polling = Robolectric.buildService(M_PollingService.class, service).create().startCommand(0, 1);
        return w;
    }

    /** Lets the polling interval pass, so the service asks the server again. */
    static void nextPoll() {
        // Moves the paused main looper's clock three seconds ahead, running the delayed tasks that
        // fall due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @After
    public void closeAll() {
        try {
            while (!opened.isEmpty()) destroy(opened.get(opened.size() - 1).get());
        } finally {
            // In finally so the polling service goes even if a screen's teardown throws.
            if (polling != null) polling.destroy();
        }
    }
}
