/*
 * Robolectric tests of the store screens: the public and VIP store lists, a store's details and
 * owner entry, its course list by weekday tabs, a course's details and sign-up. Two shared helpers
 * open a store list and a course list and wait until their rows have arrived. The other tests
 * cover a first load that failed while offline, leaving a screen before its answers arrive, a day
 * switch while an answer is still pending, and a stale session.
 */
package com.rennorex.android.center;

import android.content.Intent;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennorex.android.MainActivity;
import com.rennorex.android.R;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.ui.activity.center.CourseDetailsActivity;
import com.rennorex.android.ui.activity.center.DoorStoreActivity;
import com.rennorex.android.ui.activity.center.DoorStoreDetailActivity;
import com.rennorex.android.ui.activity.center.VipCourseActivity;
import com.rennorex.android.ui.activity.live.HomepageActivity;
import com.rennorex.android.widget.V_RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.*;

public class StoresTest extends CenterTest {

    /** The store list opened from the view, once it shows count stores. */
    private static RecyclerView stores(View entry, String title, final int count) {
        // Opens the store list from the given entry view, checks its title, and waits until the
        // list holds count stores.
        DoorStoreActivity stores = open(entry, DoorStoreActivity.class);
        assertEquals(title, text(stores, R.id.tv_title));
        final RecyclerView rv = (RecyclerView) stores.findViewById(R.id.rv_door_store);
        // The adapter may still be null right after the screen opens, so it is checked before its
        // count is read.
        waitFor("stores", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /** A store's course list on the first day named weekday, once its courses are shown. */
    private static RecyclerView coursesOn(Intent intent, String title, String weekday) {
        VipCourseActivity courses = start(VipCourseActivity.class, intent);
        assertEquals(title, text(courses, R.id.tv_title));
        TabLayout tabs = (TabLayout) courses.findViewById(R.id.tl);
        // The strip holds 30 day tabs; the loop selects the first tab whose custom view text
        // equals weekday, and selects nothing if no tab matches.
        assertEquals(30, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (weekday.equals(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString())) {
                tabs.getTabAt(i).select();
                break;
            }
        }
        final RecyclerView list = ((V_RecyclerView) courses.findViewById(R.id.rv_vip_kec)).getRecyclerView();
        waitFor("courses", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** C8: public stores -> a store's details and its courses by day -> a course -> sign-up; VIP stores open their courses. */
    @Test
    public void storesCoursesAndSignUp() {
        account("13960004001");
        MainActivity main = meTab().get();
        // The public list holds 3 stores, and row 0 opens the details of the first one.
        RecyclerView all = stores(main.findViewById(R.id.ll_door_store), "所有门店", 3);
        DoorStoreDetailActivity store = open(row(all, 0), DoorStoreDetailActivity.class);
        assertEquals("阳光宝贝亲子馆", text(store, R.id.store_name));
        assertEquals("朝阳区望京街10号", text(store, R.id.store_address));
        assertEquals("13800000101", text(store, R.id.store_mobile));
        // The owner entry opens the owner's homepage, identified by the shop mobile and flagged as
        // the owner.
        Intent owner = clickOpens(store.findViewById(R.id.shopowner_info), HomepageActivity.class);
        assertEquals("13800000101", owner.getStringExtra("shopMobile"));
        assertTrue(owner.getBooleanExtra("isShopOwner", false));

        RecyclerView list = coursesOn(clickOpens(store.findViewById(R.id.all_course), VipCourseActivity.class), "门店课程", "周六");
        assertEquals("绘本故事会", text(row(list, 0), R.id.tv_activityName));
        Intent course = clickOpens(row(list, 0), CourseDetailsActivity.class);
        // The first Saturday course carries id 101, which the apply-number check further down
        // reads again.
        assertEquals(101, course.getIntExtra("id", 0));
        final CourseDetailsActivity details = start(CourseDetailsActivity.class, course);
        waitFor("course details", () -> "朝阳区望京街10号".equals(text(details, R.id.tv_address)));
        assertEquals("0人", text(details, R.id.tv_applyNumber));
        // Signing up twice: each click shows a popup with the user's nickname and is confirmed
        // with tv_confirm; the first answer is success, the second says the user is already signed
        // up.
        for (final String answer : new String[]{"报名成功", "您已报名"}) {
            details.findViewById(R.id.btn_sign_up).performClick();
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            assertEquals(QiApplication.getInstance().getNickName(), text(popup.getContentView(), R.id.tv_nickname));
            popup.getContentView().findViewById(R.id.tv_confirm).performClick();
            waitFor(answer, () -> answer.equals(ShadowToast.getTextOfLatestToast()));
        }
        // The second sign-up did not count again, so the apply number is 1, not 2.
        assertEquals(1, call(api().getActivityById(101, token(), me())).getResult().getApplyNumber());

        // The VIP entry lists 2 stores; row 1 leads to shopId 2.
        RecyclerView vip = stores(main.findViewById(R.id.ll_vip_course), "会员门店", 2);
        Intent vipCourses = clickOpens(row(vip, 1), VipCourseActivity.class);
        assertEquals(2, vipCourses.getIntExtra("shopId", 0));
        assertEquals("亲子黏土手工", text(row(coursesOn(vipCourses, "会员课程", "周日"), 0), R.id.tv_activityName));
    }

    /** C8: a store list whose first load failed (no network) is shown by a pull to refresh once the network is back. */
    @Test
    public void refreshAfterFailedFirstLoad() throws Exception {
        account("13960004003");
        // network(null) takes the network away and returns the info it replaced, which
        // network(wifi) puts back.
        NetworkInfo wifi = network(null);
        DoorStoreActivity stores = start(DoorStoreActivity.class, new Intent());
        // quiet() lets the failed first load end while the network is still away.
        quiet();
        network(wifi);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling its
        // onRefresh does what a pull would do, without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(stores.findViewById(R.id.srl_door_store))).onRefresh();
        final RecyclerView rv = (RecyclerView) stores.findViewById(R.id.rv_door_store);
        waitFor("stores", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
    }

    /** C8: leaving the store list before it arrives is no crash. */
    @Test
    public void leaveBeforeStoresArrive() {
        account("13960004005");
        leaveBeforeAnswers(DoorStoreActivity.class);
    }

    /** C8: switching day while the last day's courses are still on their way shows only the new day's courses. */
    @Test
    public void lateAnswerForTheDayLeft() {
        account("13960004004");
        VipCourseActivity courses = start(VipCourseActivity.class, new Intent().putExtra("shopId", 1));
        quiet();
        final TabLayout tabs = (TabLayout) courses.findViewById(R.id.tl);
        // The block selects Saturday and then Wednesday, searching from tab 1 so tab 0 is skipped;
        // the work held back during the block is returned as held.
        List<Runnable> held = holding(() -> {
            for (String weekday : new String[]{"周六", "周三"}) {
                for (int i = 1; i < tabs.getTabCount(); i++) {
                    if (weekday.equals(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString())) {
                        tabs.getTabAt(i).select();
                        break;
                    }
                }
            }
        });
        while (!held.isEmpty()) held.remove(0).run();
        // The held work has now run in the order it was held, so Saturday's answer arrives while
        // Wednesday is already selected.
        quiet();
        RecyclerView list = ((V_RecyclerView) courses.findViewById(R.id.rv_vip_kec)).getRecyclerView();
        // Only Wednesday's single course is listed; Saturday's late answer did not reach the list.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("感统游戏课", text(row(list, 0), R.id.tv_activityName));
    }

    /** C8: a course list asked with a session the server no longer knows opens the login screen. */
    @Test
    public void coursesWithBadTokenOpenLogin() {
        account("13960004002");
        // The session is ended on the server before the VIP course list asks for its data with the
        // stale token.
        call(api().logout(me(), token()));
        start(VipCourseActivity.class, new Intent().putExtra("shopId", 1).putExtra("isVip", true));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
