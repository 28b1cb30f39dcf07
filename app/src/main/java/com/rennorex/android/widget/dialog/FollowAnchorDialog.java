/*
 * A bottom-anchored dialog with three buttons for one anchor shown in a list row: follow or
 * unfollow, report, and cancel. getInstance packs the anchor, member, relationship state, row
 * position, list type and optional live room id into the arguments Bundle, and onCreate reads them
 * back into fields. initData picks the follow button label from into_type and state, and
 * followAnchor branches on the same two values to pick the request, so the two must be changed
 * together. After a request returns, the dialog closes, and on a "200" status it hands the row
 * position to the OnDataChangeListener so the list can update.
 */
package com.rennorex.android.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseDialogFragment;
import com.rennorex.android.bean.BaseRespBean;
import com.rennorex.android.bean.FindMyFansBean;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.ui.activity.live.LiveInformActivity;

/**
 * 点击后关注主播
 */

public class FollowAnchorDialog extends BaseDialogFragment {


    /**
     * Values for into_type. They are only compared, to choose the button label and the request.
     */
    public static final String INTO_TYPE_MYFANSADAPTER = "MyFansAdapter";
    public static final String INTO_TYPE_MYFOCUSADAPTER = "MyFocusAdapter";
    public static final String INTO_TYPE_MYFRIENDSADAPTER = "MyFriendsAdapter";
    @BindView(R.id.tv_follow_anchor)
    Button mTvFollowAnchor;
    @BindView(R.id.tv_inform_anchor)
    Button mTvInformAnchor;
    @BindView(R.id.tv_cancel)
    Button mTvCancel;
    /**
     * The -1 defaults are replaced in onCreate by the values stored in getInstance.
     */
    private long anchorId = -1;
    private long memberId = -1;
    private FindMyFansBean.ResultBean.ResultListBean bean;
    /**
     * In the fans list, "0" selects the unfollow request and the both-state label. Any other
     * value, null included, selects follow.
     */
    private String state;
    /**
     * Row index in the caller's list. It is passed back to the listener unchanged.
     */
    private int position;
    private String into_type = INTO_TYPE_MYFANSADAPTER;
    /**
     * Null unless the dialog was opened from a live room, in which case the report screen also
     * receives it.
     */
    private String liveId;

    /**
     * The values travel in the arguments Bundle rather than constructor fields, because Android
     * restores a fragment's arguments when it re-creates the fragment.
     */
    public static FollowAnchorDialog getInstance(
            long anchorId, long memberId,
            String state, int position, String into_type,
            String liveId
    ) {

        FollowAnchorDialog instance = new FollowAnchorDialog();

        Bundle bundle = new Bundle();

        bundle.putLong("anchorId", anchorId);
        bundle.putLong("memberId", memberId);
        bundle.putString("state", state);
        bundle.putInt("position", position);
        bundle.putString("into_type", into_type);
        bundle.putString("liveId", liveId);

        instance.setArguments(bundle);

        return instance;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // These keys must match the ones written in getInstance. A missing long or int comes back
        // as 0.
        anchorId = arguments.getLong("anchorId");
        memberId = arguments.getLong("memberId");
        state = arguments.getString("state");
        position = arguments.getInt("position");
        into_type = arguments.getString("into_type");
        liveId = arguments.getString("liveId");
    }

    @Override
    protected void initLocationAndSize(Window window, WindowManager.LayoutParams lp) {
        // The dialog sits at the bottom of the screen, full width, and only as tall as its
        // buttons.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getViewRes() {
        return R.layout.dialog_follow_anchor;
    }

    @Override
    protected void initData() {

        // For example, fans list with state "0" gives dialog_both_state, fans list with "1" gives
        // dialog_null_state, and focus or friends lists always give dialog_both_state. Any other
        // type keeps the layout's own text.
        if (into_type.equals(INTO_TYPE_MYFANSADAPTER)) {

            if ("0".equals(state)) {
                mTvFollowAnchor.setText(R.string.dialog_both_state);
            } else {
                mTvFollowAnchor.setText(R.string.dialog_null_state);

            }
        } else if (into_type.equals(INTO_TYPE_MYFOCUSADAPTER) ||
                into_type.equals(INTO_TYPE_MYFRIENDSADAPTER)
                ) {
            mTvFollowAnchor.setText(R.string.dialog_both_state);

        }


    }

    @Override
    protected void initListener() {
        mTvFollowAnchor.setOnClickListener(this);
        mTvInformAnchor.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    protected void onClick(View view, int id) {

        switch (id) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_follow_anchor:


                followAnchor();
                break;
            case R.id.tv_inform_anchor:
                Intent intent = new Intent(getContext(), LiveInformActivity.class);
                // The id goes as a string, so 42 becomes "42".
                intent.putExtra("anchorId", anchorId + "");
                //如果是直播间的话传直播间id
                if (liveId != null) {
                    intent.putExtra("liveId", liveId);
                }
                startActivity(intent);
                // The dialog closes once the report screen has been started.
                dismiss();
                break;
        }
    }

    private void followAnchor() {

        // This mirrors the label logic in initData. Every type except the fans list, including
        // unknown ones, takes the unfollow path.
        if (into_type.equals(INTO_TYPE_MYFANSADAPTER)) {

            if ("0".equals(state)) {
                //执行取消关注操作
                cancleFollow(INTO_TYPE_MYFANSADAPTER);
            } else {
                //执行加粉
                addFollow(INTO_TYPE_MYFANSADAPTER);
            }

        } else {
            cancleFollow(INTO_TYPE_MYFOCUSADAPTER);
        }
    }


    /**
     * Sends addFans for the anchor and member through the scheduler pair from
     * RxSchedulers.io_main. Any response closes the dialog, but the listener hears only about a
     * "200" status. Nothing here reacts to an error, so on failure the dialog stays open.
     */
    private void addFollow(final String into_type) {

        NetManager
                .getInstance(getContext())
                .getDefault()
                .addFans(anchorId, memberId)
                .compose(RxSchedulers.<BaseRespBean>io_main())
                .subscribe(new RxSubscriber<BaseRespBean>() {
                    @Override
                    protected void _onNext(BaseRespBean respBean) {
                        dismiss();
                        // Status is compared as the string "200". Any other value skips the
                        // listener.
                        if (respBean.status.equals("200")) {

                            if (listener != null) {

                                listener.onAddDate(position);
                            }
                        }


                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Counterpart of addFollow. It sends deleteFans and reports success through onDeleteData.
     */
    private void cancleFollow(final String into_type) {

        NetManager
                .getInstance(getContext())
                .getDefault()
                .deleteFans(anchorId, memberId)
                .compose(RxSchedulers.<BaseRespBean>io_main())
                .subscribe(new RxSubscriber<BaseRespBean>() {
                    @Override
                    protected void _onNext(BaseRespBean respBean) {
                        dismiss();
                        if (respBean.status.equals("200")) {
                            if (listener != null) {

                                listener.onDeleteData(position);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 视图改变监听监听器
     */
    private OnDataChangeListener listener;

    /**
     * The listener must be set before a request returns, otherwise a successful change is not
     * reported to the list.
     */
    public void setOnDataChangeListener(OnDataChangeListener listener) {

        this.listener = listener;

    }

    /**
     * 用来与视图的抽象接口,从而改变视图显示
     */
    public interface OnDataChangeListener {


        /**
         * Called with the row position after a successful follow.
         */
        void onAddDate(int position);

        /**
         * Called with the row position after a successful unfollow.
         */
        void onDeleteData(int position);

    }
}
