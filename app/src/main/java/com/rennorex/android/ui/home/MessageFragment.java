/*
 * Message-center page with a system-message entry row. The unread dot view is found in initView
 * and refreshed through SysMsgUtil.isNoRead each time the fragment resumes. Tapping the row opens
 * the system-message list.
 */
package com.rennorex.android.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.ui.activity.home.M_SystemMessageActivity;
import com.rennorex.android.utils.SysMsgUtil;
import com.rennorex.android.utils.UiUtils;

/**
 * 消息中心的消息列表页：系统消息入口，有未读系统消息时显示小红点
 */
public class MessageFragment extends BaseFragment {
    private View mInfoPoint;

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    protected void initView(View view) {
        mInfoPoint = view.findViewById(R.id.info_point);
    }

    @Override
    protected void iniListener() {
        // getView() is null until the fragment's view exists, so this relies on running after the
        // view is created.
        getView().findViewById(R.id.rl_sys_msg).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking on each resume lets the dot change after the user returns from the
        // system-message list.
        SysMsgUtil.isNoRead(mServiceApi, new SysMsgUtil.CheckReadListener() {
            @Override
            public void onComplete(boolean isNoRead) {
                // The callback is skipped if initView has not yet assigned the dot.
                if (mInfoPoint != null) {
                    // GONE takes the dot out of the layout rather than only hiding it.
                    mInfoPoint.setVisibility(isNoRead ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.rl_sys_msg:
                UiUtils.accessActivity(getContext(), M_SystemMessageActivity.class);
                break;
        }
    }
}
