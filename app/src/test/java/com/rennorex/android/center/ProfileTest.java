/*
 * Robolectric tests of the 我的 tab and the screens reached from it: the profile summary and where
 * each entry leads, a session that has expired, the level screen, editing the profile, the
 * evaluation web page, and back navigation in the news web page. Most tests first set up server
 * data through api() calls for a new account, then drive the activities and compare the texts,
 * extras and toasts with that data. The profile the server holds is read again after the screens
 * act on it, so saves and refusals are checked on both sides.
 */
package com.rennorex.android.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.rennorex.android.MainActivity;
import com.rennorex.android.R;
import com.rennorex.android.bean.AccountBalanceBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.ui.activity.center.*;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends CenterTest {

    /** C1: the 我的 tab shows the account summary and each entry opens its screen with the code's extras. */
    @Test
    public void profileSummaryAndEntries() {
        account("13960000001");
        // editUserInfo takes one flat map with the member id, the token and the fields to change;
        // sex is sent as the letter "F".
        Map<String, String> edit = new HashMap<>();
        edit.put("memberId", me());
        edit.put("token", token());
        edit.put("nickname", "小雨妈妈");
        edit.put("sex", "F");
        edit.put("signature", "爱读绘本");
        call(api().editUserInfo(edit));

        final MainActivity main = meTab().get();
        waitFor("profile", () -> "小雨妈妈".equals(text(main, R.id.tv_name)));
        assertEquals("爱读绘本", text(main, R.id.tv_introduce));
        assertEquals("0级", text(main, R.id.tv_level));
        assertEquals("100.0", text(main, R.id.tv_num));
        assertNotNull(((ImageView) main.findViewById(R.id.iv_sex)).getDrawable());
        // The sex "F" sent above reads back from the application as 0, while editProfile shows
        // that "M" reads back as 1.
        assertEquals(0, QiApplication.getInstance().getSex());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_door_store).getVisibility());

        // Each pair is a view id on 我的 and the activity its click must start; clickOpens returns
        // the started Intent, whose extras the lines below check.
        Object[][] entries = {{R.id.ib_edit, EditInfoActivity.class}, {R.id.ib_setting, SettingActivity.class},
                {R.id.ll_door_store, DoorStoreActivity.class}, {R.id.ll_contribute, FansActivity.class},
                {R.id.ll_condition, ConditionActivity.class}, {R.id.ll_video, MyVideoActivity.class},
                {R.id.ll_identification, CertificationActivity.class}};
        for (Object[] e : entries) clickOpens(main.findViewById((Integer) e[0]), (Class<?>) e[1]);
        assertEquals("100.0", clickOpens(main.findViewById(R.id.ll_bean), HaHaBeanActivity.class).getStringExtra("totalMoney"));
        Intent coin = clickOpens(main.findViewById(R.id.ll_coin), HahaCoinActivity.class);
        assertEquals("100.0", coin.getStringExtra("totalMoney"));
        // No head has been uploaded for this account, so the userHead extra is the empty string.
        assertEquals("", coin.getStringExtra("userHead"));
        assertEquals("focus", clickOpens(main.findViewById(R.id.ll_focus), MyFansActivity.class).getStringExtra("into"));
        assertEquals("fans", clickOpens(main.findViewById(R.id.ll_fans), MyFansActivity.class).getStringExtra("into"));
        // The level extra is the bare number "0", without the suffix that the tv_level text
        // carries.
        assertEquals("0", clickOpens(main.findViewById(R.id.ll_grade), GradeActivity.class).getStringExtra("tvLevel"));
        assertTrue(clickOpens(main.findViewById(R.id.ll_vip_course), DoorStoreActivity.class).getBooleanExtra("isVip", false));
    }

    /** C1: a session the server no longer knows ("600") is cleared and the login screen opens. */
    @Test
    public void badTokenOpensLogin() {
        account("13960000002");
        // Logging out on the server first makes the stored token stale, so the 我的 tab's first
        // request gets the session-expired answer.
        call(api().logout(me(), token()));
        meTab();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // After that answer, no token is stored locally any more.
        assertNull(token());
    }

    /** C3: the level screen shows the level, what the next one needs, and a progress taken from the level. */
    @Test
    public void levelScreen() throws Exception {
        account("13960000003");
        int liveId = live("亲子早教直播", "早教游戏", "1");
        account("13960000004");
        call(api().giveGift("" + liveId, 1, "14", me(), token()));
        final MainActivity main = meTab().get();
        waitFor("level", () -> "1级".equals(text(main, R.id.tv_level)));
        final GradeActivity grade = open(main.findViewById(R.id.ll_grade), GradeActivity.class);
        // tv_rat holds the bare level number once the level message has arrived.
        waitFor("level message", () -> "1".equals(text(grade, R.id.tv_rat)));
        assertEquals(1f, ((RatingBar) grade.findViewById(R.id.rating_level)).getRating(), 0f);
        // The circle and progress views keep their values in private fields, which field() reads
        // by reflection.
        assertEquals("200经验", field(grade.findViewById(R.id.my_circle_lv1), "mCenterText"));
        assertEquals("200哈哈豆", field(grade.findViewById(R.id.my_circle_lv2), "mCenterText"));
        assertEquals(10, field(grade.findViewById(R.id.custmview), "mProgress"));
    }

    /**
     * Looks up a field declared on the object's own class only, not on a superclass;
     * getDeclaredField throws NoSuchFieldException for any other name.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Opens edit info from 我的 and returns it only once the nickname field has been filled, so that
     * typed values are not later overwritten by the loaded ones.
     */
    private static EditInfoActivity openEdit(MainActivity main) {
        final EditInfoActivity edit = open(main.findViewById(R.id.ib_edit), EditInfoActivity.class);
        waitFor("fields", () -> ((EditText) edit.findViewById(R.id.et_nickname)).length() > 0);
        return edit;
    }

    private static void fill(EditInfoActivity edit, int id, String value) {
        ((EditText) edit.findViewById(id)).setText(value);
    }

    /** C2: a picked and cropped head, nickname, sex, address and signature are saved, and 我的 shows them. */
    @Test
    public void editProfile() {
        account("13960000005");
        ActivityController<MainActivity> mc = meTab();
        final MainActivity main = mc.get();
        final EditInfoActivity edit = openEdit(main);
        edit.findViewById(R.id.iv_head).performClick();
        // Clicking the head starts a pick for result, which is answered here with a content uri as
        // if an image had been chosen.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The picked image leads to a crop request, which is answered with an 8 by 8 bitmap in the
        // "data" extra.
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        fill(edit, R.id.et_nickname, "豆豆爸");
        ((RadioButton) edit.findViewById(R.id.rb_man)).performClick();
        fill(edit, R.id.et_address, "上海");
        fill(edit, R.id.et_signature, "陪娃看世界");
        // The right title saves the profile, and the test waits until the screen is finishing
        // after the save.
        edit.findViewById(R.id.tv_right_title).performClick();
        waitFor("saved", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        AccountBalanceBean.ResultBean saved = profile();
        assertEquals("M", saved.getSex());
        assertEquals("上海", saved.getAddress());
        // The saved head must be a jpg under /upload on the local test server; when it is not, the
        // assertion message is the actual value.
        assertTrue(saved.getUserHead(), saved.getUserHead().matches("http://127\\.0\\.0\\.1:\\d+/upload/\\d+\\.jpg"));
        // The 我的 screen is paused and resumed, and its name and introduction must then show the
        // new values.
        mc.pause().resume();
        waitFor("new name on 我的", () -> "豆豆爸".equals(text(main, R.id.tv_name)));
        assertEquals("陪娃看世界", text(main, R.id.tv_introduce));
        assertEquals(1, QiApplication.getInstance().getSex());
        // Opening edit info again shows the saved sex checked.
        assertTrue(((RadioButton) openEdit(main).findViewById(R.id.rb_man)).isChecked());
    }

    private static AccountBalanceBean.ResultBean profile() {
        return call(api().getAccountBalance(me(), token())).getResult();
    }

    /** C2: an empty nickname or address is refused with the code's toast and nothing is saved. */
    @Test
    public void emptyNicknameOrAddressRefused() {
        account("13960000006");
        EditInfoActivity edit = openEdit(meTab().get());
        String[][] cases = {{"", "杭州"}, {"阿福", ""}};
        for (String[] c : cases) {
            // The toast is reset for each case, so that a toast left over from the previous case
            // cannot pass the check.
            ShadowToast.reset();
            fill(edit, R.id.et_nickname, c[0]);
            fill(edit, R.id.et_address, c[1]);
            edit.findViewById(R.id.tv_right_title).performClick();
            assertEquals("昵称和地区不能为空", ShadowToast.getTextOfLatestToast());
        }
        // The condition is already true, so this waitFor returns after a single check.
        waitFor("idle", () -> true);
        // The screen stays open and no address has been stored on the server.
        assertTrue(!edit.isFinishing() && profile().getAddress() == null);
    }

    /** C11: the evaluation page opens with the member id and token; its end page closes the screen. */
    @Test
    public void evaluationPage() {
        account("13960000007");
        EvaluationActivity evaluation = start(EvaluationActivity.class, new Intent());
        assertEquals("心理评估", text(evaluation, R.id.tv_title));
        // The page is loaded with the member id and the token as query parameters.
        WebView web = (WebView) evaluation.findViewById(R.id.webview_news);
        assertEquals("http://www.sample-app.example/questLibrary/getQuestLibraryPager?memberId=" + me() + "&token=" + token(),
                shadowOf(web).getLastLoadedUrl());
        // Starting a page whose url carries a score closes the screen.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://www.sample-app.example/a.jsp?score=12", null);
        assertTrue(evaluation.isFinishing());
    }

    /** C13: the news tab shows the news page; after following links, its back arrow and the back key go back within the page. */
    @Test
    public void newsGoesBackWithinThePage() {
        // No account is made here; the news tab is reached from a MainActivity started directly.
        MainActivity main = start(MainActivity.class, new Intent());
        ((RadioButton) main.findViewById(R.id.rb_news)).performClick();
        // frames() gives the tab switch time to load its page.
        frames();
        WebView web = (WebView) main.findViewById(R.id.webview_news);
        ShadowWebView page = shadowOf(web);
        String news = "http://www.news-portal.example/syHtInfoChannel/getSyHtInfoChannelPager";
        assertEquals(news, page.getLastLoadedUrl());
        assertEquals("资讯", text(main, R.id.tv_title));
        View back = main.findViewById(R.id.iv_back);
        // On the first news page the back arrow is hidden.
        assertEquals(View.GONE, back.getVisibility());

        // The shadow's history becomes the news page and then two articles; each onPageStarted
        // tells the screen that a new page began, and that makes the arrow visible.
        page.pushEntryToHistory(news);
        for (String article : new String[]{"http://www.news-portal.example/info/1", "http://www.news-portal.example/info/2"}) {
            page.pushEntryToHistory(article);
            page.getWebViewClient().onPageStarted(web, article, null);
        }
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(1, page.getGoBackInvocations());
        // The back key is consumed (it returns true) and makes a second goBack within the page
        // instead of closing the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(2, page.getGoBackInvocations());
        // Finishing the news url again hides the arrow, and the activity is still open.
        page.getWebViewClient().onPageFinished(web, news);
        assertEquals(View.GONE, back.getVisibility());
        assertFalse(main.isFinishing());
    }
}
