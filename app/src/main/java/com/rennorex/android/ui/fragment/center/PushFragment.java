/*
 * Shows three push-setting switches and keeps each one as a boolean preference under REMIND,
 * LETTER or DISTURB. initView asks the server for the saved switches and writes switch1 to REMIND
 * and switch3 to DISTURB. It then reads all three preferences into the flags and draws the on or
 * off images. A tap flips the flag, redraws its image and stores it. Remind and disturb also send
 * the new value to the server, while letter is kept only in preferences.
 */
package com.rennorex.android.ui.fragment.center;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.Switch;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.ToastUtils;

public class PushFragment extends BaseFragment {

    @BindView(R.id.iv_remind_turn)
    ImageView mIvRemindTurn;
    @BindView(R.id.iv_letter_turn)
    ImageView mIvLetterTurn;
    @BindView(R.id.iv_disturb_turn)
    ImageView mIvDisturbTurn;
    /**
     * Until the getSwitch answer arrives these stay false, so a tap before then turns a switch on.
     */
    private boolean isToggleRemind, isToggleLetter, isToggleDisturb;
    private ServiceApi mServiceApi;

    @Override
    public View getRootView(LayoutInflater layoutInflater, ViewGroup container) {
        View view = layoutInflater.inflate(R.layout.acvitity_push, container, false);
        return view;
    }

    @Override
    protected void iniListener() {
        // The fragment itself is registered as the listener; onClick below switches on these three
        // view ids.
        mIvRemindTurn.setOnClickListener(this);
        mIvLetterTurn.setOnClickListener(this);
        mIvDisturbTurn.setOnClickListener(this);
    }

    @Override
    protected void initView(View view) {
        mServiceApi = NetManager.getInstance(getContext()).getDefault();
        // getSwitch takes only the member id, unlike the list requests that also send a token.
        mServiceApi.getSwitch(QiApplication.getInstance().getMemberId())
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<Switch>() {
                    @Override
                    protected void _onNext(Switch aSwitch) {
                        if ("200".equals(aSwitch.status)) {
                            // A value of "0" means off and anything else means on, so a missing or
                            // unknown value turns the preference on.
                            if ("0".equals(aSwitch.getResult().getSwitch1())) {
                                SPUtils.getInstance().setBoolean("REMIND", false);
                            } else {
                                SPUtils.getInstance().setBoolean("REMIND", true);
                            }
                            if ("0".equals(aSwitch.getResult().getSwitch3())) {
                                SPUtils.getInstance().setBoolean("DISTURB", false);
                            } else {
                                SPUtils.getInstance().setBoolean("DISTURB", true);
                            }
                        } else {
                            // On a non-200 answer the preferences are left as they were, and the
                            // flags below come from the last stored values.
                            ToastUtils.showShortToast(getActivity(), aSwitch.message);
                        }
                        // Reached on both branches of _onNext, so the images show the stored
                        // preferences even when the server refused; LETTER is never set from the
                        // server answer.
                        isToggleRemind = SPUtils.getInstance().getBoolean("REMIND");
                        isToggleLetter = SPUtils.getInstance().getBoolean("LETTER");
                        isToggleDisturb = SPUtils.getInstance().getBoolean("DISTURB");


                        //设置初次的推送状态
                        mIvDisturbTurn.setImageResource(isToggleDisturb ? R.mipmap.turn_on : R.mipmap.turn_off);
                        mIvLetterTurn.setImageResource(isToggleLetter ? R.mipmap.turn_on : R.mipmap.turn_off);
                        mIvRemindTurn.setImageResource(isToggleRemind ? R.mipmap.turn_on : R.mipmap.turn_off);

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });


    }

    @Override
    protected void onClick(View v, int id) {
        // The ids come from the three bound ImageViews; any other id is ignored.
        switch (id) {
            case R.id.iv_remind_turn://当前登录设备推送
                toggleRemind();
                break;
            case R.id.iv_letter_turn://私信推送
                toggleLetter();
                break;
            case R.id.iv_disturb_turn://夜间防打扰
                toggleDisturb();
                break;
            default:
                break;
        }

    }

    /**
     * 夜间防打扰
     */
    private void toggleDisturb() {
        isToggleDisturb = !isToggleDisturb;
        mIvDisturbTurn.setImageResource(isToggleDisturb ? R.mipmap.turn_on : R.mipmap.turn_off);
        // The flag and preference change before the request, and its callbacks do not touch them,
        // whatever the server answers.
        SPUtils.getInstance().setBoolean("DISTURB", isToggleDisturb);
        //同时修改服务器上推送状态
        String isOffPush = isToggleDisturb ? "1" : "0";
        mServiceApi.setSwitch3(QiApplication.getInstance().getMemberId(), isOffPush)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseBean>() {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getStatus() == 200) {
                            ToastUtils.showShortToast(getActivity(), bean.getMessage());
                        } else {
                            ToastUtils.showShortToast(getActivity(), bean.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });

    }

    /**
     * 私信推送
     */
    private void toggleLetter() {
        isToggleLetter = !isToggleLetter;
        mIvLetterTurn.setImageResource(isToggleLetter ? R.mipmap.turn_on : R.mipmap.turn_off);
        // Unlike the other two, this switch makes no server call; the preference alone holds it.
        SPUtils.getInstance().setBoolean("LETTER", isToggleLetter);

    }

    /**
     * 当前登录设备推送
     */
    private void toggleRemind() {
        isToggleRemind = !isToggleRemind;
        mIvRemindTurn.setImageResource(isToggleRemind ? R.mipmap.turn_on : R.mipmap.turn_off);
        SPUtils.getInstance().setBoolean("REMIND", isToggleRemind);
        //同时修改服务器上推送状态
        LogUtils.e("===--=-=-=-" + isToggleRemind);

        // Encoded as "1"/"0" for on/off, matching the switch1 value that initView reads back into
        // REMIND.
        String isOffPush = isToggleRemind ? "1" : "0";
        mServiceApi.setSwitch1(QiApplication.getInstance().getMemberId(), isOffPush)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseBean>() {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        if (bean.getStatus() == 200) {
                            ToastUtils.showShortToast(getActivity(), bean.getMessage());
                        } else {
                            ToastUtils.showShortToast(getActivity(), bean.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
