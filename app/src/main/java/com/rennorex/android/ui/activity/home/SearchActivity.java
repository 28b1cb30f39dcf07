/*
 * Searches users and live streams by keyword as the user types, and shows them on two pager tabs,
 * users first and live second. Both list adapters come from the SearchPagerAdapter:
 * getPagerAdapter creates it, and initView reads the adapters from it. Each edit sends a request,
 * and _onNext applies a response only if its keyword still matches the field text. onResume
 * repeats that query when the user comes back to this screen. Tapping a user loads member info and
 * then opens their homepage; tapping a live item opens a live screen chosen by its auth type.
 */
package com.rennorex.android.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.SearchLiveAdapter;
import com.rennorex.android.adapter.SearchPagerAdapter;
import com.rennorex.android.adapter.SearchUserAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.base.WithTablayoutAndViewpagerActivity;
import com.rennorex.android.bean.HomeSearchBean;
import com.rennorex.android.bean.MemberInfoBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.interfaces.OnItemClickListener;
import com.rennorex.android.ui.activity.live.BeforeLiveActivity;
import com.rennorex.android.ui.activity.live.HomepageActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

public class SearchActivity extends WithTablayoutAndViewpagerActivity {
    private int[] mImages;
    private String[] mTitles;
    private SearchLiveAdapter mSearchLiveAdapter;
    private SearchPagerAdapter mSearchPagerAdapter;
    private SearchUserAdapter mSearchUserAdapter;
    /**
     * The query in the search box, "" while the box is empty; onResume relies on that to skip the
     * reload.
     */
    private String text = "";
    @BindView(R.id.et_search) EditText mEtSearch;
    /**
     * Starts the search screen with no extras; the query always begins empty.
     */
    public static void toSearchActivity(Context context){
        Intent  intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }
    /**
     * Sent as pageNo and pageSize with every search. Nothing here changes them, so each search
     * asks for page 1 with 50 entries.
     */
    private int no =1;
    private int size =50;
    @Override
    public int getViewRes() {
        return R.layout.activity_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!"".equals(text)){
            // Both lists are emptied before the request, so if the reload fails they stay empty
            // rather than showing the old results.
            mSearchUserAdapter.setRefresh();
            mSearchLiveAdapter.setRefresh();
            searchByKeyWord(text);
        }
    }

    @Override
    protected void initListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

               // This local shadows the field. The field is set below to the trimmed text, or to
               // "" when the box is empty.
               String text = mEtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(text)){
                    // A request is sent on every edit. Responses can arrive out of order; one for
                    // an older query is dropped when it arrives.
                    searchByKeyWord(text);
                    // _onNext compares its keyword with this field, so the field must hold the
                    // query that was just sent.
                    SearchActivity.this.text = text;
                }else {
                    // Clearing the box empties both lists and the query, so onResume reloads
                    // nothing.
                    SearchActivity.this.text = "";
                    mSearchUserAdapter.setRefresh();
                    mSearchLiveAdapter.setRefresh();
                }

            }
        });
    }
    /**
     * Sends the page, page size, current member id and keyword as one map. keyWord is captured by
     * the subscriber below so the staleness check can compare it with the latest field text.
     */
    private void searchByKeyWord(String keyWord) {
        String memberId = QiApplication.getInstance().getMemberId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo",no);
        map.put("pageSize",size);
        map.put("memberId",memberId);
        map.put("keyWord",keyWord);
        mServiceApi.getPlayInfoAndMember(map)
                .compose(RxSchedulers.<HomeSearchBean>io_main())
                .subscribe(new RxSubscriber<HomeSearchBean>() {
                    @Override
                    protected void _onNext(HomeSearchBean bean) {

                        // Nothing changes unless the response passes the check and answers the
                        // query now in the box, so a failed or outdated response leaves the
                        // previous results on screen.
                        if(CheckUtil.checkRespose(bean) && keyWord.equals(text)){

                            // The old rows are cleared before the new lists are set, so each
                            // response replaces the results instead of adding to them.
                            mSearchUserAdapter.setRefresh();
                            mSearchLiveAdapter.setRefresh();

                            List<HomeSearchBean.ResultBean.QdMemberListBean> qdMemberListBeen = bean.getResult().getQdMemberList();
                            final List<HomeSearchBean.ResultBean.QdplayInfoVoListBean> liveList = bean.getResult().getQdplayInfoVoList();
                            mSearchUserAdapter.setData(qdMemberListBeen);
                            mSearchLiveAdapter.setData(liveList);

                            // Both click listeners are registered again on every accepted
                            // response. They read the adapter's mList at click time, so a position
                            // always points into the list now on screen.
                            mSearchUserAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View view, int position) {
                                    final HomeSearchBean.ResultBean.QdMemberListBean qdMemberListBean = mSearchUserAdapter.mList.get(position);

                                    // The tapped member's id is joined with "" so it is sent as a
                                    // string, together with the id of the signed-in member.
                                    mServiceApi.memberInfo("" + qdMemberListBean.getMember().getId(), QiApplication.getInstance().getMemberId()).compose(RxSchedulers.<MemberInfoBean>io_main()).subscribe(new RxSubscriber<MemberInfoBean>() {
                                        @Override
                                        protected void _onNext(MemberInfoBean memberInfoBean) {
                                            // Only a "200" status opens the homepage. Other
                                            // statuses and errors do nothing, so the tap has no
                                            // visible effect.
                                            if ("200".equals(memberInfoBean.status)) {
                                                // followStatus is 0 when fanStatus is "1" and 2 for
                                                // any other value; for example, fanStatus "0" gives
                                                // 2. Both choices are constant strings, so parseInt
                                                // cannot fail here.
                                                mContext.startActivity(new Intent(mContext, HomepageActivity.class)
                                                        .putExtra("anchorId", "" + memberInfoBean.getResult().getAnchorId())
                                                        .putExtra("memberId", "" + memberInfoBean.getResult().getMemberId())
                                                        .putExtra("followStatus", Integer.parseInt("1".equals(qdMemberListBean.getFanStatus()) ? "0" : "2")));
                                            }
                                        }

                                        @Override
                                        protected void _onError(String message) {


                                        }
                                    });


                                }
                            });

                            mSearchLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View view, int position) {
                                    // The item's auth type decides which live screen opens; its
                                    // price, header and anchor name go only to the pre-live
                                    // screen.
                                    HomeSearchBean.ResultBean.QdplayInfoVoListBean resultBean = mSearchLiveAdapter.mList.get(position);
                                    String type = resultBean.getAuthType();
                                    double payViewPrice = resultBean.getPayViewPrice();
                                    int id = resultBean.getLiveId();
                                    String liveId = String.valueOf(id);
                                    String headerApp = resultBean.getHeaderApp();
                                    String memHeader = resultBean.getUserHead();
                                    String anchorName = resultBean.getAnchorName();
                                    // liveId comes from String.valueOf of an int, so the headerApp
                                    // check is the part that decides whether a screen opens.
                                    if (!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(headerApp)) {
                                        switch (type) {
                                            // Type "1" opens the live stream directly, using the
                                            // live id and headerApp.
                                            case "1":
                                                LogUtils.e("==============" + liveId + "==================" + headerApp);
                                                WatchLiveActivity.accessWatchLiveActivity(view.getContext(), liveId, headerApp);
                                                break;
                                            // Types "2" and "3" go to BeforeLiveActivity, which
                                            // also gets the type, user header, anchor name and
                                            // view price.
                                            case "2":
                                            case "3":

                                                BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(),liveId,headerApp,type, memHeader,anchorName, payViewPrice);
                                                break;
                                            case "4":
                                                break;
                                        }
                                    }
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
    protected void initView() {
        super.initView();
        setTopbarTitle(getResources().getString(R.string.search),false,null);

      // mSearchPagerAdapter must already exist here; it is set only by getPagerAdapter, and these
      // two adapter fields are used by every search.
      mSearchLiveAdapter =  mSearchPagerAdapter.getSearchLiveAdapter();
      mSearchUserAdapter =  mSearchPagerAdapter.getSearchUserAdapter();
    }

    @Override
    public PagerAdapter getPagerAdapter() {
        // The adapter is created once and then reused, so every call returns the same instance
        // whose list adapters initView stored.
        if (mSearchPagerAdapter==null){
            mSearchPagerAdapter = new SearchPagerAdapter(this);
        }
        return mSearchPagerAdapter;
    }

    @Override
    protected String[] getTitles() {
        // The order must match the tab images below and the pages of SearchPagerAdapter: users at
        // index 0, live at index 1.
        mTitles = new String[]{getString(R.string.user), getString(R.string.live)};
        return mTitles;
    }

    @Override
    protected int[] getImages() {
        mImages = new int[]{R.mipmap.search_user, R.mipmap.seach_live};
        return mImages;
    }

    @Override
    protected void onClick(View view, int id) {

    }
}
