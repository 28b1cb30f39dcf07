/*
 * Checks MainActivity's home screen against a live server reached through api(). Each test first
 * builds server state (anchors going live at a located place, gifts, paid entries, follows), then
 * starts the activity and waits for its lists to fill. It then compares each list with the same
 * server calls and checks the intents that taps start. QiApplication keeps only the member signed
 * in last, which every account or goLive call replaces, so member ids and tokens are read right
 * after the call that signed in.
 */
package com.rennorex.android.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennorex.android.MainActivity;
import com.rennorex.android.R;
import com.rennorex.android.adapter.HotLiveAdapter;
import com.rennorex.android.adapter.NeighboringAchorAdapter;
import com.rennorex.android.adapter.NewAchorAdapter;
import com.rennorex.android.adapter.RankAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.HomeBannerBean;
import com.rennorex.android.bean.HotLiveBean;
import com.rennorex.android.bean.NewlyPlayInfoBean;
import com.rennorex.android.bean.RankLiveBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.ui.activity.center.WebViewActivity;
import com.rennorex.android.ui.activity.home.LocationActivity;
import com.rennorex.android.ui.activity.live.BeforeLiveActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class HomeFeedTest extends HomeTest {

    /**
     * These helpers reduce rows to the ids the assertions compare: hot and rank rows by play-info
     * id, newest-anchor rows by anchor id.
     */
    private static List<Integer> hotIds(List<HotLiveBean.ResultBean.ResultListBean> rows) {
        return ids(rows, r -> r.getPlayInfo().getId());
    }

    private static List<Integer> rankIds(List<RankLiveBean.ResultBean.ResultListBean> rows) {
        return ids(rows, r -> r.getPlayInfo().getId());
    }

    private static List<Integer> anchorIds(List<NewlyPlayInfoBean.ResultBean> rows) {
        return ids(rows, r -> r.getAnchorId());
    }

    /** H1: every block of the feed holds what the server answers; banner, city and pull to refresh. */
    @Test
    public void feedShowsWhatTheServerHolds() {
        // The location and geocoder city must be set before MainActivity starts, and the lives go
        // live at the same point so the nearby query finds them.
        locateAt(10.0, 20.0, "测试城");
        String first = goLive("13930000001", "1", "首页第一场", 10.0, 20.0, 0);
        // Read at once because the next goLive signs in another member and replaces it.
        String anchorA = QiApplication.getInstance().getMemberId();
        Map<String, String> end = new HashMap<>();
        end.put("id", first);
        end.put("anchorId", anchorA);
        end.put("token", QiApplication.getInstance().getToken());
        end.put("type", "1");
        // Ending the first live before starting the second gives anchor A two lives on the server,
        // which the rank check below needs.
        api().finshLive(end).toBlocking().first();
        String again = goLive("13930000001", "1", "首页第二场", 10.0, 20.0, 0);
        // The longitude is 0.001 degrees off, so this second anchor's live stays near the located
        // point.
        goLive("13930000002", "1", "首页另一位", 10.0, 20.001, 0);
        String anchorB = QiApplication.getInstance().getMemberId();
        // New members, with phone numbers counting up from this one, give gifts until the second
        // live leads the live ranking.
        topRanked(13930000200L, again);
        String viewer = account("13930000003");
        // The viewer is the member signed in last, so the app opens as the viewer, who now follows
        // one anchor, and the count text should read one.
        api().addFans(Long.parseLong(anchorA), Long.parseLong(viewer)).toBlocking().first();

        // Taken before the activity starts, so the loop below can compare a before and an after
        // answer.
        List<String> hotLives = hotNow();
        MainActivity main = start(MainActivity.class, null);
        RecyclerView near = (RecyclerView) main.findViewById(R.id.rv_first);
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.rv_hot_live);
        RecyclerView rank = (RecyclerView) main.findViewById(R.id.rv_rank);
        RecyclerView fresh = (RecyclerView) main.findViewById(R.id.rv_new_anchor);
        TextView watching = (TextView) main.findViewById(R.id.tv_watch_number);
        waitFor("feed", () -> near.getAdapter().getItemCount() > 0 && hot.getAdapter().getItemCount() > 0
                && rank.getAdapter().getItemCount() > 0 && fresh.getAdapter().getItemCount() > 0
                && "1 人".equals(watching.getText().toString()));

        // Nearby must equal the server's first page of five at the located point, compared by live
        // id.
        assertEquals(nearIds(api().getNearlive(page(1, 5, 10.0, 20.0)).toBlocking().first().getResult().getResultList()),
                nearIds(((NeighboringAchorAdapter) near.getAdapter()).mResultList));
        // 热门按此刻的观众数排，别的测试留下的观众会陆续超时离开：服务器在加载前后答得一样，页面才该与它相同；不一样就再拉一次
        for (List<String> before = hotLives; !before.equals(hotLives = hotNow()); before = hotLives) {
            pull((SwipeRefreshLayout) main.findViewById(R.id.srl_home));
            quiet();
        }
        // These rows are "id:viewers" strings, so the order and the viewer counts must both match.
        assertEquals(hotLives, hot(((HotLiveAdapter) hot.getAdapter()).mList));
        // The newest-anchor query takes no location, only a page of five.
        Map<String, String> newest = new HashMap<>();
        newest.put("pageNo", "1");
        newest.put("pageSize", "5");
        assertEquals(anchorIds(api().getNewlyPlayInfo(newest).toBlocking().first().getResult()),
                anchorIds(((NewAchorAdapter) fresh.getAdapter()).mResultList));
        // 上榜：每位主播只留服务器排在前面的那一场（A 的新直播，不是回放）
        List<Integer> expected = new ArrayList<>();
        Set<Integer> anchors = new HashSet<>();
        // HashSet.add returns false for an anchor already seen. For server rows [again by A, x by
        // B, first by A], expected becomes [again, x].
        for (RankLiveBean.ResultBean.ResultListBean r : api().getLiveRank(1, 10).toBlocking().first().getResult().getResultList()) {
            if (anchors.add(r.getAnchor().getAnchorId())) expected.add(r.getPlayInfo().getId());
        }
        List<Integer> shown = rankIds(((RankAdapter) rank.getAdapter()).mResultListBeanList);
        assertEquals(expected, shown);
        // The ids are strings from goLive, so they are turned into Integer to match the row ids.
        assertTrue(shown.contains(Integer.valueOf(again)) && !shown.contains(Integer.valueOf(first)));

        // banner：标题来自服务器；第 1 张有链接 -> WebViewActivity，第 2 张没有链接
        List<HomeBannerBean.ResultBean> banners = api().getBanner(10).toBlocking().first().getResult();
        Banner banner = (Banner) main.findViewById(R.id.bvp_banner);
        assertTrue(texts(banner).contains(banners.get(0).getName()));
        // The Banner's first child is taken as its ViewPager, which is laid out so that its page
        // views exist before they are clicked.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        layout(pager);
        pager.getChildAt(0).performClick();
        // next() removes the intent it returns, so each check consumes one start, and a null
        // result means the tap started nothing.
        Intent web = next(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(banners.get(0).getName(), web.getStringExtra("title"));
        assertEquals(banners.get(0).getClickUrl(), web.getStringExtra("url"));
        pager.getChildAt(1).performClick();
        assertNull(next(main));

        // 城市：定位到的城市，点击打开 LocationActivity
        TextView city = (TextView) main.findViewById(R.id.tv_location);
        // This text comes from CityGeocoder, which locateAt set to this name.
        assertEquals("测试城", city.getText().toString());
        city.performClick();
        assertEquals(LocationActivity.class.getName(), next(main).getComponent().getClassName());

        // 下拉刷新：关注数重新取；banner 的答复到达前点它，仍打开它显示的那张
        api().addFans(Long.parseLong(anchorB), Long.parseLong(viewer)).toBlocking().first();
        pull((SwipeRefreshLayout) main.findViewById(R.id.srl_home));
        pager.getChildAt(0).performClick();
        assertEquals(banners.get(0).getClickUrl(), next(main).getStringExtra("url"));
        waitFor("2 followed", () -> "2 人".equals(watching.getText().toString()));
    }

    /** H1: a session the server no longer knows ("600") is asked to sign in. */
    @Test
    public void staleSessionAsksToSignIn() {
        // The server forgets this token, but QiApplication still holds it, so the app starts with
        // a session the server rejects.
        String me = account("13930000011");
        api().logout(me, QiApplication.getInstance().getToken()).toBlocking().first();
        start(MainActivity.class, null);
        // The test polls because the toast only appears after the server's answer is handled.
        waitFor("toast", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** H2: a live opens by its auth type from nearby, hot, rank and new-anchor rows; the tapped row's holder is reported. */
    @Test
    public void livesOpenByAuthType() {
        // The four lives below sit at tiny longitude offsets from this point, so all of them fall
        // in the nearby list.
        locateAt(11.0, 21.0, "测试城");
        // Auth types 1, 2 and 3: goLive sends a password only for 2 and a price only for 3.
        String open = goLive("13930000021", "1", "公开直播", 11.0, 21.0, 0);
        String secret = goLive("13930000022", "2", "密码直播", 11.0, 21.0001, 0);
        // Read before the next goLive replaces the signed-in member. Used to find this anchor
        // among the newest anchors.
        int secretAnchor = Integer.parseInt(QiApplication.getInstance().getMemberId());
        String paid = goLive("13930000023", "3", "付费直播", 11.0, 21.0002, 0);
        String bought = goLive("13930000024", "3", "已付费直播", 11.0, 21.0003, 0);
        // Viewers pay into paid, then bought, until each has led the hot list, so both are among
        // the rows it shows.
        mostWatched(13930000100L, paid, bought);
        topRanked(13930000300L, open);
        String viewer = account("13930000025");
        // This viewer is the member signed in last. The app runs as a member who has paid for
        // bought but not for paid.
        assertEquals("200", api().payLive(bought, viewer, QiApplication.getInstance().getToken()).toBlocking().first().status);

        MainActivity main = start(MainActivity.class, null);
        RecyclerView near = (RecyclerView) main.findViewById(R.id.rv_first);
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.rv_hot_live);
        RecyclerView rank = (RecyclerView) main.findViewById(R.id.rv_rank);
        RecyclerView fresh = (RecyclerView) main.findViewById(R.id.rv_new_anchor);
        // The test waits for at least four nearby rows because four lives were started here.
        waitFor("lists", () -> near.getAdapter().getItemCount() >= 4 && hot.getAdapter().getItemCount() > 0
                && rank.getAdapter().getItemCount() > 0 && fresh.getAdapter().getItemCount() > 0);

        List<Integer> nearby = nearIds(((NeighboringAchorAdapter) near.getAdapter()).mResultList);
        // Nearby taps are checked at once, while hot and newest taps below are polled with
        // waitFor.
        clickRow(near, indexOf(nearby, open));
        assertTrue(opens(main, WatchLiveActivity.class, open, null));
        clickRow(near, indexOf(nearby, secret));
        assertTrue(opens(main, BeforeLiveActivity.class, secret, "2"));
        clickRow(near, indexOf(nearby, paid));
        assertTrue(opens(main, BeforeLiveActivity.class, paid, "3"));

        List<Integer> hots = hotIds(((HotLiveAdapter) hot.getAdapter()).mList);
        clickRow(hot, indexOf(hots, bought));
        // The viewer has paid for bought, so it opens the watch screen directly, unlike paid.
        waitFor("paid launcher", () -> opens(main, WatchLiveActivity.class, bought, null));
        clickRow(hot, indexOf(hots, paid));
        waitFor("unpaid", () -> opens(main, BeforeLiveActivity.class, paid, "3"));

        clickRow(rank, indexOf(rankIds(((RankAdapter) rank.getAdapter()).mResultListBeanList), open));
        assertTrue(opens(main, WatchLiveActivity.class, open, null));

        // 最新主播：先查主播的第一个视频，再按它的类型走
        clickRow(fresh, indexOf(anchorIds(((NewAchorAdapter) fresh.getAdapter()).mResultList), "" + secretAnchor));
        waitFor("first video", () -> opens(main, BeforeLiveActivity.class, secret, "2"));

        // 交给 OnItemClick 的是被点的那一行
        final BaseViewHolder[] got = new BaseViewHolder[1];
        ((NeighboringAchorAdapter) near.getAdapter()).setOnItemClickListener((holder, view, position) -> got[0] = holder);
        layout(near);
        clickRow(near, 0);
        assertSame(near.findViewHolderForAdapterPosition(0), got[0]);
    }
}
