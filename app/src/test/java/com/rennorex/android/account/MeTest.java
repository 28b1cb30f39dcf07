/*
 * Drives two account screens under Robolectric. The certification test registers and signs in a
 * new account, moves from the Me tab to certification, and feeds image results back through the
 * shadow activity in place of the camera, gallery and crop apps. The pay test builds the intent
 * the WeChat SDK delivers and starts the pay entry activity with it, once for each of three result
 * codes.
 */
package com.rennorex.android.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.rennorex.android.MainActivity;
import com.rennorex.android.R;
import com.rennorex.android.ui.activity.center.CertificationActivity;
import com.rennorex.android.widget.dialog.ChosePicDialog;
import com.rennorex.android.widget.dialog.ShowIdcardSampleDialog;
import com.rennorex.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A8 real-name certification from Me; A12 the WeChat pay result screen. */
public class MeTest extends AccountTest {

    private static Bitmap photo() {
        // A small blank bitmap is enough to fill an image slot; its pixels are never checked.
        return Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
    }

    /** Taps one of the chooser dialog's rows. */
    private static void choose(CertificationActivity cert, int row) {
        // The chooser is found by the tag chosePic, and its rows are clicked inside the dialog's
        // own window rather than the activity's.
        DialogFragment dialog = (DialogFragment) cert.getSupportFragmentManager().findFragmentByTag("chosePic");
        assertTrue(dialog instanceof ChosePicDialog);
        click(dialog.getDialog().getWindow().getDecorView(), row);
    }

    /** A8: Me -> certification (status 0); samples show; no photos refused; camera and gallery photos are uploaded and submitted; the status is then "under review". */
    @Test
    public void certification() {
        // A freshly registered account has never submitted certification, which the screen
        // receives as status 0.
        signIn(register("13920030001", "abc123"), "abc123");
        MainActivity main = start(MainActivity.class, new Intent());
        View me = main.getWindow().getDecorView();
        click(me, R.id.rb_me);
        click(me, R.id.ll_identification);
        // Keeps running the main looper until the Me screen has recorded a started activity.
        waitFor("certification opens", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CertificationActivity.class.getName(), intent.getComponent().getClassName());
        // The status travels as a double extra named result; the default of -1 makes a missing
        // extra fail the check.
        assertEquals(0, intent.getDoubleExtra("result", -1), 0);
        CertificationActivity cert = start(CertificationActivity.class, intent);
        View v = cert.getWindow().getDecorView();
        ShadowActivity shadow = Shadows.shadowOf(cert);

        // Committing with no photos must be refused with a toast.
        click(v, R.id.btn_commit);
        waitToast("请上传身份证正反面照片");
        click(v, R.id.iv_sample_front);
        // Tapping the front sample opens the sample dialog under the tag left.
        assertTrue(cert.getSupportFragmentManager().findFragmentByTag("left") instanceof ShowIdcardSampleDialog);

        click(v, R.id.iv_idcard_front);
        choose(cert, R.id.tv_take_pic);
        // Camera path: the photo comes back directly as the data extra, with no crop step.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        click(v, R.id.iv_idcard_back);
        choose(cert, R.id.tv_choose_pic);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/9")));
        // Gallery path: the chosen image URI leads to a crop request, and the crop result carries
        // the bitmap.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo()));

        // With both sides filled, commit must succeed with its toast and finish the screen.
        click(v, R.id.btn_commit);
        waitToast("提交成功，请等待审核");
        assertTrue(cert.isFinishing());
        // Tapping certification on Me again must now answer with the under-review toast.
        click(me, R.id.ll_identification);
        waitToast("实名认证审核中，请耐心等待");
    }

    /** The intent WeChat sends back to the app's pay entry, made by the SDK's own channel. */
    private static Intent payResult(int code) {
        // Only errCode is set on the response, and the token extra marks the bundle as a message.
        PayResp resp = new PayResp();
        resp.errCode = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = extras;
        // Sending through the SDK's own channel gives the intent the shape the entry activity
        // parses; Robolectric records it as started instead of launching it, so it is read back
        // here.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A12: each pay result code shows its toast, then the screen closes. */
    @Test
    public void wxPayResult() {
        // codes and toasts are parallel arrays, so index i pairs a result code with its expected
        // toast.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_USER_CANCEL};
        String[] toasts = {"充值成功", "充值失败", "已取消"};
        for (int i = 0; i < codes.length; i++) {
            WXPayEntryActivity pay = start(WXPayEntryActivity.class, payResult(codes[i]));
            // The toast is checked straight after start, so the result must be handled during
            // setup or the looper run that follows it.
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(pay.isFinishing());
        }
    }
}
