/*
 * Fills one row of a VIP course list from a FindByDateBean result: the time of day, the activity
 * name, the host and the applicants. It also shows the divider view on every row except the last.
 */
package com.rennorex.android.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.FindByDateBean;

import java.util.List;

public class VipCourseHolder extends BaseViewHolder<List<FindByDateBean.ResultBean.ResultListBean>> {
    @BindView(R.id.tv_activityName)
    TextView tvActivityName;
    @BindView(R.id.tv_activityTime)
    TextView tvActivityTime;
    @BindView(R.id.tv_holdPeople)
    TextView tvHoldPeople;
    @BindView(R.id.tv_applyPeople)
    TextView tvApplyPeople;
    @BindView(R.id.view)
    View view;

    public VipCourseHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bind(List<FindByDateBean.ResultBean.ResultListBean> resultListBeen, int position) {

        FindByDateBean.ResultBean.ResultListBean resultListBean = resultListBeen.get(position);

        // A null item leaves every view of the recycled row showing whatever it held before.
        if (resultListBean != null) {
            // Shows only the part after the first space. A value like "day 14:00" shows "14:00". A
            // value with no space has no index 1, so this line throws.
            tvActivityTime.setText(resultListBean.getActivityTime().split(" ")[1]);
            tvActivityName.setText(resultListBean.getActivityName());
            tvHoldPeople.setText(resultListBean.getHoldPeople());
            tvApplyPeople.setText(resultListBean.getApplyPeople());


            // For example, with 3 items, position 2 gives 3 == 3, so the divider is hidden. The
            // else branch restores it, because a recycled row may have been the last row before.
            if (resultListBeen.size()==(position+1)) {
                view.setVisibility(View.GONE);

            }else{
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
