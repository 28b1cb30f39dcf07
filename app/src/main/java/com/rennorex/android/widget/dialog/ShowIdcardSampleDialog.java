package com.rennorex.android.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseDialogFragment;

public class ShowIdcardSampleDialog extends BaseDialogFragment {
  @BindView(R.id.iv_templet) ImageView mIvTemplet;
  @BindView(R.id.iv_close) ImageView mIvClose;
  @Override protected void initLocationAndSize(Window window, WindowManager.LayoutParams attributes) {
    attributes.gravity = Gravity.CENTER;
    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
    attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
  }
  @Override protected int getViewRes() {
    return R.layout.dialog_show_idcard_sample;
  }
  @Override protected void initListener() {
    // The fragment itself is the listener; the base class passes clicks on to onClick(View, int)
    // with the view's id.
    mIvClose.setOnClickListener(this);
  }

  @Override
  protected void initData() {
    String tag = getTag();
    // A null tag would throw here, so the fragment must always be shown with a tag. "left" picks
    // the first sample image, and any other tag picks the second.
    mIvTemplet.setImageResource(tag.equals("left") ? R.mipmap.templet1_big : R.mipmap.templet2_big);
  }

  @Override protected void onClick(View v, int id) {
    switch (id) {
      case R.id.iv_close:
        dismiss();
        break;
    }
  }
}
