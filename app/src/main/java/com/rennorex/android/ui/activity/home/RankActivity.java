/*
 * Shows ranking lists on two pager pages, a day list and a total list, and a radio group picks
 * which ranking fills them: experience (loaded first by initView), gifts given, or gifts received.
 * Each of these three loaders sends a day request and a total request. A response goes into its
 * adapter only if CheckUtil accepts it and its radio button is still checked, and a click listener
 * is then set on that adapter. Tapping a row fetches that member's info and, on status "200",
 * opens HomepageActivity for them. Both list adapters belong to RankPagerAdapter and are taken
 * from it once the pager is built.
 */
package com.rennorex.android.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.RankALLAdapter;
import com.rennorex.android.adapter.RankDayAdapter;
import com.rennorex.android.adapter.pageradapter.RankPagerAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.AllRankTodayBean;
import com.rennorex.android.bean.AllRankTotalRankBean;
import com.rennorex.android.bean.MemberInfoBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.interfaces.OnItemClickListener;
import com.rennorex.android.ui.activity.live.HomepageActivity;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.UiUtils;

import java.util.List;

public class RankActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.rb_experience)
    RadioButton mRbExperience;
    @BindView(R.id.rb_giving_gift)
    RadioButton mRbGivingGift;
    @BindView(R.id.rb_having_gift)
    RadioButton mRbHavingGift;
    @BindView(R.id.rg_rank)
    RadioGroup mRgRank;
    @BindView(R.id.tl)
    TabLayout mTl;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * Owns the two list adapters; mRankALLAdapter and mRankDayAdapter below are references taken
     * from it in initView.
     */
    private RankPagerAdapter mRankPageAdapter;
    /**
     * Tab titles and tab icons, filled by initData; entries at the same index belong to the same
     * tab.
     */
    private String[] mTitles;
    private int[] mImages;
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Both adapters stay null until initView assigns them, so no loader may run before that, since
     * every response callback writes into them.
     */
    private RankALLAdapter mRankALLAdapter;
    private RankDayAdapter mRankDayAdapter;

    /**
     * Starts this screen with a bare intent; no extras are added because nothing in this activity
     * reads any.
     */
    public static void accessRankActivity(Context context) {
        Intent intent = new Intent(context, RankActivity.class);
        context.startActivity(intent);
    }

    /**
     * Layout that holds the back button, radio group, tab strip and pager bound by
     * RankActivity_ViewBinding.
     */
    @Override
    public int getViewRes() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        // initData must run before the tab loop below, which reads mTitles and mImages.
        initData();
        mRankPageAdapter = new RankPagerAdapter();
        mVp.setAdapter(mRankPageAdapter);
        // setupWithViewPager creates one tab per pager page, so custom tab views can only be set
        // after it.
        mTl.setTabMode(TabLayout.MODE_FIXED);
        mTl.setupWithViewPager(mVp);
        // getTabAt returns null past the last tab, so the pager must offer at least as many pages
        // as mTitles has entries (two) for this loop to work.
        for (int i = 0; i < mTitles.length; i++) {
            mTl.getTabAt(i).setCustomView(UiUtils.getTabView(mContext, mTitles, mImages, i));
        }
        // The adapters are fetched only after the pager adapter is built and before the first
        // load, whose callbacks use them.
        mRankALLAdapter = mRankPageAdapter.getRankALLAdapter();
        mRankDayAdapter = mRankPageAdapter.getRankDayAdapter();

        // Loads the experience ranking first; its rows appear only if rb_experience is the checked
        // button when each reply arrives.
        loadMemberLevelOrder();
    }

    /**
     * Sends the day request (argument 0) and the total request (argument 1) independently, so
     * either list may fill first. A failure in one leaves the other untouched, because both
     * _onError handlers are empty and the list keeps what it had.
     */
    private void loadMemberLevelOrder() {
        mServiceApi.getMemberLevelOrderToday(0)
                .compose(RxSchedulers.<AllRankTodayBean>io_main())
                .subscribe(new RxSubscriber<AllRankTodayBean>(this) {

                    @Override
                    protected void _onNext(AllRankTodayBean bean) {
                        // Adapters are filled and click listeners set only when CheckUtil accepts
                        // the response and its ranking is still the one chosen; otherwise the
                        // adapter keeps whatever it showed before.
                        if (CheckUtil.checkRespose(bean) && mRgRank.getCheckedRadioButtonId() == R.id.rb_experience) {
                            List<AllRankTodayBean.ResultBean> result = bean.getResult();
                            mRankDayAdapter.setData(result);
                            // The listener is set anew on each accepted load and reads mList at
                            // tap time, so it uses the rows the adapter holds when tapped, not
                            // this reply's list.
                            mRankDayAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View v, int position) {
                                    AllRankTodayBean.ResultBean resultBean = mRankDayAdapter.mList.get(position);
                                    // Sends the tapped member's id and the signed-in member's id
                                    // as strings; when nobody is signed in getMemberId is null and
                                    // an empty string is sent, since null + "" would give the text
                                    // "null".
                                    mServiceApi.memberInfo(resultBean.getMemberId() + "", QiApplication.getInstance().getMemberId() == null ? "" : QiApplication.getInstance().getMemberId() + "")//就是这个，记得传空串
                                            .compose(RxSchedulers.<MemberInfoBean>io_main())
                                            .subscribe(new RxSubscriber<MemberInfoBean>() {
                                                @Override
                                                protected void _onNext(MemberInfoBean memberInfoBean) {
                                                    // Only a status of exactly "200" opens the homepage;
                                                    // other statuses and request errors are dropped
                                                    // without any message.
                                                    if ("200".equals(memberInfoBean.status)) {
                                                        // anchorId and memberId travel as strings and
                                                        // followStatus as an int: a value of 1 becomes "1"
                                                        // and is parsed back to 1, while text that is not a
                                                        // whole number makes parseInt throw
                                                        // NumberFormatException.
                                                        mContext.startActivity(new Intent(mContext, HomepageActivity.class)
                                                                .putExtra("anchorId", memberInfoBean.getResult().getAnchorId() + "")
                                                                .putExtra("memberId", memberInfoBean.getResult().getMemberId() + "")
                                                                .putExtra("followStatus", Integer.parseInt(memberInfoBean.getResult().getFollowStatus() + "")));
                                                    }
                                                }

                                                @Override
                                                protected void _onError(String message) {

                                                }
                                            });

                                }
                            });
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

        // Total experience ranking, handled like the day request above but written into
        // mRankALLAdapter.
        mServiceApi.getMemberLevelOrderTotal(1)
                .compose(RxSchedulers.<AllRankTotalRankBean>io_main())
                .subscribe(new RxSubscriber<AllRankTotalRankBean>(this) {
                    @Override
                    protected void _onNext(AllRankTotalRankBean bean) {
                        if (CheckUtil.checkRespose(bean) && mRgRank.getCheckedRadioButtonId() == R.id.rb_experience) {
                            List<AllRankTotalRankBean.ResultBean> result = bean.getResult();
                            mRankALLAdapter.setData(result);
                            mRankALLAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View v, int position) {
                                    // Taps on the total list read mRankALLAdapter, so positions
                                    // map to total-ranking rows.
                                    AllRankTotalRankBean.ResultBean resultBean = mRankALLAdapter.mList.get(position);
                                    mServiceApi.memberInfo(resultBean.getMemberId() + "", QiApplication.getInstance().getMemberId() == null ? "" : QiApplication.getInstance().getMemberId() + "")//就是这个，记得传空串
                                            .compose(RxSchedulers.<MemberInfoBean>io_main())
                                            .subscribe(new RxSubscriber<MemberInfoBean>() {
                                                @Override
                                                protected void _onNext(MemberInfoBean memberInfoBean) {
                                                    // Same rule as the day list: only status "200" leads
                                                    // to HomepageActivity.
                                                    if ("200".equals(memberInfoBean.status)) {
                                                        mContext.startActivity(new Intent(mContext, HomepageActivity.class)
                                                                .putExtra("anchorId", memberInfoBean.getResult().getAnchorId() + "")
                                                                .putExtra("memberId", memberInfoBean.getResult().getMemberId() + "")
                                                                .putExtra("followStatus", Integer.parseInt(memberInfoBean.getResult().getFollowStatus() + "")));
                                                    }
                                                }

                                                @Override
                                                protected void _onError(String message) {

                                                }
                                            });

                                }
                            });
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    protected void initListener() {
        // Each radio choice calls setRefresh on both adapters and then reloads both lists for that
        // ranking type. A response still in flight from the previous choice is dropped when it
        // arrives, since each loader fills the lists only while its own choice is checked.
        mRgRank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_experience:
                        mRankALLAdapter.setRefresh();
                        mRankDayAdapter.setRefresh();
                        // Re-checking rb_experience reruns the same loader initView uses at start.
                        loadMemberLevelOrder();
                        break;
                    case R.id.rb_giving_gift:
                        mRankALLAdapter.setRefresh();
                        mRankDayAdapter.setRefresh();
                        // Gifts given and gifts received share the two adapters with experience;
                        // only the loader differs.
                        loadGiftRank();
                        break;
                    case R.id.rb_having_gift:
                        mRankALLAdapter.setRefresh();
                        mRankDayAdapter.setRefresh();
                        loadHavinGiftRank();
                        break;
                }
            }
        });
    }

    /**
     * Loads like rankings, day (argument 0) and total (argument 1), into the same two adapters;
     * these callbacks test no radio button and set no click listener.
     */
    private void loadLikeRank() {
        mServiceApi.getLikeRankToday(0)
                .compose(RxSchedulers.<AllRankTodayBean>io_main())
                .subscribe(new RxSubscriber<AllRankTodayBean>(this) {

                    @Override
                    protected void _onNext(AllRankTodayBean bean) {
                        if (CheckUtil.checkRespose(bean)) {
                            List<AllRankTodayBean.ResultBean> result = bean.getResult();
                            mRankDayAdapter.setData(result);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

        mServiceApi.getLikeRankkTotal(1)
                .compose(RxSchedulers.<AllRankTotalRankBean>io_main())
                .subscribe(new RxSubscriber<AllRankTotalRankBean>() {
                    @Override
                    protected void _onNext(AllRankTotalRankBean bean) {
                        if (CheckUtil.checkRespose(bean)) {
                            List<AllRankTotalRankBean.ResultBean> result = bean.getResult();
                            mRankALLAdapter.setData(result);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Uses the same two endpoints as loadGiftRank. The first argument is 1 here and 0 there, and
     * the second argument is 0 for the day request and 1 for the total request in both.
     */
    private void loadHavinGiftRank() {
        mServiceApi.getGiftRankToday(1, 0)
                .compose(RxSchedulers.<AllRankTodayBean>io_main())
                .subscribe(new RxSubscriber<AllRankTodayBean>(this) {

                    @Override
                    protected void _onNext(AllRankTodayBean bean) {
                        // Example: check gifts received, then switch to experience before this
                        // reply comes back; the id test fails, so the experience rows stay in
                        // place.
                        if (CheckUtil.checkRespose(bean) && mRgRank.getCheckedRadioButtonId() == R.id.rb_having_gift) {
                            List<AllRankTodayBean.ResultBean> result = bean.getResult();
                            mRankDayAdapter.setData(result);
                            mRankDayAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View v, int position) {
                                    // position indexes the day adapter's current list at tap time.
                                    AllRankTodayBean.ResultBean resultBean = mRankDayAdapter.mList.get(position);

                                    // Same member lookup as in the experience lists, with an empty
                                    // string in place of a missing signed-in id.
                                    mServiceApi.memberInfo(resultBean.getMemberId() + "", QiApplication.getInstance().getMemberId() == null ? "" : QiApplication.getInstance().getMemberId() + "")//就是这个，记得传空串
                                            .compose(RxSchedulers.<MemberInfoBean>io_main())
                                            .subscribe(new RxSubscriber<MemberInfoBean>() {
                                                @Override
                                                protected void _onNext(MemberInfoBean memberInfoBean) {
                                                    if ("200".equals(memberInfoBean.status)) {
                                                        mContext.startActivity(new Intent(mContext, HomepageActivity.class)
                                                                .putExtra("anchorId", memberInfoBean.getResult().getAnchorId() + "")
                                                                .putExtra("memberId", memberInfoBean.getResult().getMemberId() + "")
                                                                .putExtra("followStatus", Integer.parseInt(memberInfoBean.getResult().getFollowStatus() + "")));
                                                    }
                                                }

                                                @Override
                                                protected void _onError(String message) {

                                                }
                                            });
                                }
                            });
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

        // Total list for gifts received, arguments (1, 1), written into mRankALLAdapter only while
        // rb_having_gift is checked.
        mServiceApi.getGiftRankTotal(1, 1)
                .compose(RxSchedulers.<AllRankTotalRankBean>io_main())
                .subscribe(new RxSubscriber<AllRankTotalRankBean>(this) {
                    @Override
                    protected void _onNext(AllRankTotalRankBean bean) {
                        if (CheckUtil.checkRespose(bean) && mRgRank.getCheckedRadioButtonId() == R.id.rb_having_gift) {
                            List<AllRankTotalRankBean.ResultBean> result = bean.getResult();
                            mRankALLAdapter.setData(result);
                            mRankALLAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View v, int position) {
                                    // Taps on the total list read mRankALLAdapter's current rows.
                                    AllRankTotalRankBean.ResultBean resultBean = mRankALLAdapter.mList.get(position);

                                    mServiceApi.memberInfo(resultBean.getMemberId() + "", QiApplication.getInstance().getMemberId() == null ? "" : QiApplication.getInstance().getMemberId() + "")//就是这个，记得传空串
                                            .compose(RxSchedulers.<MemberInfoBean>io_main())
                                            .subscribe(new RxSubscriber<MemberInfoBean>() {
                                                @Override
                                                protected void _onNext(MemberInfoBean memberInfoBean) {
                                                    if ("200".equals(memberInfoBean.status)) {
                                                        mContext.startActivity(new Intent(mContext, HomepageActivity.class)
                                                                .putExtra("anchorId", memberInfoBean.getResult().getAnchorId() + "")
                                                                .putExtra("memberId", memberInfoBean.getResult().getMemberId() + "")
                                                                .putExtra("followStatus", Integer.parseInt(memberInfoBean.getResult().getFollowStatus() + "")));
                                                    }
                                                }

                                                @Override
                                                protected void _onError(String message) {

                                                }
                                            });
                                }
                            });
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Gifts-given ranking: day request (0, 0) into mRankDayAdapter and total request (0, 1) into
     * mRankALLAdapter.
     */
    private void loadGiftRank() {
        mServiceApi.getGiftRankToday(0, 0)
                .compose(RxSchedulers.<AllRankTodayBean>io_main())
                .subscribe(new RxSubscriber<AllRankTodayBean>(this) {

                    @Override
                    protected void _onNext(AllRankTodayBean bean) {
                        // Applied only while rb_giving_gift is checked, so a late reply cannot
                        // overwrite another ranking's rows.
                        if (CheckUtil.checkRespose(bean) && mRgRank.getCheckedRadioButtonId() == R.id.rb_giving_gift) {
                            List<AllRankTodayBean.ResultBean> result = bean.getResult();
                            mRankDayAdapter.setData(result);
                            mRankDayAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View v, int position) {
                                    AllRankTodayBean.ResultBean resultBean = mRankDayAdapter.mList.get(position);

                                    // Logs the tapped member id at error level with a plus-sign
                                    // suffix before the lookup; the total list uses a dash suffix
                                    // so the two can be told apart.
                                    LogUtils.e(resultBean.getMemberId()+"+++++++++");

                                    mServiceApi.memberInfo(resultBean.getMemberId() + "", QiApplication.getInstance().getMemberId() == null ? "" : QiApplication.getInstance().getMemberId() + "")//就是这个，记得传空串
                                            .compose(RxSchedulers.<MemberInfoBean>io_main())
                                            .subscribe(new RxSubscriber<MemberInfoBean>() {
                                                @Override
                                                protected void _onNext(MemberInfoBean memberInfoBean) {
                                                    if ("200".equals(memberInfoBean.status)) {
                                                        mContext.startActivity(new Intent(mContext, HomepageActivity.class)
                                                                .putExtra("anchorId", memberInfoBean.getResult().getAnchorId() + "")
                                                                .putExtra("memberId", memberInfoBean.getResult().getMemberId() + "")
                                                                .putExtra("followStatus", Integer.parseInt(memberInfoBean.getResult().getFollowStatus() + "")));
                                                    }
                                                }

                                                @Override
                                                protected void _onError(String message) {

                                                }
                                            });
                                }
                            });
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

        // Total gifts-given request; its listener also opens HomepageActivity on status "200".
        mServiceApi.getGiftRankTotal(0, 1)
                .compose(RxSchedulers.<AllRankTotalRankBean>io_main())
                .subscribe(new RxSubscriber<AllRankTotalRankBean>(this) {
                    @Override
                    protected void _onNext(AllRankTotalRankBean bean) {
                        if (CheckUtil.checkRespose(bean) && mRgRank.getCheckedRadioButtonId() == R.id.rb_giving_gift) {
                            List<AllRankTotalRankBean.ResultBean> result = bean.getResult();
                            mRankALLAdapter.setData(result);
                            mRankALLAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View v, int position) {
                                    AllRankTotalRankBean.ResultBean resultBean = mRankALLAdapter.mList.get(position);
                                    // Dash-suffixed log of the tapped id from the total list.
                                    LogUtils.e(resultBean.getMemberId()+"--------");

                                    mServiceApi.memberInfo(resultBean.getMemberId() + "", QiApplication.getInstance().getMemberId() == null ? "" : QiApplication.getInstance().getMemberId() + "")//就是这个，记得传空串
                                            .compose(RxSchedulers.<MemberInfoBean>io_main())
                                            .subscribe(new RxSubscriber<MemberInfoBean>() {
                                                @Override
                                                protected void _onNext(MemberInfoBean memberInfoBean) {
                                                    if ("200".equals(memberInfoBean.status)) {
                                                        mContext.startActivity(new Intent(mContext, HomepageActivity.class)
                                                                .putExtra("anchorId", memberInfoBean.getResult().getAnchorId() + "")
                                                                .putExtra("memberId", memberInfoBean.getResult().getMemberId() + "")
                                                                .putExtra("followStatus", Integer.parseInt(memberInfoBean.getResult().getFollowStatus() + "")));
                                                    }
                                                }

                                                @Override
                                                protected void _onError(String message) {

                                                }
                                            });
                                }
                            });
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * This override does nothing; the screen reacts only to the radio group and to list taps.
     */
    @Override
    protected void onClick(View v, int id) {

    }

    /**
     * Titles and icons pair by index, 0 for the day tab and 1 for the total tab; the tab loop in
     * initView uses mTitles.length, so both arrays need the same length.
     */
    private void initData() {
        mTitles = new String[]{getString(R.string.rank_day), getString(R.string.rank_total)};
        mImages = new int[]{R.mipmap.rank_day, R.mipmap.seach_live};
    }
}
