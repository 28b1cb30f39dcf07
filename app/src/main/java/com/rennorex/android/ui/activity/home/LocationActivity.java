/*
 * Shows the location screen: the top bar title and a grid of hot cities built from a string-array
 * resource, with no listeners or click handling attached.
 */
package com.rennorex.android.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.HotCityAdapter;
import com.rennorex.android.base.BaseActivity;

public class LocationActivity extends BaseActivity {
    @BindView(R.id.tv_location_real)
    TextView mTvLocationReal;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.gv_hot_city)
    GridView mGvHotCity;

    @Override
    public int getViewRes() {
        return R.layout.activity_location;
    }

    @Override
    protected void initView() {

        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle(getString(R.string.home_location), false, null);

        // The grid gets one cell per entry of the hot_city array, in resource order.
        String[] hotCity = getResources().getStringArray(R.array.hot_city);
        mGvHotCity.setAdapter(new HotCityAdapter(hotCity));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onClick(View view, int id) {

    }
}
