/*
 * Implements BaseDialogFragment's hooks for a full-width dialog pinned to the bottom of the
 * window, inflated from dialog_chose_pic. It registers itself as the click listener of its three
 * text views and receives the clicked id in onClick, where any choice closes the dialog before the
 * listener is told which one was made.
 */
package com.rennorex.android.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseDialogFragment;

/**
 * 底部弹出：拍照 / 从相册选择 / 取消。选中后关闭对话框并回调，由调用方打开相机或相册。
 */
public class ChosePicDialog extends BaseDialogFragment {
    @BindView(R.id.tv_take_pic)
    TextView mTvTakePic;
    @BindView(R.id.tv_choose_pic)
    TextView mTvChoosePic;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    /**
     * Optional; when it is unset, a choice still closes the dialog but nothing else happens.
     */
    private OnChosePicListener mListener;

    @Override
    protected void initLocationAndSize(Window window, WindowManager.LayoutParams params) {
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getViewRes() {
        return R.layout.dialog_chose_pic;
    }

    @Override
    protected void initListener() {
        mTvTakePic.setOnClickListener(this);
        mTvChoosePic.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick(View v, int id) {
        // Dismisses first for every id, so cancel needs no case of its own and the dialog is
        // already closing when the listener opens the camera or gallery.
        dismiss();
        switch (id) {
            case R.id.tv_take_pic:
                if (mListener != null) {
                    mListener.onTakePic();
                }
                break;
            case R.id.tv_choose_pic:
                if (mListener != null) {
                    mListener.onChoosePic();
                }
                break;
        }
    }

    public void setOnChosePicListener(OnChosePicListener listener) {
        this.mListener = listener;
    }

    public interface OnChosePicListener {
        void onTakePic();

        void onChoosePic();
    }
}
