/*
 * Tests of ending a broadcast and of the summary screen LivingFinishActivity. Each test goes live
 * as an anchor with broadcast and ends it with the back or close button. It follows the intent to
 * the summary, compares its counts and duration, then checks on the server through video whether
 * the live was kept as a replay. The start time is written to SPUtils under startLiveTime so that
 * the shown duration can be checked against a known offset.
 */
package com.rennorex.android.live;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.bean.AnchorVideos;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.ui.activity.live.LivingActivity;
import com.rennorex.android.ui.activity.live.LivingFinishActivity;
import com.rennorex.android.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LivingFinishTest extends LiveBase {

    /** B3: exit, keep the replay -> summary (counts, duration) -> share afterwards; the replay is in the anchor's videos. */
    @Test
    public void endKeepReplayAndShare() {
        LivingActivity living = broadcast("13950020001");
        // Back-dates the start by 65 s, so the summary should show 01 minutes.
        SPUtils.getInstance().putLong("startLiveTime", System.currentTimeMillis() - 65_000);
        String[] viewer = other("13950020002");
        enter(liveId, viewer);
        // A gift from the viewer who entered above; the summary is expected to show 2 gifts.
        api().giveGift("" + liveId, 2, "4", viewer[0], viewer[1]).toBlocking().first();

        living.getWindow().getDecorView().findViewById(R.id.iv_back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否支持回放？", text(ask.getWindow().getDecorView(), R.id.tv_message));
        // Answering yes to the replay question keeps the replay, and the summary intent then
        // carries type "1".
        ask.findViewById(R.id.tv_positive).performClick();
        Intent end = nextStarted(living, LivingFinishActivity.class);
        assertEquals("1", end.getStringExtra("type"));
        assertEquals("" + liveId, end.getStringExtra("liveId"));

        LivingFinishActivity summary = start(LivingFinishActivity.class, end);
        View root = summary.getWindow().getDecorView();
        // Waiting on the gift count marks the summary as loaded; likes and favours are then read
        // once from the same load.
        waitFor("summary", () -> text(root, R.id.tv_giftNums).equals("2"));
        assertEquals("1", text(root, R.id.tv_likeNums));
        assertEquals("0", text(root, R.id.tv_favorNums));
        // Any seconds are accepted, since time passes between the back-dating and the summary.
        assertTrue(text(root, R.id.tv_live_total_time).matches("01:\\d\\d"));

        root.findViewById(R.id.btn_share_live).performClick();
        waitFor("share panel", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // Picks item 1 of the share panel; the server's share count for the replay must then be 1.
        Shadows.shadowOf(panel).clickOnItem(1);
        waitFor("shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        AnchorVideos.ResultBean.ResultListBean replay = video(liveId);
        assertEquals("B", replay.getPlayInfo().getPlayType());
        assertEquals(1, replay.getStatics().getShareNums());
    }

    /** B3: the close button ends the live too: the summary gets the live and type "0", so no share and no replay. */
    @Test
    public void closeEndsWithoutReplay() {
        LivingActivity living = broadcast("13950020011");
        // No replay question is answered on this path; the summary is started with type "0".
        living.findViewById(R.id.iv_close).performClick();
        Intent end = nextStarted(living, LivingFinishActivity.class);
        assertEquals("" + liveId, end.getStringExtra("liveId"));
        assertEquals("0", end.getStringExtra("type"));

        LivingFinishActivity summary = start(LivingFinishActivity.class, end);
        View root = summary.getWindow().getDecorView();
        waitFor("summary", () -> text(root, R.id.tv_likeNums).equals("0"));
        // With type "0" the share button is not clickable and the live leaves no video.
        assertFalse(root.findViewById(R.id.btn_share_live).isClickable());
        assertNull(video(liveId));
    }

    /** B3: the live time counts on past the hour and is not shifted by the time zone (here +05:30). */
    @Test
    public void liveTimeOverAnHour() {
        register("13950020021", PWD);
        signIn("13950020021", PWD);
        // The default zone is saved and restored in finally, so other tests keep their zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            // 3,665,000 ms is 61 min 5 s. A duration shown as total minutes gives 61:05 or just
            // after, and a +05:30 zone shift applied by a clock format would break the match.
            SPUtils.getInstance().putLong("startLiveTime", System.currentTimeMillis() - 3_665_000);
            // The intent is built by hand with type "0" and no live id, so only the stored start
            // time drives the duration.
            LivingFinishActivity summary = start(LivingFinishActivity.class,
                    new Intent(app(), LivingFinishActivity.class).putExtra("type", "0"));
            assertTrue(text(summary.getWindow().getDecorView(), R.id.tv_live_total_time).matches("61:0\\d"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The live among the anchor's videos, or null. */
    private static AnchorVideos.ResultBean.ResultListBean video(int liveId) {
        String anchor = QiApplication.getInstance().getMemberId();
        // Searches the signed-in anchor's first 100 videos and matches a row whose play info id
        // equals the live id.
        for (AnchorVideos.ResultBean.ResultListBean row
                : api().otherAnchorVideos(anchor, 1, 100).toBlocking().first().getResult().getResultList()) {
            if (row.getPlayInfo().getId() == liveId) return row;
        }
        return null;
    }
}
