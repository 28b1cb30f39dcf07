/*
 * Copies thirteen views from a StartLiveActivity layout into the activity's fields and later
 * clears them. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any given root. Each lookup is required and typed, so a missing id or a view of
 * another class makes construction fail with a message naming the field. unbind releases the views
 * and may run only once.
 */
package com.rennorex.android.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class StartLiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private StartLiveActivity target;

  @UiThread
  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    // The decor view is the window's top view, so every view set as content can be found; the
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartLiveActivity_ViewBinding(StartLiveActivity target, View source) {
    this.target = target;

    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mIvLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
    target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    // The four share options are typed as RadioButton, so their views in the layout must be radio
    // buttons.
    target.mIvFriends = Utils.findRequiredViewAsType(source, R.id.iv_friends, "field 'mIvFriends'", RadioButton.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", RadioButton.class);
    target.mIvQqZone = Utils.findRequiredViewAsType(source, R.id.iv_qq_zone, "field 'mIvQqZone'", RadioButton.class);
    target.mIvWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'mIvWeibo'", RadioButton.class);
    target.mBtnBeginLive = Utils.findRequiredViewAsType(source, R.id.btn_begin_live, "field 'mBtnBeginLive'", Button.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    target.mTvAddTopic = Utils.findRequiredViewAsType(source, R.id.tv_add_topic, "field 'mTvAddTopic'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.tvLiability = Utils.findRequiredViewAsType(source, R.id.tv_liability, "field 'tvLiability'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartLiveActivity target = this.target;
    // Checked before clearing, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTvLocation = null;
    target.mIvLock = null;
    target.mIvCancel = null;
    target.mIvHead = null;
    target.mIvFriends = null;
    target.mIvWechat = null;
    target.mIvQqZone = null;
    target.mIvWeibo = null;
    target.mBtnBeginLive = null;
    target.mTvAgreement = null;
    target.mTvAddTopic = null;
    target.mEtTitle = null;
    target.tvLiability = null;
  }
}
