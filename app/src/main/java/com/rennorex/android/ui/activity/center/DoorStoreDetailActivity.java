/*
 * Shows one store's details, taken from the Parcelable "DoorStroeBean" extra, and offers three
 * actions: open the shop owner's homepage, list the store's courses, or dial the store's number.
 * initView reads the bean, fills four text views found by id and keeps the store id. onClick
 * routes taps by view id. The bean's mobile number is used for display, for the homepage extra and
 * for the number dialled.
 */
package com.rennorex.android.ui.activity.center;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.DoorStoreListResult;
import com.rennorex.android.ui.activity.live.HomepageActivity;

/**
 * 门店详情
 */
public class DoorStoreDetailActivity extends BaseActivity {


    @BindView(R.id.shopowner_info)
    ImageView shopownerInfo;
    @BindView(R.id.all_course)
    ImageView allCourse;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Looked up with findViewById in initView rather than bound, so unbind in the binding class
     * leaves them set.
     */
    private TextView tvStoreName;
    private TextView tvStoreAddress;
    private TextView tvStoreDeas;
    private TextView tvStoreMobile;
    @BindView(R.id.call_store_phone)
    ImageView callStorePhone;
    /**
     * Read in initView and used later by the click handlers and the dial dialog, so initView has
     * to run before any tap is handled.
     */
    private DoorStoreListResult.DoorStoreBean bean;
    private String TAG = getClass().getSimpleName();
    //门店ID
    private int shopId;

    @Override
    public int getViewRes() {
        return R.layout.activity_door_store_detail;
    }

    @Override
    protected void initView() {
        bean = getIntent().getParcelableExtra("DoorStroeBean");
        tvTitle.setText("查看门店");

        tvStoreName = (TextView) findViewById(R.id.store_name);
        tvStoreAddress = (TextView) findViewById(R.id.store_address);
        tvStoreDeas = (TextView) findViewById(R.id.store_des);
        tvStoreMobile = (TextView) findViewById(R.id.store_mobile);

        tvStoreName.setText(bean.getName());
        tvStoreAddress.setText(bean.getAddress());
        tvStoreDeas.setText(bean.getContent());
        tvStoreMobile.setText(bean.getMobile());
        // Passed on as the "shopId" extra when the course list is opened.
        shopId = bean.getId();
    }

    @Override
    protected void initListener() {
        // Every listener is the activity itself, so each tap reaches onClick with the tapped
        // view's id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        shopownerInfo.setOnClickListener(this);
        allCourse.setOnClickListener(this);
        callStorePhone.setOnClickListener(this);
    }

    @Override
    protected void onClick(View view, int id) {
        Intent intent;
        switch (id) {
            case R.id.call_store_phone:
                showCustomerServiceDialog();
                break;
            case R.id.shopowner_info:
                // Opens the homepage in shop-owner mode, identified by the store's mobile number.
                Intent homePageIntent = new Intent(this, HomepageActivity.class);
                homePageIntent.putExtra("shopMobile", bean.getMobile());
                homePageIntent.putExtra("isShopOwner", true);
                startActivity(homePageIntent);
                break;
            case R.id.all_course:
                intent = new Intent(this, VipCourseActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
        }
    }
    /**
     * 显示提示是否拨打电话
     */
    private void showCustomerServiceDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Puts the number on a second line under the label "门店电话".
        dialog.setMessage("门店电话\n" + bean.getMobile() + "  ");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + bean.getMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        })
                .setNegativeButton("取消", null).show();
    }

}
