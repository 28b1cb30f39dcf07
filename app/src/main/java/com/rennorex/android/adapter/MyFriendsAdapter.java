/*
 * Lists anchors from MyConcernAnchorUnderFriendsBean in a RecyclerView, using item_focus rows
 * filled by MyFriendsHolder. setData installs the caller's list as it is. Tapping the follow label
 * opens FollowAnchorDialog; a delete there removes the entry from that same list and asks the
 * owning MyFocusPagerAdapter to refresh through updata. onCreateViewHolder stores mContext before
 * building the holder, because the holder needs it for its sex icons.
 */
package com.rennorex.android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rennorex.android.R;
import com.rennorex.android.adapter.pageradapter.MyFocusPagerAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.MyConcernAnchorUnderFriendsBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.widget.CircleImageView;
import com.rennorex.android.widget.dialog.FollowAnchorDialog;

import java.util.List;

public class MyFriendsAdapter extends RecyclerView.Adapter<MyFriendsAdapter.MyFriendsHolder> {

    /**
     * Null until setData is called. It is the caller's own list, not a copy, so removals here
     * change it for the caller too.
     */
    private List<MyConcernAnchorUnderFriendsBean.ResultBean.ResultListBean> mList;
    private Context mContext;
    private FragmentManager mFragmentManager;
    private MyFocusPagerAdapter myFocusPagerAdapter;

    public MyFriendsAdapter(FragmentManager fragmentManager, MyFocusPagerAdapter myFocusPagerAdapter) {
        mFragmentManager = fragmentManager;
        this.myFocusPagerAdapter = myFocusPagerAdapter;
    }

    @Override
    public MyFriendsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focus, parent, false);
        // Must be set before the holder is built, because MyFriendsHolder's field initializer and
        // constructor read mContext to load their drawables.
        mContext = view.getContext();
        return new MyFriendsHolder(view);
    }

    @Override
    public int getItemCount() {
        return CheckUtil.checkSize(mList);
    }

    public void setData(List<MyConcernAnchorUnderFriendsBean.ResultBean.ResultListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyFriendsHolder holder, final int position) {
        holder.mTvFollow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, which is also handed to the dialog as
                // its position argument.
                showFollowDialog(mList.get(position).getAnchor().getId(),
                        mList.get(position).getMember().getId(), mList.get(position).getBoth_status(), position, "MyFriendsAdapter");
            }
        });
        // All other row content is set in MyFriendsHolder.bind.
        holder.bind(mList, position);
    }

    private void showFollowDialog(int anchorId, int memberId, String bothStatus, final int position, String type) {
        if (mFragmentManager != null) {
            final FollowAnchorDialog followAnchorDialog = FollowAnchorDialog.getInstance(anchorId, memberId, bothStatus, position, type, null);
            followAnchorDialog.show(mFragmentManager, "followAnchorDialog");
            followAnchorDialog.setOnDataChangeListener(new FollowAnchorDialog.OnDataChangeListener() {
                @Override
                public void onAddDate(int position) {

                }

                @Override
                public void onDeleteData(int position) {
                    // Removes by the position the dialog reports and does not notify this adapter
                    // directly; the refresh is left to myFocusPagerAdapter.updata().
                    mList.remove(position);
                    myFocusPagerAdapter.updata();
                }
            });
        }

    }

    public class MyFriendsHolder extends BaseViewHolder<List<MyConcernAnchorUnderFriendsBean.ResultBean.ResultListBean>> {
        @BindView(R.id.ci_head)
        CircleImageView mCiHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_follow)
        TextView mTvFollow;
        @BindView(R.id.tv_signetrue)
        TextView mTvSignetrue;

        /**
         * Initialised after super(itemView) returns but before the constructor body runs, so it
         * depends on mContext already being set in onCreateViewHolder. Both sex icons are loaded
         * once per holder and reused by every bind.
         */
        private final Drawable mFemale = mContext.getResources().getDrawable(R.mipmap.female);
        private final Drawable mMale;

        public MyFriendsHolder(View itemView) {
            super(itemView);
            // Bounds are set once here because setCompoundDrawables draws with the drawable's
            // existing bounds.
            mFemale.setBounds(0, 0, mFemale.getIntrinsicWidth(), mFemale.getIntrinsicHeight());
            mMale = mContext.getResources().getDrawable(R.mipmap.male);
            mMale.setBounds(0, 0, mMale.getIntrinsicWidth(), mMale.getIntrinsicHeight());
        }

        @Override
        protected void bind(List<MyConcernAnchorUnderFriendsBean.ResultBean.ResultListBean> been, int position) {
            MyConcernAnchorUnderFriendsBean.ResultBean.ResultListBean.AnchorBean bean = been.get(position).getAnchor();
            String sex = bean.getSex();
            // Sex "M" shows the male icon and any other non-null value the female icon; a null sex
            // leaves the current icon untouched.
            if (sex != null) {
                boolean isMan = sex.equals("M");
                mTvName.setCompoundDrawables(null, null, isMan ? mMale : mFemale, null);
            }
            // Loads through the application context and shows the default avatar as a placeholder
            // while the request is pending.
            Glide.with(QiApplication.getContext()).load(bean.getUserHead()).placeholder(R.mipmap.v_default_avatar).into(mCiHead);
            mTvName.setText(bean.getNickname());
            mTvSignetrue.setText(bean.getSignature());
            String both_status = been.get(position).getBoth_status();
            // Any non-null status shows follow_1to1 with the both icon, whatever its value. A
            // fresh follow drawable is fetched on each bind, unlike the cached sex icons.
            if (both_status != null) {
                mTvFollow.setText(R.string.follow_1to1);
                Resources res = mContext.getResources();
                Drawable followImg = res.getDrawable(R.mipmap.both);
                followImg.setBounds(0, 0, followImg.getIntrinsicWidth(), followImg.getIntrinsicHeight());
                mTvFollow.setCompoundDrawables(followImg, null, null, null);
            }
        }
    }
}
