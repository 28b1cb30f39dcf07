package com.rennorex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennorex.android.bean.LoginRspBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.ServiceApi;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubs.api.ApiServer;

import static org.junit.Assert.assertTrue;

/** Runs the app under Robolectric against the API stand-in, started once per JVM on a loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Key of the captured output lines in the system properties, which exist once per JVM.
     */
    private static final String LOG = "api.stub.log";
    /** Tasks on the app's io scheduler (its HTTP calls, which post their answers to the main looper) not yet done. */
    private static final AtomicInteger IO_BUSY = new AtomicInteger();

    static {
        startApi();
        final ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-io");
            // Daemon threads let the JVM exit while pool threads are idle.
            t.setDaemon(true);
            return t;
        });
        final Scheduler io = Schedulers.from(task -> {
            // The counter rises before the task is handed to the pool, so quiet() cannot see zero
            // between scheduling and running.
            IO_BUSY.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    // The counter drops in a finally block, so a task that throws still counts as
                    // done.
                    IO_BUSY.decrementAndGet();
                }
            });
        });
        // Every request for the io scheduler gets this counting scheduler.
        RxJavaHooks.setOnIOScheduler(s -> io);
    }

    /** Starts the stand-in once (the JVM's system properties say whether it runs) and points the app at it. */
    @SuppressWarnings("unchecked")
    public static synchronized void startApi() {
        if (System.getProperty("api.base.url") != null) return;
        final List<String> log = Collections.synchronizedList(new ArrayList<String>());
        System.getProperties().put(LOG, log);
        final PrintStream out = System.out;
        // Everything printed still reaches the real console. Each finished line is also added to
        // the log, and a partial line is held until its '\n'.
        System.setOut(new PrintStream(new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override
            public void write(int b) {
                // Single bytes go through the array path, so lines are split in one place only.
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                for (int i = off; i < off + len; i++) {
                    if (b[i] == '\n') {
                        // Each line is decoded as a whole, so a multibyte UTF-8 character split
                        // across writes is not broken.
                        log.add(new String(line.toByteArray(), StandardCharsets.UTF_8));
                        line.reset();
                    } else {
                        line.write(b[i]);
                    }
                }
            }
        }, true, StandardCharsets.UTF_8));
        try {
            String url = "http://127.0.0.1:" + ApiServer.start(0).getPort() + "/";
            System.setProperty("api.base.url", url);
            System.setProperty("api.domain", url);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code the stand-in printed on its log for this phone. */
    @SuppressWarnings("unchecked")
    protected static String smsCode(String mobile) {
        List<String> log = (List<String>) System.getProperties().get(LOG);
        Pattern p = Pattern.compile("\\[sms\\] " + mobile + " code (\\d+)");
        String code = null;
        // Iterating a synchronized list needs its lock held by hand.
        synchronized (log) {
            for (String l : log) {
                Matcher m = p.matcher(l);
                // Later matches overwrite earlier ones, so the newest code wins. A log line "[sms]
                // 100 code 4321" gives "4321" for mobile "100", and with no match the result is
                // null.
                if (m.find()) code = m.group(1);
            }
        }
        return code;
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                // The looper is idled before each check so answers posted from app-io threads are
                // handled.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                // The deadline is checked after the condition, so a condition that holds at the
                // deadline still passes.
                assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (RuntimeException | AssertionError e) {
            // Assertion failures and runtime errors pass through unwrapped, so the timeout message
            // reaches JUnit as is.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the app has had and handled the answer to every request it sent. */
    protected static void quiet() {
        waitFor("the app's requests answered", () -> {
            // The counter is checked both before and after idling, because handling an answer can
            // send a new request.
            if (IO_BUSY.get() > 0) return false;
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            return IO_BUSY.get() == 0;
        });
    }

    /** Answers left in flight would reach this test's screens during the next test, after Robolectric's reset. */
    @After
    public void endQuiet() {
        quiet();
    }

    protected static ServiceApi api() {
        return NetManager.getInstance(QiApplication.getInstance()).getDefault();
    }

    /** Registers an account on the stand-in (SMS code from its log) and returns its phone. */
    protected static String register(String mobile, String password) {
        api().smsCode(mobile).toBlocking().first();
        api().register(mobile, password, smsCode(mobile), "1").toBlocking().first();
        return mobile;
    }

    /** Signs in as the app does after a password login, and returns the session bean. */
    protected static LoginRspBean signIn(String mobile, String password) {
        LoginRspBean bean = api().login(mobile, password, "").toBlocking().first();
        // The password is passed along as well, as the app's own login keeps it.
        QiApplication.getInstance().setLoginRspBean(bean, password);
        return bean;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume. Idling then runs what those
        // steps posted.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Every text the view tree shows, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
