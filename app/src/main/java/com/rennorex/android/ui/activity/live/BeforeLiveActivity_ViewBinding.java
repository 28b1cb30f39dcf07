/*
 * Links each @BindView field of BeforeLiveActivity to its view in the layout and clears those
 * links again on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any given view tree. Each lookup requires the view to exist with the
 * expected type, and otherwise throws with the field named in the message. unbind sets every bound
 * field back to null and can run only once.
 */
package com.rennorex.android.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class BeforeLiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, and that null value is
   * what marks a second unbind as an error.
   */
  private BeforeLiveActivity target;

  @UiThread
  public BeforeLiveActivity_ViewBinding(BeforeLiveActivity target) {
    // Uses the whole window's decor view as the search root, so any view in the activity layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeforeLiveActivity_ViewBinding(BeforeLiveActivity target, View source) {
    this.target = target;

    // Each line looks up one id and casts the view to its field's type. A missing view or a type
    // mismatch throws at bind time instead of leaving the field null.
    target.mTvLiveScret = Utils.findRequiredViewAsType(source, R.id.tv_live_scret, "field 'mTvLiveScret'", TextView.class);
    target.mTvAccessPassword = Utils.findRequiredViewAsType(source, R.id.tv_access_password, "field 'mTvAccessPassword'", TextView.class);
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'mTvAnchorName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'mTvPriceHint'", TextView.class);
    target.mEtInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mEtInputPassword'", EditText.class);
    target.mBtnAccess = Utils.findRequiredViewAsType(source, R.id.btn_access, "field 'mBtnAccess'", Button.class);
    target.mTvGetPasswordToAnchor = Utils.findRequiredViewAsType(source, R.id.tv_get_password_to_anchor, "field 'mTvGetPasswordToAnchor'", TextView.class);
    target.mTvNoPassword = Utils.findRequiredViewAsType(source, R.id.tv_no_password, "field 'mTvNoPassword'", TextView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mLlTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'mLlTopLayout'", RelativeLayout.class);
    target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // The view with id ll_bean must be a TextView in the layout, or this cast check fails.
    target.mTvBean = Utils.findRequiredViewAsType(source, R.id.ll_bean, "field 'mTvBean'", TextView.class);
    target.llByCoin = Utils.findRequiredViewAsType(source, R.id.ll_byCoin, "field 'llByCoin'", LinearLayout.class);
    target.tvPayViewPrice = Utils.findRequiredViewAsType(source, R.id.tv_payViewPrice, "field 'tvPayViewPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeLiveActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding holds no reference to the activity
    // afterwards.
    this.target = null;

    // Nulling each field releases the activity's hold on its views.
    target.mTvLiveScret = null;
    target.mTvAccessPassword = null;
    target.mCiHead = null;
    target.mTvAnchorName = null;
    target.mTvPrice = null;
    target.mTvPriceHint = null;
    target.mEtInputPassword = null;
    target.mBtnAccess = null;
    target.mTvGetPasswordToAnchor = null;
    target.mTvNoPassword = null;
    target.mPbLoading = null;
    target.mLlTopLayout = null;
    target.mIvCancel = null;
    target.mTvNum = null;
    target.mTvBean = null;
    target.llByCoin = null;
    target.tvPayViewPrice = null;
  }
}
