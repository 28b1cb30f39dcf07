/*
 * Shows the dialog_loading layout in a themed dialog; show() lets the back key cancel it, while
 * showUnCalcel() leaves it closable only from code.
 */
package com.rennorex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.rennorex.android.R;

/**
 * 加载中对话框：网络请求期间显示，请求结束后 dissmiss。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Loading_Dialog_Theme);
        setContentView(R.layout.dialog_loading);
    }

    /**
     * 可按返回键取消的加载框
     */
    @Override
    public void show() {
        setCancelable(true);
        super.show();
    }

    /**
     * 不可取消的加载框，只能由代码关闭
     */
    public void showUnCalcel() {
        setCancelable(false);
        super.show();
    }

    public void dissmiss() {
        // The isShowing guard makes repeated calls, or calls after it closed, do nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
