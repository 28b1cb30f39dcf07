/*
 * Covers the fans ranking screen and the fans, followed and friends lists, with data built through
 * the API: accounts are created and signed in with account, gifts, shares and follows are posted
 * with call, and a final signIn or the last account makes the viewer current. Screens are either
 * opened by clicking a Me tab entry, which checks the started intent, or started directly. Lists
 * are found by fragment class in list or by adapter class among pager children in page. Rows come
 * from row, which scrolls and runs frames, and clicks on them go through opensHomepage, which
 * checks the memberId extra.
 */
package com.rennorex.android.center;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.FansGiftAdapter;
import com.rennorex.android.adapter.MyFansAdapter;
import com.rennorex.android.adapter.MyFocusAdapter;
import com.rennorex.android.adapter.MyFocussAdapter;
import com.rennorex.android.adapter.MyFriendssAdapter;
import com.rennorex.android.bean.ConcerAnchorsBean;
import com.rennorex.android.bean.FansRankBean;
import com.rennorex.android.ui.activity.center.FansActivity;
import com.rennorex.android.ui.activity.center.MyFansActivity;
import com.rennorex.android.ui.activity.center.MyFriendsActivity;
import com.rennorex.android.ui.activity.live.HomepageActivity;
import com.rennorex.android.ui.fragment.center.FansGiftFragment;
import com.rennorex.android.ui.fragment.center.FansShareFragment;
import com.rennorex.android.ui.fragment.center.MyFocusFragment;
import com.rennorex.android.ui.fragment.center.MyFriendsFragment;
import com.rennorex.android.widget.V_RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class FansTest extends CenterTest {

    /**
     * Returns the started intent so callers can also check followStatus.
     */
    private static Intent opensHomepage(android.view.View row, String memberId) {
        Intent started = clickOpens(row, HomepageActivity.class);
        assertEquals(memberId, started.getStringExtra("memberId"));
        return started;
    }

    /** The list of the screen's fragment of the given class. */
    private static RecyclerView list(FragmentActivity screen, Class<?> fragment) {
        // The first fragment of the class is taken whether or not it is visible, so both tabs'
        // lists can be read without switching; V_RecyclerView wraps the RecyclerView that holds
        // the rows.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return ((V_RecyclerView) f.getView().findViewById(R.id.vrv_fv)).getRecyclerView();
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    /** C6: the gift and share tabs rank the fans from getFanRank / getShareRank; a row opens that fan's homepage. */
    @Test
    public void fansContribution() {
        // The first account starts a public live; the second posts giveGift with "14" and one
        // share, the third giveGift with "12" and two shares, and the first signs back in to view
        // the ranks.
        account("13960003001");
        int liveId = live("周末绘本时间", "亲子育儿", "1");
        account("13960003002");
        String big = me();
        call(api().giveGift("" + liveId, 1, "14", big, token()));
        share(liveId);
        account("13960003003");
        String small = me();
        call(api().giveGift("" + liveId, 1, "12", small, token()));
        share(liveId);
        share(liveId);
        signIn("13960003001", "123456");

        // Opened from the Me tab entry ll_contribute, with the started intent checked before the
        // screen runs.
        FansActivity fans = open(meTab().get().findViewById(R.id.ll_contribute), FansActivity.class);
        final RecyclerView gifts = list(fans, FansGiftFragment.class), sharers = list(fans, FansShareFragment.class);
        waitFor("ranks", () -> gifts.getAdapter().getItemCount() == 2 && sharers.getAdapter().getItemCount() == 2);
        // The "14" giver ranks first as NO.1 with 100 shown, its name the prefix 用户 plus its
        // member id.
        assertEquals("NO.1", text(row(gifts, 0), R.id.tv_rank_num));
        assertEquals("用户" + big, text(row(gifts, 0), R.id.tv_name));
        assertEquals("100", text(row(gifts, 0), R.id.tv_contribution_num));
        // The second gift row opens the other giver's homepage with followStatus 2.
        assertEquals(2, opensHomepage(row(gifts, 1), small).getIntExtra("followStatus", -1));
        ((ViewPager) fans.findViewById(R.id.vp)).setCurrentItem(1);
        // After the pager moves to the share tab, the account with two shares leads with count
        // "2", and the second row opens the first giver.
        assertEquals("用户" + small, text(row(sharers, 0), R.id.tv_name));
        assertEquals("2", text(row(sharers, 0), R.id.tv_contribution_num));
        opensHomepage(row(sharers, 1), big);
    }

    /** C6: pages of ten appended to the gift ranking show every row up to 30; only the first three of the whole list rank as champions. */
    @Test
    public void giftRankPages() {
        // setData appends rather than replaces: pages of 10, 10, 10 and 1 fill mList to 31
        // entries, as the read of index 30 shows, while getItemCount reports 30.
        FansGiftAdapter gifts = new FansGiftAdapter();
        for (int size : new int[]{10, 10, 10, 1}) {
            List<FansRankBean.ResultBean> page = new ArrayList<>();
            for (int i = 0; i < size; i++) page.add(new FansRankBean.ResultBean());
            gifts.setData(page);
        }
        assertEquals(30, gifts.getItemCount());
        // Index 2 is marked champion; index 3, the first of page two at 10, and the 31st entry at
        // 30 are not.
        assertTrue(gifts.mList.get(2).isChampion);
        assertFalse(gifts.mList.get(3).isChampion || gifts.mList.get(10).isChampion || gifts.mList.get(30).isChampion);
    }

    /** C6: the screen's own rank loaders take the ranks without reporting a failure. */
    @Test
    public void screenLoadsRanks() {
        account("13960003004");
        FansActivity fans = start(FansActivity.class, new Intent());
        // The first quiet lets startup loads finish and the toast reset drops their messages, so
        // the null check covers only the two direct loads of page 1 with size 50.
        quiet();
        ShadowToast.reset();
        fans.loadFansGifData(1, 50);
        fans.loadFansShareData(1, 50);
        quiet();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static void share(int liveId) {
        // Records a share of the live for the signed-in member: the live id goes under
        // syPlayInfo.id and target is "3".
        Map<String, String> map = new HashMap<>();
        map.put("syPlayInfo.id", "" + liveId);
        map.put("memberId", me());
        map.put("token", token());
        map.put("target", "3");
        call(api().addShareRecord(map));
    }

    /**
     * C7: fans and followed lists ("into" picks the tab); each row, also one shown in a reused view, opens its own
     * homepage, and its follow label its own FollowAnchorDialog, which unfollows.
     */
    @Test
    public void myFansAndFocus() {
        // addFans is posted in both orders for each of twelve new accounts, so every one appears
        // in both the fans and the followed list of the first account, which then signs back in.
        account("13960003101");
        long mine = Long.parseLong(me());
        List<String> others = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            account("139600031" + (10 + i));
            others.add(me());
            call(api().addFans(mine, Long.parseLong(me())));
        }
        for (String other : others) call(api().addFans(Long.parseLong(other), mine));
        signIn("13960003101", "123456");

        // ll_focus opens the same screen on pager item 1, ll_fans on item 0; the second instance
        // is the one tested.
        Intent focus = clickOpens(meTab().get().findViewById(R.id.ll_focus), MyFansActivity.class);
        assertEquals(1, start(MyFansActivity.class, focus).getVp().getCurrentItem());
        final MyFansActivity screen = open(meTab().get().findViewById(R.id.ll_fans), MyFansActivity.class);
        assertEquals(0, screen.getVp().getCurrentItem());
        final RecyclerView fans = page(screen, MyFansAdapter.class), followed = page(screen, MyFocusAdapter.class);
        waitFor("lists", () -> fans.getAdapter().getItemCount() == 12 && followed.getAdapter().getItemCount() == 12);
        // fans in sign-up order, followed anchors newest first; rows scrolled back to reuse other rows' views
        opensHomepage(row(fans, 11), others.get(11));
        opensHomepage(row(fans, 0), others.get(0));
        // Row 1 of the fans list also carries followStatus 0 to the homepage.
        assertEquals(0, opensHomepage(row(fans, 1), others.get(1)).getIntExtra("followStatus", -1));
        opensHomepage(row(followed, 11), others.get(0));
        opensHomepage(row(followed, 0), others.get(11));

        // Followed row 11 is the first other account; its follow label shows the dialog tagged
        // followAnchorDialog with that anchorId, and after confirming, memberInfo is polled until
        // fanStatus is "0".
        row(followed, 11).findViewById(R.id.tv_follow).performClick();
        waitFor("dialog", () -> screen.getSupportFragmentManager().findFragmentByTag("followAnchorDialog") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("followAnchorDialog");
        assertEquals(Long.parseLong(others.get(0)), dialog.getArguments().getLong("anchorId"));
        dialog.getDialog().findViewById(R.id.tv_follow_anchor).performClick();
        waitFor("unfollowed", () -> "0".equals(call(api().memberInfo(others.get(0), me())).getResult().getFanStatus()));
    }

    /** C7: each list pages on its own; a list scrolled to the end gets its next page appended, and asks again at the end. */
    @Test
    public void myFansAndFocusPages() {
        account("13960003700");
        long mine = Long.parseLong(me());
        for (int i = 1; i <= 51; i++) {
            // Each pass registers and logs in a fresh account through the API to get its id, then
            // follows both ways; 51 pairs is one more than a page of 50.
            long other = call(api().login(register("13960003" + (700 + i), "123456"), "123456", "")).getResult().getId();
            call(api().addFans(mine, other));
            call(api().addFans(other, mine));
        }
        MyFansActivity screen = start(MyFansActivity.class, new Intent());
        final RecyclerView fans = page(screen, MyFansAdapter.class), followed = page(screen, MyFocusAdapter.class);
        waitFor("first pages", () -> fans.getAdapter().getItemCount() == 50 && followed.getAdapter().getItemCount() == 50);
        // Scrolling the fans list brings its page 2 with the single extra row, while the followed
        // list stays at 50 after quiet, showing the lists page apart.
        scrollToEnd(fans);
        waitFor("fans page 2", () -> fans.getAdapter().getItemCount() == 51);
        quiet();
        assertEquals(50, followed.getAdapter().getItemCount());
        // The log is cleared and the fans list scrolled to its end again: a request for page 3,
        // size 50 and this member must appear even though page 2 held one row.
        ShadowLog.clear();
        scrollToEnd(fans);
        quiet();
        boolean asked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) asked |= item.msg.contains("pageNo=3&pageSize=50&memberId=" + mine);
        assertTrue(asked);
        // The followed tab then pages the same way, and assertSame shows the pager still holds the
        // same RecyclerView rather than a rebuilt page.
        screen.getVp().setCurrentItem(1);
        scrollToEnd(followed);
        waitFor("followed page 2", () -> followed.getAdapter().getItemCount() == 51);
        assertSame(followed, page(screen, MyFocusAdapter.class));
    }

    /** Scrolls the list to its last row, where a settled scroll asks for the next page. */
    private static void scrollToEnd(RecyclerView rv) {
        // Smooth scrolling needs the clock to move: ten frames of 300 ms give it three seconds of
        // main looper time to settle.
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 10; i++) frames();
    }

    private static RecyclerView page(MyFansActivity screen, Class<?> adapter) {
        // Searches only the pager's current child views for the rv_focus list with that adapter
        // class; a page the pager has not created fails the lookup.
        ViewPager vp = screen.getVp();
        for (int i = 0; i < vp.getChildCount(); i++) {
            RecyclerView rv = ((V_RecyclerView) vp.getChildAt(i).findViewById(R.id.rv_focus)).getRecyclerView();
            if (adapter.isInstance(rv.getAdapter())) return rv;
        }
        throw new AssertionError("no page with " + adapter.getSimpleName());
    }

    /** C7: a friend row asks for the anchor's profile as seen by the signed-in member, and opens the homepage. */
    @Test
    public void friendRowAsksAsTheViewer() {
        // Follows both ways make the two accounts friends; the second, signed in last, is the
        // viewer.
        account("13960003201");
        long friend = Long.parseLong(me());
        account("13960003202");
        long mine = Long.parseLong(me());
        call(api().addFans(friend, mine));
        call(api().addFans(mine, friend));
        final RecyclerView rv = list(start(MyFriendsActivity.class, new Intent()), MyFriendsFragment.class);
        waitFor("friends", () -> rv.getAdapter().getItemCount() == 1);
        // With the log cleared, the row click must log a request pairing peopleId of the friend
        // with memberId of the viewer.
        ShadowLog.clear();
        opensHomepage(row(rv, 0), "" + friend);
        boolean asked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) asked |= item.msg.contains("peopleId=" + friend + "&memberId=" + mine);
        assertTrue(asked);
    }

    /** C7: a friend or followed row whose follow status the server left out still opens the homepage. */
    @Test
    public void rowWithoutStatusOpens() {
        account("13960003601");
        long friend = Long.parseLong(me());
        account("13960003602");
        long mine = Long.parseLong(me());
        call(api().addFans(friend, mine));
        call(api().addFans(mine, friend));
        MyFriendsActivity screen = start(MyFriendsActivity.class, new Intent());
        final RecyclerView friends = list(screen, MyFriendsFragment.class), followed = list(screen, MyFocusFragment.class);
        waitFor("lists", () -> friends.getAdapter().getItemCount() == 1 && followed.getAdapter().getItemCount() == 1);
        // Rows for both adapters come from findMyConcern; the first one's both_status is set to
        // null, and each adapter gets setRefresh before setData with the edited list.
        List<ConcerAnchorsBean.ResultBean.ResultListBean> rows = call(api().findMyConcern(1, 10, me(), token())).getResult().getResultList();
        rows.get(0).setBoth_status(null);
        ((MyFriendssAdapter) friends.getAdapter()).setRefresh();
        ((MyFriendssAdapter) friends.getAdapter()).setData(rows);
        ((MyFocussAdapter) followed.getAdapter()).setRefresh();
        ((MyFocussAdapter) followed.getAdapter()).setData(rows);
        // Both the friend row and the followed row still open the friend's homepage with the
        // status missing.
        opensHomepage(row(friends, 0), "" + friend);
        opensHomepage(row(followed, 0), "" + friend);
    }
}
