/*
 * Shows a profile page for an anchor, a chat member or the signed-in shop owner. It fills a header
 * (avatar, name, intro, sex icon, level and experience bar) from one of three server calls and
 * wires a three-tab pager. initView runs initData first, which reads the intent extras, picks the
 * call and sets anchorId and memberId. For non-owners initView then builds the pager at once; for
 * owners the pager waits until initShowOwner's response supplies anchorId. Every successful
 * response also stores followStatus and currentMemberId, which the follow button hands to
 * FollowAnchorDialog, whose callbacks then rewrite followStatus.
 */
package com.rennorex.android.ui.activity.live;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.pageradapter.HomepagePagerAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.AnchorInfoBean;
import com.rennorex.android.bean.MemberInfoBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;
import com.rennorex.android.widget.dialog.FollowAnchorDialog;

import java.util.HashMap;
import java.util.Map;

/*
    首页：聚播 个人主页
 */
public class HomepageActivity extends BaseActivity {

    @BindView(R.id.rat_Bar)
    RatingBar ratBar;
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_name)
    TextView tvMemName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_rat)
    TextView tvRat;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.tv_expStart)
    TextView tvExpStart;
    @BindView(R.id.tv_expEnd)
    TextView tvExpEnd;
    @BindView(R.id.ib_edit)
    TextView mIbEdit;
    @BindView(R.id.tl)
    TabLayout mTl;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.ll_rank)
    LinearLayout mLlRank;

    /**
     * Assigned at the top of initData before any request is made; every request method calls
     * through it.
     */
    private ServiceApi mServiceApi;
    /**
     * Starts empty; initData replaces it with the intent extra, which can be null, and the owner
     * path later overwrites it from the search response.
     */
    String anchorId = "";// 主播 ID
    String memberId = "";// 会话人 ID
    /**
     * Parallel to mImages and indexed by tab position; both hold three entries, which the tab
     * loops rely on.
     */
    private String[] mTitles;
    private int[] mImages;
    private boolean isOwner;
    /**
     * Read only in the owner path and passed with the login id to searchMember.
     */
    private String shopMobile;
    AnchorInfoBean.ResultBean anchorBean;
    MemberInfoBean.ResultBean memberBean;
    /**
     * Filled from the latest response and rewritten by the dialog callbacks; the follow button
     * sends it to the dialog as a string.
     */
    private int followStatus;
    /**
     * Stays 0 until a response arrives, so a follow tap before then passes 0 to the dialog.
     */
    int currentMemberId = 0;
    /**
     * Null for owners and whenever the intent carries no liveId extra.
     */
    private String liveId;

    @Override
    public int getViewRes() {
        return R.layout.activity_homepage;
    }

    /**
     * initData must run first because it sets mServiceApi, mTitles, mImages and the ids the pager
     * adapter below receives.
     */
    @Override
    protected void initView() {
        // 数据初始化
        initData();
        mIbEdit.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Owners skip the pager setup here because their anchorId is only known once
            // initShowOwner's response arrives.
            isOwner = intent.getBooleanExtra("isShopOwner",false);
            if (!isOwner) {
                mVp.setAdapter(new HomepagePagerAdapter(getSupportFragmentManager(), anchorId, memberId));
                mTl.setTabMode(TabLayout.MODE_FIXED);//设置该模式可以使TableLayout标签平均分布到底部
                mTl.setupWithViewPager(mVp);//TableLayout和ViewPager绑定在一起
                // A limit of 2 keeps the pages on both sides of the current one alive, so all
                // three tabs stay in memory once created.
                mVp.setOffscreenPageLimit(2);
                for (int i = 0; i < mTitles.length; i++) {
                    // getTabAt depends on setupWithViewPager having created one tab per adapter
                    // page; the loop needs the adapter to have at least as many pages as mTitles.
                    TabLayout.Tab tabAt = mTl.getTabAt(i);
                    tabAt.setCustomView(UiUtils.getTabView(mContext, mTitles, mImages, i));
                }
            }
        }

        //隐藏导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Fetches anchor info keyed by anchorId, adding memberId only when someone is logged in, and
     * fills the header on the main thread after io_main switches threads.
     */
    private void initAnchor() {
        // 网路请求 --- 获取主播信息
        Map<String, String> map = new HashMap<>();
        map.put("anchorId", anchorId);

        if (QiApplication.getInstance().getMemberId() != null) {
            map.put("memberId", QiApplication.getInstance().getMemberId());
        }

        mServiceApi.getAnchorInfo(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<AnchorInfoBean>() {
                    @Override
                    protected void _onNext(AnchorInfoBean bean) {
                        // Any status other than the string 200, or a null result, leaves the
                        // header unchanged and shows nothing to the user.
                        if ("200".equals(bean.status)) {
                            anchorBean = bean.getResult();
                            if (anchorBean != null) {
                                LogUtils.e("followStatus====" + anchorBean.getMemberId() + "======" + anchorBean.getAnchorId());
                                // An empty or missing header falls back to the bundled default avatar.
                                if (!TextUtils.isEmpty(anchorBean.getMemHeader())) {
                                    Helper.glideBitmap(HomepageActivity.this, mCiHead, anchorBean.getMemHeader().toString());
                                } else {
                                    mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
                                }
                                tvMemName.setText(anchorBean.getMemName() == null ? "" : anchorBean.getMemName().toString());
                                tvIntroduce.setText(anchorBean.getMemPresent() == null ? "" : anchorBean.getMemPresent().toString());
                                if (anchorBean.getSex() != null) {
                                    // Only "M" picks the male icon; any other non-null value shows
                                    // the female icon, and a null sex leaves the background
                                    // untouched.
                                    ivSex.setBackgroundResource("M".equals(anchorBean.getSex()) ? R.mipmap.male : R.mipmap.female);
                                }
                                // A null level is shown as 0.
                                tvRat.setText(anchorBean.getLevel() == null ? "0" : "" + anchorBean.getLevel());
                                // Max is set before progress so the progress is measured against
                                // the new range; for example expStart 40 and expEnd 100 fill 40
                                // percent of the bar.
                                progressBar.setMax(anchorBean.getExpEnd());
                                progressBar.setProgress(anchorBean.getExpStart());
                                tvExp.setText("还差" + anchorBean.getExp());
                                tvExpStart.setText("" + anchorBean.getExpStart());
                                tvExpEnd.setText("" + anchorBean.getExpEnd());
                                // Stored for the follow button, which cannot act on real values
                                // until this response has been handled.
                                followStatus = anchorBean.getFollowStatus();
                                currentMemberId = anchorBean.getMemberId();
                            }
                        }
                    }

                    // Failures are only logged; the header keeps its layout defaults.
                    @Override
                    protected void _onError(String message) {
                        LogUtils.e("" + message);
                    }
                });
    }

    /**
     * Same header fill as initAnchor, but the person is looked up through memberInfo by peopleId
     * set to memberId, and the result comes back as a MemberInfoBean.
     */
    private void initMember() {
        // 网路请求 --- 获取会话人信息
        Map<String, String> map = new HashMap<>();
        map.put("peopleId", memberId);

        if (QiApplication.getInstance().getMemberId() != null) {
            map.put("memberId", QiApplication.getInstance().getMemberId());
        }

        mServiceApi.memberInfo(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<MemberInfoBean>() {
                    @Override
                    protected void _onNext(MemberInfoBean bean) {
                        // As in initAnchor, a non-200 status or null result is ignored silently.
                        if ("200".equals(bean.status)) {
                            memberBean = bean.getResult();
                            if (memberBean != null) {
                                LogUtils.e("followStatus====" + memberBean.getMemberId() + "======" + memberBean.getAnchorId());
                                if (!TextUtils.isEmpty(memberBean.getMemHeader())) {
                                    Helper.glideBitmap(HomepageActivity.this, mCiHead, memberBean.getMemHeader().toString());
                                } else {
                                    mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
                                }
                                tvMemName.setText(memberBean.getMemName() == null ? "" : memberBean.getMemName().toString());
                                tvIntroduce.setText(memberBean.getMemPresent() == null ? "" : memberBean.getMemPresent().toString());
                                if (memberBean.getSex() != null) {
                                    ivSex.setBackgroundResource("M".equals(memberBean.getSex()) ? R.mipmap.male : R.mipmap.female);
                                }
                                tvRat.setText(memberBean.getLevel() == null ? "0" : "" + memberBean.getLevel());
                                progressBar.setMax(memberBean.getExpEnd());
                                progressBar.setProgress(memberBean.getExpStart());
                                tvExp.setText("还差" + memberBean.getExp());
                                tvExpStart.setText("" + memberBean.getExpStart());
                                tvExpEnd.setText("" + memberBean.getExpEnd());
                                followStatus = memberBean.getFollowStatus();
                                // Both request paths write the same two fields, so whichever
                                // response is handled last decides what the follow button sends.
                                currentMemberId = memberBean.getMemberId();
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.e("" + message);
                    }
                });
    }

    @Override
    protected void initListener() {
        // Only the rank row is registered here; the follow button gets its listener in initView.
        mLlRank.setOnClickListener(this);
    }

    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.ib_edit:
                // Without a login id only a toast appears. Integer.valueOf needs the stored id to
                // be a decimal integer string and throws NumberFormatException otherwise.
                if (QiApplication.getInstance().getMemberId() == null) {
                    ToastUtils.showShortToast(this, "还未登录");
                } else {
                    showFollowDialog(currentMemberId, Integer.valueOf(QiApplication.getInstance().getMemberId()), followStatus + "", 0, "MyFansAdapter");
                }
                break;
            // Opens ContributionActivity with this page's two ids; for an owner, anchorId is still
            // empty if the search response has not arrived yet.
            case R.id.ll_rank:
                startActivity(new Intent(mContext, ContributionActivity.class)
                        .putExtra("anchorId", anchorId)
                        .putExtra("memberId", memberId));
                break;
        }
    }

    private void initData() {

        // Must come before the requests started further down, since each of them uses mServiceApi.
        mServiceApi = NetManager.getInstance(this).getDefault();

        mTitles = new String[]{getString(R.string.focus), getString(R.string.fans), getString(R.string.video)};
        mImages = new int[]{R.mipmap.homepage_focus, R.mipmap.homepage_fans, R.mipmap.homepage_video};

        Intent intent = getIntent();
        if (intent != null) {
            // Owners see their own page, so memberId becomes the login id and the early return
            // skips the anchor/member choice below.
            isOwner = intent.getBooleanExtra("isShopOwner", false);
            if (isOwner) {
                shopMobile = intent.getStringExtra("shopMobile");
                memberId = QiApplication.getInstance().getMemberId();
                initShowOwner();
                return;
            } else {
                anchorId = intent.getStringExtra("anchorId");
                memberId = intent.getStringExtra("memberId");
                liveId = intent.getStringExtra("liveId");
            }
            Log.d("PagerActivity", "initData: anchorId:" + anchorId + ",memberId:" + memberId + ",followStatus:" + followStatus);
        }

        // An anchorId of "0" marks a plain member without a live room, so member info is fetched;
        // any other value, including null from a missing extra, goes to initAnchor.
        if ("0".equals(anchorId)) {
            initMember();// 是 0 直接请求会话人
        } else {
            initAnchor();// 不是 0 代表有直播间
        }
    }

    /**
     * Searches for the owner's anchor record by login id and shopMobile; on success it takes
     * anchorId from the result, builds the pager with it and fills the header the same way as
     * initAnchor.
     */
    private void initShowOwner() {
        mServiceApi.searchMember(QiApplication.getInstance().getMemberId(), shopMobile)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<AnchorInfoBean>() {
                    @Override
                    protected void _onNext(AnchorInfoBean bean) {
                        if ("200".equals(bean.status)) {
                            anchorBean = bean.getResult();
                            if (anchorBean != null) {
                                LogUtils.e("followStatus====" + anchorBean.getMemberId() + "======" + anchorBean.getAnchorId());
                                // The empty-string concatenation turns the numeric id into the
                                // String form the pager adapter and the rank page use.
                                anchorId = "" + anchorBean.getAnchorId();
                                mVp.setAdapter(new HomepagePagerAdapter(getSupportFragmentManager(), anchorId, memberId));
                                mTl.setTabMode(TabLayout.MODE_FIXED);//设置该模式可以使TableLayout标签平均分布到底部
                                mTl.setupWithViewPager(mVp);//TableLayout和ViewPager绑定在一起
                                mVp.setOffscreenPageLimit(2);
                                // The tab views are set here, after setupWithViewPager, because
                                // the tabs do not exist until the adapter is attached.
                                for (int i = 0; i < mTitles.length; i++) {
                                    TabLayout.Tab tabAt = mTl.getTabAt(i);
                                    tabAt.setCustomView(UiUtils.getTabView(mContext, mTitles, mImages, i));
                                }

                                if (!TextUtils.isEmpty(anchorBean.getMemHeader())) {
                                    Helper.glideBitmap(HomepageActivity.this, mCiHead, anchorBean.getMemHeader().toString());
                                } else {
                                    mCiHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
                                }
                                tvMemName.setText(anchorBean.getMemName() == null ? "" : anchorBean.getMemName().toString());
                                tvIntroduce.setText(anchorBean.getMemPresent() == null ? "" : anchorBean.getMemPresent().toString());
                                if (anchorBean.getSex() != null) {
                                    ivSex.setBackgroundResource("M".equals(anchorBean.getSex()) ? R.mipmap.male : R.mipmap.female);
                                }
                                tvRat.setText(anchorBean.getLevel() == null ? "0" : "" + anchorBean.getLevel());
                                progressBar.setMax(anchorBean.getExpEnd());
                                progressBar.setProgress(anchorBean.getExpStart());
                                tvExp.setText("还差" + anchorBean.getExp());
                                tvExpStart.setText("" + anchorBean.getExpStart());
                                tvExpEnd.setText("" + anchorBean.getExpEnd());
                                followStatus = anchorBean.getFollowStatus();
                                currentMemberId = anchorBean.getMemberId();
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.e("" + message);
                    }
                });
    }

    //弹出关注主播框
    private void showFollowDialog(final int anchorId, int memberId, String state, int position, String adapterFlag) {
        LogUtils.e("anchorId=======" + anchorId + "========" + memberId);
        FollowAnchorDialog followAnchorDialog;
        // liveId is null when the page was opened by an owner or without a liveId extra.
        if (liveId == null) {// 没有liveId的时候
            followAnchorDialog = FollowAnchorDialog.getInstance(anchorId, memberId, state, position, adapterFlag, null);
        } else {
            followAnchorDialog = FollowAnchorDialog.getInstance(anchorId, memberId, state, position, adapterFlag, liveId);
        }
        // The listener is attached after show; its callbacks only rewrite followStatus, so the
        // next tap passes the updated state.
        followAnchorDialog.show(this.getSupportFragmentManager(), "followAnchorDialog");

        followAnchorDialog.setOnDataChangeListener(new FollowAnchorDialog.OnDataChangeListener() {
            //关注
            @Override
            public void onAddDate(int id) {
                // A follow callback sets 0 and an unfollow sets 1, and the next dialog receives
                // that value as its state string.
                followStatus = 0;
            }

            //取消关注
            @Override
            public void onDeleteData(int id) {
                followStatus = 1;
            }
        });
    }
}
