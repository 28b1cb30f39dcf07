/*
 * Robolectric tests of the anchor card a viewer opens in WatchLiveActivity, and of reporting a
 * live in LiveInformActivity. Each test puts an anchor live with goLive, signs in a viewer and
 * opens the room with watch, then drives the card through the card helper, which waits until the
 * profile text shows. Follow state and the report are checked on the server through api(). answer
 * swaps the app's ServiceApi in NetManager for a proxy that fakes one method; the test that uses
 * it restores the real api in a finally block.
 */
package com.rennorex.android.watch;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.bean.AnchorInfoBean;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.hx.ui.ChatActivity;
import com.rennorex.android.ui.activity.live.HomepageActivity;
import com.rennorex.android.ui.activity.live.LiveInformActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AnchorCardTest extends WatchBase {

    /** Taps the anchor's head in the room and returns the card once the anchor's profile shows. */
    private static View card(WatchLiveActivity w, String name) {
        root(w).findViewById(R.id.iv_anchor_head).performClick();
        // The card is a DialogFragment found by the tag "anchorIntroduceDialog", and its text is
        // read from its dialog's window.
        DialogFragment card = (DialogFragment) w.getSupportFragmentManager().findFragmentByTag("anchorIntroduceDialog");
        View v = card.getDialog().getWindow().getDecorView();
        // The profile loads after the card opens, so the card is returned only once the expected
        // text shows.
        waitFor("card", () -> texts(v).contains(name));
        return v;
    }

    private static AnchorInfoBean anchorInfo(String[] anchor, String[] me) {
        Map<String, String> map = new HashMap<>();
        map.put("anchorId", anchor[0]);
        map.put("memberId", me[0]);
        return api().getAnchorInfo(map).toBlocking().first();
    }

    private static int followStatus(String[] anchor, String[] me) {
        // The server reports 0 for following and 1 for not following.
        return anchorInfo(anchor, me).getResult().getFollowStatus();
    }

    /** The app's calls of method get this reply from now on; its other calls go on to the given api. */
    private static void answer(ServiceApi to, String method, Observable<?> reply) {
        // Calls are matched by method name only, so every overload of that name gets the reply;
        // other calls are passed on to the given api.
        NetManager.getInstance(app()).sSerViceApi = (ServiceApi) Proxy.newProxyInstance(ServiceApi.class.getClassLoader(),
                new Class<?>[]{ServiceApi.class}, (p, m, args) -> m.getName().equals(method) ? reply : m.invoke(to, args));
    }

    /** W5: the card follows and unfollows on the server, and opens the homepage, the report page and the private chat. */
    @Test
    public void anchorCard() {
        String[] anchor = other("13940030001");
        String live = goLive(anchor, "1", "", "0.0");
        String[] me = viewer("13940030002");
        WatchLiveActivity w = watch(live);
        waitFor("audience", () -> texts(root(w)).contains("1人在看"));

        View card = card(w, anchor[2]);
        // An unfollowed card shows "关注", and after following it shows "已关注".
        assertEquals("关注", ((TextView) card.findViewById(R.id.tv_follow)).getText().toString());
        card.findViewById(R.id.tv_follow).performClick();
        waitFor("followed", () -> followStatus(anchor, me) == 0);
        card = card(w, "已关注");
        card.findViewById(R.id.tv_follow).performClick();
        waitFor("unfollowed", () -> followStatus(anchor, me) == 1);

        // Each link leaves the card, so the card is opened again before every click; next gives
        // the intent that the click started.
        card(w, anchor[2]).findViewById(R.id.ll_homepage).performClick();
        Intent home = next();
        assertEquals(HomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(anchor[0], home.getStringExtra("memberId"));
        assertEquals(live, home.getStringExtra("liveId"));
        card(w, anchor[2]).findViewById(R.id.tv_inform).performClick();
        Intent inform = next();
        assertEquals(LiveInformActivity.class.getName(), inform.getComponent().getClassName());
        assertEquals(anchor[0], inform.getStringExtra("anchorId"));
        assertEquals(live, inform.getStringExtra("liveId"));
        card(w, anchor[2]).findViewById(R.id.tv_private_msg).performClick();
        Intent chat = next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The private chat is opened with "hx" followed by the anchor's member id.
        assertEquals("hx" + anchor[0], chat.getStringExtra("userId"));
    }

    /** W5: while the profile is missing (its request failed) report and homepage start nothing and follow says so; a profile without
     *  an avatar shows; a follow request that fails says so. */
    @Test
    public void cardWithoutProfileAvatarOrAnswer() {
        String[] anchor = other("13940030201");
        String live = goLive(anchor, "1", "", "0.0");
        String[] me = viewer("13940030202");
        WatchLiveActivity w = watch(live);
        waitFor("audience", () -> texts(root(w)).contains("1人在看"));
        // The real profile is fetched before any faking, and its avatar is cleared on this local
        // copy for later use.
        AnchorInfoBean noAvatar = anchorInfo(anchor, me);
        noAvatar.getResult().setMemHeader(null);
        final ServiceApi real = api();
        try {
            // With the profile request failing, the card opens without a profile.
            answer(real, "getAnchorInfo", Observable.error(new IOException("网络不可用")));
            root(w).findViewById(R.id.iv_anchor_head).performClick();
            View card = ((DialogFragment) w.getSupportFragmentManager().findFragmentByTag("anchorIntroduceDialog"))
                    .getDialog().getWindow().getDecorView();
            quiet();
            card.findViewById(R.id.tv_inform).performClick();
            card.findViewById(R.id.ll_homepage).performClick();
            // Neither report nor homepage starts anything while the profile is missing.
            assertNull(next());
            card.findViewById(R.id.tv_follow).performClick();
            assertEquals("网络异常...", toast());

            answer(real, "getAnchorInfo", Observable.just(noAvatar));
            // api() now returns the first proxy, so this one wraps it and both fakes are active at
            // once.
            answer(api(), "followAnchor", Observable.error(new IOException("网络不可用")));
            card = card(w, anchor[2]);
            card.findViewById(R.id.tv_follow).performClick();
            waitFor("failure told", () -> "请求失败，请稍后再试".equals(toast()));
        } finally {
            // The real api is put back even when an assertion fails, so later tests use the real
            // server.
            NetManager.getInstance(app()).sSerViceApi = real;
        }
    }

    /** W6: a report needs a reason and a sign-in; the typed reason reaches the server, which flags the live. */
    @Test
    public void reportLive() {
        String[] anchor = other("13940030101");
        String live = goLive(anchor, "1", "", "0.0");
        LiveInformActivity inform = open(LiveInformActivity.class, new Intent(app(), LiveInformActivity.class)
                .putExtra("anchorId", anchor[0]).putExtra("liveId", live));
        View screen = root(inform);
        // Reporting with no reason picked is refused before any sign-in check; after a reason is
        // picked, the missing sign-in is reported.
        screen.findViewById(R.id.btn_report).performClick();
        assertEquals("您还没有选择", toast());
        screen.findViewById(R.id.tv_cheat).performClick();
        screen.findViewById(R.id.btn_report).performClick();
        waitFor("not signed in", () -> "还未登录".equals(toast()));

        // viewer signs in a member, and the report then goes through with the typed reason and
        // finishes the screen.
        viewer("13940030102");
        ((EditText) screen.findViewById(R.id.et_other_reason)).setText("直播内容与标题不符");
        screen.findViewById(R.id.btn_report).performClick();
        waitFor("reported", inform::isFinishing);
        assertEquals("举报成功，我们会尽快处理", toast());
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", live);
        // After the report the server's legal status for the live reads "0".
        assertEquals("0", api().retrieveChatList(map).toBlocking().first().getResult().getLegalStatus());
    }
}
