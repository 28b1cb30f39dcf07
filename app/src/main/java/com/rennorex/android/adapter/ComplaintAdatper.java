/*
 * Shows a list of video entries, each row built from the entry's play info: avatar, name, a live
 * or replay label, and watch count. Rows live in mList, and setData only ever appends to it, so a
 * fresh load needs setRefresh first or the earlier rows stay in front. The holder is handed the
 * whole list plus a position and picks out its own entry.
 */
package com.rennorex.android.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.AnchorVideos;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.Helper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdatper extends BaseRvAdapter<List<AnchorVideos.ResultBean.ResultListBean>> {

    /**
     * Public, and the same instance that getData returns; each holder reads its row from it by
     * position.
     */
    public List<AnchorVideos.ResultBean.ResultListBean> mList  = new ArrayList<>();

    @Override
    public BaseViewHolder<List<AnchorVideos.ResultBean.ResultListBean>> getViewHolder(View view) {
        return new ComplaintHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_video_complaint;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<AnchorVideos.ResultBean.ResultListBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<AnchorVideos.ResultBean.ResultListBean> anchorVideoses) {
        mList.addAll(anchorVideoses);
        notifyDataSetChanged();
    }

    public void setRefresh(){
        mList.clear();
        notifyDataSetChanged();
    }

    public class ComplaintHolder extends BaseViewHolder<List<AnchorVideos.ResultBean.ResultListBean>>{

        @BindView(R.id.ci_head)
        RoundedImageView ciHead;
        @BindView(R.id.iv_pause)
        ImageView mIv_pause;
        @BindView(R.id.tv_author_name)
        TextView tvAuthorName;
        @BindView(R.id.tv_live)
        TextView tvLlive;
        @BindView(R.id.tv_total_time)
        TextView tvTotalTime;
        @BindView(R.id.tv_watch_count)
        TextView tvWatchCount;

        public ComplaintHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(List<AnchorVideos.ResultBean.ResultListBean> anchorVideoses,int position) {
            AnchorVideos.ResultBean.ResultListBean anchorVideosResult = anchorVideoses.get(position);
            AnchorVideos.ResultBean.ResultListBean.PlayInfoBean playInfoBean = anchorVideosResult.getPlayInfo();
            anchorVideosResult.getAnchor();
            // A non-empty header address is loaded through Helper.glideBitmap, and an empty one
            // shows the bundled default avatar instead. A null address is not equal to "", so it
            // takes the first branch.
            if(!"".equals(playInfoBean.getHeaderApp())) {
                Helper.glideBitmap(mContext, ciHead, playInfoBean.getHeaderApp());
            }else{
                ciHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.v_default_avatar));
            }
            tvAuthorName.setText(playInfoBean.getName());
            // Play type "A" selects the live label and any other non-null type selects the replay
            // label; with a null type the text view keeps whatever it already showed.
            if(playInfoBean.getPlayType()!=null){
                tvLlive.setText("A".equals(playInfoBean.getPlayType())?"直播":"回放");
            }
            //todo 视频播放总时长设置
            tvTotalTime.setText("");
            // Prefixing an empty string turns the watch count into a String before it is shown.
            tvWatchCount.setText(""+anchorVideoses.get(position).getStatics().getWatchNums());

            // The same "A" test picks the hot-live pause icon; every other type, null included,
            // gets the plain pause icon.
            mIv_pause.setImageDrawable(
                    "A".equals(playInfoBean.getPlayType())
                            ?mContext.getResources().getDrawable(R.mipmap.hot_live_pause)
                            :mContext.getResources().getDrawable(R.mipmap.live_pause));
        }

    }

}
