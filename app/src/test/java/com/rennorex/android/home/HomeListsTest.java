/*
 * Checks three list screens against a live server: newest and topic anchors in AnchorActivity,
 * nearby anchors in NearbyAnchorActivity, and rankings in RankActivity. Each test builds server
 * state, opens a screen and drives it as a user would: end-of-list loads through the
 * V_RecyclerView listener, pulls, tab and row taps. It then compares the adapter's rows with the
 * same server calls, in order. twelveAnchors provides one shared set of lives near LAT, LNG,
 * created once per JVM.
 */
package com.rennorex.android.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.rennorex.android.R;
import com.rennorex.android.adapter.LastestAnchorAdapter;
import com.rennorex.android.adapter.NearbyAnchorAdapeter;
import com.rennorex.android.adapter.RankALLAdapter;
import com.rennorex.android.adapter.RankDayAdapter;
import com.rennorex.android.adapter.TopicAnchorAdapter;
import com.rennorex.android.adapter.TopicAnchorTextAdapter;
import com.rennorex.android.bean.AllRankTodayBean;
import com.rennorex.android.bean.LiveByTagNameBean;
import com.rennorex.android.bean.TopicListBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.ui.activity.home.AnchorActivity;
import com.rennorex.android.ui.activity.home.NearbyAnchorActivity;
import com.rennorex.android.ui.activity.home.RankActivity;
import com.rennorex.android.ui.activity.live.HomepageActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.widget.V_RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeListsTest extends HomeTest {
    /**
     * The point where twelveAnchors starts its lives, and where the nearby test locates the
     * device.
     */
    private static final double LAT = 12.0, LNG = 22.0;
    private static final String TOPIC = "宝宝辅食";

    /** Twelve anchors live at one place under topic 2 (宝宝辅食), made once per JVM. */
    private static void twelveAnchors() {
        // account treats a null smsCode as "not registered yet". The twelfth phone registers last,
        // so a non-null answer means the loop already ran.
        if (smsCode("13930100012") != null) return;
        for (int i = 1; i <= 12; i++) {
            // The phones end 01 to 12, each live sits 0.0001 degrees further east, and all of them
            // use topic id 2.
            goLive(String.format("139301000%02d", i), "1", "列表直播" + i, LAT, LNG + i * 0.0001, 2);
        }
    }

    private static List<Integer> anchorIds(List<LiveByTagNameBean.ResultBean> rows) {
        return ids(rows, r -> r.getAnchorId());
    }

    /**
     * A page of ten newest anchors, used as the expected content after each load.
     */
    private static List<Integer> newest(int page) {
        Map<String, String> m = new HashMap<>();
        m.put("pageNo", "" + page);
        m.put("pageSize", "10");
        return anchorIds(api().getNewlyPlayInfo(m).toBlocking().first().getResult());
    }

    private static List<Integer> byTag(String tag) {
        Map<String, String> m = new HashMap<>();
        m.put("pageNo", "1");
        m.put("pageSize", "10");
        m.put("tagName", tag);
        return anchorIds(api().getLivesByTagName(m).toBlocking().first().getResult());
    }

    /**
     * The expected rows after a second page loads: page 1 followed by page 2, since loading
     * appends.
     */
    private static <T> List<T> both(List<T> a, List<T> b) {
        List<T> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    /** H4: newest anchors page on; a topic tag lists its anchors and a row opens its live; reopening starts at page 1. */
    @Test
    public void anchorsByTopicAndNewest() {
        twelveAnchors();
        account("13930100099");
        AnchorActivity a = start(AnchorActivity.class, null);
        View root = a.getWindow().getDecorView();
        V_RecyclerView newestList = listWith(root, LastestAnchorAdapter.class);
        LastestAnchorAdapter latest = (LastestAnchorAdapter) newestList.getRecyclerView().getAdapter();
        List<Integer> page1 = newest(1), page2 = newest(2);
        // A full first page is required so that loading the next page has something to fetch.
        assertEquals(10, page1.size());
        waitFor("page 1", () -> anchorIds(latest.mList).equals(page1));
        // This calls the list's own end-of-list listener, as if the user had scrolled to the
        // bottom.
        swipe(newestList).onLoadNext();
        waitFor("page 2", () -> anchorIds(latest.mList).equals(both(page1, page2)));

        RecyclerView tags = (RecyclerView) a.findViewById(R.id.rv_topic);
        TopicAnchorTextAdapter tagAdapter = (TopicAnchorTextAdapter) tags.getAdapter();
        TopicAnchorAdapter topic = (TopicAnchorAdapter) listWith(root, TopicAnchorAdapter.class).getRecyclerView().getAdapter();
        waitFor("topics", () -> tagAdapter.getItemCount() > 0);
        List<TopicListBean.ResultBean.ResultListBean> topics = tagAdapter.getData();
        List<Integer> first = byTag(topics.get(0).getName());
        // Before any tag is tapped, the topic list shows the first tag's anchors.
        waitFor("first topic's anchors", () -> anchorIds(topic.mList).equals(first));
        int chosen = 0;
        while (!TOPIC.equals(topics.get(chosen).getName())) chosen++;
        clickRow(tags, chosen);
        List<Integer> mine = byTag(TOPIC);
        waitFor("topic's anchors", () -> anchorIds(topic.mList).equals(mine));
        clickRow(listWith(root, TopicAnchorAdapter.class).getRecyclerView(), 0);
        // The expected live is the first row of the anchor's videos, page 1 of size 1.
        String live = "" + api().otherAnchorVideos("" + mine.get(0), 1, 1).toBlocking().first()
                .getResult().getResultList().get(0).getPlayInfo().getId();
        waitFor("its live", () -> opens(a, WatchLiveActivity.class, live, null));

        // A fresh activity must start again at page 1, even though the last one had loaded page 2.
        a.finish();
        AnchorActivity again = start(AnchorActivity.class, null);
        LastestAnchorAdapter latest2 = (LastestAnchorAdapter) listWith(again.getWindow().getDecorView(),
                LastestAnchorAdapter.class).getRecyclerView().getAdapter();
        waitFor("page 1 again", () -> anchorIds(latest2.mList).equals(page1));
    }

    /** H5: nearby anchors page on, a pull starts again at page 1, a row opens its live. */
    @Test
    public void nearbyAnchorsPageAndRefresh() {
        twelveAnchors();
        locateAt(LAT, LNG, "测试城");
        account("13930100098");
        NearbyAnchorActivity n = start(NearbyAnchorActivity.class, null);
        // V_RecyclerView can be passed to pull below only because it is a SwipeRefreshLayout.
        V_RecyclerView list = (V_RecyclerView) n.findViewById(R.id.rv_nearby_anchor);
        NearbyAnchorAdapeter adapter = (NearbyAnchorAdapeter) list.getRecyclerView().getAdapter();
        List<Integer> page1 = nearIds(api().getNearlive(page(1, 10, LAT, LNG)).toBlocking().first().getResult().getResultList());
        List<Integer> page2 = nearIds(api().getNearlive(page(2, 10, LAT, LNG)).toBlocking().first().getResult().getResultList());
        waitFor("page 1", () -> nearIds(adapter.mList).equals(page1));
        swipe(list).onLoadNext();
        waitFor("page 2", () -> nearIds(adapter.mList).equals(both(page1, page2)));
        pull(list);
        // The pull must replace both pages with page 1 alone, not append to them.
        waitFor("page 1 again", () -> nearIds(adapter.mList).equals(page1));
        clickRow(list.getRecyclerView(), 1);
        // Row 1 is tapped, so the intent must carry the second id of the first page.
        assertTrue(opens(n, WatchLiveActivity.class, "" + page1.get(1), null));
    }

    /**
     * Rows become "memberId:count" strings, so both order and counts must match the server.
     */
    private static List<String> rows(List<AllRankTodayBean.ResultBean> rows) {
        List<String> out = new ArrayList<>();
        for (AllRankTodayBean.ResultBean r : rows) out.add(r.getMemberId() + ":" + r.getCount());
        return out;
    }

    private static List<String> server(Observable<? extends AllRankTodayBean> call) {
        return rows(call.toBlocking().first().getResult());
    }

    /** H6: day and total tabs for experience, giving and receiving show the server's rankings; a row opens the homepage. */
    @Test
    public void rankingsFollowWhatHappened() {
        String live = goLive("13930200001", "1", "排行直播", 0, 0, 0);
        String anchor = QiApplication.getInstance().getMemberId();
        String giver = account("13930200002");
        // The gift is given before any expected list is fetched, so every server answer below
        // already includes it. The giver and the anchor both appear with a count of 40.
        assertEquals(200, api().giveGift(live, 2, "4", giver, QiApplication.getInstance().getToken()).toBlocking().first().getStatus());
        RankActivity r = start(RankActivity.class, null);
        View root = r.getWindow().getDecorView();
        RankDayAdapter day = (RankDayAdapter) listWith(root, RankDayAdapter.class).getRecyclerView().getAdapter();
        RankALLAdapter total = (RankALLAdapter) listWith(root, RankALLAdapter.class).getRecyclerView().getAdapter();

        List<String> expDay = server(api().getMemberLevelOrderToday(0)), expTotal = server(api().getMemberLevelOrderTotal(1));
        assertTrue(expDay.contains(giver + ":40"));
        // The day and total adapters stay the same objects across the tabs; only their rows
        // change.
        waitFor("experience", () -> rows(day.mList).equals(expDay) && rows(total.mList).equals(expTotal));

        ((RadioButton) r.findViewById(R.id.rb_giving_gift)).performClick();
        List<String> giveDay = server(api().getGiftRankToday(0, 0)), giveTotal = server(api().getGiftRankTotal(0, 1));
        assertTrue(giveDay.contains(giver + ":40") && giveTotal.contains(giver + ":40"));
        waitFor("giving", () -> rows(day.mList).equals(giveDay) && rows(total.mList).equals(giveTotal));

        ((RadioButton) r.findViewById(R.id.rb_having_gift)).performClick();
        List<String> getDay = server(api().getGiftRankToday(1, 0)), getTotal = server(api().getGiftRankTotal(1, 1));
        assertTrue(getDay.contains(anchor + ":40") && getTotal.contains(anchor + ":40"));
        waitFor("receiving", () -> rows(day.mList).equals(getDay) && rows(total.mList).equals(getTotal));

        // The tap is on the anchor's own row in the receiving day list.
        clickRow(listWith(root, RankDayAdapter.class).getRecyclerView(), getDay.indexOf(anchor + ":40"));
        // The test polls until some activity starts, then requires it to be the anchor's homepage.
        waitFor("homepage", () -> {
            Intent i = next(r);
            if (i == null) return false;
            assertEquals(HomepageActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(anchor, i.getStringExtra("memberId"));
            return true;
        });
    }

    /** H6: a ranking chosen while the one before it still loads stays shown, whichever answer comes last. */
    @Test
    public void rankingShownIsTheLastChosen() {
        String live = goLive("13930200011", "1", "换榜直播", 0, 0, 0);
        String giver = account("13930200012");
        assertEquals(200, api().giveGift(live, 2, "4", giver, QiApplication.getInstance().getToken()).toBlocking().first().getStatus());
        RankActivity r = start(RankActivity.class, null);
        View root = r.getWindow().getDecorView();
        RankDayAdapter day = (RankDayAdapter) listWith(root, RankDayAdapter.class).getRecyclerView().getAdapter();
        RankALLAdapter total = (RankALLAdapter) listWith(root, RankALLAdapter.class).getRecyclerView().getAdapter();
        // The first loads must finish here, so that only the two tab clicks' requests are held.
        quiet();

        // The receiving tab is clicked last, so its requests are answered first and the giving
        // tab's answers arrive after them. The screen must still show receiving.
        answerLastFirst(() -> {
            ((RadioButton) r.findViewById(R.id.rb_giving_gift)).performClick();
            ((RadioButton) r.findViewById(R.id.rb_having_gift)).performClick();
        });
        quiet();
        assertEquals(server(api().getGiftRankToday(1, 0)), rows(day.mList));
        assertEquals(server(api().getGiftRankTotal(1, 1)), rows(total.mList));
    }
}
