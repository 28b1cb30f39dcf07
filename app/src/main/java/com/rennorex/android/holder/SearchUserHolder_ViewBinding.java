/*
 * Binds four views from a search-user item layout onto a SearchUserHolder's fields, and clears
 * them again later. The constructor finds each view by id in the given source view, checks its
 * type and assigns it. unbind nulls the same fields. A binding can be unbound once only, because
 * unbind throws when its target reference has already been cleared.
 */
package com.rennorex.android.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class SearchUserHolder_ViewBinding implements Unbinder {
  private SearchUserHolder target;

  @UiThread
  public SearchUserHolder_ViewBinding(SearchUserHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails right here if the layout lacks the id or the view has
    // another type, not later when the field is used.
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call is caught by the check
    // above.
    this.target = null;

    target.mCiHead = null;
    target.mTvName = null;
    target.mTvIntroduce = null;
    target.mTvFocus = null;
  }
}
