/*
 * Robolectric tests of the video screens: the member's own replays in a paged two-column grid with
 * an edit mode that deletes, the watch history, and the videos tab with a topic header and one row
 * per topic. The tests create replays on the server, open the screens, and check row texts and
 * which live screen a tap opens for each auth type. Paging tests scroll to the end to trigger the
 * next page and compare the shown ids with the server's list. answerLastFirst and holding control
 * when answers arrive, so that answers in an unusual order and late answers are exercised as well.
 */
package com.rennorex.android.center;

import android.content.Intent;
import android.net.NetworkInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennorex.android.MainActivity;
import com.rennorex.android.R;
import com.rennorex.android.adapter.MyVideoAdapter;
import com.rennorex.android.bean.AnchorVideos;
import com.rennorex.android.ui.activity.center.ConditionActivity;
import com.rennorex.android.ui.activity.center.MoreActivity;
import com.rennorex.android.ui.activity.center.MoreTopicsActivity;
import com.rennorex.android.ui.activity.center.MyVideoActivity;
import com.rennorex.android.ui.activity.home.SearchActivity;
import com.rennorex.android.ui.activity.live.BeforeLiveActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.widget.V_RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.*;

public class VideosTest extends CenterTest {

    /**
     * The grid sits inside a V_RecyclerView, and each grid checked here must have two columns.
     */
    private static RecyclerView grid(android.app.Activity screen, int id) {
        RecyclerView rv = ((V_RecyclerView) screen.findViewById(id)).getRecyclerView();
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        return rv;
    }

    /** C4: my replays in two columns, paged; a tap routes by auth type; edit mode deletes the selected on the server. */
    @Test
    public void myVideos() {
        account("13960002001");
        // Eleven public replays, then one with a password ("2") and one paid ("3"); the paid one
        // is made last and heads the newest-first list.
        for (int i = 1; i <= 11; i++) replay("回放" + i, "亲子育儿", "1");
        int password = replay("密码回放", "亲子育儿", "2"), paid = replay("付费回放", "亲子育儿", "3");
        MyVideoActivity videos = open(meTab().get().findViewById(R.id.ll_video), MyVideoActivity.class);
        final RecyclerView rv = grid(videos, R.id.rv_more);
        // A page holds 10, so the 13 replays give a first page of 10.
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 10);
        // A paid or password replay opens BeforeLiveActivity with live_type "3" or "2"; the public
        // one in row 2, id paid - 2, opens WatchLiveActivity.
        assertEquals("3", opensLive(row(rv, 0), BeforeLiveActivity.class, paid).getStringExtra("live_type"));
        assertEquals("2", opensLive(row(rv, 1), BeforeLiveActivity.class, password).getStringExtra("live_type"));
        opensLive(row(rv, 2), WatchLiveActivity.class, paid - 2);

        // the next page comes when a scroll settles on the last row
        rv.smoothScrollToPosition(9);
        // Ten rounds of frames give the smooth scroll time to settle on the last row, and only
        // then is the next page asked for.
        for (int i = 0; i < 10; i++) frames();
        // The second page adds the remaining 3, so 10 + 3 = 13.
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 13);

        // Edit mode relabels the button, the clicks on rows 0 and 1 select the paid and password
        // replays, and fab deletes them.
        videos.findViewById(R.id.tv_edit).performClick();
        assertEquals("完成", text(videos, R.id.tv_edit));
        row(rv, 0).performClick();
        row(rv, 1).performClick();
        videos.findViewById(R.id.fab).performClick();
        // The two are removed from the list at once, 13 - 2 = 11, and then the server's list must
        // shrink to 11 without either id.
        assertEquals(11, rv.getAdapter().getItemCount());
        waitFor("deleted on the server", () -> listed().size() == 11);
        assertFalse(listed().contains(paid) || listed().contains(password));
    }

    /** Scrolls from the top until a scroll settles on the last row (that asks for the next page). */
    private static void toTheEnd(RecyclerView rv) {
        // Returning to the top first makes the smooth scroll a real move that settles on the last
        // row, even if the list already stood there.
        rv.scrollToPosition(0);
        frames();
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 10; i++) frames();
    }

    /** The ids of the videos the list shows, in order. */
    private static List<Integer> shown(RecyclerView rv) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // The ids come from the adapter's data, so rows that are not laid out count too.
            ids.add(((MyVideoAdapter) rv.getAdapter()).getData().get(i).getBean().getPlayInfo().getId());
        }
        return ids;
    }

    /** C4: a next page that failed (no network) comes when the list is scrolled to the end again. */
    @Test
    public void failedPageAskedAgain() {
        account("13960002002");
        for (int i = 1; i <= 11; i++) replay("回放" + i, "亲子育儿", "1");
        final RecyclerView rv = grid(start(MyVideoActivity.class, new Intent()), R.id.rv_more);
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 10);
        // With 11 replays the first page has 10; an offline scroll to the end fails, and a second
        // scroll once online must bring the 11th.
        NetworkInfo wifi = network(null);
        toTheEnd(rv);
        quiet();
        network(wifi);
        toTheEnd(rv);
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 11);
        assertEquals(listed(), shown(rv));
    }

    /** C4: scrolling to the end again while the next page is on its way asks for no other page; pages stay in order. */
    @Test
    public void oneNextPageAtATime() {
        account("13960002003");
        // Twenty-one replays make pages of 10, 10 and 1.
        for (int i = 1; i <= 21; i++) replay("回放" + i, "亲子育儿", "1");
        final RecyclerView rv = grid(start(MyVideoActivity.class, new Intent()), R.id.rv_more);
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 10);
        // Both scrolls to the end happen while the work is held back; the held work then runs last
        // held first, so a second request for the same page would be answered before the first.
        List<Runnable> held = holding(() -> {
            toTheEnd(rv);
            toTheEnd(rv);
        });
        while (!held.isEmpty()) held.remove(held.size() - 1).run();
        quiet();
        // After the 20 rows of two pages, one more scroll brings the third page with the last
        // item, making 21, in the server's order.
        toTheEnd(rv);
        waitFor("third page", () -> rv.getAdapter().getItemCount() == 21);
        assertEquals(listed(), shown(rv));
    }

    /**
     * The ids of the member's videos in the order the server returns them for this request; the
     * paging tests use them as the expected order.
     */
    private static List<Integer> listed() {
        List<Integer> ids = new ArrayList<>();
        for (AnchorVideos.ResultBean.ResultListBean v : call(api().otherMemberVideos(me(), 1, 50)).getResult().getResultList()) {
            ids.add(v.getPlayInfo().getId());
        }
        return ids;
    }

    /** C5: the watch history grid lists what was watched, newest first; a tap routes by auth type. */
    @Test
    public void watchHistory() {
        account("13960002101");
        // One account makes three replays, and a second account watches them.
        int open = replay("公开辅食课", "宝宝辅食", "1"), password = replay("密码辅食课", "宝宝辅食", "2"),
                paid = replay("付费辅食课", "宝宝辅食", "3");
        account("13960002102");
        // The public replay is watched with no code and the password one with "8888"; the paid one
        // is bought through payLive.
        watch(open, null);
        watch(password, "8888");
        call(api().payLive("" + paid, me(), token()));
        ConditionActivity history = open(meTab().get().findViewById(R.id.ll_condition), ConditionActivity.class);
        final RecyclerView rv = grid(history, R.id.rv);
        // All three appear, and the paid one, reached last, heads the list.
        waitFor("history", () -> rv.getAdapter().getItemCount() == 3);
        assertEquals("付费辅食课", text(row(rv, 0), R.id.tv_title));
        opensLive(row(rv, 0), WatchLiveActivity.class, paid);
        assertEquals("2", opensLive(row(rv, 1), BeforeLiveActivity.class, password).getStringExtra("live_type"));
        opensLive(row(rv, 2), WatchLiveActivity.class, open);
    }

    private static void watch(int liveId, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", "" + liveId);
        map.put("memberId", me());
        // When code is null the key is left out of the map entirely, not sent empty.
        if (code != null) map.put("code", code);
        call(api().getLiveDetails(map));
    }

    /** C12: topic header, one row per topic with that topic's videos (answers arriving in any order), more, search, taps. */
    @Test
    public void videosTab() {
        account("13960002201");
        int craft = replay("剪纸手工课", "亲子手工", "1"), craftPassword = replay("密码手工课", "亲子手工", "2");
        replay("宝宝的一天", "萌娃日常", "1");
        MainActivity main = start(MainActivity.class, new Intent());
        answerLastFirst(main.findViewById(R.id.rb_video));
        final RecyclerView rv = (RecyclerView) main.findViewById(R.id.rv_video);
        // The outer list holds 8 items, with the topic header at row 0.
        assertEquals(8, rv.getAdapter().getItemCount());
        View head = row(rv, 0);
        String[] names = {"亲子育儿", "宝宝辅食", "早教游戏", "孕期分享", "萌娃日常", "更多话题"};
        int[] slots = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6};
        // The six header slots show five topic names and then the entry for more topics.
        for (int i = 0; i < slots.length; i++) assertEquals(names[i], text(head, slots[i]));
        assertEquals("宝宝辅食", clickOpens(head.findViewById(R.id.tv_2), MoreActivity.class).getStringExtra("name"));
        clickOpens(head.findViewById(R.id.tv_6), MoreTopicsActivity.class);
        clickOpens(head.findViewById(R.id.et_search), SearchActivity.class);

        // Rows 5 and 6 must each list only their own topic's videos, although their answers
        // arrived newest first.
        List<String> daily = videoNames(rv, 5, "萌娃日常"), crafts = videoNames(rv, 6, "亲子手工");
        assertTrue(daily.contains("宝宝的一天") && !daily.contains("剪纸手工课"));
        assertTrue(crafts.contains("剪纸手工课") && crafts.contains("密码手工课") && !crafts.contains("宝宝的一天"));
        View craftRow = row(rv, 6);
        RecyclerView inner = (RecyclerView) craftRow.findViewById(R.id.rv_video_item);
        opensLive(video(inner, "剪纸手工课"), WatchLiveActivity.class, craft);
        opensLive(video(inner, "密码手工课"), BeforeLiveActivity.class, craftPassword);
        Intent more = clickOpens(craftRow.findViewById(R.id.tv_more), MoreActivity.class);
        assertEquals("亲子手工", more.getStringExtra("name"));
        final RecyclerView topic = grid(start(MoreActivity.class, more), R.id.rv_more);
        waitFor("topic videos", () -> topic.getAdapter().getItemCount() >= 2);
        frames();
        opensLive(video(topic, "密码手工课"), BeforeLiveActivity.class, craftPassword);
    }

    /** Clicks the view, holding the HTTP requests it leads to, and answers them (and the ones they lead to) last sent first. */
    private static void answerLastFirst(View view) {
        final List<Runnable> requests = new ArrayList<>();
        Func1<Scheduler, Scheduler> io = RxJavaHooks.getOnIOScheduler();
        // Every task given to the IO scheduler is added to the front of requests, so running the
        // list in order answers the newest request first.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.from(request -> requests.add(0, request)));
        try {
            view.performClick();
            // Two rounds: answers from the first round can start more requests, such as each
            // topic's videos, which the second round answers newest first as well; frames() lets
            // the main thread handle the answers before each round.
            for (int i = 0; i < 2; i++) {
                frames();
                List<Runnable> answering = new ArrayList<>(requests);
                requests.clear();
                for (Runnable request : answering) request.run();
            }
        } finally {
            // The hook is restored in finally, even if a click or an answer throws, so later tests
            // use the normal IO scheduler.
            RxJavaHooks.setOnIOScheduler(io);
        }
    }

    /** The video names in the row at outer position, after checking the row's title. */
    private static List<String> videoNames(RecyclerView rv, int position, String topic) {
        View topicRow = row(rv, position);
        assertEquals(topic, text(topicRow, R.id.tv_item_title_video));
        final RecyclerView inner = (RecyclerView) topicRow.findViewById(R.id.rv_video_item);
        waitFor(topic + " videos", () -> inner.getAdapter().getItemCount() > 0);
        frames();
        List<String> names = new ArrayList<>();
        // Only the laid-out children are read, not every adapter item; the frames() call above
        // gives the row time to lay them out.
        for (int i = 0; i < inner.getChildCount(); i++) names.add(text(inner.getChildAt(i), R.id.tv_author_name));
        return names;
    }

    /**
     * Returns the laid-out child whose author name equals name, and throws AssertionError if no
     * child has it.
     */
    private static View video(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_author_name))) return list.getChildAt(i);
        }
        throw new AssertionError("no video " + name);
    }
}
