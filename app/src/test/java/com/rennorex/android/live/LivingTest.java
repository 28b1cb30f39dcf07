/*
 * Robolectric tests that drive LivingActivity as the anchor of a live room and check what the room
 * shows. Most tests call broadcast with their own phone number and then read liveId, which names
 * the room the later calls act on. Viewers are played by other, enter and api() calls, and each
 * api call ends in toBlocking().first() so it finishes before the next step. The room reacts only
 * on its polls, so checks on server-driven text run inside waitFor with nextPoll.
 * leaveAfterCameraError instead registers, signs in and builds the activity through an
 * ActivityController, so it can drive the activity to destroyed.
 */
package com.rennorex.android.live;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautyIllusionFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautySkinWhitenFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilter;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.rennorex.android.R;
import com.rennorex.android.hx.ui.SPUtils;
import com.rennorex.android.ui.activity.home.MessageActivity;
import com.rennorex.android.ui.activity.live.LivingActivity;
import com.rennorex.android.ui.activity.live.LivingFinishActivity;
import com.rennorex.android.ui.fragment.live.M_LiveSponsorFragment;
import com.rennorex.android.ui.fragment.live.M_LiveSponsorSurfaceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LivingTest extends LiveBase {

    /** B2: camera ready starts the stream; room number; audience, chats, gifts and gold follow the viewers; the anchor chats. */
    @Test
    public void broadcastFollowsViewers() {
        LivingActivity living = broadcast("13950010001");
        View root = living.getWindow().getDecorView();
        // The streamer records only once the camera is ready, so the test waits for it before
        // reading any room text.
        waitFor("stream", () -> living.mStreamer.isRecording());
        // The room number shown is liveId plus 10000; for liveId 7 the text is "10007". The "" +
        // turns the sum into the string that is compared.
        assertEquals("" + (liveId + 10000), text(root, R.id.tv_room_num));
        // Before any viewer, the first poll fills one view with both the audience count and the
        // gold, so the whole line is matched at once.
        waitFor("first poll", () -> text(root, R.id.tv_audience).equals("0人在看 金币0.0"));

        // Element 0 of viewer is sent as the member id in each viewer call below, and element 1
        // rides along with it.
        String[] viewer = other("13950010002");
        enter(liveId, viewer);
        api().addChatContentMG("" + liveId, viewer[0], viewer[1], "主播好").toBlocking().first();
        api().giveGift("" + liveId, 1, "4", viewer[0], viewer[1]).toBlocking().first();
        // The anchor's own chat goes through the dialog that iv_hi opens, which getLatestDialog
        // then picks up.
        root.findViewById(R.id.iv_hi).performClick();
        Dialog chat = ShadowDialog.getLatestDialog();
        ((EditText) chat.findViewById(R.id.et)).setText("欢迎宝妈们");
        chat.findViewById(R.id.tv_send).performClick();

        // Chat and gift lines name the sender as "用户" followed by the viewer's member id.
        String who = "用户" + viewer[0];
        // nextPoll runs inside the condition so each check sees a fresh poll, and every text has
        // to be present at the same time; one gift of "4" is expected to bring the gold to 20.0.
        waitFor("viewers in the room", () -> {
            nextPoll();
            List<String> t = texts(root);
            return t.contains("1人在看 金币20.0") && t.contains("礼物:1") && t.contains(who + " 说:")
                    && t.contains("主播好") && t.contains(who + "送出") && t.contains("1个摇摇玩具") && t.contains("欢迎宝妈们");
        });
        // The gift banner shows the name of the gift given above.
        assertEquals("送出摇摇玩具", text(root, R.id.tv_gift_name_1));
    }

    /** B2 controls: beauty, filter OK applies and Cancel does not, mic, camera, screenshot, hide overlay, messages. */
    @Test
    public void controls() {
        LivingActivity living = broadcast("13950010011");
        View root = living.getWindow().getDecorView();
        // Turning beauty on puts the skin-whitening filter first in the streamer's filter list.
        root.findViewById(R.id.ib_face_beauty).performClick();
        assertEquals("美颜已开启", toast());
        assertTrue(filters(living).get(0) instanceof ImgBeautySkinWhitenFilter);

        root.findViewById(R.id.iv_qipao).performClick();
        // The filter chooser is the dialog registered under the tag "introduceDialog".
        View choose = dialogView(living, "introduceDialog");
        choose.findViewById(R.id.orderBy3).performClick();
        choose.findViewById(R.id.positiveButton).performClick();
        // Confirming a choice replaces the list, so exactly one filter remains.
        assertEquals(1, filters(living).size());
        assertTrue(filters(living).get(0) instanceof ImgBeautyIllusionFilter);
        // The chooser is opened again and another option picked, but Cancel must leave the earlier
        // filter in place.
        root.findViewById(R.id.iv_qipao).performClick();
        choose = dialogView(living, "introduceDialog");
        choose.findViewById(R.id.orderBy0).performClick();
        choose.findViewById(R.id.negativeButton).performClick();
        assertTrue("cancel keeps the filter", filters(living).get(0) instanceof ImgBeautyIllusionFilter);

        root.findViewById(R.id.iv_livesponsor_microphone).performClick();
        assertEquals("麦克风关闭", toast());
        // Rotating the camera has no assertion here; the test only needs the click to go through.
        root.findViewById(R.id.iv_livesponsor_rotate).performClick();
        root.findViewById(R.id.iv_jieping).performClick();
        assertTrue(toast().startsWith("截图已保存到"));
        // Hiding the overlay makes the list GONE but the chat button only INVISIBLE; the second
        // click brings the list back.
        root.findViewById(R.id.iv_show_hide).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.rlv_livesponsor).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.iv_hi).getVisibility());
        root.findViewById(R.id.iv_show_hide).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlv_livesponsor).getVisibility());

        // The message is handed straight to the chat manager as if it had come in, and the same
        // text is used in the other private-message tests.
        EMClient.getInstance().chatManager().deliver(Collections.singletonList(EMMessage.createTxtSendMessage("在吗", "hx1")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_new_message_point).getVisibility());
        // Besides the dot, the unread flag is stored under "new_private_msg" in the "new_msg_flag"
        // preferences.
        assertTrue(SPUtils.getSP("new_msg_flag").getBoolean("new_private_msg", false));
        root.findViewById(R.id.rl_msg).performClick();
        Intent messages = nextStarted(living, MessageActivity.class);
        // The messages screen is told it was opened from "livefragment".
        assertEquals("livefragment", messages.getStringExtra("from"));
    }

    /** B2: once the live is reported the next poll warns and its only button ends the live (no replay). */
    @Test
    public void reportedLiveEnds() {
        LivingActivity living = broadcast("13950010021");
        // broadcast signed in the anchor, so the app's current member id is the anchor's id that
        // the report names.
        String anchor = com.rennorex.android.global.QiApplication.getInstance().getMemberId();
        String[] viewer = other("13950010022");
        enter(liveId, viewer);
        api().reportLive("1", "内容违规", anchor, viewer[0], "" + liveId, viewer[1]).toBlocking().first();
        // The warning only appears on a poll after the report, so each check polls first and then
        // reads the message of the newest showing dialog.
        waitFor("warning", () -> {
            nextPoll();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && "您的直播已被举报".equals(text(d.getWindow().getDecorView(), R.id.tv_message));
        });
        Dialog warning = ShadowDialog.getLatestDialog();
        // The warning's only button ends the live: it opens the finish screen with this liveId and
        // type "0", and the activity finishes.
        warning.findViewById(R.id.tv_positive).performClick();
        Intent end = nextStarted(living, LivingFinishActivity.class);
        assertEquals("" + liveId, end.getStringExtra("liveId"));
        assertEquals("0", end.getStringExtra("type"));
        assertTrue(living.isFinishing());
    }

    /** B2: a private message comes on the chat client's own thread; the dot shows on the UI thread. */
    @Test
    public void privateMessageOnChatThread() throws Exception {
        LivingActivity living = broadcast("13950010031");
        View dot = living.findViewById(R.id.iv_new_message_point);
        // Runnable and null make a FutureTask<Void>, and get() waits for the delivery on the other
        // thread and rethrows anything it threw.
        FutureTask<Void> delivery = new FutureTask<>(() -> EMClient.getInstance().chatManager()
                .deliver(Collections.singletonList(EMMessage.createTxtSendMessage("在吗", "hx1"))), null);
        new Thread(delivery).start();
        delivery.get();
        // The dot is set through the UI thread, so the test waits for it instead of checking right
        // after get().
        waitFor("dot", () -> dot.getVisibility() == View.VISIBLE);
    }

    /** B2: leaving the live within 5 s of a camera error, then a private message, crashes nothing and reaches no left screen. */
    @Test
    public void leaveAfterCameraError() throws Exception {
        register("13950010041", PWD);
        signIn("13950010041", PWD);
        // accessLivingActivity only starts an intent; the controller below builds the activity
        // from that intent so the test owns its lifecycle.
        LivingActivity.accessLivingActivity(app(), 1, "rtmp://127.0.0.1/live/1", "宝宝辅食直播", "", "宝宝辅食");
        ActivityController<LivingActivity> c = Robolectric.buildActivity(LivingActivity.class,
                Shadows.shadowOf(app()).getNextStartedActivity()).setup();
        // The listener that the activity gave the streamer sits in a private field, so it is read
        // by reflection and called directly with an error code.
        Field f = KSYStreamer.class.getDeclaredField("onErrorListener");
        f.setAccessible(true);
        ((KSYStreamer.OnErrorListener) f.get(c.get().mStreamer)).onError(-2006, 0, 0);
        // The dot is kept before the activity is destroyed so its state can still be read
        // afterwards.
        View dot = c.get().findViewById(R.id.iv_new_message_point);
        c.pause().stop().destroy();
        // Two polls and a message after destroy must neither crash nor touch the gone screen, so
        // the dot stays INVISIBLE.
        nextPoll();
        nextPoll();
        EMClient.getInstance().chatManager().deliver(Collections.singletonList(EMMessage.createTxtSendMessage("在吗", "hx1")));
        waitFor("delivered", () -> true);
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }

    /** B2: leaving while a gift is on show (it leaves 1.5 s after it came in) crashes nothing. */
    @Test
    public void leaveDuringGift() throws Exception {
        LivingActivity living = broadcast("13950010051");
        String[] viewer = other("13950010052");
        enter(liveId, viewer);
        api().giveGift("" + liveId, 1, "4", viewer[0], viewer[1]).toBlocking().first();
        // The room fragment sits in R.id.rl, and its isGiftDisplay flag shows when a gift is on
        // screen.
        M_LiveSponsorFragment room = (M_LiveSponsorFragment) living.getSupportFragmentManager().findFragmentById(R.id.rl);
        waitFor("gift on show", () -> {
            nextPoll();
            return room.isGiftDisplay;
        });
        // commitNow removes the fragment at once; the 2 s sleep then outlasts the 1.5 s show, so
        // the gift's end runs after the fragment is gone.
        living.getSupportFragmentManager().beginTransaction().remove(room).commitNow();
        Thread.sleep(2000);
        nextPoll();
    }

    /** B2 on the anchor's surface fragment: a gif gift counts and shows in the chat; mic, show/hide and back act. */
    @Test
    public void surfaceFragment() {
        LivingActivity living = broadcast("13950010061");
        Bundle args = new Bundle();
        args.putString("liveId", "" + liveId);
        // commitNow makes the surface fragment's views exist before the test looks them up, and
        // the liveId goes in as a string argument.
        living.getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl, M_LiveSponsorSurfaceFragment.newInstance(args)).commitNow();
        View root = living.getWindow().getDecorView();
        String[] viewer = other("13950010062");
        enter(liveId, viewer);
        api().giveGift("" + liveId, 1, "9", viewer[0], viewer[1]).toBlocking().first();
        String who = "用户" + viewer[0];
        waitFor("gift", () -> {
            nextPoll();
            List<String> t = texts(root);
            // On this fragment the sender, "送出", the count and the gift name of gift "9" come in
            // one text.
            return t.contains("礼物:1") && t.contains(who + "送出1个猴子");
        });

        root.findViewById(R.id.iv_livesponsor_microphone).performClick();
        assertEquals("麦克风关闭", toast());
        root.findViewById(R.id.iv_show_hide).performClick();
        // On this fragment hiding hides the whole rl_parent.
        assertEquals(View.GONE, root.findViewById(R.id.rl_parent).getVisibility());
        root.findViewById(R.id.iv_back).performClick();
        // Back does not leave at once; it asks whether the live may be replayed.
        assertEquals("是否支持回放？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
    }

    /**
     * Returns the streamer's current filter list, whose first entry the tests check.
     */
    private static List<ImgTexFilter> filters(LivingActivity living) {
        return living.mStreamer.getImgTexFilterMgt().getFilter();
    }
}
