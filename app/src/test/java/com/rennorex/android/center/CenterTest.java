package com.rennorex.android.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rennorex.android.AppTest;
import com.rennorex.android.MainActivity;
import com.rennorex.android.R;
import com.rennorex.android.global.QiApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.*;

/** Shared steps for the Me / videos / news tests: accounts, lives kept as replays, started screens. */
public abstract class CenterTest extends AppTest {

    protected static <T> T call(Observable<T> request) {
        // Blocks until the first item arrives, so each request finishes before the test goes on.
        return request.toBlocking().first();
    }

    /** Registers a new account and signs it in. */
    protected static void account(String mobile) {
        register(mobile, "123456");
        signIn(mobile, "123456");
    }

    protected static String me() {
        return QiApplication.getInstance().getMemberId();
    }

    protected static String token() {
        return QiApplication.getInstance().getToken();
    }

    /** The signed-in account starts a live (authType 1 public, 2 password 8888, 3 paid 10 beans); returns its id. */
    protected static int live(String title, String topic, String authType) {
        // The password 8888 is sent only for authType 2 and the price 10 only for authType 3; for
        // other types both are null.
        return call(api().startLive(token(), me(), null, title, "A", "2", authType, "2".equals(authType) ? "8888" : null,
                "3".equals(authType) ? "10" : null, topic, "0", "0", null, "北京")).getResult().getLiveId();
    }

    /** The signed-in account starts a live and ends it keeping the replay (finishLive type "1"); returns its id. */
    protected static int replay(String title, String topic, String authType) {
        int id = live(title, topic, authType);
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("anchorId", me());
        map.put("token", token());
        map.put("type", "1");
        call(api().finshLive(map));
        return id;
    }

    /** MainActivity on its 我的 tab (rb_me). */
    protected static ActivityController<MainActivity> meTab() {
        final ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        ((RadioButton) c.get().findViewById(R.id.rb_me)).performClick();
        // The tab's content attaches after the click, and the presence of ci_head shows that it is
        // displayed.
        waitFor("我的 tab", () -> c.get().findViewById(R.id.ci_head) != null);
        return c;
    }

    /** Runs the step holding the HTTP requests it sends (and the work they lead to), in the order sent, for the test to run. */
    protected static List<Runnable> holding(Runnable step) {
        final List<Runnable> held = new ArrayList<>();
        Func1<Scheduler, Scheduler> io = RxJavaHooks.getOnIOScheduler();
        // Every IO-scheduled task is appended to held instead of running, so no request is
        // answered until the test runs it.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.from(held::add));
        try {
            step.run();
        } finally {
            // The earlier hook is restored even if the step throws; otherwise later tests would
            // keep queuing IO work and never run it.
            RxJavaHooks.setOnIOScheduler(io);
        }
        return held;
    }

    /** Opens the screen and leaves it before its requests are answered; the answers must crash nothing. */
    protected static void leaveBeforeAnswers(final Class<? extends Activity> screen) {
        // The screen is fully destroyed before any held request runs.
        List<Runnable> held = holding(() -> Robolectric.buildActivity(screen, new Intent()).setup().pause().stop().destroy());
        final List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Crashes from the callbacks are collected instead of ending the run, so all of them get
        // reported.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            while (!held.isEmpty()) held.remove(0).run();
            // Follow-on main-thread work runs while crashes are still being collected.
            quiet();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Comparing against an empty list prints every collected crash when the check fails.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    /** Sets the device's network (null: none) and returns the one it had. */
    protected static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo had = cm.getActiveNetworkInfo();
        // Callers pass the returned value back in to restore the earlier network.
        Shadows.shadowOf(cm).setActiveNetworkInfo(info);
        return had;
    }

    /** The next activity started, waiting for HTTP answers when needed. */
    protected static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent once found, because
        // getNextStartedActivity consumes it.
        waitFor("a started activity", () -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks the view and returns the activity it started, checking its screen. */
    protected static Intent clickOpens(View view, Class<?> screen) {
        view.performClick();
        Intent started = nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Clicks the view and runs the screen it started. */
    protected static <T extends Activity> T open(View view, Class<T> screen) {
        return start(screen, clickOpens(view, screen));
    }

    /** Clicks the view and returns the activity it started, checking its screen and live id. */
    protected static Intent opensLive(View view, Class<?> screen, int liveId) {
        Intent started = clickOpens(view, screen);
        assertEquals("" + liveId, started.getStringExtra("liveId"));
        return started;
    }

    /** Runs the main looper for a while with the clock moving, so layout passes and animations happen. */
    protected static void frames() {
        // idleFor moves the clock forward by 300 ms while it runs, so delayed posts and animations
        // fire.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The laid-out row view at an adapter position (scrolled into view). */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        frames();
        // If the row is still not laid out after frames, the holder is null and this throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
