/*
 * Tests BeforeLiveActivity, the screen shown before a password or paid live. Each test starts a
 * live on the server as another account with goLive, then signs in the viewer with viewer. It then
 * opens the gate with gate. The gate's launcher and its buttons only queue start intents with
 * Robolectric, so next() pops them in the order they were queued. A test proves where the gate led
 * by which activity comes next. It also checks the toast text and the balance the server reports,
 * since the screen alone can't show a charge.
 */
package com.rennorex.android.watch;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.rennorex.android.R;
import com.rennorex.android.hx.ui.ChatActivity;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.ui.activity.center.HaHaBeanActivity;
import com.rennorex.android.ui.activity.live.BeforeLiveActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class EntryGateTest extends WatchBase {

    /** Opens the gate the way the lists do, with the live's auth type and price. */
    private BeforeLiveActivity gate(String liveId, String authType, double price) {
        // The launcher only queues an intent; next() pops it and open() builds the activity from
        // it, so the gate sees exactly the extras the launcher wrote.
        BeforeLiveActivity.accessBeforeLiveActivity(app(), liveId, "", authType, "", "主播", price);
        return open(BeforeLiveActivity.class, next());
    }

    private static void assertWatching(String liveId) {
        Intent watch = next();
        assertEquals(WatchLiveActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(liveId, watch.getStringExtra("liveId"));
    }

    /**
     * Asks the server directly, blocking on the first reply, so the check does not rest on what
     * the gate displays.
     */
    private static double balance(String[] who) {
        return api().getAccountBalance(who[0], who[1]).toBlocking().first().getResult().getTotalMoney();
    }

    /** W1 password live: asking the anchor opens the private chat; an empty or wrong code is refused, the right one lets in. */
    @Test
    public void passwordLive() {
        String[] anchor = other("13940020001");
        // Auth type "2" with code "8888" and price "0.0" makes a password live.
        String live = goLive(anchor, "2", "8888", "0.0");
        viewer("13940020002");
        BeforeLiveActivity gate = gate(live, "2", 0);
        View screen = root(gate);

        screen.findViewById(R.id.tv_get_password_to_anchor).performClick();
        // The chat screen is started after some asynchronous work, so the test waits until a start
        // is queued before popping it.
        waitFor("chat", () -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Intent chat = next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed to the anchor's id with the "hx" prefix.
        assertEquals("hx" + anchor[0], chat.getStringExtra("userId"));

        EditText code = (EditText) screen.findViewById(R.id.et_input_password);
        screen.findViewById(R.id.btn_access).performClick();
        // With an empty field the refusal toast is already there right after the click, so no
        // waiting is needed.
        assertEquals("密码不能为空", toast());
        code.setText("1234");
        screen.findViewById(R.id.btn_access).performClick();
        waitFor("refused", () -> "密码错误".equals(toast()));
        // A null next() means the wrong code queued no watch screen.
        assertNull(next());
        code.setText("8888");
        screen.findViewById(R.id.btn_access).performClick();
        waitFor("let in", gate::isFinishing);
        assertWatching(live);
    }

    /** W1 paid live: balance and price shown, ll_bean recharges; paying lets in and charges once, a paid live lets straight in. */
    @Test
    public void paidLive() {
        // Auth type "3" with price "30" makes a paid live; the new viewer's balance is 100.
        String live = goLive(other("13940020101"), "3", "", "30");
        String[] me = viewer("13940020102");
        BeforeLiveActivity gate = gate(live, "3", 30);
        View screen = root(gate);
        // Balance and price arrive from the server after the gate opens, so the test polls the
        // visible texts for them.
        waitFor("price and balance", () -> texts(screen).containsAll(Arrays.asList("你的哈哈豆余额：100.0", "30.0", "付费入场")));

        screen.findViewById(R.id.ll_bean).performClick();
        assertEquals(HaHaBeanActivity.class.getName(), next().getComponent().getClassName());

        screen.findViewById(R.id.btn_access).performClick();
        waitFor("paid", () -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        assertWatching(live);
        // 100 minus the price 30 leaves 70; the delta 0 demands an exact match.
        assertEquals(70.0, balance(me), 0);
        // The first gate is destroyed so the second one is a fresh screen for the same live.
        destroy(gate);

        BeforeLiveActivity again = gate(live, "3", 30);
        // The gate finishes on its own, without a click on btn_access, once it sees the live is
        // already paid.
        waitFor("straight in", again::isFinishing);
        assertWatching(live);
        // The balance is still 70, so entering again did not charge a second time.
        assertEquals(70.0, balance(me), 0);
    }

    /** W1 paid live refusals: too little balance shows the server's reason; a lapsed sign-in goes to LoginActivity. */
    @Test
    public void paidLiveRefusals() {
        // The price 200 is above the new viewer's 100, so paying must fail.
        String live = goLive(other("13940020201"), "3", "", "200");
        String[] me = viewer("13940020202");
        View screen = root(gate(live, "3", 200));
        waitFor("balance", () -> texts(screen).contains("你的哈哈豆余额：100.0"));
        screen.findViewById(R.id.btn_access).performClick();
        waitFor("refused", () -> "余额不足，请先充值".equals(toast()));
        assertNull(next());
        // The refusal left the server-side balance untouched.
        assertEquals(100.0, balance(me), 0);

        // Logging out on the server ends the viewer's session, so the same click must now lead to
        // LoginActivity.
        api().logout(me[0], me[1]).toBlocking().first();
        screen.findViewById(R.id.btn_access).performClick();
        waitFor("login", () -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
