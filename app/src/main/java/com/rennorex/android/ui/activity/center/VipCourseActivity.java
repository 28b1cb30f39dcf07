/*
 * Shows courses for one day at a time, with one tab per day from today through the next 29 days
 * and a paged, swipe-refreshable list under the tabs. initView calls getTitles, which fills the
 * shared dates and weeks arrays, before getImages, which reads them, so that order must be kept;
 * tab position i maps to dates[i]. Selecting a tab, refreshing and loading the next page all go
 * through getVipCourseData using the shared activityDay and page fields. Each answer is checked
 * against the day it was asked for, and page is rolled back when a later page fails or comes back
 * empty.
 */
package com.rennorex.android.ui.activity.center;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.VipCourseAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.FindByDateBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.interfaces.OnItemClickListener;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.V_RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * vip教程和找课程
 */
public class VipCourseActivity extends BaseActivity {

    @BindView(R.id.tl)
    TabLayout mTl;
    @BindView(R.id.rv_vip_kec)
    V_RecyclerView mRvFirst;
    /**
     * Inner list taken from the V_RecyclerView wrapper; it carries the adapter and layout manager.
     */
    private RecyclerView mCourseRv;
    /**
     * Only chooses the top bar title; the same request serves both cases.
     */
    private boolean isVip;
    private VipCourseAdapter adapter = new VipCourseAdapter();
    private String[] mTitles;
    private int[] mImages;
    private String activityDay;//点击条目的日期
    /**
     * Page being asked for, starting at 1; reset on refresh and tab change, raised by load-next,
     * lowered again when that page fails.
     */
    private int page = 1;
    private int pageSize = 10;
    private String shopId;
    private ServiceApi mServiceApi;

    @Override
    public int getViewRes() {
        return R.layout.activity_vip_course;
    }

    @Override
    protected void onClick(View view, int id) {

    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        isVip = intent.getBooleanExtra("isVip", false);
        // A missing shopId extra becomes the string "-1", which is still sent with every request.
        shopId = intent.getIntExtra("shopId", -1) + "";
        mServiceApi = NetManager.getInstance(this).getDefault();
        setFitSystem();
        setStatusBarColor(false);
        if (isVip) {
            setTopbarTitle(getString(R.string.vip_course), false, null);
        } else {
            setTopbarTitle("门店课程", false, null);
        }
        mTitles = getTitles();
        // Scrollable mode lets the row of 30 day tabs scroll sideways instead of squeezing into
        // the screen width.
        mTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mImages = getImages();

        //创建标签
        for (int i = 0; i < mTitles.length; i++) {
            Drawable drawable = getResources().getDrawable(mImages[i]);
            // setCompoundDrawables draws with the drawable's current bounds, unlike its
            // WithIntrinsicBounds variant, so without this the icon would have no size and not
            // show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView tv = new TextView(this);
            tv.setText(mTitles[i]);
            tv.setCompoundDrawables(drawable, null, null, null);
            // Tabs are added in array order, so the position handed to onTabSelected indexes dates
            // directly.
            mTl.addTab(mTl.newTab().setCustomView(tv));
        }

        mCourseRv = mRvFirst.getRecyclerView();
        mCourseRv.setLayoutManager(new LinearLayoutManager(this));
        mCourseRv.setAdapter(adapter);

        // The listener is attached only after the tabs exist, so the first tab's selection does
        // not reach it and today's first load is started here by hand.
        activityDay = dates[0];
        getVipCourseData(QiApplication.getInstance().getToken(), shopId, QiApplication.getInstance().getMemberId(), activityDay, page, pageSize);
        mTl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                activityDay = dates[pos];
                // activityDay changes first so answers still pending for the old day are dropped;
                // the adapter is cleared and page reset so the new day starts from page 1.
                adapter.setRefresh();
                page = 1;
                getVipCourseData(QiApplication.getInstance().getToken(), shopId, QiApplication.getInstance().getMemberId(), activityDay, page, pageSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 获取vip课程数据
     */
    public void getVipCourseData(String token, String shopId, String memberId, final String time, final int pageNo, int size) {
        // Held here, as the bound field is cleared if the screen is destroyed before the answer.
        final V_RecyclerView list = mRvFirst;
        // time and pageNo are final copies of this request's values, so the callbacks compare
        // against what was asked, not against fields that may have changed since.
        mServiceApi
                .findActivityByDate(token, shopId, memberId, time,pageNo, size)
                .compose(RxSchedulers.<FindByDateBean>io_main())
                .subscribe(new RxSubscriber<FindByDateBean>(VipCourseActivity.this) {
                    @Override
                    protected void _onNext(final FindByDateBean bean) {
                        // The loading indicator is stopped before the day check, so it stops even
                        // for answers that are then dropped.
                        list.onLoadFinish();
                        // An answer for a day that is no longer selected is dropped, so it is not
                        // mixed into the list of the day shown now.
                        if (!time.equals(activityDay)) {
                            return;
                        }
                        // A failed or empty next page is given back, so the next load asks for it
                        // again.
                        if (pageNo > 1 && !("200".equals(bean.status) && bean.getResult().getResultList().size() > 0)) {
                            // Example: load-next raised page to 3 and page 3 came back empty, so
                            // page becomes 2 and the next load-next asks for page 3 again; page 1
                            // is never lowered.
                            page = pageNo - 1;
                        }
                        if ("200".equals(bean.status)) {
                            List<FindByDateBean.ResultBean.ResultListBean> resultList = bean.getResult().getResultList();
                            if (resultList.size() > 0) {
                                adapter.setData(resultList);
                                // Set again on each non-empty answer; a click reads adapter.mList
                                // at the clicked position and passes that item's id as the "id"
                                // extra to CourseDetailsActivity.
                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(BaseViewHolder holder, View view, int position) {
                                        //跳转课程详情
                                        FindByDateBean.ResultBean.ResultListBean resultListBean = adapter.mList.get(position);
                                        Intent intent = new Intent(VipCourseActivity.this, CourseDetailsActivity.class);
                                        intent.putExtra("id", resultListBean.getId());
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else if ("600".equals(bean.status)) {
                            // Status "600": the message is shown, all values kept by SPUtils are
                            // cleared, then LoginActivity is opened.
                            ToastUtils.showShortToast(VipCourseActivity.this, bean.message);
                            SPUtils.getInstance().clear();
                            UiUtils.accessActivity(VipCourseActivity.this, LoginActivity.class);
                        } else {
                            ToastUtils.showShortToast(VipCourseActivity.this, bean.message);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        list.onLoadFinish();
                        // Same rollback as in _onNext; an error for a day no longer shown leaves
                        // page alone, since page now belongs to the new day.
                        if (pageNo > 1 && time.equals(activityDay)) {
                            page = pageNo - 1;
                        }
                    }
                });

    }

    //标题，未来一个月时间
    String[] weeks = null;
    /**
     * yyyy-MM-dd strings, one per tab in tab order; dates[i] is sent as the time parameter when
     * tab i is selected.
     */
    String[] dates = null;
    /**
     * Icon resource for each tab, filled by getImages in the same order as dates.
     */
    int[] imageRes = null;

    private String[] getTitles() {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        long nowDate = System.currentTimeMillis();

        // Today is formatted and parsed back so the first date falls at midnight; every later date
        // then stays on midnight as well.
        String start = formater.format(new Date());
        String end = beforNumDay(new Date(nowDate), 30);

        try {
            Date dBegin = formater.parse(start);
            Date dEnd = formater.parse(end);
            // Begin is today and end is 30 days later, so findDates yields 30 entries, today
            // through the 29th day after.
            List<Date> lDate = findDates(dBegin, dEnd);
            dates = new String[lDate.size()];
            weeks = new String[lDate.size()];
            for (int i = 0; i < dates.length; i++) {
                // dates[i] holds the request string and weeks[i] the weekday label that becomes
                // tab i's title.
                dates[i] = formater.format(lDate.get(i));
                weeks[i] = getWeekOfDate(lDate.get(i));
            }
            for (Date date : lDate) {
                int i = date.getDate();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return weeks;
    }

    /**
     * 获取几天前，后的时间
     */
    public static String beforNumDay(Date date, int num) {
        // Adds num days to date and formats the result as yyyy-MM-dd; add carries over month and
        // year ends, and a negative num moves back. With 30 it gives the day 30 days ahead.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        //后
        c.add(Calendar.DAY_OF_YEAR, num);
        Date d2 = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(d2);
    }


    /**
     * Returns each day from dBegin up to but not including dEnd, one day apart; if dEnd is not
     * after dBegin the list is empty. Midnight today to midnight 30 days on gives 30 dates.
     */
    public static List<Date> findDates(Date dBegin, Date dEnd) {
        List<Date> lDate = new ArrayList<Date>();
        Calendar calBegin = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calBegin.setTime(dBegin);
        //设置什么时候结束
        Calendar calEnd = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calEnd.setTime(dEnd);
        // 测试此日期是否在指定日期之后
        while (dEnd.after(calBegin.getTime())) {
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            lDate.add(calBegin.getTime());
            calBegin.add(Calendar.DATE, 1);
        }
        return lDate;
    }


    /**
     * 根据日期获取星期
     */
    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays,
        // which starts at Sunday; Wednesday is 4, giving index 3 and "周三".
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }


    /**
     * 图标资源
     */
    private int[] getImages() {

        // Sized like dates, which has the same length as weeks; every label comes from
        // getWeekOfDate, so one of the seven branches matches each entry.
        imageRes = new int[dates.length];
        for (int i = 0; i < weeks.length; i++) {
            if ("周日".equals(weeks[i])) {
                imageRes[i] = R.mipmap.sun;
            } else if ("周一".equals(weeks[i])) {
                imageRes[i] = R.mipmap.mon;
            } else if ("周二".equals(weeks[i])) {
                imageRes[i] = R.mipmap.tus;
            } else if ("周三".equals(weeks[i])) {
                imageRes[i] = R.mipmap.wed;
            } else if ("周四".equals(weeks[i])) {
                imageRes[i] = R.mipmap.thu;
            } else if ("周五".equals(weeks[i])) {
                imageRes[i] = R.mipmap.fir;
            } else if ("周六".equals(weeks[i])) {
                imageRes[i] = R.mipmap.sat;
            }
        }

        return imageRes;
    }



    @Override
    protected void initListener() {
        mRvFirst.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Page and adapter are reset before the request so the current day reloads from
                // page 1.
                page = 1;
                adapter.setRefresh();
                getVipCourseData(QiApplication.getInstance().getToken(), shopId, QiApplication.getInstance().getMemberId(), activityDay, page, pageSize);
            }

            @Override
            public void onLoadNext() {
                // The page count is advanced before the request; a failed or empty load gives it
                // back, and the load ends when the answer arrives.
                page++;
                getVipCourseData(QiApplication.getInstance().getToken(), shopId, QiApplication.getInstance().getMemberId(), activityDay, page, pageSize);
            }
        });

    }


}
