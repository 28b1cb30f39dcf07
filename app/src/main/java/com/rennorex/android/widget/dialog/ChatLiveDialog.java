/*
 * Declares a dialog built from dialog_chat_live that sits at the bottom of the screen, spans its
 * full width and is as tall as its content; it adds no listeners, data or click handling of its
 * own.
 */
package com.rennorex.android.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseDialogFragment;

public class ChatLiveDialog extends BaseDialogFragment{

    @Override
    protected void initLocationAndSize(Window window, WindowManager.LayoutParams params) {
        params.gravity = Gravity.BOTTOM;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // A dim of 0 leaves whatever is behind the dialog at full brightness.
        params.dimAmount=0;
    }

    @Override
    protected int getViewRes() {
        return R.layout.dialog_chat_live;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick(View v, int id) {

    }

}
