/*
 * Shows a list of fans as RecyclerView rows, each with an avatar, a nickname with a sex icon, a
 * signature and a follow-state label. setData appends rows and setRefresh empties the list, so
 * replacing the contents takes setRefresh followed by setData. Tapping a row fetches member info
 * through ServiceApi and, on status "200", opens HomepageActivity. Tapping the state label opens
 * FollowAnchorDialog, whose callbacks rewrite the item's both_status, relabel that row and call
 * the Focus callback. Context and ServiceApi are taken from each newly inflated row, so binding
 * relies on onCreateViewHolder having run first.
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
import com.rennorex.android.bean.FindMyFansBean;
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

public class MyFanssAdapter extends RecyclerView.Adapter<MyFanssAdapter.MyFansHolder> {

    /**
     * Backing rows. The position captured by the click listeners, and the position the dialog
     * callbacks report, both index this list.
     */
    private List<FindMyFansBean.ResultBean.ResultListBean> mList = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and null until the first row is created. Bind code and click
     * handlers read it.
     */
    private Context mContext;
    /**
     * Obtained from NetManager in onCreateViewHolder with the row's context, and used by the
     * row-tap request.
     */
    private ServiceApi mServiceApi;

    private FragmentManager mFragmentManager;
    /**
     * Optional owner callback. When it is null, the notification after a follow change is skipped.
     */
    private Focus focus;

    /**
     * ButterKnife fills these four fields in onCreateViewHolder, and each new row overwrites them,
     * so they refer to the latest inflated row. Binding reads views through the holder instead.
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.rl_focus)
    RelativeLayout rlFocus;

    public MyFanssAdapter(FragmentManager mFragmentManager, Focus focus) {
        this.mFragmentManager = mFragmentManager;
        this.focus = focus;
    }


    @Override
    public MyFansHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focus, parent, false);
        MyFansHolder myFansHolder = new MyFansHolder(view);
        // The holder's views are looked up once here, so later binds do not search the view tree
        // again.
        myFansHolder.civHeader = (CircleImageView) view.findViewById(R.id.ci_head);
        myFansHolder.tvNickName = (TextView) view.findViewById(R.id.tv_name);
        myFansHolder.tvSigenetrue = (TextView) view.findViewById(R.id.tv_signetrue);
        myFansHolder.tvState = (TextView) view.findViewById(R.id.tv_follow);
        mContext = view.getContext();
        mServiceApi = NetManager.getInstance(mContext).getDefault();
        ButterKnife.bind(this, view);
        return myFansHolder;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(MyFansHolder holder, final int position) {


        // Listeners are replaced on every bind, so a recycled row acts on the position it was last
        // bound to.
        holder.itemView.findViewById(R.id.rl_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查询用户信息
                LogUtils.e("ssssssss" + mList.get(position).getMember().getId() + "==========" + mList.get(position).getAnchor().getId());
                // The member id goes first and the anchor id second. The reply's anchorId and
                // memberId become the HomepageActivity extras.
                mServiceApi.memberInfo(mList.get(position).getMember().getId() + "", mList.get(position).getAnchor().getId() + "")
                        .compose(RxSchedulers.<MemberInfoBean>io_main())
                        .subscribe(new RxSubscriber<MemberInfoBean>() {
                            @Override
                            protected void _onNext(MemberInfoBean memberInfoBean) {
                                // Any other status ends without navigation.
                                if ("200".equals(memberInfoBean.status)) {
                                    // followStatus is 0 for both_status "0" and 1 otherwise, null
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
                // The member id fills the parameter named anchorId and the anchor id fills
                // memberId, and that order is passed on to getInstance. The type "MyFansAdapter"
                // identifies the list that opened the dialog.
                showFollowDialog(mList.get(position).getMember().getId(),
                        mList.get(position).getAnchor().getId(),
                        mList.get(position).getBoth_status(), position, "MyFansAdapter", holder, position);
            }
        });
        FindMyFansBean.ResultBean.ResultListBean resultListBean = mList.get(position);
        // Only an exactly empty string selects the default avatar. A null userHead still goes to
        // Helper.glideBitmap, since null is not equal to "".
        if (!"".equals(resultListBean.getMember().getUserHead())) {
            Helper.glideBitmap(mContext, holder.civHeader, resultListBean.getMember().getUserHead());
        } else {
            holder.civHeader.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
        }
        holder.tvNickName.setText(resultListBean.getMember().getNickname());
        String sex = resultListBean.getMember().getSex();
        // The literal text "null" and a real null both clear the sex icon. "M" shows the male
        // icon, and any other value shows the female one.
        if (sex != null && !"null".equals(sex)) {
            boolean isMan = sex.equals("M");
            Drawable drawable = mContext.getResources().getDrawable(isMan ? R.mipmap.male : R.mipmap.female);
            // setCompoundDrawables uses the drawable's bounds, so the intrinsic size is set first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.tvNickName.setCompoundDrawables(null, null, drawable, null);
        } else {
            // The icon must be cleared because a recycled row may still show one from an earlier
            // item.
            holder.tvNickName.setCompoundDrawables(null, null, null, null);
        }
        holder.tvSigenetrue.setText(resultListBean.getMember().getSignature());
        // "0" means mutual follow and shows follow_1to1 text with the both icon. Any other
        // non-null value shows follow_0to1 with the concern icon. A null value skips both setters,
        // so the label keeps whatever the recycled row last showed.
        if (resultListBean.getBoth_status() != null) {
            holder.tvState.setText(resultListBean.getBoth_status().equals("0") ? R.string.follow_1to1 : R.string.follow_0to1);
            Drawable drawable = mContext.getResources().getDrawable(resultListBean.getBoth_status().equals("0") ? R.mipmap.both : R.mipmap.concern);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.tvState.setCompoundDrawables(drawable, null, null, null);
        }

    }

    /**
     * Does nothing without a FragmentManager. Each callback writes both_status into the item at
     * the reported position, so later binds and row taps see the new state: "0" after a follow and
     * "1" after an unfollow. The label gets literal text on the holder captured when the dialog
     * opened, not the string resources used by onBindViewHolder.
     */
    private void showFollowDialog(int anchorId, int memberId, String bothStatus, int position, String type, MyFansHolder holder, int position1) {
        if (mFragmentManager != null) {
            FollowAnchorDialog ft = FollowAnchorDialog.getInstance(anchorId, memberId, bothStatus, position, type, null);
            ft.show(mFragmentManager, "followAnchorDialog");
            ft.setOnDataChangeListener(new FollowAnchorDialog.OnDataChangeListener() {
                @Override
                public void onAddDate(int position) {
                    holder.tvState.setText("互相关注");
                    mList.get(position).setBoth_status("0");
                    if (focus != null) {
                        focus.focus();
                    }
                }

                @Override
                public void onDeleteData(int position) {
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
        // Returns 0 if the list reference is null, and otherwise the list size.
        return mList == null ? 0 : mList.size();
    }

    public class MyFansHolder extends RecyclerView.ViewHolder {
        TextView tvNickName;
        TextView tvSigenetrue;
        TextView tvState;
        CircleImageView civHeader;

        public MyFansHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Appends rather than replaces. notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<FindMyFansBean.ResultBean.ResultListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Implemented by the adapter's owner. It is invoked after either dialog callback has updated
     * an item.
     */
    public interface Focus {
        void focus();
    }

    /**
     * Empties the list and rebinds. Call it before setData to replace the contents.
     */
    public void setRefresh() {
        mList.clear();
        notifyDataSetChanged();
    }
}
