/*
 * Builds a video page header from a layout: a search entry and six topic labels. It turns their
 * clicks into callbacks. setmTvName fills five labels from a topic list, keeps that list for
 * getListBeen, and sets the sixth label to a fixed "more" text. Each click goes through onClick.
 * The search entry opens SearchActivity, and each label reports its index, 0 to 5, to the
 * registered OnVideoHeaderClickListener. No click does anything until a listener has been set.
 */
package com.rennorex.android.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.bean.TopicListBean;
import com.rennorex.android.ui.activity.home.SearchActivity;
import com.rennorex.android.utils.UiUtils;

import java.util.List;

public class VideoHeaderHolder implements View.OnClickListener {
    private Context context;
    private View rootView;
    private TextView mEt_search;
    private TextView mTv_1;
    private TextView mTv_2;
    private TextView mTv_3;
    private TextView mTv_4;
    private TextView mTv_5;
    private TextView mTv_6;

    private OnVideoHeaderClickListener listener;
    private List<TopicListBean.ResultBean.ResultListBean> listBeen;

    public VideoHeaderHolder(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with a null parent means the layout's root layout_ attributes are not applied
        // until the caller adds getRootView() to a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_head, null);
        mEt_search = (TextView) rootView.findViewById(R.id.et_search);
        mTv_1 = (TextView) rootView.findViewById(R.id.tv_1);
        mTv_2 = (TextView) rootView.findViewById(R.id.tv_2);
        mTv_3 = (TextView) rootView.findViewById(R.id.tv_3);
        mTv_4 = (TextView) rootView.findViewById(R.id.tv_4);
        mTv_5 = (TextView) rootView.findViewById(R.id.tv_5);
        mTv_6 = (TextView) rootView.findViewById(R.id.tv_6);

        mEt_search.setOnClickListener(this);
        mTv_1.setOnClickListener(this);
        mTv_2.setOnClickListener(this);
        mTv_3.setOnClickListener(this);
        mTv_4.setOnClickListener(this);
        mTv_5.setOnClickListener(this);
        mTv_6.setOnClickListener(this);
    }

    /**
     * Makes the given EditText focusable, including in touch mode, and then requests focus for it.
     * Nothing in this class calls it.
     */
    public void getFouce(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        et.findFocus();
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click is ignored, including the search entry, even though
        // that entry does not use the listener.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.et_search:
                   // The search entry starts SearchActivity directly; it does not call the
                   // listener's onSearch.
                   UiUtils.accessActivity(context, SearchActivity.class);
                    break;
                case R.id.tv_1:
                    // Labels map to zero-based indexes in order. For example, tv_6, the fixed
                    // "more" label, reports 5.
                    listener.onClick(0);
                    break;
                case R.id.tv_2:
                    listener.onClick(1);
                    break;
                case R.id.tv_3:
                    listener.onClick(2);
                    break;
                case R.id.tv_4:
                    listener.onClick(3);
                    break;
                case R.id.tv_5:
                    listener.onClick(4);
                    break;
                case R.id.tv_6:
                    listener.onClick(5);
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnVideoHeaderClickListener(OnVideoHeaderClickListener listener) {
        this.listener = listener;
    }

    public void setmTvName(List<TopicListBean.ResultBean.ResultListBean> nameList) {
        this.listBeen = nameList;
        // The list is stored even when it is null or has fewer than five entries. In that case the
        // labels keep their previous text. Only the first five entries are shown, and any further
        // entries are ignored.
        if (nameList != null && nameList.size() >= 5) {
            mTv_1.setText(nameList.get(0).getName());
            mTv_2.setText(nameList.get(1).getName());
            mTv_3.setText(nameList.get(2).getName());
            mTv_4.setText(nameList.get(3).getName());
            mTv_5.setText(nameList.get(4).getName());
            mTv_6.setText("更多话题");
        }
    }

    /**
     * Callback for header clicks. onClick receives the label index from 0 to 5. onSearch is never
     * called from this class.
     */
    public interface OnVideoHeaderClickListener{
        public void onSearch(String keyWords);
        public void onClick(int position);
    }

    /**
     * Returns the same list last passed to setmTvName, which may be null.
     */
    public List<TopicListBean.ResultBean.ResultListBean> getListBeen(){
        return listBeen;
    }
}
