/*
 * Configures a dialog fragment that shows the share layout at the bottom of the screen, full width
 * and as tall as its content. It adds no listeners and no data, and its click switch has no cases,
 * so clicks on its views change nothing here.
 */
package com.rennorex.android.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseDialogFragment;

public class ShareLiveDialog extends BaseDialogFragment {
  @Override
  protected void initListener() {

  }

  @Override
  protected int getViewRes() {
    return R.layout.dialog_share_live;
  }


  @Override
  protected void initData() {

  }

  @Override
  protected void initLocationAndSize(Window window, WindowManager.LayoutParams attributes) {
    // The base class supplies these window attributes; setting them pins the sheet to the bottom
    // edge across the whole width.
    attributes.gravity = Gravity.BOTTOM;
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
  }

  @Override
  protected void onClick(View v, int id) {
    switch (id) {
    }
  }
}
