/*
 * Lists followed anchors in a RecyclerView: setData appends pages of rows and setRefresh empties
 * the list. Each row shows an avatar, a nickname with a sex icon, a signature and a follow-state
 * label. Tapping the row fetches member info through ServiceApi and, on status "200", opens
 * HomepageActivity. Tapping the follow label opens FollowAnchorDialog, whose delete callback
 * removes the row and notifies the optional Fans callback. mContext and mServiceApi are only set
 * in onCreateViewHolder, so binding and the click handlers rely on a holder having been created
 * first.
 */
package com.rennorex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.rennorex.android.bean.ConcerAnchorsBean;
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

public class MyFocussAdapter extends RecyclerView.Adapter<MyFocussAdapter.MyFocusHolder> {
    /**
     * Rows in display order. The list starts empty and only grows through setData, so successive
     * pages accumulate until setRefresh clears it.
     */
    private List<ConcerAnchorsBean.ResultBean.ResultListBean> mList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private ServiceApi mServiceApi;


    @Override
    public MyFocusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focus, parent, false);
        MyFocusHolder focusHolder = new MyFocusHolder(view);
        // The holder's own view fields are filled here with findViewById; the ButterKnife call
        // below fills only the adapter-level @BindView fields.
        focusHolder.civHeader = (CircleImageView) view.findViewById(R.id.ci_head);
        focusHolder.tvNickName = (TextView) view.findViewById(R.id.tv_name);
        focusHolder.tvSigenetrue = (TextView) view.findViewById(R.id.tv_signetrue);
        focusHolder.tvState = (TextView) view.findViewById(R.id.tv_follow);
        // Overwritten on every holder creation. Binding uses it for resources and image loading,
        // and the row click uses it to start the activity.
        mContext = view.getContext();
        mServiceApi = NetManager.getInstance(mContext).getDefault();
        // Binds the adapter's rlFocus, mCiHead, mTvName and mTvFollow through
        // MyFocussAdapter_ViewBinding to this newly inflated view, so after several creations they
        // point at the most recent row only.
        ButterKnife.bind(this, view);
        return focusHolder;
    }

    private Context mContext;

    /**
     * fans may be null; it is only invoked when it is non-null, after a row is deleted.
     */
    public MyFocussAdapter(FragmentManager fragmentManager,Fans fans) {
        mFragmentManager = fragmentManager;
        this.fans=fans;
    }

    @BindView(R.id.rl_focus)
    RelativeLayout rlFocus;

    /**
     * status 0为互相关注  1为 已关注
     *
     * @param holder
     * @param position
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final MyFocusHolder holder, int position) {
        // Listeners go on this holder's own views, not the last view bound by ButterKnife
        holder.itemView.findViewById(R.id.rl_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                LogUtils.e("bbbbbbbb" + mList.get(position).getAnchor().getId() + "==========" + mList.get(position).getMember().getId());
                // The int ids are turned into strings by concatenating them with "".
                mServiceApi.memberInfo(mList.get(position).getAnchor().getId() + "",
                        mList.get(position).getMember().getId() + "").
                        compose(RxSchedulers.<MemberInfoBean>io_main())
                        .subscribe(new RxSubscriber<MemberInfoBean>() {
                            @Override
                            protected void _onNext(MemberInfoBean memberInfoBean) {
                                // Only a "200" status opens the homepage; other statuses and
                                // errors leave the screen as it is. followStatus is 0 when
                                // both_status is "0" and 1 for any other value, including null.
                                if ("200".equals(memberInfoBean.status)) {
                                    mContext.startActivity(new Intent(v.getContext(), HomepageActivity.class)
                                            .putExtra("anchorId", memberInfoBean.getResult().getAnchorId() + "")
                                            .putExtra("memberId", memberInfoBean.getResult().getMemberId() + "")
                                            .putExtra("followStatus", "0".equals(mList.get(position).getBoth_status()) ? 0 : 1));
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
            }
        });
        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tag "MyFocusAdapter" as the dialog's entry type, and passes the
                // holder so the delete callback can find the row by its current adapter position.
                showFollowDialog(mList.get(position).getAnchor().getId(),
                        mList.get(position).getMember().getId(), mList.get(position).getBoth_status(), position, "MyFocusAdapter",holder);
            }
        });
        ConcerAnchorsBean.ResultBean.ResultListBean.AnchorBean bean = mList.get(position).getAnchor();
        // An empty head URL falls back to the bundled default avatar. Any other value, including
        // null, is handed to Helper.glideBitmap.
        if (!"".equals(bean.getUserHead())) {
            Helper.glideBitmap(mContext, holder.civHeader, bean.getUserHead());
        } else {
            holder.civHeader.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
        }
        holder.tvNickName.setText(bean.getNickname());
        // Sex "M" gives the male icon and any other value the female icon. A null sex or the
        // literal string "null" clears the icon, so a recycled row does not keep the previous one.
        // Bounds are set because setCompoundDrawables draws with the drawable's current bounds.
        if (bean.getSex() != null && !"null".equals(bean.getSex())) {
            boolean isMan = bean.getSex().equals("M");
            Resources res = mContext.getResources();
            Drawable sexImg = res.getDrawable(isMan ? R.mipmap.male : R.mipmap.female);
            sexImg.setBounds(0, 0, sexImg.getIntrinsicWidth(), sexImg.getIntrinsicHeight());
            holder.tvNickName.setCompoundDrawables(null, null, sexImg, null);
        } else {
            holder.tvNickName.setCompoundDrawables(null, null, null, null);
        }
        holder.tvSigenetrue.setText(bean.getSignature());
        final String both_status = mList.get(position).getBoth_status();
        if (both_status != null) {
            // The text and the icon test different values. "1" gives follow_0to0 with the cocerned
            // icon, "0" gives follow_1to1 with the both icon, and any other non-null value gives
            // follow_1to1 with cocerned. A null status leaves both untouched.
            holder.tvState.setText(both_status.equals("1") ? R.string.follow_0to0 : R.string.follow_1to1);
            Resources res = mContext.getResources();
            Drawable followImg = res.getDrawable(both_status.equals("0") ? R.mipmap.both : R.mipmap.cocerned);
            followImg.setBounds(0, 0, followImg.getIntrinsicWidth(), followImg.getIntrinsicHeight());
            holder.tvState.setCompoundDrawables(followImg, null, null, null);
        }
    }

    /**
     * Set and cleared by MyFocussAdapter_ViewBinding; each ButterKnife.bind call replaces them
     * with views from the latest inflated row.
     */
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;

    /**
     * Does nothing when there is no FragmentManager. The listener is attached after show. The
     * position argument is passed to the dialog, but the delete handler uses the holder's position
     * instead.
     */
    private void showFollowDialog(int anchorId, int memberId, String bothStatus, final int position, String into_type,final MyFocusHolder holder) {

        LogUtils.e("=========================position" + position);
        if (mFragmentManager != null) {
            final FollowAnchorDialog followAnchorDialog = FollowAnchorDialog.getInstance(anchorId, memberId, bothStatus, position, into_type, null);
            followAnchorDialog.show(mFragmentManager, "followAnchorDialog");
            followAnchorDialog.setOnDataChangeListener(new FollowAnchorDialog.OnDataChangeListener() {
                @Override
                public void onAddDate(int position) {

                }

                @Override
                public void onDeleteData(int p) {
                    LogUtils.e("=========================position" + p);
                    // Removes by the holder's current adapter position rather than p, so rows
                    // shifted by earlier removals are still matched. It then refreshes the list
                    // and tells the Fans owner that a followed anchor is gone.
                    mList.remove(holder.getAdapterPosition());
                    notifyItemRemoved(holder.getAdapterPosition());
                    notifyDataSetChanged();
                    if (fans!=null) fans.fans();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Appends rather than replaces, so callers page by calling setData repeatedly and call
     * setRefresh before reloading from the start.
     */
    public void setData(List<ConcerAnchorsBean.ResultBean.ResultListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }

    private Fans fans;
    /**
     * Holds the row's views, which onCreateViewHolder fills with findViewById rather than through
     * ButterKnife.
     */
    public class MyFocusHolder extends RecyclerView.ViewHolder {

        public MyFocusHolder(View itemView) {
            super(itemView);
        }

        CircleImageView civHeader;
        TextView tvNickName;

        TextView tvSigenetrue;
        TextView tvState;
    }


    /**
     * Callback the owner supplies so it can react after a row is deleted from the follow dialog.
     */
    public interface Fans{
        void fans();
    }


}
