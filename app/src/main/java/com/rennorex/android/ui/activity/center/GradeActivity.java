/*
 * Shows the member's level page. initView sets the name with a gender icon, the head image and a
 * progress value taken from the tvLevel extra once. Each onResume refreshes the star rating, the
 * level text and the two circle views, which show the experience still needed and the money still
 * to recharge. The buy button opens HaHaBeanActivity.
 */
package com.rennorex.android.ui.activity.center;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.MyLevelMessageBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.widget.CircleImageView;
import com.rennorex.android.widget.CustomView;
import com.rennorex.android.widget.MyCircleView;

/**
 * 等级
 */

public class GradeActivity extends BaseActivity {

    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rating_level)
    RatingBar mRatingLevel;
    @BindView(R.id.custmview)
    CustomView mCustmview;
    @BindView(R.id.devide_view)
    View mDevideView;
    @BindView(R.id.btn_goBuy)
    Button mBtnGoBuy;
    @BindView(R.id.tv_rat)
    TextView tvRat;
    @BindView(R.id.my_circle_lv1)
    MyCircleView mMyCircleView1;
    @BindView(R.id.my_circle_lv2)
    MyCircleView mMyCircleView2;

    @Override
    public int getViewRes() {
        return R.layout.activity_grade;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle("我的等级", false, null);
        int sex = QiApplication.getInstance().getSex();
        // Sex value 3 shows no icon; 1 shows the male icon and any other value the female one.
        if (sex != 3) {
            Drawable drawable = getResources().getDrawable(sex == 1?R.mipmap.male:R.mipmap.female);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its intrinsic size first; without bounds the icon would not appear.
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            mTvName.setCompoundDrawables(null,null,drawable,null);
        }
        mTvName.setText(QiApplication.getInstance().getNickName());
        Intent intent = getIntent();
        if (intent != null) {
            // Progress is the level times ten. For example, "0" becomes parseInt("00") = 0 and "3"
            // becomes 30. A missing extra takes the else branch, where parseInt(null) throws
            // NumberFormatException.
            String tvLevel = intent.getStringExtra("tvLevel");
            if("0".equals(tvLevel)){
                mCustmview.setProgressValue(Integer.parseInt(tvLevel+"0"));

            }else{
                mCustmview.setProgressValue(Integer.parseInt(tvLevel) * 10);

            }

        }
        Helper.glideString(this,QiApplication.getInstance().getUserHead(),mCiHead,R.mipmap.logo);


    }

    /**
     * Converts sp to whole pixels using the display's scaled density and drops the fraction; at a
     * scale of 2.0, 14sp gives 28.
     */
    public int sp2px(float spValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics()));
    }


    /**
     * Reloading here refreshes the level figures every time the screen returns to the front, not
     * only when it is first created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadLevelMessage();
    }

    private void loadLevelMessage() {
        String memberId = QiApplication.getInstance().getMemberId();
        mServiceApi.myLevelMessage(memberId, 1)
                .compose(RxSchedulers.<MyLevelMessageBean>io_main())
                .subscribe(new RxSubscriber<MyLevelMessageBean>() {
                    @Override
                    protected void _onNext(MyLevelMessageBean bean) {
                        // Only status 200 updates the views; any other status, or an error, leaves
                        // them as they were.
                        if("200".equals(bean.getStatus())){
                            MyLevelMessageBean.ResultBean result = bean.getResult();
                            Log.d("------------------", "_onNext: "+result.getRemainExp());
                            mRatingLevel.setRating(result.getLevel());
                            // Concatenating with "" makes a String, because setText(int) would
                            // treat the level as a resource id.
                            tvRat.setText(""+result.getLevel());
                            int money = result.getNeedMoney();
                            int exp = result.getRemainExp();
                            mMyCircleView1.setTopText("还需");
                            mMyCircleView2.setTopText("充值");
                            mMyCircleView1.setCenterText(exp+"经验");
                            mMyCircleView2.setCenterText(money+"哈哈豆");
                            // Both circles start animating only after their top and center texts
                            // are set.
                            mMyCircleView1.startAnim();
                            mMyCircleView2.startAnim();
                        }

                        }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onClick(View view, int id) {
        // btn_goBuy opens HaHaBeanActivity; any other id does nothing.
        switch (id){
            case R.id.btn_goBuy:
                Intent intent = new Intent(GradeActivity.this,HaHaBeanActivity.class);
                startActivity(intent);
                break;
        }


    }
}
