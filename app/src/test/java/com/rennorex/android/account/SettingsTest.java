/*
 * Drives SettingActivity against the server the API helpers reach: the push and feedback tests
 * sign in a new account, call openSettings, then tap rows whose pages sit in the NoScrollViewPager
 * settting_content, with openPage checking the pager index and title after each tap. The fields
 * settings and v are written by openSettings and read by openPage and the tests, so openSettings
 * must come before any tap. Screens started from settings are followed with next, which takes the
 * next started intent from the activity's shadow and runs it. Image states are compared by
 * drawable constant state in shows.
 */
package com.rennorex.android.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.FeedBackAdatper;
import com.rennorex.android.bean.Switch;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.ui.activity.center.AboutSoftActivity;
import com.rennorex.android.ui.activity.center.ContactsActivity;
import com.rennorex.android.ui.activity.center.SettingActivity;
import com.rennorex.android.ui.activity.center.WebViewActivity;
import com.rennorex.android.widget.NoScrollViewPager;
import com.tamic.jswebview.view.ProgressBarWebView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A9-A11: the settings pages (push switches, feedback, about) and their entries. */
public class SettingsTest extends AccountTest {

    /**
     * Written by openSettings; next reads this activity's shadow to find what its taps started.
     */
    private SettingActivity settings;
    /**
     * Decor view of the settings window, the single root for looking up ids on whichever pager
     * page is shown.
     */
    private View v;

    /**
     * Starts a fresh SettingActivity with an empty intent and captures its decor view for later
     * lookups.
     */
    private void openSettings() {
        settings = start(SettingActivity.class, new Intent());
        v = settings.getWindow().getDecorView();
    }

    /** Taps the settings row that shows a page; checks the pager and the title. */
    private void openPage(int row, int page, String title) {
        // The index and title are asserted straight after the click with no wait, so the switch to
        // the page must happen during the tap itself.
        click(v, row);
        assertEquals(page, ((NoScrollViewPager) v.findViewById(R.id.settting_content)).getCurrentItem());
        assertEquals(title, ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
    }

    private static boolean shows(ImageView view, int res) {
        // Separately loaded drawables are distinct objects, so equality of their ConstantState is
        // what says the view shows the resource; a view with no drawable would end in a
        // NullPointerException instead of false.
        return view.getDrawable().getConstantState().equals(view.getContext().getDrawable(res).getConstantState());
    }

    /** The activity that from started last, started in turn. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the starts in order; the class check fails before the wrong screen is run.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** A9: the push row opens the switches, shown as the server keeps them; taps change them on the server; back returns. */
    @Test
    public void pushSwitches() {
        signIn(register("13920020001", "abc123"), "abc123");
        String memberId = QiApplication.getInstance().getMemberId();
        // Switch 3 is turned on through the API before the screen opens, so the disturb image's on
        // state below comes from the server.
        api().setSwitch3(memberId, "1").toBlocking().first();
        openSettings();
        openPage(R.id.tv_push, 1, "推送管理");
        ImageView remind = (ImageView) v.findViewById(R.id.iv_remind_turn), disturb = (ImageView) v.findViewById(R.id.iv_disturb_turn);
        // The states arrive asynchronously, hence polling until both images show turn_on.
        waitFor("server states", () -> shows(remind, R.mipmap.turn_on) && shows(disturb, R.mipmap.turn_on));

        // Each image is checked for turn_off only after the success toast has been awaited.
        click(v, R.id.iv_remind_turn);
        waitToast("设置成功");
        assertTrue(shows(remind, R.mipmap.turn_off));
        click(v, R.id.iv_disturb_turn);
        waitToast("设置成功");
        assertTrue(shows(disturb, R.mipmap.turn_off));
        // Reading back through the API ties remind to switch1 and disturb to switch3, both now
        // "0".
        Switch.ResultBean kept = api().getSwitch(memberId).toBlocking().first().getResult();
        assertEquals("0", kept.getSwitch1());
        assertEquals("0", kept.getSwitch3());

        // The fragment's back button returns the pager to page 0 and restores the settings title
        // string.
        click(v, R.id.iv_back_fragment);
        assertEquals(0, ((NoScrollViewPager) v.findViewById(R.id.settting_content)).getCurrentItem());
        assertEquals(settings.getString(R.string.setting), ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A10: empty text and a bad phone are refused; a picked, cropped photo is uploaded; the feedback is accepted and the page closes. */
    @Test
    public void feedback() {
        signIn(register("13920020002", "abc123"), "abc123");
        openSettings();
        openPage(R.id.tv_feedback, 2, "用户反馈");
        EditText content = (EditText) v.findViewById(R.id.et_feed_back_content);
        // With every field empty the content check answers first; the phone check only shows once
        // content is typed.
        click(v, R.id.btn_commit);
        waitToast(settings.getString(R.string.feedback_content_null));
        type(v, R.id.et_feed_back_content, "直播时画面卡顿");
        type(v, R.id.et_feed_back_qq, "10001");
        // Ten digits, one fewer than the valid number typed next, draw the phone error.
        type(v, R.id.et_feed_back_phone, "1392002000");
        click(v, R.id.btn_commit);
        waitToast(settings.getString(R.string.phoneIsWrong));
        type(v, R.id.et_feed_back_phone, "13920020002");

        RecyclerView photos = (RecyclerView) v.findViewById(R.id.rv_feed_back_add_photo);
        // With no photos the grid holds just the add cell, child 0, which is tapped to pick an
        // image.
        waitFor("add cell", () -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        ShadowActivity shadow = Shadows.shadowOf(settings);
        // The pick result carries a media content URI; the screen answers by starting a crop
        // intent, which is then read from the same shadow.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries a 16x16 bitmap in its data extra.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        // tv_introduce turning GONE is taken as the sign that the upload finished.
        waitFor("photo uploaded", () -> v.findViewById(R.id.tv_introduce).getVisibility() == View.GONE);

        click(v, R.id.btn_commit);
        waitToast("提交成功，感谢您的反馈");
        // A successful commit returns the pager to page 0 and empties the content field captured
        // before the first tap.
        assertEquals(0, ((NoScrollViewPager) v.findViewById(R.id.settting_content)).getCurrentItem());
        assertEquals("", content.getText().toString());
    }

    /** A10: a photo cell that the grid binds again as the trailing add cell shows the add icon, not the photo. */
    @Test
    public void feedbackAddCellReused() {
        // No RecyclerView is involved: the adapter creates a TYPE_IMG holder itself, binds it to
        // the single photo at position 0, then, with two photos set, binds the same holder at
        // position 2, one past the photos, where the add cell sits.
        FeedBackAdatper adapter = new FeedBackAdatper();
        FeedBackAdatper.FeedBackHolder cell = adapter.onCreateViewHolder(new FrameLayout(QiApplication.getInstance()), FeedBackAdatper.TYPE_IMG);
        Bitmap photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        adapter.setData(new ArrayList<>(Arrays.asList(photo)));
        adapter.onBindViewHolder(cell, 0);
        adapter.setData(new ArrayList<>(Arrays.asList(photo, photo)));
        adapter.onBindViewHolder(cell, 2);
        // Rebinding must replace the earlier photo with ic_add in iv_photo.
        assertTrue(shows((ImageView) cell.itemView.findViewById(R.id.iv_photo), R.drawable.ic_add));
    }

    /** A11: the declaration and About entries open their pages with their titles and texts, the rules asset page and the contact page. */
    @Test
    public void about() {
        // Runs without signing in first.
        openSettings();
        // Both the declaration row and the About soft row open AboutSoftActivity; the texts shown
        // are what tell the two apart.
        click(v, R.id.tv_declare);
        assertTrue(texts(next(settings, AboutSoftActivity.class).getWindow().getDecorView())
                .containsAll(Arrays.asList("版权说明", "本平台解释归示例公司所有。")));
        // About is page 3 of the pager.
        openPage(R.id.tv_about, 3, "关于");
        click(v, R.id.tv_about_soft);
        assertTrue(texts(next(settings, AboutSoftActivity.class).getWindow().getDecorView()).contains("关于软件"));

        click(v, R.id.tv_principle);
        WebViewActivity web = next(settings, WebViewActivity.class);
        // The URL is read from the shadow of the WebView inside ProgressBarWebView and points at
        // an asset file.
        ProgressBarWebView page = (ProgressBarWebView) web.findViewById(R.id.login_progress_webview);
        assertEquals("file:///android_asset/principle.htm", Shadows.shadowOf(page.getWebView()).getLastLoadedUrl());
        assertTrue(texts(web.getWindow().getDecorView()).contains("封号处理原则"));

        // Each entry is followed from the same settings activity, whose shadow keeps its starts in
        // order.
        click(v, R.id.tv_contact_us);
        assertTrue(texts(next(settings, ContactsActivity.class).getWindow().getDecorView()).contains("联系我们"));
    }
}
