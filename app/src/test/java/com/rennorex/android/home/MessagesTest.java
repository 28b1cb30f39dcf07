/*
 * Robolectric tests of the message screens: the watch-history tab in MessageActivity, the paged
 * system-message list and its detail screen, and the unread dot on home together with push
 * handling by MessageReceiver. Each test first sets up server data with blocking api() calls, such
 * as going live, watching or signing in. It then drives the activities and waits until the lists
 * and views match what the same server calls return. The helpers watch, messages and titles supply
 * expected values and read back what a RecyclerView shows, and frames advances the main looper so
 * that posted layout and scroll work runs.
 */
package com.rennorex.android.home;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rennorex.android.MainActivity;
import com.rennorex.android.R;
import com.rennorex.android.adapter.WatchHistroyAdapter;
import com.rennorex.android.bean.SyPushMessageInfoBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.hx.ui.SPUtils;
import com.rennorex.android.receiver.MessageReceiver;
import com.rennorex.android.ui.activity.home.M_SystemMessageActivity;
import com.rennorex.android.ui.activity.home.M_SystemMessageDetail;
import com.rennorex.android.ui.activity.home.MessageActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.utils.SysMsgUtil;
import com.rennorex.android.widget.V_RecyclerView;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushShowedResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends HomeTest {

    /**
     * Fetching a live's details as viewer is how these tests put that live into the member's watch
     * history. A status other than "200" fails the test here rather than leaving history empty
     * later.
     */
    private static void watch(String liveId, String viewer) {
        Map<String, String> m = new HashMap<>();
        m.put("liveId", liveId);
        m.put("memberId", viewer);
        assertEquals("200", api().getLiveDetails(m).toBlocking().first().status);
    }

    /**
     * One page of system messages for the signed-in member, fetched directly from the server with
     * 10 per page. Page 1 therefore holds up to 10 rows and page 2 holds the rest; pages count
     * from 1.
     */
    private static List<SyPushMessageInfoBean.ResultBean.ResultListBean> messages(int page) {
        QiApplication app = QiApplication.getInstance();
        return api().getSyPushMessageInfoById(app.getMemberId(), app.getToken(), page, 10).toBlocking().first().getResult().getResultList();
    }

    /** The title each row of the list shows, in order. */
    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Each row is scrolled into view and given frames before it is read, because
        // findViewHolderForAdapterPosition returns null for rows the RecyclerView has not bound.
        // Reading only the visible children would miss rows that are off screen.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            frames();
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_msg_title)).getText().toString());
        }
        return out;
    }

    private static void frames() {
        // Moves the main looper's clock on by 300 ms and runs whatever falls due: a layout pass,
        // posted callbacks or part of a smooth scroll. Callers loop it where they need more time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** H7: the watch-history tab lists what was watched; after a pull a tap opens the row now shown. */
    @Test
    public void watchHistoryOpensTheRowShown() {
        // Two lives from different accounts. Only older is watched before the screen opens, so the
        // first load must show exactly one row.
        String older = goLive("13930400001", "1", "历史一", 0, 0, 0);
        String newer = goLive("13930400002", "1", "历史二", 0, 0, 0);
        String me = account("13930400003");
        watch(older, me);
        MessageActivity m = start(MessageActivity.class, null);
        V_RecyclerView list = listWith(m.getWindow().getDecorView(), WatchHistroyAdapter.class);
        RecyclerView rv = list.getRecyclerView();
        waitFor("history", () -> rv.getAdapter().getItemCount() == 1);
        clickRow(rv, 0);
        assertTrue(opens(m, WatchLiveActivity.class, older, null));

        // Watching newer after the list has loaded changes the server's history without notifying
        // the list; only the pull below can bring it in.
        watch(newer, me);
        pull(list);
        waitFor("history again", () -> rv.getAdapter().getItemCount() == 2);
        // The newest watch is expected first. Row 0 now holds newer, so the tap that follows
        // checks that the click uses the refreshed data rather than the row bound before the pull.
        assertEquals(Integer.parseInt(newer), ((WatchHistroyAdapter) rv.getAdapter()).mList.get(0).getPlayInfoId());
        clickRow(rv, 0);
        assertTrue(opens(m, WatchLiveActivity.class, newer, null));
    }

    /** H7: a pull starts the history again, and it pages on though a short page had ended it before. */
    @Test
    public void watchHistoryPagesAfterPull() {
        List<String> lives = new ArrayList<>();
        // Eleven lives, for i from 10 to 20, each with a distinct mobile. That is one more than a
        // page of 10, so a second page exists.
        for (int i = 10; i <= 20; i++) lives.add(goLive("139304001" + i, "1", "翻页历史" + i, 0, 0, 0));
        String me = account("13930400199");
        watch(lives.get(0), me);
        MessageActivity m = start(MessageActivity.class, null);
        V_RecyclerView list = listWith(m.getWindow().getDecorView(), WatchHistroyAdapter.class);
        RecyclerView rv = list.getRecyclerView();
        // A single watch gives a first page shorter than 10, which a pager would normally take as
        // the end of the list.
        waitFor("short page", () -> rv.getAdapter().getItemCount() == 1);

        // Ten more watches make eleven entries. After the pull, page 1 fills to 10 and loading the
        // next page must add the last one, which shows the earlier short page no longer blocks
        // paging.
        for (String live : lives.subList(1, 11)) watch(live, me);
        pull(list);
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 10);
        // Calls the list's load-more callback directly instead of scrolling to the end.
        swipe(list).onLoadNext();
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 11);
    }

    /** H7: messages tab -> system messages from the server, page 1 then page 2 at the end -> a message's detail; back leaves without looping. */
    @Test
    public void systemMessagesAndDetail() {
        account("13930400011");
        MessageActivity m = start(MessageActivity.class, null);
        // The click only starts an intent. The test checks the target class and then builds the
        // screen from that intent itself.
        m.findViewById(R.id.rl_sys_msg).performClick();
        Intent list = next(m);
        assertEquals(M_SystemMessageActivity.class.getName(), list.getComponent().getClassName());
        M_SystemMessageActivity s = start(M_SystemMessageActivity.class, list);
        RecyclerView rv = (RecyclerView) s.findViewById(R.id.rv_sysmsg);
        // Expected rows come from the same server call the screen makes, so no message text is
        // fixed in the test. The assertions below need page 1 to be full at 10 and page 2 to hold
        // exactly 2.
        List<SyPushMessageInfoBean.ResultBean.ResultListBean> msgs = messages(1);
        assertEquals(10, msgs.size());
        // The adapter may be set only once the first response arrives, so null is checked before
        // the count.
        waitFor("messages", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == msgs.size());
        List<String> all = new ArrayList<>();
        for (SyPushMessageInfoBean.ResultBean.ResultListBean msg : msgs) all.add(msg.getTitle());
        assertEquals(all, titles(rv));

        // from the top, the next page comes when a scroll settles on the last row
        rv.scrollToPosition(0);
        frames();
        // The smooth scroll runs over several frames. The ten frames below give it 3 s of looper
        // time to reach row 9 (msgs.size() - 1) and go idle.
        rv.smoothScrollToPosition(msgs.size() - 1);
        for (int i = 0; i < 10; i++) frames();
        for (SyPushMessageInfoBean.ResultBean.ResultListBean msg : messages(2)) all.add(msg.getTitle());
        // 10 titles from page 1 plus 2 from page 2.
        assertEquals(12, all.size());
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == all.size());
        assertEquals(all, titles(rv));
        // The second row is used so that a detail showing the first message would fail.
        SyPushMessageInfoBean.ResultBean.ResultListBean second = msgs.get(1);
        clickRow(rv, 1);
        Intent detail = next(s);
        assertEquals(M_SystemMessageDetail.class.getName(), detail.getComponent().getClassName());
        // The message id travels as a String extra named msgId, so the int id is compared in its
        // string form.
        assertEquals("" + second.getId(), detail.getStringExtra("msgId"));
        M_SystemMessageDetail d = start(M_SystemMessageDetail.class, detail);
        // Only the title is waited on. Date and content are then read once, so they must be filled
        // by the same load.
        waitFor("detail", () -> second.getTitle().equals(((TextView) d.findViewById(R.id.detail_title)).getText().toString()));
        assertEquals(second.getEditTime(), ((TextView) d.findViewById(R.id.detail_date)).getText().toString());
        assertEquals(second.getContent(), ((TextView) d.findViewById(R.id.tv_content)).getText().toString());

        s.findViewById(R.id.iv_back).performClick();
        assertTrue(s.isFinishing());
    }

    /** H7: home's dot follows the live screens' private-message flag that MessageActivity clears; a push shows it and opens the detail. */
    @Test
    public void unreadDotAndPush() {
        account("13930400021");
        // Marking every page-1 message read leaves the private-message flag as the only thing
        // driving the dot, so the dot's visibility tests that flag alone.
        for (SyPushMessageInfoBean.ResultBean.ResultListBean msg : messages(1)) SysMsgUtil.markRead("" + msg.getId());
        SPUtils.setSP("new_msg_flag", "new_private_msg", true);
        MainActivity main = start(MainActivity.class, null);
        View dot = main.findViewById(R.id.info_point);
        waitFor("dot", () -> dot.getVisibility() == View.VISIBLE);

        // Opening messages from home must clear the flag. The default of true in the read below
        // makes a missing key fail as well.
        main.findViewById(R.id.tv_message).performClick();
        start(MessageActivity.class, next(main));
        assertFalse(SPUtils.getSP("new_msg_flag").getBoolean("new_private_msg", true));
        ((RadioButton) main.findViewById(R.id.rb_video)).performClick();
        ((RadioButton) main.findViewById(R.id.rb_home)).performClick();
        // The dot is expected to go only after switching to the video tab and back to home.
        waitFor("no dot", () -> dot.getVisibility() == View.GONE);

        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The custom content is JSON carrying msgId 2, which the click path below must pass on as
        // the detail's msgId extra.
        String custom = "{\"msgId\":\"2\"}";
        // Calls the receiver's shown callback directly, as a push would arrive. It must both raise
        // the dot and post exactly one notification.
        new MessageReceiver().onNotifactionShowedResult(app, new XGPushShowedResult("直播规范提醒", "请遵守平台规范", custom));
        waitFor("dot from push", () -> dot.getVisibility() == View.VISIBLE);
        assertEquals(1, Shadows.shadowOf(nm).size());

        new MessageReceiver().onNotifactionClickedResult(app, new XGPushClickedResult("直播规范提醒", "请遵守平台规范", custom,
                XGPushClickedResult.NOTIFACTION_CLICKED_TYPE));
        // The receiver starts the detail from the application context, so the intent is read from
        // the application's shadow rather than an activity's.
        Intent detail = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(M_SystemMessageDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("msgId"));
        assertTrue(detail.getBooleanExtra("isBackGround", false));
        M_SystemMessageDetail d = start(M_SystemMessageDetail.class, detail);
        // Opening the detail must cancel the notification the push posted.
        waitFor("read", () -> Shadows.shadowOf(nm).size() == 0);
        // A volume key must neither start anything nor close the detail; only back, below, leaves
        // it.
        d.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(next(d));
        assertFalse(d.isFinishing());
        d.findViewById(R.id.iv_back).performClick();
        // Back from a detail opened by a push starts MainActivity and finishes, so the user lands
        // on home.
        assertEquals(MainActivity.class.getName(), next(d).getComponent().getClassName());
        assertTrue(d.isFinishing());
    }
}
