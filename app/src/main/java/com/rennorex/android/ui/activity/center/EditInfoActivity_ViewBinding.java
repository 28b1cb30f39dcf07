/*
 * Binds the views of EditInfoActivity from a root view and routes clicks on five of them to the
 * activity's onClick. Each clickable view is looked up once, cast into its target field, kept in
 * one of the numbered fields and given a debouncing listener. The numbered fields exist so that
 * unbind can detach those listeners later. Views without click handling only get a type-checked
 * lookup. unbind clears every target field, then removes and drops each kept listener, and throws
 * if it is called a second time.
 */
package com.rennorex.android.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  private View view2131296501;

  private View view2131296558;

  private View view2131296478;

  private View view2131296687;

  private View view2131296684;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    // The view fields are named by the values of the @OnClick ids: iv_back, tv_right_title, iv_head,
    // et_nickname, et_address.
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    view2131296501 = view;
    // Rapid repeat clicks are ignored, and the clicked view goes to the activity's single onClick,
    // which has to tell the five views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChangeHeadimg = Utils.findRequiredViewAsType(source, R.id.ll_change_headimg, "field 'llChangeHeadimg'", LinearLayout.class);
    // An EditText gets a click route too, so a tap on the nickname field also reaches onClick.
    view = Utils.findRequiredView(source, R.id.et_nickname, "field 'etNickname' and method 'onClick'");
    target.etNickname = Utils.castView(view, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    // The radio buttons and their group are bound for reading only; no listener is attached to
    // them here.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onClick'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", EditText.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of clearing the fields
    // twice.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.ivHead = null;
    target.llChangeHeadimg = null;
    target.etNickname = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.etAddress = null;
    target.etSignature = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null at this point.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
  }
}
