/*
 * Base class for the app's activities. Besides the setup described on the class, it creates the
 * shared ServiceApi before the subclass init hooks run and hands permission results to Pems. It
 * also unbinds views and unsubscribes mSubscription in onDestroy. Its helpers set the status bar
 * (transparent or the theme's colorPrimaryDark), set up a standard top bar, show dialog fragments
 * and point the user to the app's system settings when permissions are missing.
 */
package com.rennorex.android.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennorex.android.R;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.utils.Pems;
import com.rennorex.android.utils.UiUtils;

import rx.Subscription;

/**
 * Base activity: sets getViewRes() as content, routes clicks of the layout's buttons (and of any
 * view given this listener) to onClick(View, int), binds views, then runs initView() and
 * initListener(). The top bar's iv_back closes the page.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Layout resource used as the content view; it must contain the views that ButterKnife binds
     * and that initView looks up.
     */
    public abstract int getViewRes();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * Receives the clicks routed through onClick(View), with the view's id already read.
     */
    protected abstract void onClick(View v, int id);

    /**
     * Set in onCreate before initView, so it can be used from initView and initListener on.
     */
    public ServiceApi mServiceApi;
    protected Context mContext;
    /**
     * Holds a single subscription; only the one assigned last is unsubscribed in onDestroy.
     */
    public Subscription mSubscription;
    private Unbinder unBinder;
    // 正在分发点击时为 true，子类在 onClick(View, int) 里调 super.onClick(view) 不会再转回去
    private boolean mInClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewRes());
        mContext = this;
        //系统控件监听
        UiUtils.findButtonAndSetOnClickListener(findViewById(android.R.id.content), this);
        // Binding comes after the content view is set and before initView, so bound fields are
        // ready in initView.
        unBinder = ButterKnife.bind(this);
        // Created before the init hooks, so initView and initListener can start requests.
        mServiceApi = NetManager.getInstance(this).getDefault();
        initView();
        initListener();
    }

    @Override
    public void onClick(View v) {
        if (!mInClick) {
            mInClick = true;
            // The finally block resets the flag even if the handler throws; otherwise every later
            // click would skip dispatch.
            try {
                onClick(v, v.getId());
            } finally {
                mInClick = false;
            }
        }
        // 返回键：子类没有自己关闭页面时在这里关闭
        if (v.getId() == R.id.iv_back && !isFinishing()) {
            finish();
        }
    }

    /**
     * 布局根视图为状态栏留出位置。
     */
    protected void setFitSystem() {
        // Assumes the content frame already has a child, which is the root of the layout set in
        // onCreate.
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        content.getChildAt(0).setFitsSystemWindows(true);
    }

    /**
     * @param isTransparent true 时状态栏透明、内容铺到状态栏下；false 时用主题的 colorPrimaryDark
     */
    protected void setStatusBarColor(boolean isTransparent) {
        Window window = getWindow();
        // The translucent flag is cleared and bar background drawing is turned on; without both,
        // the window's status bar color does not take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (isTransparent) {
            // These flags let the layout extend under the status bar while the insets stay stable.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            TypedValue value = new TypedValue();
            // Looks up the theme's colorPrimaryDark; value.data then holds the color value used
            // for the bar.
            getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true);
            window.setStatusBarColor(value.data);
        }
    }

    /**
     * 顶栏：tv_title 显示标题，iv_back 关闭页面，tv_right_title 按 isShowRight 显示 rightText，
     * 点击交给 onClick(View, int)。
     */
    protected void setTopbarTitle(String title, boolean isShowRight, String rightText) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // 设置页的返回键是 iv_back_fragment，由它自己处理
        View back = findViewById(R.id.iv_back);
        // The null checks let layouts without a back button or a right title call this method too.
        if (back != null) {
            back.setOnClickListener(this);
        }
        TextView rightTitle = (TextView) findViewById(R.id.tv_right_title);
        if (rightTitle != null) {
            rightTitle.setVisibility(isShowRight ? View.VISIBLE : View.GONE);
            if (isShowRight) {
                rightTitle.setText(rightText);
                rightTitle.setOnClickListener(this);
            }
        }
    }

    /**
     * Shows the dialog through this activity's support FragmentManager under the given tag.
     */
    public void show(DialogFragment dialog, String tag) {
        dialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework handling, the result is handed to Pems as well.
        Pems.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 缺少权限时提示，可去系统设置里打开。
     */
    protected void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package:" URI opens this app's details page in system settings.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the views and ends the running request when the page is destroyed.
        unBinder.unbind();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
