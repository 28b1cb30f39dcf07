/*
 * Robolectric tests of the search screen and the friends and follow screen. Each test creates
 * accounts and lives with blocking api() calls, drives SearchActivity or MyFriendsActivity, and
 * compares their RecyclerViews with the answers to the same server queries fetched directly.
 * Follow state is checked both on screen and on the server through follows. The homepage helper
 * reads the next started intent to confirm which member's homepage a tap opened. One test has two
 * searches answer in reverse order, to check that the lists show only the reply for the text
 * currently in the box.
 */
package com.rennorex.android.home;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennorex.android.MainActivity;
import com.rennorex.android.R;
import com.rennorex.android.adapter.MyFocussAdapter;
import com.rennorex.android.adapter.MyFriendssAdapter;
import com.rennorex.android.adapter.SearchLiveAdapter;
import com.rennorex.android.adapter.SearchUserAdapter;
import com.rennorex.android.bean.ConcerAnchorsBean;
import com.rennorex.android.bean.HomeSearchBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.ui.activity.center.MyFriendsActivity;
import com.rennorex.android.ui.activity.home.SearchActivity;
import com.rennorex.android.ui.activity.live.HomepageActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchFriendsTest extends HomeTest {

    /**
     * Runs the same search the screen makes for the signed-in member, asking for page 1 with up to
     * 50 rows so the expected result is not cut short.
     */
    private static HomeSearchBean.ResultBean search(String key) {
        Map<String, Object> m = new HashMap<>();
        m.put("pageNo", 1);
        m.put("pageSize", 50);
        m.put("memberId", QiApplication.getInstance().getMemberId());
        m.put("keyWord", key);
        return api().getPlayInfoAndMember(m).toBlocking().first().getResult();
    }

    /**
     * Reads whom's member info as seen by who, and counts a follow status of 0 as following. Used
     * inside wait conditions so that server state and screen state are checked together.
     */
    private static boolean follows(String who, String whom) {
        return api().memberInfo(whom, who).toBlocking().first().getResult().getFollowStatus() == 0;
    }

    /** The homepage the app opened next is for member id; false if nothing opened yet. */
    private static boolean homepage(android.app.Activity from, String id) {
        // Returns false rather than failing while nothing has started, so it can serve as a
        // waitFor condition. Once an intent appears, a wrong target or member fails at once.
        Intent i = next(from);
        if (i == null) return false;
        assertEquals(HomepageActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("memberId"));
        return true;
    }

    /** H3: typing fills users and lives; follow / unfollow from a user row; rows open homepage and live. */
    @Test
    public void searchFollowsAndOpens() {
        // A unique nickname, so the search matches exactly one member.
        String name = "寻找主播九三";
        String anchor = account("13930300001");
        Map<String, String> edit = new HashMap<>();
        edit.put("memberId", anchor);
        edit.put("token", QiApplication.getInstance().getToken());
        edit.put("nickname", name);
        // The nickname is set on the server before the live starts, so the search can find the
        // member by it.
        assertEquals("200", api().editUserInfo(edit).toBlocking().first().status);
        // Same mobile as the renamed account, so the live belongs to that member.
        String live = goLive("13930300001", "1", "亲子早餐", 0, 0, 0);
        // The viewer account comes last; the follow checks below are made as viewer.
        String viewer = account("13930300002");

        SearchActivity s = start(SearchActivity.class, null);
        View root = s.getWindow().getDecorView();
        RecyclerView users = listWith(root, SearchUserAdapter.class).getRecyclerView();
        RecyclerView lives = listWith(root, SearchLiveAdapter.class).getRecyclerView();
        ((EditText) s.findViewById(R.id.et_search)).setText(name);
        HomeSearchBean.ResultBean found = search(name);
        assertEquals(1, found.getQdMemberList().size());
        // The live count is compared with the server's answer rather than a fixed number, since
        // other lives may match the name.
        waitFor("results", () -> users.getAdapter().getItemCount() == 1
                && lives.getAdapter().getItemCount() == found.getQdplayInfoVoList().size());
        assertEquals(Integer.parseInt(live), ((SearchLiveAdapter) lives.getAdapter()).mList.get(0).getLiveId());

        // Lays out the list so that row 0 has a view holder whose follow button can be clicked.
        layout(users);
        TextView focus = (TextView) users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_focus);
        focus.performClick();
        // The label flips between 已关注 and 关注. The wait also requires the server to agree, so a
        // label that changes without a request fails.
        waitFor("followed", () -> follows(viewer, anchor) && "已关注".equals(focus.getText().toString()));
        focus.performClick();
        waitFor("unfollowed", () -> !follows(viewer, anchor) && "关注".equals(focus.getText().toString()));

        // homepage returns false until an intent appears, so waitFor retries until the tap's start
        // is seen.
        clickRow(users, 0);
        waitFor("homepage", () -> homepage(s, anchor));
        clickRow(lives, 0);
        assertTrue(opens(s, WatchLiveActivity.class, live, null));
    }

    /** H3: the lists answer the text in the box, not an earlier text answered late. */
    @Test
    public void searchShowsTheBoxText() {
        // Two distinct nicknames, one member each, so each search has a single known answer.
        String[] names = {"换词甲九四", "换词乙九四"};
        for (int i = 0; i < names.length; i++) {
            Map<String, String> edit = new HashMap<>();
            edit.put("memberId", account("1393030002" + i));
            edit.put("token", QiApplication.getInstance().getToken());
            edit.put("nickname", names[i]);
            assertEquals("200", api().editUserInfo(edit).toBlocking().first().status);
        }
        // A third account does the searching, so neither name is its own.
        account("13930300029");
        SearchActivity s = start(SearchActivity.class, null);
        SearchUserAdapter users = (SearchUserAdapter) listWith(s.getWindow().getDecorView(), SearchUserAdapter.class).getRecyclerView().getAdapter();
        EditText box = (EditText) s.findViewById(R.id.et_search);

        // Both text changes run inside answerLastFirst, so their replies arrive in reverse order
        // and the reply for the earlier text, names[0], comes late.
        answerLastFirst(() -> {
            box.setText(names[0]);
            box.setText(names[1]);
        });
        // Once all replies are in, the list must hold only the single row for names[1].
        quiet();
        assertEquals(1, users.mList.size());
        assertEquals(names[1], users.mList.get(0).getMember().getNickname());
    }

    /**
     * Anchor nicknames from a server result, in server order, for comparing with what the screen
     * shows.
     */
    private static List<String> names(List<ConcerAnchorsBean.ResultBean.ResultListBean> rows) {
        List<String> out = new ArrayList<>();
        for (ConcerAnchorsBean.ResultBean.ResultListBean r : rows) out.add(r.getAnchor().getNickname());
        return out;
    }

    /** Names the list's rows show. */
    private static List<String> shown(RecyclerView rv) {
        // Reads the laid-out children in order, so it compares what is visible; the lists here
        // hold at most two rows.
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /** H8: rl_focus opens friends and focus from the server; a row opens the homepage; unfollowing refreshes both pages. */
    @Test
    public void friendsAndFocus() {
        goLive("13930300011", "1", "好友直播", 0, 0, 0);
        // The id is read from the app session right after goLive, before any other account is
        // used.
        String friend = QiApplication.getInstance().getMemberId();
        goLive("13930300012", "1", "关注直播", 0, 0, 0);
        String followed = QiApplication.getInstance().getMemberId();
        String me = account("13930300013");
        // me follows both anchors and friend follows me back, so only friend is mutual. The
        // friends list therefore expects one name and the focus list two.
        api().addFans(Long.parseLong(friend), Long.parseLong(me)).toBlocking().first();
        api().addFans(Long.parseLong(followed), Long.parseLong(me)).toBlocking().first();
        api().addFans(Long.parseLong(me), Long.parseLong(friend)).toBlocking().first();

        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rl_focus).performClick();
        Intent into = next(main);
        assertEquals(MyFriendsActivity.class.getName(), into.getComponent().getClassName());
        MyFriendsActivity f = start(MyFriendsActivity.class, into);
        // The pager opens on its second page, index 1.
        assertEquals(1, f.getVp().getCurrentItem());
        View root = f.getWindow().getDecorView();
        RecyclerView friends = listWith(root, MyFriendssAdapter.class).getRecyclerView();
        RecyclerView focus = listWith(root, MyFocussAdapter.class).getRecyclerView();
        String token = QiApplication.getInstance().getToken();
        // Expected names come from the same two server queries, using page 1 with 10 rows.
        List<String> friendNames = names(api().findMyConcernAnchorUnderFriends(1, 10, me, token).toBlocking().first().getResult().getResultList());
        List<String> focusNames = names(api().findMyConcern(1, 10, me, token).toBlocking().first().getResult().getResultList());
        assertEquals(1, friendNames.size());
        assertEquals(2, focusNames.size());
        waitFor("lists", () -> shown(friends).equals(friendNames) && shown(focus).equals(focusNames));

        // The friend's row in the focus list is 0 or 1, depending on server order. Tapping it must
        // open friend's homepage.
        int row = focusNames.indexOf(friendNames.get(0));
        focus.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_focus).performClick();
        waitFor("homepage", () -> homepage(f, friend));

        // Unfollowing goes through a confirm dialog tagged followAnchorDialog, and
        // tv_follow_anchor confirms it.
        focus.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_follow).performClick();
        waitFor("dialog", () -> f.getSupportFragmentManager().findFragmentByTag("followAnchorDialog") != null);
        DialogFragment dialog = (DialogFragment) f.getSupportFragmentManager().findFragmentByTag("followAnchorDialog");
        dialog.getDialog().findViewById(R.id.tv_follow_anchor).performClick();
        // After friend is unfollowed, the friends list empties and focus keeps only the other
        // name. subList(1 - row, 2 - row) picks index 1 when row is 0 and index 0 when row is 1.
        waitFor("unfollowed, both pages again", () -> !follows(me, friend) && shown(friends).isEmpty()
                && shown(focus).equals(focusNames.subList(1 - row, 2 - row)));
    }
}
