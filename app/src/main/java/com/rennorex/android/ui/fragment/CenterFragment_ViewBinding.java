/*
 * Connects a CenterFragment to the views of its inflated layout. The constructor looks up each id
 * inside source and stores the found view in the matching fragment field. unbind later sets every
 * one of those fields back to null. The fragment is held in target between the two calls, so its
 * view fields are filled only from construction until unbind.
 */
package com.rennorex.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class CenterFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills. It becomes null in unbind, and that null is how a
     * repeated unbind is detected.
     */
    private CenterFragment target;

    /**
     * source must be a root view containing every listed id. Utils.findRequiredViewAsType throws
     * when an id is absent or the view is not of the requested class, and the quoted text names
     * the field in that error. A layout lacking any of these ids therefore fails here instead of
     * leaving a null field for later code.
     */
    @UiThread
    public CenterFragment_ViewBinding(CenterFragment target, View source) {
        this.target = target;

        target.mIbSetting = Utils.findRequiredViewAsType(source, R.id.ib_setting, "field 'mIbSetting'", ImageButton.class);
        target.mIbEdit = Utils.findRequiredViewAsType(source, R.id.ib_edit, "field 'mIbEdit'", ImageButton.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
        target.mLlBean = Utils.findRequiredViewAsType(source, R.id.ll_bean, "field 'mLlBean'", LinearLayout.class);
        target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
        target.mLlCoin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'mLlCoin'", LinearLayout.class);
        target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
        target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
        target.mLlContribute = Utils.findRequiredViewAsType(source, R.id.ll_contribute, "field 'mLlContribute'", LinearLayout.class);
        // Field name and id differ here: mLlCourse is filled from ll_vip_course, so renaming
        // either side in the layout or fragment must keep this pair in step.
        target.mLlCourse = Utils.findRequiredViewAsType(source, R.id.ll_vip_course, "field 'mLlCourse'", LinearLayout.class);
        target.mLlIdentification = Utils.findRequiredViewAsType(source, R.id.ll_identification, "field 'mLlIdentification'", LinearLayout.class);
        target.mLlCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'mLlCondition'", LinearLayout.class);
        target.mLlFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'mLlFocus'", LinearLayout.class);
        target.mLlFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'mLlFans'", LinearLayout.class);
        target.mLlDoorStore = Utils.findRequiredViewAsType(source, R.id.ll_door_store, "field 'mLlDoorStore'", LinearLayout.class);
        // findRequiredView skips the class check, so llDoorStoreDivide is typed only as View and
        // any kind of view carrying this id is accepted.
        target.llDoorStoreDivide = Utils.findRequiredView(source, R.id.ll_door_store_divide, "field 'llDoorStoreDivide'");
        target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", TextView.class);
        target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
        // The id is rat_Bar with a capital B; resource ids are case sensitive, so the layout must
        // use exactly this spelling.
        target.ratBar = Utils.findRequiredViewAsType(source, R.id.rat_Bar, "field 'ratBar'", RatingBar.class);
        target.tvMovenum = Utils.findRequiredViewAsType(source, R.id.tv_movenum, "field 'tvMovenum'", TextView.class);
        target.tvCornser = Utils.findRequiredViewAsType(source, R.id.tv_cornser, "field 'tvCornser'", TextView.class);
        target.tvFansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tvFansnum'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvRat = Utils.findRequiredViewAsType(source, R.id.tv_rat, "field 'tvRat'", TextView.class);
    }

    /**
     * Drops the fragment's references to the layout views so the fragment no longer holds them
     * after its view is gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is cleared before any view field is touched,
        // so a second call sees null and throws IllegalStateException instead of running again.
        CenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is cleared below; a view added to the constructor
        // needs a matching null assignment here, or the fragment keeps referencing it after
        // unbind.
        target.mIbSetting = null;
        target.mIbEdit = null;
        target.mTvName = null;
        target.ivSex = null;
        target.mTvIntroduce = null;
        target.mTvNum = null;
        target.mTvRecharge = null;
        target.mLlBean = null;
        target.mTvDeposit = null;
        target.mLlCoin = null;
        target.mLlGrade = null;
        target.mLlVideo = null;
        target.mLlContribute = null;
        target.mLlCourse = null;
        target.mLlIdentification = null;
        target.mLlCondition = null;
        target.mLlFocus = null;
        target.mLlFans = null;
        target.mLlDoorStore = null;
        target.llDoorStoreDivide = null;
        target.mCiHead = null;
        target.tvCondition = null;
        target.tvFocus = null;
        target.tvFans = null;
        target.tvCashNum = null;
        target.textView5 = null;
        target.ratBar = null;
        target.tvMovenum = null;
        target.tvCornser = null;
        target.tvFansnum = null;
        target.tvLevel = null;
        target.tvRat = null;
    }
}
