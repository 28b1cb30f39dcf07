/*
 * Wraps a framework Dialog that shows a title, a message and confirm and cancel buttons from a
 * fixed layout. The constructor inflates the layout and looks up the four text views. Each setter
 * then changes one of them, and the title and button setters fall back to built-in defaults on
 * null or empty text. The buttons only call the Listener; they do not close the dialog, so the
 * caller must call dismiss.
 */
package com.rennorex.android.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rennorex.android.R;

public class MyDialog{

    private Dialog mDialog;
    private Window window;
    private TextView mTextTitle;
    private TextView mTextOK;
    private TextView mTextNO;
    private TextView mTextContext;
    private int mGravity =  Gravity.CENTER ;
    private String mTitle = "提示";
    private String mContant = "点击清除";
    private String mComplete = "确定";
    private String mCancel = "取消";
    private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;





    /**
     * requestWindowFeature has to come before setContentView, because Android rejects window
     * features once content has been set.
     */
    public MyDialog(final Activity activity) {
        mDialog = new Dialog(activity,R.style.Loading_Dialog_Theme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_deletedata);
        mTextTitle = (TextView) window.findViewById(R.id.tv_title);
        mTextOK = (TextView) window.findViewById(R.id.tv_ok);
        mTextNO = (TextView) window.findViewById(R.id.tv_no);
        mTextContext = (TextView) window.findViewById(R.id.tv_contexts);


    }

    /**
     * Calling this again replaces both click handlers. A null listener leaves both buttons doing
     * nothing when tapped.
     */
    public void Listener(final Listener listener){
        mTextOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.complete();
                }

            }
        });
        mTextNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.cancel();
                }
            }
        });
    }
    public  interface Listener {
        public abstract void complete();
        public abstract void cancel();
    }
    /**
     * Passes the sizes straight to the window. The stored mWidth and mHeight are not applied here.
     */
    public void setLayout(int width, int height) {
        window.setLayout(width, height);
    }

    public void setGravity(int  gravity){
        // -1 is the sentinel for "use the default", which is the centre gravity held in mGravity.
        if (gravity == -1){
            window.setGravity(mGravity);
        }else {
            window.setGravity(gravity);
        }

    }
    public void setComplete(String string){
        // Null or "" falls back to the default confirm label.
        if (string == null || "".equals(string)){
            mTextOK.setText(mComplete);
        }else {
            mTextOK.setText(string);
        }
    }
    public void setCancel(String string){
        if (string == null || "".equals(string)){
            mTextNO.setText(mCancel);
        }else {
            mTextNO.setText(string);
        }
    }
    /**
     * GONE removes the cancel button from the layout so it takes no space, leaving only the
     * confirm button.
     */
    public void setCancelGone(boolean gone){
        if (gone){
            mTextNO.setVisibility(View.GONE);
        }else {
            mTextNO.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        mDialog.show();

    }
    public void setTitle(String title){
        if (title == null || "".equals(title)){
            mTextTitle.setText(mTitle);
        }else {
            mTextTitle.setText(title);
        }

    }
    public void dismiss(){
        mDialog.dismiss();
    }

    /**
     * Unlike the title and button setters, this has no fallback, so null or empty text is shown as
     * given.
     */
    public void setContant(String content) {
        mTextContext.setText(content);
    }

    public void cancelable(boolean b) {
        mDialog.setCancelable(b);
    }

    /**
     * Has an effect only while the dialog is cancelable; setCancelable(false) also blocks
     * outside-touch dismissal.
     */
    public void canceledOnTouchOutside(boolean b){
        mDialog.setCanceledOnTouchOutside(b);
    }

}
