/*
 * Shows the user's fans in a RecyclerView, one row each with avatar, name with a sex icon,
 * signature and a follow-state button. onCreateViewHolder inflates item_focus and also records the
 * Context and network service that binding and the click handlers use later. Tapping the row area
 * requests member info and opens HomepageActivity when the status is "200". Tapping the state
 * button opens a FollowAnchorDialog, and any follow change made there tells the shared
 * MyFansPagerAdapter to update. setData appends rows and setRefresh clears them, and each redraws
 * everything.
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
import com.rennorex.android.adapter.pageradapter.MyFansPagerAdapter;
import com.rennorex.android.bean.FindMyFansBean;
import com.rennorex.android.bean.MemberInfoBean;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.ui.activity.live.HomepageActivity;
import com.rennorex.android.ui.fragment.center.MyFansFragment;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.widget.CircleImageView;
import com.rennorex.android.widget.dialog.FollowAnchorDialog;

import java.util.ArrayList;
import java.util.List;

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.MyFansHolder> {
    /**
     * Private and created here, so it is never null; setData and setRefresh are its only writers.
     */
    private List<FindMyFansBean.ResultBean.ResultListBean> mList = new ArrayList<>();
    private MyFansFragment myFansFragment;
    private FragmentManager mFragmentManager;
    /**
     * Gets updata() after the dialog reports a follow or an unfollow.
     */
    private MyFansPagerAdapter myFansPagerAdapter;
    /**
     * These four fields are filled by ButterKnife.bind(this, view) in onCreateViewHolder, so they
     * point at the most recently created row, not at the row being bound.
     */
    @BindView(R.id.rl_focus)
    RelativeLayout rlFocus;
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    private Context mContext;
    private ServiceApi mServiceApi;

    /**
     * Both arguments are only stored; with a null fragment manager, the follow button does
     * nothing.
     */
    public MyFansAdapter(FragmentManager fragmentManager, MyFansPagerAdapter myFansPagerAdapter) {
        this.myFansPagerAdapter = myFansPagerAdapter;
        this.mFragmentManager = fragmentManager;
    }

    @Override
    public MyFansHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focus, parent, false);
        MyFansHolder myFansHolder = new MyFansHolder(view);
        // The holder's own views are found with findViewById, separately from the adapter-level
        // bound fields.
        myFansHolder.civHeader = (CircleImageView) view.findViewById(R.id.ci_head);
        myFansHolder.tvNickName = (TextView) view.findViewById(R.id.tv_name);
        myFansHolder.tvSigenetrue = (TextView) view.findViewById(R.id.tv_signetrue);
        myFansHolder.tvState = (TextView) view.findViewById(R.id.tv_follow);
        // Context and service are reset on every create; binding and the click handlers depend on
        // them, and RecyclerView always creates a row before binding it.
        mContext = view.getContext();
        mServiceApi = NetManager.getInstance(mContext).getDefault();
        ButterKnife.bind(this, view);
        return myFansHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(MyFansHolder holder, final int position) {

        // Listeners go on this row's own views.
        holder.itemView.findViewById(R.id.rl_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler indexes mList with the position this row was bound at, so it reads
                // whatever record sits at that index when the tap happens.
                LogUtils.e("ssssssss" + mList.get(position).getMember().getId() + "==========" + mList.get(position).getAnchor().getId());
                mServiceApi.memberInfo(mList.get(position).getMember().getId() + "", mList.get(position).getAnchor().getId() + "")
                        .compose(RxSchedulers.<MemberInfoBean>io_main())//子线程请求网络，主线程返回数据进行页面操作
                        .subscribe(new RxSubscriber<MemberInfoBean>() {
                            @Override
                            protected void _onNext(MemberInfoBean memberInfoBean) {
                                // Only a status of "200" opens the homepage; any other status,
                                // like a failure reaching the empty _onError, leaves the screen
                                // unchanged.
                                if ("200".equals(memberInfoBean.status)) {
                                    // anchorId and memberId come from the server's result, not
                                    // from the list; followStatus is 0 only when the row's
                                    // both_status is "0", and 1 for any other value, null
                                    // included.
                                    mContext.startActivity(new Intent(mContext, HomepageActivity.class)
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
                // Passes the member id, anchor id, both_status, row position and the
                // "MyFansAdapter" tag to the dialog.
                showFollowDialog(mList.get(position).getMember().getId(), mList.get(position).getAnchor().getId(), mList.get(position).getBoth_status(), position, "MyFansAdapter");
            }
        });
        FindMyFansBean.ResultBean.ResultListBean resultListBean = mList.get(position);

        // An empty header string gets the bundled default avatar; any other value, null included,
        // goes to Helper.glideBitmap.
        if (!"".equals(resultListBean.getMember().getUserHead())) {
            Helper.glideBitmap(mContext, holder.civHeader, resultListBean.getMember().getUserHead());
        } else {
            holder.civHeader.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
        }
        holder.tvNickName.setText(resultListBean.getMember().getNickname());
        String sex = resultListBean.getMember().getSex();
        // A null sex or the literal text "null" clears the icon; "M" gets the male icon and any
        // other value the female one.
        if (sex != null && !"null".equals(sex)) {
            boolean isMan = sex.equals("M");
            Drawable drawable = mContext.getResources().getDrawable(isMan ? R.mipmap.male : R.mipmap.female);
            // setCompoundDrawables draws within each drawable's bounds, so those bounds are set to
            // its intrinsic size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.tvNickName.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.tvNickName.setCompoundDrawables(null, null, null, null);
        }
        holder.tvSigenetrue.setText(resultListBean.getMember().getSignature());
        // A both_status of "0" shows the follow_1to1 text with the both icon, and any other
        // non-null value shows follow_0to1 with add_focus. A null status leaves tvState untouched,
        // so a recycled row keeps its earlier text and icon.
        if (resultListBean.getBoth_status() != null) {
            holder.tvState.setText(resultListBean.getBoth_status().equals("0") ? R.string.follow_1to1 : R.string.follow_0to1);
            Drawable drawable = mContext.getResources().getDrawable(resultListBean.getBoth_status().equals("0") ? R.mipmap.both : R.mipmap.add_focus);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.tvState.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Does nothing without a fragment manager. Both callbacks ignore their own position argument
     * and ask myFansPagerAdapter to update, whether the dialog followed or unfollowed.
     */
    private void showFollowDialog(int memberId, int anchorId, String state, final int position, String into_type) {
        if (mFragmentManager != null) {
            FollowAnchorDialog followAnchorDialog = FollowAnchorDialog.getInstance(memberId, anchorId, state, position, into_type, null);
            followAnchorDialog.show(mFragmentManager, "followAnchorDialog");
            followAnchorDialog.setOnDataChangeListener(new FollowAnchorDialog.OnDataChangeListener() {
                @Override
                public void onAddDate(int position) {
                    //关注
                    myFansPagerAdapter.updata();
                }


                @Override
                public void onDeleteData(int position) {
                    //取关
                    myFansPagerAdapter.updata();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The size of the backing list; an empty list gives no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Appends the batch, so call setRefresh first to replace the rows; a null list throws from
     * addAll.
     */
    public void setData(List<FindMyFansBean.ResultBean.ResultListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Plain holder; its four views are assigned in onCreateViewHolder, not in this constructor.
     */
    public class MyFansHolder extends RecyclerView.ViewHolder {

        CircleImageView civHeader;
        TextView tvNickName;
        TextView tvSigenetrue;
        TextView tvState;

        public MyFansHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Drops every row and redraws; the next setData then starts from an empty list.
     */
    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }

}
