/*
 * Shows one user found by a search and lets the row follow or unfollow that user. The constructor
 * loads the sex icons and the two follow-button icons once, sets their bounds, and every bind
 * reuses them. bind shows the avatar, name, signature and sex icon, then sets the follow button
 * from the entry's fan status and attaches a click listener. A click reads the status again and
 * sends either an add or a delete request. On a "200" reply it flips the stored status and, if the
 * row still shows that entry, the button too.
 */
package com.rennorex.android.holder;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.BaseRespBean;
import com.rennorex.android.bean.HomeSearchBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.widget.CircleImageView;

import java.util.List;

public class SearchUserHolder extends BaseViewHolder<List<HomeSearchBean.ResultBean.QdMemberListBean>> {
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;

    /**
     * Taken from the item view in the constructor, so the drawables below can be loaded before any
     * bind.
     */
    private Context mContext;
    /**
     * These four icons get their bounds once in the constructor, because setCompoundDrawables
     * draws them with the bounds as given.
     */
    private Drawable mFemale;
    private Drawable mMale;
    private Drawable mConcern;
    private Drawable mConcerned;

    public SearchUserHolder(View view) {
        super(view);
        mContext = view.getContext();
        mFemale = mContext.getResources().getDrawable(R.mipmap.female);
        mFemale.setBounds(0, 0, mFemale.getIntrinsicWidth(), mFemale.getIntrinsicHeight());
        mMale = mContext.getResources().getDrawable(R.mipmap.male);
        mMale.setBounds(0, 0, mMale.getIntrinsicWidth(), mMale.getIntrinsicHeight());

        mConcern = mContext.getResources().getDrawable(R.mipmap.concern);
        mConcern.setBounds(0, 0, mConcern.getIntrinsicWidth(), mConcern.getIntrinsicHeight());
        mConcerned = mContext.getResources().getDrawable(R.mipmap.cocerned);
        mConcerned.setBounds(0, 0, mConcerned.getIntrinsicWidth(), mConcerned.getIntrinsicHeight());
    }


    @Override
    protected void bind(List<HomeSearchBean.ResultBean.QdMemberListBean> resultList, int position) {
        // bean and member are final so the click listener and the reply callbacks created below
        // can use them.
        final HomeSearchBean.ResultBean.QdMemberListBean bean = resultList.get(position);
        final HomeSearchBean.ResultBean.QdMemberListBean.MemberBean member = bean.getMember();
        final String status = bean.getFanStatus();

        // Only an empty head string shows the default avatar; null goes to Helper.glideBitmap.
        if (!"".equals(member.getUserHead())) {
            Helper.glideBitmap(mContext, mCiHead, member.getUserHead());
        } else {
            mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
        }
        mTvName.setText(member.getNickname());
        // A null signature is shown as empty text, so a reused row drops the previous entry's
        // signature.
        mTvIntroduce.setText(member.getSignature() == null ? "" : "" + member.getSignature());
        String sex = member.getSex();
        // Sex "M" shows the male icon and any other non-empty value the female one.
        // TextUtils.isEmpty also treats null as empty, so a missing sex clears the icon.
        if (!TextUtils.isEmpty(sex)) {
            boolean isMan = sex.equals("M");
            mTvName.setCompoundDrawables(null, null, isMan ? mMale : mFemale, null);
        } else {
            mTvName.setCompoundDrawables(null, null, null, null);
        }

        // Status "0" means not yet followed; any other value, null or empty too, is shown as
        // followed, as the click below reads it.
        boolean notFollowed = "0".equals(status);
        mTvFocus.setText(notFollowed ? "关注" : "已关注");
        mTvFocus.setCompoundDrawables(notFollowed ? mConcern : mConcerned, null, null, null);
        // The listener closes over this bean, so a click acts on the entry that was last bound,
        // not the one first shown. The tag marks that entry, so a reply that comes after the row
        // is bound to another entry leaves the button alone.
        mTvFocus.setTag(bean);
        mTvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read from the bean at click time, not from the status local, so
                // after a successful follow the next click sends an unfollow. A null status leaves
                // notFollowed false and so leads to the delete request.
                boolean notFollowed = false;
                if (bean.getFanStatus() != null) {
                    notFollowed = bean.getFanStatus().equals("0");
                }
                if (notFollowed) {
                    // Sends the shown member's id together with the current user's id, converted
                    // with Long.valueOf, to add the follow.
                    NetManager.getInstance(mContext).getDefault()
                            .addFans(member.getId(), Long.valueOf(QiApplication.getInstance().getMemberId()))
                            .compose(RxSchedulers.<BaseRespBean>io_main())
                            .subscribe(new RxSubscriber<BaseRespBean>() {
                                @Override
                                protected void _onNext(BaseRespBean baseRespBean) {
                                    // Only a reply status of "200" changes anything. Any other
                                    // reply, and any error, leave both the bean and the button as
                                    // they were.
                                    if (baseRespBean.status.equals("200")) {
                                        // The bean is updated before the tag check, so the entry
                                        // keeps its new status even if the row now shows another
                                        // entry. It then appears with that status when it is bound
                                        // again.
                                        bean.setFanStatus("1");
                                        if (mTvFocus.getTag() != bean) return;
                                        mTvFocus.setText("已关注");
                                        mTvFocus.setCompoundDrawables(mConcerned, null, null, null);
                                    }
                                }

                                @Override
                                protected void _onError(String message) {

                                }
                            });

                } else {
                    // The unfollow request takes the same two ids, with the current user's id
                    // passed as a primitive long.
                    NetManager.getInstance(mContext).getDefault()
                            .deleteFans(member.getId(), Long.valueOf(QiApplication.getInstance().getMemberId()).longValue())
                            .compose(RxSchedulers.<BaseRespBean>io_main())
                            .subscribe(new RxSubscriber<BaseRespBean>() {
                                @Override
                                protected void _onNext(BaseRespBean baseRespBean) {
                                    if (baseRespBean.status.equals("200")) {
                                        // Reset to "0" so that the next click, or the next bind of
                                        // this entry, treats the user as not followed.
                                        bean.setFanStatus("0");
                                        if (mTvFocus.getTag() != bean) return;
                                        mTvFocus.setText("关注");
                                        mTvFocus.setCompoundDrawables(mConcern, null, null, null);
                                    }
                                }

                                @Override
                                protected void _onError(String message) {

                                }
                            });
                }
            }
        });


    }


}
