/*
 * Fills one row of an anchor list from a LiveByTagNameBean result. The row shows the avatar, name,
 * level, signature, location and view count. The avatar's border colour cycles through four
 * colours by row position.
 */
package com.rennorex.android.holder;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.LiveByTagNameBean;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;

import java.util.List;

public class TopicAnchorHolder extends BaseViewHolder<List<LiveByTagNameBean.ResultBean>> {
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_watch_number)
    TextView mTvWatchNumber;
    @BindView(R.id.tv_rat)
    TextView tvRat;
    /**
     * The border colours are picked with position % 4, so this array must keep exactly four
     * entries or the lookup will be wrong.
     */
    private int[] background = new int[]{R.color.video_text0, R.color.video_text1, R.color.video_text2, R.color.video_text4};
    int i=0;
    public TopicAnchorHolder(View view) {
        super(view);
    }

    @Override
    protected void bind(final List<LiveByTagNameBean.ResultBean> list, final int position) {
        final LiveByTagNameBean.ResultBean bean = list.get(position);


        String userHead = bean.getUserHead();
        // Only an exactly empty string falls back to the bundled default avatar. Any other value
        // goes to Helper.glideBitmap.
        if (!"".equals(userHead)) {
            Helper.glideBitmap(mContext,mCiHead,bean.getUserHead());
        } else {
            mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.v_default_avatar));
        }
        mTvName.setText(bean.getAnchorName());
        tvRat.setText(bean.getLevel()+"");
        // A null signature shows as empty text rather than the literal "null" that string
        // concatenation would produce.
        mTvIntroduce.setText(bean.getSignature()==null?"":bean.getSignature()+"");
        // A missing play spot shows a fixed placeholder label instead.
        mTvLocation.setText(bean.getPlaySpot()==null?"火星":bean.getPlaySpot()+"");
        mTvWatchNumber.setText(bean.getLookedNumberOn()+"");
        // For example, position 5 gives 5 % 4 = 1, so the border uses video_text1, and position 8
        // wraps back to video_text0.
        mCiHead.setBorderColor(UiUtils.getColor(background[position % 4]));
    }
}
