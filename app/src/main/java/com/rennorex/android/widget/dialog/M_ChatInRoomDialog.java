/*
 * A chat input dialog for a live room, with a text field and a send button, pinned to the bottom
 * of the screen. onCreate inflates the layout and caches the field and the input method service.
 * Because Dialog.show runs onCreate on first display, both are ready when show requests focus and
 * opens the soft keyboard. Send passes non-empty text to the CallBack, then clears the field and
 * dismisses, which hides the keyboard.
 */
package com.rennorex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rennorex.android.R;
import com.rennorex.android.utils.ToastUtil;

/**
 * 直播间聊天对话框
 */

public class M_ChatInRoomDialog extends Dialog implements View.OnClickListener {

    private EditText et;
    private CallBack callBack;
    private InputMethodManager inputManager;

    public M_ChatInRoomDialog(Context context) {
        // Applies the project's R.style.dialog theme.
        super(context, R.style.dialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_dialog_chat_in_room);
        // Sets full width and content height, with the window at the bottom.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        init();
    }

    private void init() {
        et = (EditText) findViewById(R.id.et);
        et.setFocusable(true);
        findViewById(R.id.tv_send).setOnClickListener(this);
        // The service is fetched once here and reused by show and dismiss.
        inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    public void show() {
        super.show();
        //弹出软键盘
        et.requestFocus();
        inputManager.showSoftInput(et, 0);
    }

    @Override
    public void dismiss() {
        //软键盘隐藏
        et.clearFocus();
        // Uses the field's window token, so it runs before super.dismiss detaches the window.
        inputManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                //接口回调
                if ("".equals(et.getText().toString())) {
                    ToastUtil.showShort("输入内容不能为空");
                    return;
                }
                if (callBack != null) {
                    callBack.call(et.getText().toString());
                }
                // The field is cleared even when no callback is set, so the next opening starts
                // empty.
                et.setText("");
                dismiss();
                break;
        }
    }
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the text exactly as typed when send is pressed.
     */
    public interface CallBack {
        void call(String content);
    }

}
