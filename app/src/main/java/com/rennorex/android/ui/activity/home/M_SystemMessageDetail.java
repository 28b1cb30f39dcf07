/*
 * Shows one system message whose id arrives as the intent extra "msgId". It fetches the message,
 * fills the title, date and content, then cancels the notification that QiApplication maps to that
 * id. When the intent marks the screen as opened from the background, both the back icon and the
 * Back key start MainActivity and finish this screen. Otherwise the icon just finishes it, and the
 * Back key keeps its usual handling.
 */
package com.rennorex.android.ui.activity.home;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.MainActivity;
import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.SyPushMessageInfoBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;

import java.text.SimpleDateFormat;

import rx.functions.Action1;

public class M_SystemMessageDetail extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    private String TAG=this.getClass().getSimpleName();
    /**
     * Read from the "isBackGround" intent extra, false when absent; checkState uses it to choose
     * how leaving the screen behaves.
     */
    private boolean isBackGround;
    @BindView(R.id.detail_date)
    TextView detailDate;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getViewRes() {
        return R.layout.activity_m__system_message_detail;
    }

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @Override
    protected void initView() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("msgId");
        isBackGround = intent.getBooleanExtra("isBackGround",false);
        // A missing or empty id skips the request, so the text views keep their layout defaults.
        if(id==null||"".equals(id)){
            return;
        }

        mServiceApi.sysInfomation(Integer.valueOf(id)).compose(RxSchedulers.<BaseBean<SyPushMessageInfoBean.ResultBean.ResultListBean>>io_main()).subscribe(new Action1<BaseBean<SyPushMessageInfoBean.ResultBean.ResultListBean>>() {
            @Override
            public void call(BaseBean<SyPushMessageInfoBean.ResultBean.ResultListBean> resultListBeanBaseBean) {
                // Here the status is an int compared with 200; only a 200 reply fills the views
                // and clears the notification.
                if(200==resultListBeanBaseBean.getStatus()){
                    SyPushMessageInfoBean.ResultBean.ResultListBean resultListBean = resultListBeanBaseBean.getResult();
                    tvContent.setText(resultListBean.getContent());
                    String date = resultListBean.getEditTime();
                    detailDate.setText(date);
                    detailTitle.setText(resultListBean.getTitle());

                    //最近一次消息清除
                    NotificationManager notifiManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // The notification id comes from QiApplication's lookup for this message id,
                    // so only that notification is cancelled.
                    notifiManager.cancel(QiApplication.getInstance().getXgMessageMap(id));


                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures are only logged; the screen keeps its empty fields.
                Log.d(TAG, "call: "+throwable.getMessage());
            }
        });
    }


    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void onClick(View view, int id) {
        // Both paths close the screen: checkState either finishes after starting MainActivity, or
        // returns false so finish runs here.
        if(!checkState()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back leads to MainActivity when the screen was opened from the background; other
        // keys keep their usual handling.
        boolean consumed=keyCode==KeyEvent.KEYCODE_BACK&&checkState();
        return consumed ? true : super.onKeyDown(keyCode,event);
    }


    // 从后台通知打开时跳转到主页并消费返回事件
    private boolean checkState(){
        boolean consumed=false;
        if(isBackGround) {
            // MainActivity is started before this screen finishes, and the true result tells
            // callers the event is already handled.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            consumed=true;
        }
        return consumed;
    }


}
