/*
 * Settings screen whose six bound views all report clicks to onClick. The security row opens
 * SecurityActivity, the declare row opens AboutSoftActivity with text and title extras, and the
 * push, feedback and about rows are forwarded to the host through an optional OnPartClickListener.
 * The logout button sends the member id and token to the logout service. Only when the status is
 * "200" does it sign out of the Hyphenate chat client, unregister push, remove QQ, Sina and WeChat
 * authorizations, wipe stored preferences and login state, open LoginActivity and finish the host
 * activity.
 */
package com.rennorex.android.ui.fragment.center;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.BaseRespBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.ui.activity.center.AboutSoftActivity;
import com.rennorex.android.ui.activity.center.SecurityActivity;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.UiUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.tv_security)
    TextView mTvSecurity;
    @BindView(R.id.tv_push)
    TextView mTvPush;
    @BindView(R.id.tv_declare)
    TextView mTvDeclare;
    @BindView(R.id.tv_feedback)
    TextView mTvFeedback;
    @BindView(R.id.tv_about)
    TextView mTvAbout;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    /**
     * May stay null, and each call site checks it first, so without a host listener those rows do
     * nothing.
     */
    private OnPartClickListener mOnPartClick;

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.fragment_settting, viewGroup, false);
        return view;
    }

    @Override
    protected void iniListener() {
        // The fragment itself listens on all six views, and onClick tells them apart by id.
        mTvSecurity.setOnClickListener(this);
        mTvPush.setOnClickListener(this);
        mTvDeclare.setOnClickListener(this);
        mTvFeedback.setOnClickListener(this);
        mTvAbout.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
    }


    @Override
    protected void initView(View view) {

    }

    @Override
    protected void onClick(View view, int id) {
        switch (id) {
            case R.id.tv_security:
                UiUtils.accessActivity(view.getContext(), SecurityActivity.class);
                break;
            case R.id.tv_declare:
                // The declaration text and its title travel as the "text" and "title" extras.
                startActivity(new Intent(getActivity(), AboutSoftActivity.class).putExtra("text", "本平台解释归示例公司所有。").putExtra("title", "版权说明"));
                break;
            case R.id.tv_push:
                if (mOnPartClick != null) {
                    mOnPartClick.onPushPartClick();
                }
                break;
            case R.id.tv_feedback:
                if (mOnPartClick != null) {
                    mOnPartClick.onFeedbackPartClick();
                }
                break;
            case R.id.tv_about:
                if (mOnPartClick != null) {
                    mOnPartClick.onAboutPartClick();
                }
                break;
            case R.id.btn_logout:
                logout();
                break;
            default:
                break;
        }
    }
    /**
     * Shared by the three deleteOauth calls in logout. It only logs the result, so a failed
     * removal does not stop the sign-out steps.
     */
    UMAuthListener mUMAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            LogUtils.e("删除成功！");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LogUtils.e("删除失败！");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };


    /**
     * Asks the server first, and local state changes only after a "200" answer.
     */
    public void logout() {

        mServiceApi.logout(QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken())
                .compose(RxSchedulers.<BaseRespBean>io_main())
                .subscribe(new RxSubscriber<BaseRespBean>() {
                    @Override
                    protected void _onNext(BaseRespBean bean) {
                        // An exception from any step is printed, and the steps after it are
                        // skipped.
                        try {
                            if ("200".equals(bean.status)) {
                                // Runs with its own callback, which only logs, and the steps below
                                // go on without waiting for it.
                                EMClient.getInstance().logout(true, new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        LogUtils.e("onSuccess-----");
                                    }

                                    @Override
                                    public void onProgress(int i, String s) {
                                        LogUtils.e("onProgress------");
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        LogUtils.e("onError-----");
                                    }
                                });
                                Context context = QiApplication.getContext();
                                // Push unregistration uses the application context rather than the
                                // activity.
                                XGPushManager.unregisterPush(context);

                                // Each platform's stored authorization is removed separately, and
                                // each reports to mUMAuthListener.
                                UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.QQ, mUMAuthListener);
                                UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.SINA, mUMAuthListener);
                                UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, mUMAuthListener);
                                Toast.makeText(getActivity(), bean.message, Toast.LENGTH_SHORT).show();
                                SPUtils.clearSharedPreferences(getActivity());
                                SPUtils.getInstance().clear();
                                // Clears the in-memory login response kept on QiApplication.
                                QiApplication.loginRspBean = null;
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                // Uses request code 1002, and the login screen is started before
                                // the host activity finishes below.
                                startActivityForResult(intent, 1002);

                                // Points the application's sharedPreferences field at the
                                // "userMobile_str" file, and clears that file when both
                                // "token_str" and "userPassword_str" are stored.
                                QiApplication.getInstance().sharedPreferences = getActivity().getSharedPreferences("userMobile_str",  Context.MODE_PRIVATE);
                                if (QiApplication.getInstance().sharedPreferences.getString("token_str", "") != "" && QiApplication.getInstance().sharedPreferences.getString("userPassword_str", "") != "") {
                                    SharedPreferences.Editor editor = QiApplication.getInstance().sharedPreferences.edit();
                                    editor.clear();
                                    editor.commit();
                                }
                                // Finishing the host removes the settings screen from the back
                                // stack, leaving the login screen on top.
                                getActivity().finish();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only logged: on a failed request nothing local is cleared and the user
                        // stays signed in.
                        LogUtils.e("message", message);
                    }
                });


    }

    /**
     * Optional. Only the push, feedback and about callbacks are invoked from this class.
     */
    public void setOnPartClickListener(OnPartClickListener onPartClick) {
        mOnPartClick = onPartClick;
    }

    /**
     * Host callbacks for the rows this fragment does not handle itself.
     */
    public interface OnPartClickListener {
        void onPushPartClick();

        void onDeclarePartClick();

        void onFeedbackPartClick();

        void onAboutPartClick();
    }
}
