/*
 * Shows the anchors the user follows as RecyclerView rows built from each item's anchor: avatar,
 * nickname with a sex icon, signature and a follow-state label. setData appends items and may also
 * store a fans or focus pager adapter, and setRefresh empties the list. Tapping a row requests
 * member info with the anchor id first and the member id second, and a "200" reply opens
 * HomepageActivity. Tapping the state label opens FollowAnchorDialog. When that dialog reports an
 * unfollow, the item is removed and each stored pager adapter's updata is called.
 */
package com.rennorex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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
import com.rennorex.android.adapter.pageradapter.MyFocusPagerAdapter;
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

public class MyFocusAdapter extends RecyclerView.Adapter<MyFocusAdapter.MyFocusHolder>{
    private List<ConcerAnchorsBean.ResultBean.ResultListBean> mList = new ArrayList<>();
    /**
     * Set from the row's context in onCreateViewHolder, and null until the first row is created.
     */
    private Context mContext;
    /**
     * Created in onCreateViewHolder from NetManager, and used only by the row-tap request.
     */
    private ServiceApi mServiceApi;

    private FragmentManager mFragmentManager;

    /**
     * ButterKnife rebinds these five fields to each newly inflated row. Bind logic reads the
     * holder's fields, not these.
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.rl_focus)
    RelativeLayout rlFocus;
    @BindView(R.id.tv_signetrue)
    TextView mTvSignetrue;
    /**
     * Both can be set, by separate setData calls. onDeleteData calls updata on every one that is
     * non-null.
     */
    private MyFansPagerAdapter myFansPagerAdapter;
    private MyFocusPagerAdapter myFocusPagerAdapter;

    public MyFocusAdapter(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
    }

    @Override
    public MyFocusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focus, parent, false);
        MyFocusHolder myFocusHolder = new MyFocusHolder(view);
        // The holder's views are looked up once here, so binding does not repeat findViewById.
        myFocusHolder.civHeader= (CircleImageView) view.findViewById(R.id.ci_head);
        myFocusHolder.tvNickName= (TextView) view.findViewById(R.id.tv_name);
        myFocusHolder.tvSigenetrue= (TextView)view.findViewById(R.id.tv_signetrue);
        myFocusHolder.tvState= (TextView)view.findViewById(R.id.tv_follow);
        mContext=view.getContext();
        mServiceApi = NetManager.getInstance(mContext).getDefault();
        ButterKnife.bind(this, view);
        return myFocusHolder;
    }

    @Override
    public void onBindViewHolder(MyFocusHolder holder, final int position) {

        // Listeners are replaced on each bind, so a recycled row uses the position it was last
        // bound to.
        holder.itemView.findViewById(R.id.rl_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查询用户信息
                LogUtils.e("bbbbbbbb"+mList.get(position).getAnchor().getId()+"=========="+mList.get(position).getMember().getId());

                // The anchor id goes first and the member id second, the reverse of
                // MyFanssAdapter. The reply's anchorId and memberId become the extras.
                mServiceApi.memberInfo(mList.get(position).getAnchor().getId()+"", mList.get(position).getMember().getId()+"")
                        .compose(RxSchedulers.<MemberInfoBean>io_main())
                        .subscribe(new RxSubscriber<MemberInfoBean>() {
                            @Override
                            protected void _onNext(MemberInfoBean memberInfoBean) {
                                // Any other status ends without navigation.
                                if ("200".equals(memberInfoBean.status)){
                                    // The intent is built with the tapped view's context but
                                    // started through mContext. followStatus is 0 for both_status
                                    // "0" and 1 otherwise, null included.
                                    mContext.startActivity(new Intent(v.getContext(), HomepageActivity.class)
                                            .putExtra("anchorId",memberInfoBean.getResult().getAnchorId()+"")
                                            .putExtra("memberId",memberInfoBean.getResult().getMemberId()+"")
                                            .putExtra("followStatus","0".equals(mList.get(position).getBoth_status()) ? 0 : 1));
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
                // The anchor id goes first and the member id second, matching the row tap. The
                // type "MyFocusAdapter" identifies the list that opened the dialog.
                showFollowDialog(mList.get(position).getAnchor().getId(),
                        mList.get(position).getMember().getId(),
                        mList.get(position).getBoth_status(),position,"MyFocusAdapter");
            }
        });
        // Every displayed field comes from the anchor, not the member.
        ConcerAnchorsBean.ResultBean.ResultListBean.AnchorBean anchor = mList.get(position).getAnchor();
        // Only "" selects the default avatar, and a null userHead is still passed to
        // Helper.glideBitmap.
        if(!"".equals(anchor.getUserHead())) {
            Helper.glideBitmap(mContext,holder.civHeader,anchor.getUserHead());
        }else{
            holder.civHeader.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.v_default_avatar));
        }
        holder.tvNickName.setText(anchor.getNickname());
        String sex = anchor.getSex();
        // The literal text "null" and a real null clear the icon. "M" shows the male icon, and
        // anything else shows the female one.
        if(sex != null && !"null".equals(sex)) {
            boolean isMan = "M".equals(sex);
            Drawable drawable = mContext.getResources().getDrawable(isMan ? R.mipmap.male : R.mipmap.female);
            // Bounds must be set before setCompoundDrawables, which draws at those bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.tvNickName.setCompoundDrawables(null, null, drawable, null);
        }else holder.tvNickName.setCompoundDrawables(null, null, null, null);
        holder.tvSigenetrue.setText(anchor.getSignature());
        // The label and the icon test different values. "1" gives follow_1to0 with add_focus, and
        // "0" gives follow_1to1 with both. Any other value, such as "2", gives follow_1to1 text
        // with the add_focus icon. A null value leaves the recycled row's previous label and icon.
        String bothStatus = mList.get(position).getBoth_status();
        if (bothStatus!=null){
            holder.tvState.setText(bothStatus.equals("1") ? R.string.follow_1to0 : R.string.follow_1to1);
            Drawable drawable = mContext.getResources().getDrawable(bothStatus.equals("0") ? R.mipmap.both : R.mipmap.add_focus);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.tvState.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list reference, and otherwise the list size.
        return mList==null?0:mList.size();
    }
    public class MyFocusHolder extends RecyclerView.ViewHolder{
        TextView tvNickName;
        TextView tvSigenetrue;
        TextView tvState;
        CircleImageView civHeader;
        public MyFocusHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * pagerAdapter decides which pager adapter gets notified after an unfollow. Other types are ignored, and
     * a pager adapter stored by an earlier call is kept.
     */
    public void setData(List<ConcerAnchorsBean.ResultBean.ResultListBean> list,Object pagerAdapter){
        if(pagerAdapter instanceof MyFansPagerAdapter){
            myFansPagerAdapter = (MyFansPagerAdapter)pagerAdapter;
        }else  if(pagerAdapter instanceof MyFocusPagerAdapter){
            myFocusPagerAdapter = (MyFocusPagerAdapter)pagerAdapter;
        }
        // The items are appended to the existing ones, and notifyDataSetChanged rebinds every row.
        mList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Empties the list and rebinds. Calling it before setData replaces the contents.
     */
    public void setRefresh(){
        mList.clear();
        notifyDataSetChanged();
    }



    /**
     * Does nothing without a FragmentManager. onAddDate leaves the list as it is. onDeleteData
     * drops the item at the position the dialog reports, then asks the stored pager adapters to
     * update.
     */
    private void showFollowDialog(int anchorId, int memberId, String bothStatus,int position,String type) {
        if(mFragmentManager!=null) {
            FollowAnchorDialog ft = FollowAnchorDialog.getInstance(anchorId,memberId,bothStatus,position,type,null);
            ft.show(mFragmentManager,"followAnchorDialog");
            ft.setOnDataChangeListener(new FollowAnchorDialog.OnDataChangeListener() {
                @Override
                public void onAddDate(int position) {

                }

                @Override
                public void onDeleteData(int position) {
                    // position is an int, so this is List.remove(int), which removes by index and
                    // not by object.
                    mList.remove(position);
                    // Each stored pager adapter is notified separately, and both may run.
                    if(myFansPagerAdapter!=null) {
                        myFansPagerAdapter.updata();
                    }
                    if(myFocusPagerAdapter!=null) {
                        myFocusPagerAdapter.updata();
                    }
                }
            });
        }
    }


}
