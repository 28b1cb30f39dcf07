/*
 * Lists followed anchors in a RecyclerView. Each row shows an avatar, a nickname with a sex icon,
 * a signature and a follow-state label. setData appends rows and setRefresh empties them. Tapping
 * a row fetches member info through ServiceApi and opens HomepageActivity when the status is
 * "200". Tapping the follow label opens a FollowAnchorDialog, whose callbacks rewrite the row's
 * both-status and call the optional Focus listener. The context and service are captured in
 * onCreateViewHolder, so binding and every click handler depend on a holder having been created
 * first.
 */
package com.rennorex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorex.android.R;
import com.rennorex.android.bean.FriendsBean;
import com.rennorex.android.bean.MemberInfoBean;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.ui.activity.live.HomepageActivity;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.widget.CircleImageView;
import com.rennorex.android.widget.dialog.FollowAnchorDialog;

import java.util.ArrayList;
import java.util.List;

public class MyFriendssAdapter extends RecyclerView.Adapter<MyFriendssAdapter.MyFansHolder> {

    /**
     * Backing rows. setData appends to it, setRefresh clears it, and every click handler indexes
     * into it by the bound position.
     */
    private List<FriendsBean.ResultBean.ResultListBean> mList = new ArrayList<>();


    /**
     * Optional callback run after the dialog adds or removes a follow. It may be null and is
     * checked before each call.
     */
    private Focus focus;

    /**
     * ButterKnife.bind in onCreateViewHolder fills these four fields from each newly inflated row,
     * so they hold the most recently created row's views. Rendering uses the holder's own fields
     * instead.
     */
    @BindView(R.id.rl_focus)
    RelativeLayout rlFocus;
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    /**
     * Taken from the inflated row's context and used for image loading, resources and starting
     * activities.
     */
    private Context mContext;
    private ServiceApi mServiceApi;
    private FragmentManager mFragmentManager;


    /**
     * The manager may be null, in which case tapping the follow label opens nothing.
     */
    public MyFriendssAdapter(FragmentManager manager, Focus focus) {
        this.mFragmentManager = manager;
        this.focus = focus;
    }

    @Override
    public MyFansHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focus, parent, false);
        MyFansHolder mMyFansHolder = new MyFansHolder(view);
        mMyFansHolder.civHeader = view.findViewById(R.id.ci_head);
        mMyFansHolder.tvNickName = view.findViewById(R.id.tv_name);
        mMyFansHolder.tvSigenetrue = view.findViewById(R.id.tv_signetrue);
        mMyFansHolder.tvState = view.findViewById(R.id.tv_follow);

        // Reassigned on each holder creation. onBindViewHolder and the click handlers read these
        // fields rather than the holder's context.
        mContext = view.getContext();
        mServiceApi = NetManager.getInstance(mContext).getDefault();
        ButterKnife.bind(this, view);
        return mMyFansHolder;
    }

    /**
     * Both listeners capture the position passed here, so a click reads mList at that index when
     * it fires.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final MyFansHolder holder, final int position) {


        // The whole rl_focus area of the row opens the anchor's homepage.
        holder.itemView.findViewById(R.id.rl_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("ssssssss"+mList.get(position).getAnchor().getId()+"=========="+mList.get(position).getAnchor().getId());
                // The anchor is looked up for the member viewing; the homepage opens only when the
                // response status is the string "200", and errors are silently dropped.
                mServiceApi.memberInfo(mList.get(position).getAnchor().getId() + "", mList.get(position).getMember().getId() + "").compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<MemberInfoBean>() {
                            @Override
                            protected void _onNext(MemberInfoBean memberInfoBean) {
                                if ("200".equals(memberInfoBean.status)) {
                                    // The ids are taken from the response and sent as strings.
                                    // followStatus is an int: both-status "0" gives 0, and any
                                    // other value, null included, gives 1.
                                    mContext.startActivity(new Intent(mContext,HomepageActivity.class)
                                            .putExtra("anchorId", memberInfoBean.getResult().getAnchorId()+"")
                                            .putExtra("memberId",memberInfoBean.getResult().getMemberId()+"")
                                            .putExtra("followStatus", "0".equals(mList.get(position).getBoth_status()) ? 0 : 1));
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });

            }
        });
        // Opens the follow dialog for this row's anchor and member, with its current both-status
        // and the tag "MyFansAdapter".
        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //anchorId, memberId, followStatus, position, into_type
                showFollowDialog(mList.get(position).getAnchor().getId(), mList.get(position).getMember().getId(), mList.get(position).getBoth_status(),
                        position, "MyFansAdapter", holder, position);

            }
        });

        FriendsBean.ResultBean.ResultListBean resultListBean = mList.get(position);
        // A non-empty avatar URL loads through Helper.glideBitmap and an empty one shows the
        // bundled default. A null URL is not equal to "", so it also goes to glideBitmap.
        if (!"".equals(resultListBean.getAnchor().getUserHead())) {
            Helper.glideBitmap(mContext, holder.civHeader, resultListBean.getAnchor().getUserHead());
        } else {
            holder.civHeader.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
        }
        holder.tvNickName.setText(resultListBean.getAnchor().getNickname());
        String sex = resultListBean.getAnchor().getSex();
        // A null sex, or the literal text "null", removes the icon. "M" puts the male icon right
        // of the name, and any other value puts the female icon there.
        if (sex == null || "null".equals(sex)) {
            holder.tvNickName.setCompoundDrawables(null, null, null, null);
        } else {
            boolean isMan = sex.equals("M");
            Drawable drawable = mContext.getResources().getDrawable(isMan ? R.mipmap.male : R.mipmap.female);
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // intrinsic width and height. The same is done for the follow icon below.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.tvNickName.setCompoundDrawables(null, null, drawable, null);
        }

        holder.tvSigenetrue.setText(resultListBean.getAnchor().getSignature());

        // With a null both-status, the label and icon keep whatever the holder last showed. "0"
        // shows the mutual-follow text with the both icon; any other value shows the one-way text
        // with the concern icon.
        if (resultListBean.getBoth_status() != null) {
            holder.tvState.setText(resultListBean.getBoth_status().equals("0") ? R.string.follow_1to1 : R.string.follow_0to1);
            Drawable drawable = mContext.getResources().getDrawable(resultListBean.getBoth_status().equals("0") ? R.mipmap.both : R.mipmap.concern);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.tvState.setCompoundDrawables(drawable, null, null, null);
        }


    }


    /**
     * Does nothing without a fragment manager. The callbacks update mList at the position the
     * dialog reports, and write the label text into the holder captured at click time.
     */
    private void showFollowDialog(int anchorId, int memberId, String followStatus, int position, String into_type, final MyFansHolder holder,
                                  final int position1) {
        if (mFragmentManager != null) {
            FollowAnchorDialog mAttentionDialog = FollowAnchorDialog.getInstance(anchorId, memberId, followStatus, position, into_type, null);
            mAttentionDialog.show(mFragmentManager, "followAnchorDialog");
            mAttentionDialog.setOnDataChangeListener(new FollowAnchorDialog.OnDataChangeListener() {
                @Override
                public void onAddDate(int position) {
                    // A new follow becomes mutual: the label reads "互相关注" and both-status becomes
                    // "0", matching the "0" branch of onBindViewHolder.
                    holder.tvState.setText("互相关注");
                    mList.get(position).setBoth_status("0");
                    if (focus != null) {
                        focus.focus();
                    }
                }

                @Override
                public void onDeleteData(int position) {
                    // Unfollowing reverts to one-way: the label reads "关注" and both-status becomes
                    // "1". The icon is left as it was until the next bind.
                    holder.tvState.setText("关注");
                    mList.get(position).setBoth_status("1");
                    if (focus != null) {
                        focus.focus();
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * Appends rather than replaces, so paged loads add rows after existing ones; call setRefresh
     * first to start over. The argument must be non-null for addAll.
     */
    public void setData(List<FriendsBean.ResultBean.ResultListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }


    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Called with no arguments after each follow change made in the dialog.
     */
    public interface Focus {
        void focus();
    }

    /**
     * Its view fields are looked up by id in onCreateViewHolder, not in the constructor.
     */
    public class MyFansHolder extends RecyclerView.ViewHolder {
        CircleImageView civHeader;
        TextView tvNickName;
        TextView tvState;
        TextView tvSigenetrue;

        public MyFansHolder(View itemView) {
            super(itemView);
        }
    }
}
