package com.rennorex.android.live;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.rennorex.android.AppTest;
import com.rennorex.android.bean.LoginRspBean;
import com.rennorex.android.bean.StartLiveBean;
import com.rennorex.android.polling.M_PollingService;
import com.rennorex.android.ui.activity.live.LivingActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The anchor's screens: lives started on the stand-in, the broadcast screen with its polling service as the fragment starts it. */
abstract class LiveBase extends AppTest {
    static final String PWD = "123456";
    private ServiceController<M_PollingService> polling;
    int liveId;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs mobile in on the stand-in without touching the app's session: {memberId, token}. */
    static String[] other(String mobile) {
        // Logs in first and registers only when that login returns no result, so repeated calls
        // with one mobile reuse the account and its password.
        if (api().login(mobile, PWD, "").toBlocking().first().getResult() == null) register(mobile, PWD);
        // The second login picks up the account that may have just been registered. It goes
        // through api() rather than signIn, so the app's member and token stay as they were.
        LoginRspBean.ResultBean r = api().login(mobile, PWD, "").toBlocking().first().getResult();
        return new String[]{"" + r.getId(), r.getToken()};
    }

    /** Another account enters the live (its getLiveDetails), so it counts in the audience. */
    static void enter(int liveId, String[] who) {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", "" + liveId);
        map.put("memberId", who[0]);
        assertEquals("200", api().getLiveDetails(map).toBlocking().first().status);
    }

    /** The activity of class cls that a starts next, waiting for it (earlier starts, and starts by action alone such as
     *  the permission request, are passed over). */
    static Intent nextStarted(Activity a, Class<?> cls) {
        // A one-element array lets the lambda hand the matching intent back out.
        Intent[] next = new Intent[1];
        // Each poll pops one intent off the queue, so passed-over starts are gone for later
        // callers. An intent with no component is one started by action alone.
        waitFor(cls.getSimpleName(), () -> (next[0] = Shadows.shadowOf(a).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(cls.getName()));
        return next[0];
    }

    /**
     * mobile signs in and goes live (public) as StartLiveActivity sends it, then LivingActivity opens as StartLiveActivity
     * opens it; the polling service the fragment asks for is started.
     */
    LivingActivity broadcast(String mobile) {
        register(mobile, PWD);
        LoginRspBean.ResultBean me = signIn(mobile, PWD).getResult();
        StartLiveBean.ResultBean r = api().startLive(me.getToken(), "" + me.getId(), "", "宝宝辅食直播", "A", "2", "1", "",
                "0.0", "宝宝辅食", "", "", "2", "").toBlocking().first().getResult();
        liveId = r.getLiveId();
        LivingActivity.accessLivingActivity(app(), liveId, r.getLiveUrl(), "宝宝辅食直播", "", "宝宝辅食");
        LivingActivity living = start(LivingActivity.class, Shadows.shadowOf(app()).getNextStartedActivity());
        // The service is started asynchronously once the activity runs. Peeking leaves the intent
        // in the queue for getNextStartedService below.
        waitFor("polling started", () -> Shadows.shadowOf(app()).peekNextStartedService() != null);
        // Kept in a field so stopPolling can destroy it after the test.
        polling = Robolectric.buildService(M_PollingService.class, Shadows.shadowOf(app()).getNextStartedService())
                .create().startCommand(0, 1);
        return living;
    }

    /** The latest toast, once the main looper has shown what was posted. */
    static String toast() {
        // The condition is already true, so this only gives the looper its pass before the toast
        // is read.
        waitFor("toast", () -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The content view of the dialog fragment shown under tag. */
    static View dialogView(FragmentActivity s, String tag) {
        waitFor(tag, () -> s.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment f = (DialogFragment) s.getSupportFragmentManager().findFragmentByTag(tag);
        // A DialogFragment has no dialog until it has been shown, and the view lookup below needs
        // it.
        assertNotNull(f.getDialog());
        return f.getDialog().getWindow().getDecorView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the polling interval pass, so the service asks the server again. */
    static void nextPoll() {
        // This is one poll only while the service's interval is at most 3 s. A longer interval
        // would let this call pass without a request.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @After
    public void stopPolling() {
        // Tests that never call broadcast leave polling null.
        if (polling != null) polling.destroy();
    }
}
