/*
 * Tests HomepageActivity and ContributionActivity. It builds follow, fan and gift data on the
 * server through the API as other accounts, then opens the screens with intents carrying anchorId,
 * memberId and liveId, or a shop owner's mobile. It reads each pager page through tab(), which
 * joins a tab's title texts with the texts of the page fragment at the same position. Where the
 * server reply has to differ, the shared NetManager API is swapped for a proxy and restored in a
 * finally block. Ranks are split into day and total by moving the default time zone so that a new
 * day begins between two gifts.
 */
package com.rennorex.android.watch;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.bean.AnchorInfoBean;
import com.rennorex.android.bean.MemberInfoBean;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.ui.activity.live.ContributionActivity;
import com.rennorex.android.ui.activity.live.HomepageActivity;
import com.rennorex.android.ui.activity.live.LiveInformActivity;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HomepageTest extends WatchBase {

    /**
     * Builds the homepage intent; passing "0" as anchorId is how the tests open the same profile
     * along the member path.
     */
    private static Intent homepage(String anchorId, String memberId, String liveId) {
        return new Intent(app(), HomepageActivity.class)
                .putExtra("anchorId", anchorId).putExtra("memberId", memberId).putExtra("liveId", liveId);
    }

    /** The tab title and the texts of the page at position i of the screen's pager. */
    private static List<String> tab(FragmentActivity a, int i) {
        // Tab i's custom view gives the title, and the first entry of the returned list is that
        // title.
        View tab = ((TabLayout) a.findViewById(R.id.tl)).getTabAt(i).getCustomView();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the fragment shown at position i without touching the adapter.
        View page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i).getView();
        List<String> out = texts(tab);
        out.addAll(texts(page));
        return out;
    }

    /**
     * Reads the follow status between anchor and viewer from the server rather than from the
     * screen.
     */
    private static int followStatus(String[] anchor, String[] me) {
        Map<String, String> map = new HashMap<>();
        map.put("anchorId", anchor[0]);
        map.put("memberId", me[0]);
        return api().getAnchorInfo(map).toBlocking().first().getResult().getFollowStatus();
    }

    /** W7: profile, follow / fans / videos tabs and following from the homepage; a shop owner's homepage by mobile. */
    @Test
    public void homepage() {
        String[] anchor = other("13940040001");
        String live = goLive(anchor, "1", "", "0.0");
        String[] followed = other("13940040002"), fan = other("13940040003");
        // The followed account is passed first and the follower second: this makes the anchor
        // follow `followed`, which then shows in tab 0.
        api().followAnchor(Integer.parseInt(followed[0]), anchor[0]).toBlocking().first();
        // Here `fan` follows the anchor, so it shows in the fans tab at position 1.
        api().followAnchor(Integer.parseInt(anchor[0]), fan[0]).toBlocking().first();
        String[] me = viewer("13940040004");

        HomepageActivity home = open(HomepageActivity.class, homepage(anchor[0], anchor[0], live));
        waitFor("profile and tabs", () -> texts(root(home)).contains(anchor[2])
                && tab(home, 0).contains(followed[2]) && tab(home, 1).contains(fan[2]) && tab(home, 2).contains("宝宝辅食直播"));
        // The fan must not leak into the follow list.
        assertFalse(tab(home, 0).contains(fan[2]));

        root(home).findViewById(R.id.ib_edit).performClick();
        waitFor("follow dialog", () -> home.getSupportFragmentManager().findFragmentByTag("followAnchorDialog") != null);
        home.getSupportFragmentManager().findFragmentByTag("followAnchorDialog").getView()
                .findViewById(R.id.tv_follow_anchor).performClick();
        // The code treats 0 as "following", so the wait ends once the dialog's follow has reached
        // the server.
        waitFor("followed", () -> followStatus(anchor, me) == 0);

        // The shop owner's page carries no ids, only the mobile the anchor registered with.
        HomepageActivity owner = open(HomepageActivity.class, new Intent(app(), HomepageActivity.class)
                .putExtra("isShopOwner", true).putExtra("shopMobile", "13940040001"));
        // Tab 1 now lists the viewer as well, since the dialog above made the viewer follow the
        // anchor.
        waitFor("owner's page", () -> texts(root(owner)).contains(anchor[2]) && tab(owner, 1).containsAll(Arrays.asList(fan[2], me[2])));
    }

    /** W7: the homepage's follow dialog opens the report page for this anchor and live, and its cancel closes it. */
    @Test
    public void followDialogReportsAndCancels() {
        String[] anchor = other("13940040201");
        String live = goLive(anchor, "1", "", "0.0");
        viewer("13940040202");
        HomepageActivity home = open(HomepageActivity.class, homepage(anchor[0], anchor[0], live));
        waitFor("profile", () -> texts(root(home)).contains(anchor[2]));

        root(home).findViewById(R.id.ib_edit).performClick();
        waitFor("follow dialog", () -> home.getSupportFragmentManager().findFragmentByTag("followAnchorDialog") != null);
        home.getSupportFragmentManager().findFragmentByTag("followAnchorDialog").getView()
                .findViewById(R.id.tv_inform_anchor).performClick();
        Intent inform = next();
        assertEquals(LiveInformActivity.class.getName(), inform.getComponent().getClassName());
        assertEquals(anchor[0], inform.getStringExtra("anchorId"));
        assertEquals(live, inform.getStringExtra("liveId"));

        root(home).findViewById(R.id.ib_edit).performClick();
        waitFor("follow dialog", () -> home.getSupportFragmentManager().findFragmentByTag("followAnchorDialog") != null);
        home.getSupportFragmentManager().findFragmentByTag("followAnchorDialog").getView()
                .findViewById(R.id.tv_cancel).performClick();
        waitFor("dialog closed", () -> home.getSupportFragmentManager().findFragmentByTag("followAnchorDialog") == null);
    }

    /** W7: a profile without an avatar (no header field) shows the rest of it, for an anchor, a member and a shop owner. */
    @Test
    public void profileWithoutAvatar() {
        // The same mobiles as the previous test; other() registers only when login finds no
        // account, so sharing them is harmless.
        String[] anchor = other("13940040201");
        String live = goLive(anchor, "1", "", "0.0");
        viewer("13940040202");
        // The stand-in answers "" for no avatar; a server may leave the field out: that reply is given here.
        final ServiceApi real = api();
        // The proxy forwards every call to the real API and changes only the replies of the three
        // profile calls.
        NetManager.getInstance(app()).sSerViceApi = (ServiceApi) Proxy.newProxyInstance(ServiceApi.class.getClassLoader(),
                new Class<?>[]{ServiceApi.class}, (p, m, args) -> {
                    // Reflection errors from invoke propagate out of the handler, so the test
                    // fails instead of hiding a broken call.
                    Object answer = m.invoke(real, args);
                    return m.getName().matches("getAnchorInfo|memberInfo|searchMember")
                            ? ((Observable<?>) answer).doOnNext(HomepageTest::noHeader) : answer;
                });
        try {
            // Covers three paths: the anchor's own id, anchorId "0" for a member, and a shop owner
            // found by mobile.
            for (Intent page : new Intent[]{homepage(anchor[0], anchor[0], live), homepage("0", anchor[0], live),
                    new Intent(app(), HomepageActivity.class).putExtra("isShopOwner", true).putExtra("shopMobile", "13940040201")}) {
                HomepageActivity home = open(HomepageActivity.class, page);
                waitFor("profile", () -> texts(root(home)).contains(anchor[2]));
            }
        } finally {
            // Restoring in finally keeps the proxy from leaking into later tests even when a wait
            // fails.
            NetManager.getInstance(app()).sSerViceApi = real;
        }
    }

    /**
     * Runs on each emitted reply; beans of other types pass through unchanged.
     */
    private static void noHeader(Object bean) {
        if (bean instanceof AnchorInfoBean) ((AnchorInfoBean) bean).getResult().setMemHeader(null);
        if (bean instanceof MemberInfoBean) ((MemberInfoBean) bean).getResult().setMemHeader(null);
    }

    /** W7: ll_rank opens the contribution ranks; the day tab shows today's givers, the total tab everyone, for anchors and members alike. */
    @Test
    public void contributionDayAndTotal() throws InterruptedException {
        String[] anchor = other("13940040101");
        String live = goLive(anchor, "1", "", "0.0");
        String[] earlier = other("13940040102"), today = other("13940040103");
        viewer("13940040104");
        // Two of gift "4" are given before the day boundary; the ranks later show 40 for this, so
        // one gift is worth 20.
        api().giveGift(live, 2, "4", earlier[0], earlier[1]).toBlocking().first();
        TimeZone zone = TimeZone.getDefault();
        try {
            // A new day starts now (a zone whose midnight is this moment): the gift above counts as yesterday's.
            long midnight = System.currentTimeMillis() + 200, day = 24 * 3600_000L, offset = -(midnight % day);
            TimeZone.setDefault(new SimpleTimeZone((int) (offset <= -day / 2 ? offset + day : offset), "watch"));
            // Sleeping past the 200 ms mark puts the next gift in the new local day.
            Thread.sleep(300);
            api().giveGift(live, 1, "4", today[0], today[1]).toBlocking().first();

            // Each rank view is checked from the anchor's own id and from the "0" member path.
            for (String anchorId : new String[]{anchor[0], "0"}) {
                HomepageActivity home = open(HomepageActivity.class, homepage(anchorId, anchor[0], live));
                root(home).findViewById(R.id.ll_rank).performClick();
                Intent rank = next();
                assertEquals(ContributionActivity.class.getName(), rank.getComponent().getClassName());
                ContributionActivity ranks = open(ContributionActivity.class, rank);
                waitFor("ranks", () -> tab(ranks, 0).size() > 1 && tab(ranks, 1).size() > 1);
                // The day tab lists only the gift given after midnight: one gift, worth 20.
                assertEquals(Arrays.asList(home.getString(R.string.rank_day), "NO.1", today[2], "20"), tab(ranks, 0));
                // The total tab ranks by sum: 40 before 20.
                assertEquals(Arrays.asList(home.getString(R.string.rank_total), "NO.1", earlier[2], "40", "NO.2", today[2], "20"),
                        tab(ranks, 1));
            }
        } finally {
            // Restoring the zone in finally keeps later tests on the machine's clock.
            TimeZone.setDefault(zone);
        }
    }
}
