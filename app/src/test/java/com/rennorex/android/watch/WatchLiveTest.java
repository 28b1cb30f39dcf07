/*
 * Tests WatchLiveActivity, the room a viewer watches a live in. It covers the anchor shown, the
 * chat, the audience count, gifts and gold, stream playback, a report or kick ending the watch,
 * gifts and their prices, and sharing. Lives and other accounts' actions are created through the
 * server API. Each room is opened with watch(), which also starts the polling service, and
 * nextPoll() advances the main looper by the polling interval so the room fetches again. Some
 * tests replace the shared NetManager API with a proxy that changes a single call and restore it
 * in finally. Dialogs are reached through Robolectric's latest-dialog shadows.
 */
package com.rennorex.android.watch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.rennorex.android.R;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.FansRankBean;
import com.rennorex.android.bean.RankBaen;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.ui.activity.center.HaHaBeanActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.utils.DialogUitls;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WatchLiveTest extends WatchBase {

    /** Sends a chat from the room's chat box. */
    private static void say(View room, String text) {
        // The chat box is a dialog, and it is read back as the latest dialog right after the click
        // that shows it.
        room.findViewById(R.id.iv_chat_in_room).performClick();
        Dialog chat = ShadowDialog.getLatestDialog();
        ((EditText) chat.findViewById(R.id.et)).setText(text);
        chat.findViewById(R.id.tv_send).performClick();
    }

    /**
     * Waits until the latest dialog shows the given text, then returns its view with the given id,
     * so a button is clicked only on the right dialog.
     */
    private static View dialogButton(String text, int id) {
        waitFor(text, () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** W2: the room shows the anchor; chats, audience, gifts and gold follow others, each chat once; the viewer's chat shows; a replay opens. */
    @Test
    public void roomFollowsOthers() {
        String[] anchor = other("13940010001");
        String live = goLive(anchor, "1", "", "0.0");
        viewer("13940010002");
        WatchLiveActivity w = watch(live);
        View room = root(w);
        // Waiting for the audience count ensures the first details reply has been shown.
        waitFor("audience", () -> texts(room).contains("1人在看"));
        // The room number shown is 10000 plus the live id, so live 7 shows 10007.
        assertTrue(texts(room).containsAll(Arrays.asList(anchor[2], String.valueOf(10000 + Integer.parseInt(live)))));

        String[] other = other("13940010003");
        // Entering counts the other account in the audience, which turns the count into 2 after a
        // poll.
        enter(live, other);
        api().addChatContentMG(live, other[0], other[1], "宝宝几个月了").toBlocking().first();
        api().giveGift(live, 1, "4", other[0], other[1]).toBlocking().first();
        nextPoll();
        waitFor("others in the room", () -> texts(room).containsAll(
                Arrays.asList("2人在看", "宝宝几个月了", "礼物：1", "金币20.0", other[2] + "送出")));

        say(room, "六个月");
        // Polling inside the wait condition keeps fetching until the viewer's own chat comes back.
        waitFor("own chat", () -> {
            nextPoll();
            return texts(room).contains("六个月");
        });
        nextPoll();
        // One more poll after the chat arrived must not add duplicates of either message.
        assertEquals(1, Collections.frequency(texts(room), "宝宝几个月了"));
        assertEquals(1, Collections.frequency(texts(room), "六个月"));

        // The room is destroyed before the live ends, and the live is then closed as the anchor
        // with type "1".
        destroy(w);
        Map<String, String> end = new HashMap<>();
        end.put("anchorId", anchor[0]);
        end.put("token", anchor[1]);
        end.put("id", live);
        end.put("type", "1");
        api().finshLive(end).toBlocking().first();
        // Reopening the ended live shows it as a replay: the anchor, zero viewers and the old
        // chat.
        View replay = root(watch(live));
        waitFor("replay", () -> texts(replay).containsAll(Arrays.asList(anchor[2], "0人在看", "宝宝几个月了")));
    }

    /** W2: a public and a password room, each opened by its launcher, play their own live's stream; closing lets the player go. */
    @Test
    public void roomPlaysItsStream() {
        String open = goLive(other("13940010501"), "1", "", "0.0");
        String locked = goLive(other("13940010502"), "2", "8888", "0.0");
        viewer("13940010503");
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener records each player's shadow in creation order, so index 0 is the public
        // room and index 1 the password room.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        WatchLiveActivity first = watch(open);
        String lockedStream = stream(locked);
        // The password room is opened through its other launcher, with the code "8888".
        WatchLiveActivity.accessWatchLiveActivityWithLiveUrl(app(), locked, "8888", "");
        open(WatchLiveActivity.class, next());
        waitFor("both rooms playing", () -> players.size() == 2
                && players.get(0).getState() == ShadowMediaPlayer.State.STARTED
                && players.get(1).getState() == ShadowMediaPlayer.State.STARTED);
        // Each player's source must be its own live's stream.
        assertEquals(DataSource.toDataSource(stream(open)), players.get(0).getDataSource());
        assertEquals(DataSource.toDataSource(lockedStream), players.get(1).getDataSource());
        destroy(first);
        // Destroying the first room moves its player to END, and the second room is left as it
        // was.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    /** W2: once the live is reported the poll shows the warning, and confirming it closes the room. */
    @Test
    public void reportedLiveEndsTheWatch() {
        String[] anchor = other("13940010101");
        String live = goLive(anchor, "1", "", "0.0");
        viewer("13940010102");
        WatchLiveActivity w = watch(live);
        waitFor("audience", () -> texts(root(w)).contains("1人在看"));
        String[] other = other("13940010103");
        // Another account reports the live; the warning appears only after the next poll.
        api().reportLive("色情低俗", "色情低俗", anchor[0], other[0], live, other[1]).toBlocking().first();
        nextPoll();
        dialogButton("该直播已被举报", R.id.tv_positive).performClick();
        // Confirming the warning finishes the activity; destroy then runs the rest of its
        // lifecycle.
        assertTrue(w.isFinishing());
        destroy(w);
    }

    /** W2: a viewer the server calls kicked sees the dialog and leaves; closing the room then does not crash. */
    @Test
    public void kickedViewerLeaves() {
        String live = goLive(other("13940010201"), "1", "", "0.0");
        viewer("13940010202");
        WatchLiveActivity w = watch(live);
        waitFor("audience", () -> texts(root(w)).contains("1人在看"));
        // Nothing in the app kicks a viewer, so the stand-in never answers so: the reply the room checks is given here.
        final ServiceApi real = api();
        // A reply with status 500 and the kick message, parsed the way the app parses server
        // replies.
        final BaseBean kicked = new Gson().fromJson("{\"status\":500,\"message\":\"您已被踢\"}", BaseBean.class);
        NetManager.getInstance(app()).sSerViceApi = (ServiceApi) Proxy.newProxyInstance(ServiceApi.class.getClassLoader(),
                new Class<?>[]{ServiceApi.class}, (p, m, args) ->
                        m.getName().equals("addChatContentMG") ? Observable.just(kicked) : m.invoke(real, args));
        try {
            say(root(w), "你好");
            dialogButton("您被踢出房间", R.id.tv_positive).performClick();
        } finally {
            // The real API is restored before the assertions, so a failed assertion can't leave
            // the proxy installed.
            NetManager.getInstance(app()).sSerViceApi = real;
        }
        assertTrue(w.isFinishing());
        destroy(w);
    }

    /** W2: after a few polls the viewer leaves; a private message then reaches no left room. */
    @Test
    public void leftRoomGetsNoMessage() {
        String live = goLive(other("13940010501"), "1", "", "0.0");
        viewer("13940010502");
        WatchLiveActivity w = watch(live);
        waitFor("audience", () -> texts(root(w)).contains("1人在看"));
        nextPoll();
        nextPoll();
        // The dot is taken before the room is destroyed, so its state can still be read
        // afterwards.
        View dot = root(w).findViewById(R.id.iv_new_message_point);
        destroy(w);
        // A private message arrives through the chat manager after the room is gone.
        EMClient.getInstance().chatManager().deliver(Collections.singletonList(EMMessage.createTxtSendMessage("在吗", "hx1")));
        waitFor("delivered", () -> true);
        // The dot staying INVISIBLE shows the destroyed room did not react to the message.
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }

    /**
     * Scans the RecyclerView's visible rows for the gift name and returns its rl_bg view, which
     * takes the click. The one-element array lets the lambda set the result, and the last matching
     * row wins.
     */
    private static View tile(Dialog gifts, String name) {
        RecyclerView rv = (RecyclerView) gifts.findViewById(R.id.rv);
        View[] found = new View[1];
        waitFor("gift " + name, () -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                View item = rv.getChildAt(i);
                if (name.equals(((TextView) item.findViewById(R.id.tv_name)).getText().toString())) {
                    found[0] = item.findViewById(R.id.rl_bg);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** W3: the chosen gifts come off the shown balance, reach the anchor's gold and rank; too little balance offers the recharge screen. */
    @Test
    public void giftReachesAnchor() {
        String[] anchor = other("13940010301");
        String live = goLive(anchor, "1", "", "0.0");
        String[] me = viewer("13940010302");
        WatchLiveActivity w = watch(live);
        View room = root(w);
        waitFor("audience", () -> texts(room).contains("1人在看"));

        room.findViewById(R.id.iv_gift).performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        TextView balance = (TextView) gifts.findViewById(R.id.tv_balance);
        // The balance line is filled from the server, so the test waits for the starting 100.
        waitFor("balance", () -> "100.0行币 >".equals(balance.getText().toString()));
        tile(gifts, "摇摇玩具").performClick();
        // Two taps on the gift worth 20 lower the shown balance by 40, from 100 to 60, before
        // anything is sent.
        tile(gifts, "摇摇玩具").performClick();
        assertEquals("60.0行币 >", balance.getText().toString());
        gifts.findViewById(R.id.tv_send_gift).performClick();
        waitFor("anchor's gold", () -> {
            nextPoll();
            // After sending, polls continue until the anchor's gold reads 40 with 2 gifts.
            return texts(room).containsAll(Arrays.asList("金币40.0", "礼物：2"));
        });
        // The rank query asks for page 1 with 10 rows; the viewer must top it with 40.
        RankBaen rank = api().anchorGiftRankList(anchor[0], "0", me[0], 1, 10).toBlocking().first();
        List<RankBaen.ResultBean.PagerBean.ResultListBean> rows = rank.getResult().getPager().getResultList();
        assertEquals(me[2], rows.get(0).getNickName());
        assertEquals(40, rows.get(0).getCount());

        room.findViewById(R.id.iv_gift).performClick();
        gifts = ShadowDialog.getLatestDialog();
        // This gift is then sent while 60 is left, and the server's refusal is expected as an
        // alert.
        tile(gifts, "飞机").performClick();
        gifts.findViewById(R.id.tv_send_gift).performClick();
        waitFor("too little balance", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("平台余额不足", Shadows.shadowOf(alert).getTitle().toString());
        // The alert's positive button opens the recharge screen.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("button handled", () -> true);
        assertEquals(HaHaBeanActivity.class.getName(), next().getComponent().getClassName());

        room.findViewById(R.id.iv_gift).performClick();
        // The gift box's recharge row opens the same screen without any refusal.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_recharge).performClick();
        assertEquals(HaHaBeanActivity.class.getName(), next().getComponent().getClassName());
    }

    /** W3: when the gift prices can't be had (no network) the gift box keeps its own prices and still sells. */
    @Test
    public void giftsWithoutServerPrices() {
        String live = goLive(other("13940010601"), "1", "", "0.0");
        viewer("13940010602");
        WatchLiveActivity w = watch(live);
        View room = root(w);
        waitFor("audience", () -> texts(room).contains("1人在看"));
        final ServiceApi real = api();
        final Throwable[] crash = new Throwable[1];
        // Errors thrown on the test thread are caught here so the test can assert that none
        // occurred.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        NetManager.getInstance(app()).sSerViceApi = (ServiceApi) Proxy.newProxyInstance(ServiceApi.class.getClassLoader(),
                new Class<?>[]{ServiceApi.class}, (p, m, args) ->
                        m.getName().equals("giftInfos") ? Observable.error(new IOException("网络不可用")) : m.invoke(real, args));
        try {
            room.findViewById(R.id.iv_gift).performClick();
            Dialog gifts = ShadowDialog.getLatestDialog();
            TextView balance = (TextView) gifts.findViewById(R.id.tv_balance);
            waitFor("balance", () -> "100.0行币 >".equals(balance.getText().toString()));
            tile(gifts, "摇摇玩具").performClick();
            // One tap lowers the shown balance by 20 using the gift box's own price, from 100 to
            // 80.
            assertEquals("80.0行币 >", balance.getText().toString());
            assertNull(crash[0]);
        } finally {
            NetManager.getInstance(app()).sSerViceApi = real;
            // The handler is cleared along with the API so later tests see uncaught errors again.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /** The gift grid marks each gift it is tapped on: a second gift turns orange too, a second tap turns one white again. */
    @Test
    public void givingGiftGridMarksEachGift() {
        String live = goLive(other("13940010701"), "1", "", "0.0");
        viewer("13940010702");
        WatchLiveActivity w = watch(live);
        // The giving-gift dialog is shown directly on the room's fragment manager under the tag
        // used to find it.
        DialogUitls.createGivingGiftDialog().show(w.getSupportFragmentManager(), "givingGift");
        waitFor("gift grid", () -> w.getSupportFragmentManager().findFragmentByTag("givingGift") != null);
        GridView grid = (GridView) w.getSupportFragmentManager().findFragmentByTag("givingGift").getView().findViewById(R.id.gv_gift_content);
        int orange = w.getResources().getColor(R.color.text_orange), white = w.getResources().getColor(R.color.color_while);
        // Taps on cells 0, 1 and then 0 again expect orange, orange and white: a second cell is
        // marked without clearing the first, and a repeat tap unmarks.
        int[] taps = {0, 1, 0}, colors = {orange, orange, white};
        for (int i = 0; i < taps.length; i++) {
            // The cell is taken by child index, so this relies on the first cells being the ones
            // laid out.
            View cell = grid.getChildAt(taps[i]);
            grid.performItemClick(cell, taps[i], taps[i]);
            assertEquals(colors[i], ((TextView) cell.findViewById(R.id.tv_tab)).getCurrentTextColor());
        }
    }

    /** W4: sharing from the room records the share, and the anchor's share rank counts it. */
    @Test
    public void shareCountsForAnchor() {
        String[] anchor = other("13940010401");
        String live = goLive(anchor, "1", "", "0.0");
        String[] me = viewer("13940010402");
        WatchLiveActivity w = watch(live);
        waitFor("audience", () -> texts(root(w)).contains("1人在看"));
        root(w).findViewById(R.id.ib_share).performClick();
        // Item 1 of the share chooser is picked; the success toast follows once the share is
        // recorded.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor("shared", () -> "分享成功".equals(toast()));
        // The top row of the anchor's share rank must be the viewer with a single share.
        FansRankBean.ResultBean row = api().getShareRank(anchor[0], 1, 10).toBlocking().first().getResult().get(0);
        assertEquals(me[2], row.getNickName());
        assertEquals(1, row.getCount());
    }
}
