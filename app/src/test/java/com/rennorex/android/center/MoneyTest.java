/*
 * Robolectric tests of the money screens: recharging beans, withdrawing coins through a dialog,
 * listing withdraw records and received gifts, and the refusals of the withdraw form. Each test
 * makes an account, drives the activities by clicks and typed text, and then checks two things:
 * what the screen or the latest toast shows, and what the server reports through api() calls. The
 * checks against the server confirm that a refused or unpaid action left the balance untouched,
 * and that a real withdrawal changed it.
 */
package com.rennorex.android.center;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rennorex.android.MainActivity;
import com.rennorex.android.R;
import com.rennorex.android.adapter.WithdrawRecordAdapter;
import com.rennorex.android.bean.SyWithdrawDepositBean;
import com.rennorex.android.ui.activity.center.HaHaBeanActivity;
import com.rennorex.android.ui.activity.center.HahaCoinActivity;
import com.rennorex.android.ui.activity.center.ReceiveGiftActivity;
import com.rennorex.android.ui.activity.center.WithdrawRecordActivity;
import com.rennorex.android.widget.V_RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.*;

public class MoneyTest extends CenterTest {

    /**
     * Reads the current member's total money straight from the server, so a test can check the
     * stored balance and not only what a screen shows.
     */
    private static double balance() {
        return call(api().getAccountBalance(me(), token())).getResult().getTotalMoney();
    }

    /**
     * Keeps waiting until the most recent toast has exactly this text; an earlier toast that a
     * later one replaced does not count.
     */
    private static void toast(final String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** C9: the balance, an amount -> the server's WeChat order -> the WeChat SDK's pay request; unpaid, the balance stays. */
    @Test
    public void rechargeBeans() {
        account("13960005001");
        Intent open = clickOpens(meTab().get().findViewById(R.id.ll_bean), HaHaBeanActivity.class);
        ActivityController<HaHaBeanActivity> c = Robolectric.buildActivity(HaHaBeanActivity.class, open).setup();
        HaHaBeanActivity beans = c.get();
        quiet();
        // A fresh account starts with 100.0, and the screen shows it once the loads started by
        // setup have settled after quiet().
        assertEquals("100.0", text(beans, R.id.tv_bean_num));
        EditText amount = (EditText) beans.findViewById(R.id.et_recharge_num);
        for (String wrong : new String[]{"", "0"}) {
            amount.setText(wrong);
            beans.findViewById(R.id.btn_recharge).performClick();
            assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        }
        // The log is cleared so that the search below only sees lines written after this recharge
        // click.
        ShadowLog.clear();
        amount.setText("30");
        beans.findViewById(R.id.btn_recharge).performClick();
        // no WeChat on this device: the SDK refuses the request built from the server's order
        toast("无法打开微信支付，请确认已安装微信");
        boolean ordered = false;
        // The order the server built is recognised in the log by its prepay id; ordered becomes
        // true if any log line holds it.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) ordered |= item.msg.contains("\"prepayid\":\"wx");
        assertTrue(ordered);
        // After a pause and resume, the balance must still be 100.0 both on screen and on the
        // server, because the payment was never made.
        c.pause().resume();
        quiet();
        assertEquals("100.0", text(beans, R.id.tv_bean_num));
        assertEquals(100.0, balance(), 0);
    }

    /** C10: coins: withdraw through the dialog -> the record is listed; received gifts per gift. */
    @Test
    public void coinsWithdrawAndGifts() {
        account("13960005101");
        // The first account hosts a live, and the second account gives it two gifts; together they
        // bring the host's coins to the 200.0 checked below.
        int liveId = live("宝宝唱儿歌", "萌娃日常", "1");
        account("13960005102");
        call(api().giveGift("" + liveId, 1, "14", me(), token()));
        call(api().giveGift("" + liveId, 3, "2", me(), token()));
        // Back as the host, the 我的 tab's coin count is polled until the gifts show up in it.
        signIn("13960005101", "123456");
        final MainActivity main = meTab().get();
        waitFor("balance", () -> "200.0".equals(text(main, R.id.tv_num)));
        HahaCoinActivity coins = open(main.findViewById(R.id.ll_coin), HahaCoinActivity.class);
        assertEquals("200.0", text(coins, R.id.tv_coin_num));

        View form = withdrawForm(coins);
        assertEquals("200.0", text(form, R.id.tv_moeny));
        // tv_all copies the whole balance, 200.0, into the amount field.
        form.findViewById(R.id.tv_all).performClick();
        assertEquals("200.0", text(form, R.id.et_withdraw_num));
        // The method spinner opens a popup window; clicking its WeChat entry sets the method label
        // that the next line checks.
        form.findViewById(R.id.spin_withdraw_method).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.withdraw_weixin).performClick();
        assertEquals("微信", text(form, R.id.tv_way_select));
        ((EditText) form.findViewById(R.id.et_withdraw_account)).setText("wx_doudou");
        ((EditText) form.findViewById(R.id.et_withdraw_num)).setText("30");
        // Withdrawing 30 of the 200.0 leaves 200.0 - 30 = 170.0 on the server, which is polled
        // until it shows.
        form.findViewById(R.id.btn_withdraw).performClick();
        waitFor("withdrawn", () -> balance() == 170.0);

        WithdrawRecordActivity records = open(coins.findViewById(R.id.tv_right_title), WithdrawRecordActivity.class);
        final RecyclerView recordList = ((V_RecyclerView) records.findViewById(R.id.rv_withdraw_record)).getRecyclerView();
        waitFor("record", () -> recordList.getAdapter().getItemCount() == 1);
        // The single record is still under review, and that status is the text shown in the amount
        // field of the row.
        assertEquals("审核中", text(row(recordList, 0), R.id.tv_withdraw_amount));
        // a record that comes without an add time shows "0" for it
        ((WithdrawRecordAdapter) recordList.getAdapter()).setData(Collections.singletonList(new SyWithdrawDepositBean.ResultBean.ResultListBean()));
        // Row 1 is read here, so setData places the empty bean after the record that was already
        // listed instead of replacing it.
        assertEquals("0", text(row(recordList, 1), R.id.tv_withdraw_time));

        ReceiveGiftActivity gifts = open(coins.findViewById(R.id.tv_receive_gift), ReceiveGiftActivity.class);
        final RecyclerView giftList = (RecyclerView) gifts.findViewById(R.id.rv_receive_gift);
        // Three items are expected; rows 1 and 2 hold the two gifts with their own counts, 3 for
        // the first and 1 for the second.
        waitFor("gifts", () -> giftList.getAdapter().getItemCount() == 3);
        assertEquals("奶嘴", text(row(giftList, 1), R.id.tv_gift_name));
        assertEquals("3", text(row(giftList, 1), R.id.tv_gift_totalcount));
        assertEquals("礼炮", text(row(giftList, 2), R.id.tv_gift_name));
        assertEquals("1", text(row(giftList, 2), R.id.tv_gift_count));
    }

    /** C10: leaving the received gifts before they arrive is no crash. */
    @Test
    public void leaveBeforeGiftsArrive() {
        account("13960005003");
        leaveBeforeAnswers(ReceiveGiftActivity.class);
    }

    /**
     * Clicks withdraw, waits until a DialogFragment tagged "withdraw" is in the fragment manager,
     * and returns its dialog's content view so the form fields can be found by id.
     */
    private static View withdrawForm(final HahaCoinActivity coins) {
        coins.findViewById(R.id.btn_withdraw).performClick();
        waitFor("withdraw dialog", () -> coins.getSupportFragmentManager().findFragmentByTag("withdraw") != null);
        return ((DialogFragment) coins.getSupportFragmentManager().findFragmentByTag("withdraw")).getDialog().findViewById(android.R.id.content);
    }

    /** C10: the withdraw form refuses a missing account (named after the method shown) or amount, and zero; offline it says the request failed. */
    @Test
    public void withdrawRefused() {
        account("13960005201");
        // The coin screen is started directly, with a totalMoney extra of "100.0" in place of the
        // one the 我的 tab would pass.
        View form = withdrawForm(start(HahaCoinActivity.class, new Intent().putExtra("totalMoney", "100.0")));
        // Each case holds the account, the amount and the expected toast; the account toast names
        // the method the form shows by default.
        String[][] cases = {{"", "10", "请填写支付宝账号"}, {"ali_doudou", "", "请填写提现哈哈币数"}, {"ali_doudou", "0", "提现金额不能为0"}};
        for (String[] c : cases) {
            ((EditText) form.findViewById(R.id.et_withdraw_account)).setText(c[0]);
            ((EditText) form.findViewById(R.id.et_withdraw_num)).setText(c[1]);
            form.findViewById(R.id.btn_withdraw).performClick();
            toast(c[2]);
        }
        // None of the refused attempts took any money from the server.
        assertEquals(100.0, balance(), 0);
        // With the active network info set to null, a valid amount of 10 gets the offline toast
        // instead of a withdrawal.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ((EditText) form.findViewById(R.id.et_withdraw_num)).setText("10");
        form.findViewById(R.id.btn_withdraw).performClick();
        toast("网络不可用");
    }
}
