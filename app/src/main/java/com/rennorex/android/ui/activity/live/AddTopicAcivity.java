/*
 * Lets the user pick a topic from a grid. The grid is first filled with the topic list (page 1, up
 * to 100 entries) and then refilled with the results of a new keyword search after every edit.
 * Both loads share mSubscription, so a newer request cancels any one still pending. Tapping a cell
 * returns its text and item id to the caller with result code 1 and finishes; cancel finishes
 * without setting a result.
 */
package com.rennorex.android.ui.activity.live;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.TopicAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.TopicListBean;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;

public class AddTopicAcivity extends BaseActivity {

    @BindView(R.id.et_input_topic) EditText mEtInputTopic;
    @BindView(R.id.btn_cancel) TextView mBtnCancel;
    @BindView(R.id.gv_topic) GridView mGvTopic;
    private TopicAdapter mTopicAdapter;
    /**
     * One Intent is reused as the result holder for the chosen topic.
     */
    private Intent mIntent;

    @Override
    public int getViewRes() {
        return R.layout.activity_add_topic;
    }

    @Override
    protected void initView() {
        mIntent = new Intent();
        mTopicAdapter = new TopicAdapter();
        mGvTopic.setAdapter(mTopicAdapter);
        // Called after the adapter is attached, so the response always has a grid adapter to fill.
        loadData();
    }

    @Override
    protected void initListener() {

        mEtInputTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String keyWord = mEtInputTopic.getText().toString().trim();

                // A search is sent on every edit, even when the text is empty. Each "200" response
                // replaces the grid contents.
                searchByKeyWord(keyWord);
            }
        });


        mBtnCancel.setOnClickListener(this);

        mGvTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The topic text is read from the tapped cell's TextView, not from the adapter
                // data; the id comes from getItemId and is cast to int.
                TextView textview = (TextView)view.findViewById(R.id.tv_hot_city);
                String topic = textview.getText().toString().trim();
                int itemId = (int) mTopicAdapter.getItemId(position);

                mIntent.putExtra("TOPIC",topic);
                mIntent.putExtra("TOPIC_ID",itemId);

                // The result code is 1 rather than RESULT_OK, so callers have to check for 1 to
                // read TOPIC and TOPIC_ID.
                AddTopicAcivity.this.setResult(1,mIntent);
                finish();
            }
        });
    }

    private void searchByKeyWord(String s) {

        // The previous request is dropped first, so only the latest keyword's answer fills the grid.
        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = mServiceApi.searchByKeyWord(s)
                .compose(RxSchedulers.<TopicListBean>io_main())
                .subscribe(new RxSubscriber<TopicListBean>() {
                    @Override
                    protected void _onNext(TopicListBean bean) {
                        if ("200".equals(bean.status)) {
                            mTopicAdapter.setData(bean.getResult().getResultList());
                            mTopicAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    protected void onClick(View view, int id) {
        switch (id){
            case  R.id.btn_cancel:
                finish();
                break;
        }
    }
    private void loadData() {
        // Stored in mSubscription, so the first keyword search unsubscribes this load if it has
        // not finished yet.
        mSubscription = mServiceApi.getTopicList(1,100)
                .compose(RxSchedulers.<TopicListBean>io_main())
                .subscribe(new RxSubscriber<TopicListBean>() {
                    @Override
                    protected void _onNext(TopicListBean bean) {
                        // A null bean is skipped; otherwise only a "200" status replaces the grid.
                        if (bean!=null)
                        if (bean.status.equals("200")){
                            mTopicAdapter.setData(bean.getResult().getResultList());
                            mTopicAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
