/*
 * Robolectric tests of setting up a live in StartLiveActivity: cover, topic, title, agreement and
 * the entry-way dialogs, then the start of LivingActivity. Each user path registers, signs in and,
 * where the live should go ahead, grants camera, audio and storage permissions before starting the
 * screen. Results from pickers and the topic screen are fed back with receiveResult, started
 * screens are read with nextStarted, and what reached the server is checked through api() and
 * details. choosePublic is the shared way to reach the public-live branch, and details reads a
 * live as the signed-in member.
 */
package com.rennorex.android.live;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.rennorex.android.MainActivity;
import com.rennorex.android.R;
import com.rennorex.android.bean.HotLiveBean;
import com.rennorex.android.bean.LiveDetailsBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.ui.activity.center.WebViewActivity;
import com.rennorex.android.ui.activity.live.AddTopicAcivity;
import com.rennorex.android.ui.activity.live.LivingActivity;
import com.rennorex.android.ui.activity.live.StartLiveActivity;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.widget.dialog.MyDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartLiveTest extends LiveBase {

    /** B1: cover, topic (searched), password entry, WeChat share -> startLive -> LivingActivity; others see the live. */
    @Test
    public void setUpAndGoLive() {
        register("13950000001", PWD);
        signIn("13950000001", PWD);
        // Granting up front keeps begin-live from stopping at a permission request;
        // publicLiveAsksPermissions covers that path.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The flow starts from the home screen's go-live button, and nextStarted gives the intent
        // it sent.
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        main.findViewById(R.id.tv_go_live).performClick();
        StartLiveActivity s = start(StartLiveActivity.class, nextStarted(main, StartLiveActivity.class));
        ShadowActivity shadow = Shadows.shadowOf(s);

        // 封面：相册选图 -> 剪裁 -> 上传
        s.findViewById(R.id.iv_head).performClick();
        // The first result is the gallery pick, answered with an image uri; the screen then asks
        // for a crop.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop answers with an 8 by 8 bitmap under "data"; its upload shows a loading dialog,
        // and its closing marks the end of the upload.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("cover uploaded", () -> !loading.isShowing());

        // 话题：搜索后选中，返回的是话题自己的 id
        s.findViewById(R.id.tv_add_topic).performClick();
        ShadowActivity.IntentForResult topicReq = shadow.getNextStartedActivityForResult();
        // The topic screen runs as its own activity from the requested intent; it lists 6 topics,
        // and typing "手工" narrows the grid to 1.
        AddTopicAcivity topics = start(AddTopicAcivity.class, topicReq.intent);
        GridView grid = (GridView) topics.findViewById(R.id.gv_topic);
        waitFor("topics", () -> grid.getAdapter().getCount() == 6);
        ((EditText) topics.findViewById(R.id.et_input_topic)).setText("手工");
        waitFor("search", () -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, grid.getAdapter().getItemId(0));
        ShadowActivity topicShadow = Shadows.shadowOf(topics);
        // The chosen topic's own id, 6, comes back as TOPIC_ID, and the result is passed to the
        // start screen with the same code.
        assertEquals(6, topicShadow.getResultIntent().getIntExtra("TOPIC_ID", 0));
        shadow.receiveResult(topicReq.intent, topicShadow.getResultCode(), topicShadow.getResultIntent());

        ((EditText) s.findViewById(R.id.et_title)).setText("周末手工课");
        // WeChat share is chosen here; its success toast is awaited only after the live has
        // started.
        s.findViewById(R.id.iv_wechat).performClick();
        s.findViewById(R.id.tv_liability).performClick();
        Intent web = nextStarted(s, WebViewActivity.class);
        // The liability link opens the web screen on a local asset file.
        assertEquals("file:///android_asset/liability.htm", web.getStringExtra("url"));

        // 密码直播
        s.findViewById(R.id.btn_begin_live).performClick();
        // The password way opens a second dialog, tagged "setting_password", where 2580 is typed.
        dialogView(s, "entranceWayDialog").findViewById(R.id.tv_way_password).performClick();
        View setting = dialogView(s, "setting_password");
        ((EditText) setting.findViewById(R.id.et_input_password)).setText("2580");
        setting.findViewById(R.id.btn_confirm).performClick();

        Intent living = nextStarted(s, LivingActivity.class);
        // liveId arrives as an int extra and is also saved as a string in SPUtils, and the stream
        // url ends in "/live/" plus that id.
        int liveId = living.getIntExtra("liveId", 0);
        assertEquals("" + liveId, SPUtils.getInstance().getString("liveId"));
        assertTrue(living.getStringExtra("liveUrl").endsWith("/live/" + liveId));
        assertEquals("周末手工课", living.getStringExtra("title"));
        // The topic extra carries the name of the topic picked by id 6.
        assertEquals("亲子手工", living.getStringExtra("topic"));
        assertTrue(living.getStringExtra("headerApp").contains("/upload/"));
        assertTrue("start time kept for the summary", SPUtils.getInstance().getLong("startLiveTime", 0) > 0);
        waitFor("share recorded", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // On the server a password live has auth type "2", carries the topic, the uploaded cover
        // and one share.
        LiveDetailsBean.ResultBean.LiveInfoBean info = details(liveId).getResult().getLiveInfo();
        assertEquals("2", info.getPlayInfo().getAuthType());
        assertEquals("亲子手工", info.getPlayInfo().getContent());
        assertEquals(living.getStringExtra("headerApp"), info.getPlayInfo().getHeaderApp());
        assertEquals(1, info.getStatics().getShareNums());

        // 首页热门（对谁都一样）列出这场直播
        boolean listed = false;
        // The first page of up to 100 hot lives is scanned; |= keeps listed true once any row has
        // this liveId.
        for (HotLiveBean.ResultBean.ResultListBean row : api().getHotLives("A", 1, 100).toBlocking().first().getResult().getResultList()) {
            listed |= row.getPlayInfo().getId() == liveId;
        }
        assertTrue(listed);
    }

    /** B1 rules: sign-in, title, topic, agreement, empty password; a paid live goes straight in without sharing. */
    @Test
    public void checksThenPaidLive() {
        // Without a sign-in the first check fails, before the title is looked at.
        StartLiveActivity guest = start(StartLiveActivity.class, new Intent(app(), StartLiveActivity.class));
        guest.findViewById(R.id.btn_begin_live).performClick();
        assertEquals("请先登录", toast());

        register("13950000011", PWD);
        signIn("13950000011", PWD);
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartLiveActivity s = start(StartLiveActivity.class, new Intent(app(), StartLiveActivity.class));
        View begin = s.findViewById(R.id.btn_begin_live);
        begin.performClick();
        assertEquals("请输入标题", toast());
        ((EditText) s.findViewById(R.id.et_title)).setText("  ");
        begin.performClick();
        assertEquals("请输入标题", toast());
        ((EditText) s.findViewById(R.id.et_title)).setText("辅食怎么做");
        begin.performClick();
        assertEquals("请选择话题", toast());
        s.findViewById(R.id.tv_add_topic).performClick();
        // The topic result comes back with code 1 carrying the topic name and id.
        Shadows.shadowOf(s).receiveResult(Shadows.shadowOf(s).getNextStartedActivityForResult().intent, 1,
                new Intent().putExtra("TOPIC", "宝宝辅食").putExtra("TOPIC_ID", 2));
        // The first click turns the agreement off, so begin asks for it; the second click turns it
        // back on.
        s.findViewById(R.id.tv_agreement).performClick();
        begin.performClick();
        assertEquals("是否同意条款", toast());
        s.findViewById(R.id.tv_agreement).performClick();

        begin.performClick();
        dialogView(s, "entranceWayDialog").findViewById(R.id.tv_way_coin).performClick();
        View setting = dialogView(s, "setting_coin");
        // The coin way reuses the et_input_password field for the price, and an empty price is
        // refused.
        setting.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入观看价格", toast());
        ((EditText) setting.findViewById(R.id.et_input_password)).setText("5");
        setting.findViewById(R.id.btn_confirm).performClick();

        Intent living = nextStarted(s, LivingActivity.class);
        // A paid live starts LivingActivity at once and closes the start screen; the server
        // records auth type "3" and price 5.0.
        assertTrue(s.isFinishing());
        assertTrue(SPUtils.getInstance().getLong("startLiveTime", 0) > 0);
        LiveDetailsBean.ResultBean.LiveInfoBean.PlayInfoBean play = details(living.getIntExtra("liveId", 0))
                .getResult().getLiveInfo().getPlayInfo();
        assertEquals("3", play.getAuthType());
        assertEquals(5.0, play.getPayViewPrice(), 0);
        assertEquals("宝宝辅食", play.getContent());
    }

    /** B1: a token the server no longer knows ("600") clears the session and opens LoginActivity. */
    @Test
    public void staleTokenGoesToLogin() {
        register("13950000021", PWD);
        signIn("13950000021", PWD);
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Logging out on the server leaves the app's token in place but unknown to the server.
        api().logout(QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken()).toBlocking().first();
        StartLiveActivity s = start(StartLiveActivity.class, new Intent(app(), StartLiveActivity.class));
        choosePublic(s);

        // Going live with that token opens LoginActivity, and the app's token is cleared.
        nextStarted(s, LoginActivity.class);
        assertNull(QiApplication.getInstance().getToken());
    }

    /** B1: the permission notice (MyDialog) shows and closes its own dialog, also after another notice was made. */
    @Test
    public void noticeKeepsItsOwnDialog() {
        StartLiveActivity s = start(StartLiveActivity.class, new Intent(app(), StartLiveActivity.class));
        // A second MyDialog is made after the first so the test can show that the first still
        // shows and closes only its own content.
        MyDialog notice = new MyDialog(s);
        notice.setContant("未获取到相关权限");
        new MyDialog(s).setContant("另一个提示");
        notice.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(texts(shown.getWindow().getDecorView()).contains("未获取到相关权限"));
        notice.dismiss();
        assertFalse(shown.isShowing());
    }

    /** B1: a public live asks for the camera and microphone first, and goes live once they are granted. */
    @Test
    public void publicLiveAsksPermissions() {
        register("13950000031", PWD);
        signIn("13950000031", PWD);
        StartLiveActivity s = start(StartLiveActivity.class, new Intent(app(), StartLiveActivity.class));
        choosePublic(s);

        // No permissions were granted here, so going public must ask for at least camera and
        // microphone.
        ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(s).getLastRequestedPermission();
        assertNotNull("permissions asked", ask);
        assertTrue(Arrays.asList(ask.requestedPermissions).containsAll(
                Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)));
        Shadows.shadowOf(app()).grantPermissions(ask.requestedPermissions);
        // new int[n] is all zeros, which is PERMISSION_GRANTED, so the result tells the activity
        // every permission was granted.
        s.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        nextStarted(s, LivingActivity.class);
    }

    /** Gives s a title and a topic, then begins a public live. */
    private static void choosePublic(StartLiveActivity s) {
        ((EditText) s.findViewById(R.id.et_title)).setText("辅食怎么做");
        // The topic result is fed back with code 1, a topic name and an id, the same as
        // checksThenPaidLive.
        s.findViewById(R.id.tv_add_topic).performClick();
        Shadows.shadowOf(s).receiveResult(Shadows.shadowOf(s).getNextStartedActivityForResult().intent, 1,
                new Intent().putExtra("TOPIC", "宝宝辅食").putExtra("TOPIC_ID", 2));
        s.findViewById(R.id.btn_begin_live).performClick();
        dialogView(s, "entranceWayDialog").findViewById(R.id.tv_way_public).performClick();
    }

    /**
     * Reads the live's details as the member now signed in.
     */
    private static LiveDetailsBean details(int liveId) {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", "" + liveId);
        map.put("memberId", QiApplication.getInstance().getMemberId());
        return api().getLiveDetails(map).toBlocking().first();
    }
}
